/*
 * Declares the binding type for the separator row layout, which has no bound variables, so the
 * type only offers ways to obtain a binding. The inflate methods create a fresh view of
 * R.layout.xy_singlerow_seperator, and the bind methods attach to a view already inflated from it.
 * The overloads without a component fill in DataBindingUtil's default component and hand off to
 * the deprecated overloads, which call inflateInternal or bind with that layout id.
 */
package de.rentanor.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.rentanor.R;

/**
 * Base type for R.layout.xy_singlerow_seperator, a thin line with no bound variables.
 */
public abstract class XySinglerowSeperatorBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields watched; the concrete class passes 0.
   */
  protected XySinglerowSeperatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XySinglerowSeperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static XySinglerowSeperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater.inflate meaning: root supplies layout
    // parameters, and attachToRoot decides whether the line is added to it.
    return ViewDataBinding.<XySinglerowSeperatorBinding>inflateInternal(inflater, R.layout.xy_singlerow_seperator, root, attachToRoot, component);
  }
  @NonNull
  public static XySinglerowSeperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static XySinglerowSeperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached line without parent layout
    // parameters.
    return ViewDataBinding.<XySinglerowSeperatorBinding>inflateInternal(inflater, R.layout.xy_singlerow_seperator, null, false, component);
  }
  public static XySinglerowSeperatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static XySinglerowSeperatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated xy_singlerow_seperator.
    return (XySinglerowSeperatorBinding)bind(component, view, R.layout.xy_singlerow_seperator);
  }
}
