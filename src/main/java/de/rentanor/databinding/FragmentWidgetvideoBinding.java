/*
 * Declares the binding for the widget help page. It has no exposed views, and one bound variable
 * that only the abstract setExtAction writes and getExtAction returns. The inflate and bind
 * factories resolve the concrete binding for R.layout.fragment_widgetvideo, and the variants
 * without a component use the default one.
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

import de.rentanor.handler.IExtActionHandler;
import de.rentanor.R;

/**
 * Base type for R.layout.fragment_widgetvideo: help on creating a widget (help dialog, website).
 */
public abstract class FragmentWidgetvideoBinding extends ViewDataBinding {

  /**
   * Passes no views up, because this layout exposes none.
   */
  protected FragmentWidgetvideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Stays null until setExtAction is called; nothing in this type reads it.
   */
  @Bindable
  protected IExtActionHandler mExtAction;

  public abstract void setExtAction(@Nullable IExtActionHandler ExtAction);

  @Nullable
  public IExtActionHandler getExtAction() {
    return mExtAction;
  }

  @NonNull
  public static FragmentWidgetvideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentWidgetvideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the inflated view to root itself.
    return ViewDataBinding.<FragmentWidgetvideoBinding>inflateInternal(inflater, R.layout.fragment_widgetvideo, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentWidgetvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentWidgetvideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<FragmentWidgetvideoBinding>inflateInternal(inflater, R.layout.fragment_widgetvideo, null, false, component);
  }
  public static FragmentWidgetvideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentWidgetvideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from R.layout.fragment_widgetvideo; the layout id picks the binding
    // type before the cast.
    return (FragmentWidgetvideoBinding)bind(component, view, R.layout.fragment_widgetvideo);
  }
}
