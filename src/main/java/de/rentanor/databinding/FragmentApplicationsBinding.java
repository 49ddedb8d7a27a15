/*
 * Abstract binding for the fragment_applications layout. It exposes the layout's Button and
 * ListView and holds three bindable variables: two separate Visibilty objects (mVisibility and
 * mVisibilityButton) and a Fragment_Applications instance. Getters return the protected fields,
 * while the setters are abstract and left to a subclass. The static inflate and bind methods all
 * lead into ViewDataBinding with this layout id, and DataBindingUtil's default component is
 * supplied whenever the caller passes none.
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
import android.widget.ListView;

import de.rentanor.R;
import de.rentanor.data.Visibilty;
import de.rentanor.fragment.sub.Fragment_Applications;

public abstract class FragmentApplicationsBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ListView listview;

  @Bindable
  protected Visibilty mVisibility;

  @Bindable
  protected Visibilty mVisibilityButton;

  @Bindable
  protected Fragment_Applications mFragment;

  /**
   * _localFieldCount sets how many observable variables the base class can hold listeners for. The
   * button and list view are stored as given in the public final fields.
   */
  protected FragmentApplicationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ListView listview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.listview = listview;
  }

  public abstract void setVisibility(@Nullable Visibilty Visibility);

  @Nullable
  public Visibilty getVisibility() {
    return mVisibility;
  }

  public abstract void setVisibilityButton(@Nullable Visibilty VisibilityButton);

  @Nullable
  public Visibilty getVisibilityButton() {
    return mVisibilityButton;
  }

  public abstract void setFragment(@Nullable Fragment_Applications Fragment);

  @Nullable
  public Fragment_Applications getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentApplicationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Only supplies the default component and hands off to the overload that takes one, so both
    // produce the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentApplicationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new root is attached to the parent only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<FragmentApplicationsBinding>inflateInternal(inflater, R.layout.fragment_applications, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentApplicationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree, which the caller has to
    // place in a container itself.
    return ViewDataBinding.<FragmentApplicationsBinding>inflateInternal(inflater, R.layout.fragment_applications, null, false, component);
  }
  public static FragmentApplicationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentApplicationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of creating a new one, and the cast holds only for a
    // view from fragment_applications.
    return (FragmentApplicationsBinding)bind(component, view, R.layout.fragment_applications);
  }
}
