/*
 * Declares the help page binding. The ad root is its only exposed view and is set once by the
 * subclass constructor. It has one bound variable that only the abstract setExtAction writes. The
 * inflate and bind factories resolve the concrete binding for R.layout.fragment_video, and the
 * variants without a component fall back to the default one.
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
import android.widget.LinearLayout;

import de.rentanor.handler.IExtActionHandler;
import de.rentanor.R;

/**
 * Base type for R.layout.fragment_video: the help page (help dialog, website, rate the app). It exposes
 * the ad layout (the root).
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLayout;

  /**
   * Stores the root the subclass found in the inflated tree.
   */
  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
  }

  /**
   * Stays null until setExtAction is called; getExtAction returns it unchanged.
   */
  @Bindable
  protected IExtActionHandler mExtAction;

  public abstract void setExtAction(@Nullable IExtActionHandler ExtAction);

  @Nullable
  public IExtActionHandler getExtAction() {
    return mExtAction;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root; root only supplies layout
    // params.
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the root is not attached and gets no parent layout params.
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, component);
  }
  public static FragmentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs a view inflated from R.layout.fragment_video; the layout id selects the binding type
    // before the cast.
    return (FragmentVideoBinding)bind(component, view, R.layout.fragment_video);
  }
}
