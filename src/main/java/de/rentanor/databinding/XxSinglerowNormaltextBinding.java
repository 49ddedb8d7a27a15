/*
 * Declares the binding type for the xx_singlerow_normaltext row together with its factories. The
 * text lives in the @Bindable field mText, so getText returns whatever setText last stored.
 * setText is left to the concrete binding, which also marks the text dirty and requests a rebind.
 * Each inflate and bind overload resolves to R.layout.xx_singlerow_normaltext, using the default
 * component when none is given.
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

import de.rentanor.R;

/**
 * Base type for R.layout.xx_singlerow_normaltext, a row of plain text. It holds the bound text, which the
 * concrete binding stores.
 */
public abstract class XxSinglerowNormaltextBinding extends ViewDataBinding {
  @Bindable
  protected String mText;

  protected XxSinglerowNormaltextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    // No view is read: the value is the last one given to setText, and null before any.
    return mText;
  }

  @NonNull
  public static XxSinglerowNormaltextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static XxSinglerowNormaltextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through the library, which builds the concrete binding registered
    // for this layout id.
    return ViewDataBinding.<XxSinglerowNormaltextBinding>inflateInternal(inflater, R.layout.xx_singlerow_normaltext, root, attachToRoot, component);
  }
  @NonNull
  public static XxSinglerowNormaltextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static XxSinglerowNormaltextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<XxSinglerowNormaltextBinding>inflateInternal(inflater, R.layout.xx_singlerow_normaltext, null, false, component);
  }
  public static XxSinglerowNormaltextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static XxSinglerowNormaltextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to this binding type.
    return (XxSinglerowNormaltextBinding)bind(component, view, R.layout.xx_singlerow_normaltext);
  }
}
