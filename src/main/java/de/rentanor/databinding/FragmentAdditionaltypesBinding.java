/*
 * Abstract binding for the fragment_additionaltypes layout. It exposes the layout's Button and
 * EditText and holds three bindable variables: a button label, a Visibilty object and an
 * Additionaltypes_Data model. Getters return the protected fields directly, while the setters are
 * abstract and left to a subclass. Every static inflate and bind method ends in ViewDataBinding
 * with this one layout id, and DataBindingUtil's default component is filled in when the caller
 * passes none.
 */
package de.rentanor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import de.rentanor.R;
import de.rentanor.data.Additionaltypes_Data;
import de.rentanor.data.Visibilty;

public abstract class FragmentAdditionaltypesBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final EditText nameOfWidget;

  @Bindable
  protected String mButtonName;

  @Bindable
  protected Visibilty mVisibility;

  @Bindable
  protected Additionaltypes_Data mData;

  /**
   * _localFieldCount tells the base class how many observable variables it can register listeners
   * for. The two views are already located by the caller and are stored unchanged in the public
   * final fields.
   */
  protected FragmentAdditionaltypesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, EditText nameOfWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.nameOfWidget = nameOfWidget;
  }

  public abstract void setButtonName(@Nullable String ButtonName);

  @Nullable
  public String getButtonName() {
    return mButtonName;
  }

  public abstract void setVisibility(@Nullable Visibilty Visibility);

  @Nullable
  public Visibilty getVisibility() {
    return mVisibility;
  }

  public abstract void setData(@Nullable Additionaltypes_Data Data);

  @Nullable
  public Additionaltypes_Data getData() {
    return mData;
  }

  @NonNull
  public static FragmentAdditionaltypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, so both paths inflate the same layout and
    // differ only in which component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentAdditionaltypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdditionaltypesBinding>inflateInternal(inflater, R.layout.fragment_additionaltypes, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentAdditionaltypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentAdditionaltypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, and the caller has to
    // add the returned root view to a container itself.
    return ViewDataBinding.<FragmentAdditionaltypesBinding>inflateInternal(inflater, R.layout.fragment_additionaltypes, null, false, component);
  }
  public static FragmentAdditionaltypesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentAdditionaltypesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one. The cast holds only
    // when that view was inflated from fragment_additionaltypes.
    return (FragmentAdditionaltypesBinding)bind(component, view, R.layout.fragment_additionaltypes);
  }
}
