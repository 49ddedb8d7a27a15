/*
 * Declares the typed binding for R.layout.fragment_individual, exposing the sub-page frame and the
 * list and storing a Fragment_individual through an abstract setter. Its inflate and bind
 * overloads resolve to ViewDataBinding.inflateInternal or bind with this layout id, supplying
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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
import android.widget.FrameLayout;
import android.widget.ListView;

import de.rentanor.R;
import de.rentanor.fragment.Fragment_individual;

/**
 * Base type for R.layout.fragment_individual. It exposes the device list and the frame that the
 * sub-pages are shown in, and holds the owning Fragment_individual for the add button.
 */
public abstract class FragmentIndividualBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerIndividual;

  @NonNull
  public final ListView listview;

  @Bindable
  protected Fragment_individual mFragment;

  /**
   * The fragment is not an observable object, so the subclass passes zero for _localFieldCount.
   */
  protected FragmentIndividualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerIndividual, ListView listview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerIndividual = containerIndividual;
    this.listview = listview;
  }

  /**
   * The implementation stores the fragment for the add button's click; while it is null, a click
   * has no effect.
   */
  public abstract void setFragment(@Nullable Fragment_individual Fragment);

  @Nullable
  public Fragment_individual getFragment() {
    // Null until setFragment has been called.
    return mFragment;
  }

  @NonNull
  public static FragmentIndividualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentIndividualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIndividualBinding>inflateInternal(inflater, R.layout.fragment_individual, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentIndividualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentIndividualBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false: the caller must attach the returned root view.
    return ViewDataBinding.<FragmentIndividualBinding>inflateInternal(inflater, R.layout.fragment_individual, null, false, component);
  }
  public static FragmentIndividualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentIndividualBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general result to this type.
    return (FragmentIndividualBinding)bind(component, view, R.layout.fragment_individual);
  }
}
