/*
 * Declares the binding type for the picture-and-text row layout. The static inflate and bind
 * methods either create a fresh view of R.layout.xy_singlerow_picturetext or attach to one that
 * already exists, and each returns a binding for it. The drawable and text live in two protected
 * fields: the getters read them, and subclasses write them through the abstract setters. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, so every path ends in inflateInternal or bind with this one layout id.
 */
package de.rentanor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.rentanor.R;

/**
 * Base type for R.layout.xy_singlerow_picturetext, a list row with a picture and a text. It holds
 * the two bound variables, which the concrete binding stores.
 */
public abstract class XySinglerowPicturetextBinding extends ViewDataBinding {
  @Bindable
  protected Drawable mDrawable;

  @Bindable
  protected String mText;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the concrete class
   * passes 0.
   */
  protected XySinglerowPicturetextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the ImageView
   * changes on a later pass or on executePendingBindings, not inside this call.
   */
  public abstract void setDrawable(@Nullable Drawable drawable);

  @Nullable
  public Drawable getDrawable() {
    // Returns the last value given to setDrawable, or null before any; nothing is read back from
    // the ImageView.
    return mDrawable;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static XySinglerowPicturetextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater.inflate meaning: root supplies layout
    // parameters, and attachToRoot decides whether the row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static XySinglerowPicturetextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XySinglerowPicturetextBinding>inflateInternal(inflater, R.layout.xy_singlerow_picturetext, root, attachToRoot, component);
  }
  @NonNull
  public static XySinglerowPicturetextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static XySinglerowPicturetextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached row whose root has no layout
    // parameters from a parent.
    return ViewDataBinding.<XySinglerowPicturetextBinding>inflateInternal(inflater, R.layout.xy_singlerow_picturetext, null, false, component);
  }
  public static XySinglerowPicturetextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static XySinglerowPicturetextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated xy_singlerow_picturetext.
    return (XySinglerowPicturetextBinding)bind(component, view, R.layout.xy_singlerow_picturetext);
  }
}
