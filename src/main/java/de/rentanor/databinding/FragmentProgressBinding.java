/*
 * Declares the binding for the waiting screen. It has no views of its own beyond the inherited
 * root, and one bound variable that only the abstract setData writes and getData returns. The
 * inflate and bind factories resolve the concrete binding for R.layout.fragment_progress, and the
 * variants without a component use the default one.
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

import de.rentanor.data.Progress_Data;
import de.rentanor.R;

/**
 * Base type for R.layout.fragment_progress: a headline, a text and a spinning progress bar while the
 * app waits for a tag.
 */
public abstract class FragmentProgressBinding extends ViewDataBinding {

  /**
   * Passes no views up, because this layout exposes no view fields.
   */
  protected FragmentProgressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Stays null until setData is called; getData returns whatever was last set, null included.
   */
  @Bindable
  protected Progress_Data mData;

  public abstract void setData(@Nullable Progress_Data Data);

  @Nullable
  public Progress_Data getData() {
    return mData;
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the view to root; root only supplies layout
    // params.
    return ViewDataBinding.<FragmentProgressBinding>inflateInternal(inflater, R.layout.fragment_progress, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<FragmentProgressBinding>inflateInternal(inflater, R.layout.fragment_progress, null, false, component);
  }
  public static FragmentProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from R.layout.fragment_progress; the layout id picks the binding
    // type before the cast.
    return (FragmentProgressBinding)bind(component, view, R.layout.fragment_progress);
  }
}
