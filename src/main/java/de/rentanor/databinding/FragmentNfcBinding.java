/*
 * Declares the NFC menu binding. It holds the ad root and the step container as final views set
 * once by the subclass constructor, plus two bound variables that only the abstract setters write.
 * The inflate and bind factories resolve the concrete binding for R.layout.fragment_nfc, and the
 * variants without a component fall back to the library's default component.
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

import de.rentanor.fragment.Fragment_nfc;
import de.rentanor.handler.IExtActionHandler;
import de.rentanor.R;

/**
 * Base type for R.layout.fragment_nfc: the NFC menu (write, read, delete tag, help). It exposes the ad
 * layout (the root) and the container the NFC steps are shown in.
 */
public abstract class FragmentNfcBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final FrameLayout containerNfc;

  /**
   * Both views come from the subclass, which has already located them in the inflated tree; this
   * constructor only stores them.
   */
  protected FragmentNfcBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adLayout, FrameLayout containerNfc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.containerNfc = containerNfc;
  }

  /**
   * Stays null until setNfc is called; getNfc returns it unchanged.
   */
  @Bindable
  protected Fragment_nfc mNfc;

  public abstract void setNfc(@Nullable Fragment_nfc Nfc);

  @Nullable
  public Fragment_nfc getNfc() {
    return mNfc;
  }

  /**
   * Stays null until setExtAction is called; nothing here reads it, only the subclass at click
   * time.
   */
  @Bindable
  protected IExtActionHandler mExtAction;

  public abstract void setExtAction(@Nullable IExtActionHandler ExtAction);

  @Nullable
  public IExtActionHandler getExtAction() {
    return mExtAction;
  }

  @NonNull
  public static FragmentNfcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentNfcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating with attachToRoot false leaves adding the view to root up to the caller.
    return ViewDataBinding.<FragmentNfcBinding>inflateInternal(inflater, R.layout.fragment_nfc, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentNfcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the inflated root gets no parent layout params and is not attached.
    return ViewDataBinding.<FragmentNfcBinding>inflateInternal(inflater, R.layout.fragment_nfc, null, false, component);
  }
  public static FragmentNfcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentNfcBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from R.layout.fragment_nfc; the layout id selects the
    // binding type before the cast.
    return (FragmentNfcBinding)bind(component, view, R.layout.fragment_nfc);
  }
}
