/*
 * Declares the typed binding for R.layout.fragment_bluetoothdevices: it holds the list view and a
 * Visibilty value whose setter a subclass implements. The inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with this layout id, and those without a component fall
 * back to DataBindingUtil.getDefaultComponent().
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
import android.widget.ListView;

import de.rentanor.R;
import de.rentanor.data.Visibilty;

/**
 * Base type for R.layout.fragment_bluetoothdevices. It exposes the device list and holds the
 * Visibility variable that shows the progress bar while the paired devices load.
 */
public abstract class FragmentBluetoothdevicesBinding extends ViewDataBinding {
  @NonNull
  public final ListView listview;

  @Bindable
  protected Visibilty mVisibility;

  protected FragmentBluetoothdevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
  }

  /**
   * FragmentBluetoothdevicesBindingImpl registers the new object for observation and requests a
   * rebind here, so later visible changes reach the progress bar.
   */
  public abstract void setVisibility(@Nullable Visibilty Visibility);

  @Nullable
  public Visibilty getVisibility() {
    // Null until setVisibility has been called.
    return mVisibility;
  }

  @NonNull
  public static FragmentBluetoothdevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentBluetoothdevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root also supplies layout
    // parameters when it is not null.
    return ViewDataBinding.<FragmentBluetoothdevicesBinding>inflateInternal(inflater, R.layout.fragment_bluetoothdevices, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentBluetoothdevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentBluetoothdevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller places the returned root view itself.
    return ViewDataBinding.<FragmentBluetoothdevicesBinding>inflateInternal(inflater, R.layout.fragment_bluetoothdevices, null, false, component);
  }
  public static FragmentBluetoothdevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentBluetoothdevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding to this type.
    return (FragmentBluetoothdevicesBinding)bind(component, view, R.layout.fragment_bluetoothdevices);
  }
}
