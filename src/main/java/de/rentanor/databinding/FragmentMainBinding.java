/*
 * Declares the settings page binding. Subclasses receive the three views through the protected
 * constructor and implement the two setters. The static inflate and bind factories get the
 * concrete object from the data binding library, keyed by R.layout.fragment_main. The getters only
 * return what the last setter call stored, and nothing in this type changes a view.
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
import android.widget.LinearLayout;

import de.rentanor.R;
import de.rentanor.data.Main_Data;
import de.rentanor.fragment.Fragment_main;

/**
 * Base type for R.layout.fragment_main, the settings page. It exposes the settings column, the ad
 * layout (the root) and the container for sub-pages, and holds the two bound variables, which the
 * concrete binding stores.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout Content;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final FrameLayout containerMain;

  /**
   * Written by the subclass's setData; getData returns null until the first call or after a null
   * is set.
   */
  @Bindable
  protected Main_Data mData;

  @Bindable
  protected Fragment_main mActions;

  /**
   * The views arrive already resolved by the caller, and being final they stay the same for the
   * binding's whole life.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout Content, LinearLayout adLayout, FrameLayout containerMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Content = Content;
    this.adLayout = adLayout;
    this.containerMain = containerMain;
  }

  public abstract void setData(@Nullable Main_Data data);

  @Nullable
  public Main_Data getData() {
    return mData;
  }

  public abstract void setActions(@Nullable Fragment_main actions);

  @Nullable
  public Fragment_main getActions() {
    return mActions;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload below is the only way to pass a
    // different one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows the usual LayoutInflater rule: with attachToRoot false, root only supplies layout
    // params and the caller must add the view itself.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root view is neither attached nor given parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }
  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id tells the library which binding type the view
    // has to map to, and the result is cast to this type.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
