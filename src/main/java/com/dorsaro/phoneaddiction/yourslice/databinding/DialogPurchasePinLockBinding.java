/*
 * Declares the typed view holder for the pin-lock purchase dialog layout: a done button, the
 * parent layout and a text label, plus a bindable PurchasePinLockInterface handler whose setter
 * the subclass implements. Every inflate overload reaches inflateInternal with
 * R.layout.dialog_purchase_pin_lock. The bind overloads bind a view that is already inflated.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsaro.phoneaddiction.yourslice.R;
import com.dorsaro.phoneaddiction.yourslice.settings.pinLock.PurchasePinLockInterface;

public abstract class DialogPurchasePinLockBinding extends ViewDataBinding {
  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView textLabel;

  @Bindable
  protected PurchasePinLockInterface mHandler;

  /**
   * The subclass passes in views already found in the inflated hierarchy, in this parameter order.
   * _localFieldCount sets how many observable fields the base class tracks.
   */
  protected DialogPurchasePinLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button doneButton, LinearLayout parentLayout, TextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.parentLayout = parentLayout;
    this.textLabel = textLabel;
  }

  /**
   * Abstract so that the subclass can record the change in its dirty bits and request a rebind.
   */
  public abstract void setHandler(@Nullable PurchasePinLockInterface Handler);

  @Nullable
  public PurchasePinLockInterface getHandler() {
    return mHandler;
  }

  @NonNull
  public static DialogPurchasePinLockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPurchasePinLockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPurchasePinLockBinding>inflateInternal(inflater, R.layout.dialog_purchase_pin_lock, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPurchasePinLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPurchasePinLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated without parent layout parameters
    // and is not attached anywhere.
    return ViewDataBinding.<DialogPurchasePinLockBinding>inflateInternal(inflater, R.layout.dialog_purchase_pin_lock, null, false, component);
  }

  public static DialogPurchasePinLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPurchasePinLockBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view as the dialog_purchase_pin_lock layout and narrows the result to this type.
    return (DialogPurchasePinLockBinding)bind(component, view, R.layout.dialog_purchase_pin_lock);
  }
}
