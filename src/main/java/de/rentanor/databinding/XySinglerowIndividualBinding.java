/*
 * Declares the binding type for the device row layout and its factories. It exposes ivPictureText
 * and spinner as public fields and keeps the row's Individual_Data and Visibilty in @Bindable
 * fields whose setters are left to the concrete binding. In the document's concrete binding both
 * objects are also observed, so changes to their properties mark dirty bits and not only replacing
 * them. Getters return the stored objects themselves. Every inflate and bind overload resolves to
 * R.layout.xy_singlerow_individual.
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
import android.widget.ImageView;
import android.widget.Spinner;

import de.rentanor.R;
import de.rentanor.data.Individual_Data;
import de.rentanor.data.Visibilty;

/**
 * Base type for R.layout.xy_singlerow_individual, one device row. It exposes the app picture and
 * the wear spinner, which the list adapter wires itself, and holds the row's Individual_Data and
 * the Visibility that shows the spinner.
 */
public abstract class XySinglerowIndividualBinding extends ViewDataBinding {
  /**
   * The concrete binding sets only its drawable; any click handling comes from whoever holds the
   * binding.
   */
  @NonNull
  public final ImageView ivPictureText;

  /**
   * Only its visibility is bound; its items and selection are set outside the binding.
   */
  @NonNull
  public final Spinner spinner;

  /**
   * Observed by the concrete binding as local field 0, so its property notifications trigger
   * rebinds.
   */
  @Bindable
  protected Individual_Data mIndividualData;

  /**
   * Observed as local field 1; a null value hides the spinner on the next rebind.
   */
  @Bindable
  protected Visibilty mVisibility;

  protected XySinglerowIndividualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPictureText, Spinner spinner) {
    // Both views come already found, slots 2 and 6 of the concrete binding's mapped array.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPictureText = ivPictureText;
    this.spinner = spinner;
  }

  /**
   * Implementations register the new object for observation before storing it, then mark it dirty.
   */
  public abstract void setIndividualData(@Nullable Individual_Data individualData);

  @Nullable
  public Individual_Data getIndividualData() {
    return mIndividualData;
  }

  /**
   * The capitalised parameter name matches the BR.Visibility id that setVariable routes here.
   */
  public abstract void setVisibility(@Nullable Visibilty Visibility);

  @Nullable
  public Visibilty getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static XySinglerowIndividualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static XySinglerowIndividualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row and returns the concrete binding the library creates for this layout id.
    return ViewDataBinding.<XySinglerowIndividualBinding>inflateInternal(inflater, R.layout.xy_singlerow_individual, root, attachToRoot, component);
  }
  @NonNull
  public static XySinglerowIndividualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static XySinglerowIndividualBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<XySinglerowIndividualBinding>inflateInternal(inflater, R.layout.xy_singlerow_individual, null, false, component);
  }
  public static XySinglerowIndividualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static XySinglerowIndividualBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a row view that is already inflated; the cast relies on this layout id mapping to this
    // type.
    return (XySinglerowIndividualBinding)bind(component, view, R.layout.xy_singlerow_individual);
  }
}
