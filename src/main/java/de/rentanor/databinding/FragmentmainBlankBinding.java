/*
 * Declares the binding type for the fragmentmain_blank layout and its static factories. Each
 * inflate and bind overload hands R.layout.fragmentmain_blank to the data binding library, with
 * either the default component or a given one. The library returns the concrete binding, from
 * which callers read containerWidget.
 */
package de.rentanor.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import de.rentanor.R;

/**
 * Base type for R.layout.fragmentmain_blank: no variables, only the container_widget frame that the
 * widget setup chain shows its screens in.
 */
public abstract class FragmentmainBlankBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerWidget;

  /**
   * The frame arrives already found; the concrete constructor passes slot 1 of its mapped views
   * here.
   */
  protected FragmentmainBlankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerWidget = containerWidget;
  }

  @NonNull
  public static FragmentmainBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot false the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentmainBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentmainBlankBinding>inflateInternal(inflater, R.layout.fragmentmain_blank, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentmainBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentmainBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the layout is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentmainBlankBinding>inflateInternal(inflater, R.layout.fragmentmain_blank, null, false, component);
  }
  public static FragmentmainBlankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentmainBlankBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast relies on the library returning this type
    // for fragmentmain_blank.
    return (FragmentmainBlankBinding)bind(component, view, R.layout.fragmentmain_blank);
  }
}
