/*
 * Declares the typed view holder for the time-slice delete confirmation dialog layout: two
 * LinearLayouts and a bindable TimesliceDeleteConfirmationInterface handler whose setter a
 * subclass implements. Every inflate overload reaches inflateInternal with
 * R.layout.dialog_timeslice_delete_confirmation, either attached to a parent or standalone. The
 * bind overloads bind a view that is already inflated. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsaro.phoneaddiction.yourslice.R;
import com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.TimesliceDeleteConfirmationInterface;

public abstract class DialogTimesliceDeleteConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout scheduleDaysCard;

  @Bindable
  protected TimesliceDeleteConfirmationInterface mHandler;

  /**
   * A subclass passes in both layouts already found in the inflated hierarchy. _localFieldCount
   * sets how many observable fields the base class tracks.
   */
  protected DialogTimesliceDeleteConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout parentLayout, LinearLayout scheduleDaysCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.scheduleDaysCard = scheduleDaysCard;
  }

  /**
   * Left abstract, so a subclass decides whether setting the handler marks dirty bits or requests
   * a rebind.
   */
  public abstract void setHandler(@Nullable TimesliceDeleteConfirmationInterface Handler);

  @Nullable
  public TimesliceDeleteConfirmationInterface getHandler() {
    return mHandler;
  }

  @NonNull
  public static DialogTimesliceDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimesliceDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTimesliceDeleteConfirmationBinding>inflateInternal(inflater, R.layout.dialog_timeslice_delete_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTimesliceDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimesliceDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the layout standalone, without parent layout parameters,
    // for the caller to place.
    return ViewDataBinding.<DialogTimesliceDeleteConfirmationBinding>inflateInternal(inflater, R.layout.dialog_timeslice_delete_confirmation, null, false, component);
  }

  public static DialogTimesliceDeleteConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimesliceDeleteConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view as the dialog_timeslice_delete_confirmation layout and narrows the result to
    // this type.
    return (DialogTimesliceDeleteConfirmationBinding)bind(component, view, R.layout.dialog_timeslice_delete_confirmation);
  }
}
