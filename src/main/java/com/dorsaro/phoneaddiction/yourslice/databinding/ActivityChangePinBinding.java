/*
 * Abstract data-binding class for the change-PIN layout. It holds fixed references to the layout's
 * app bar, toolbar, prompt label, square PIN field and done button, plus a nullable
 * SetPinInterface handler. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_change_pin, and supplies
 * DataBindingUtil's default component when the caller gives none. The concrete subclass implements
 * setHandler and routes button clicks to the handler.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorsaro.phoneaddiction.yourslice.R;
import com.dorsaro.phoneaddiction.yourslice.settings.pinLock.SetPinInterface;
import com.poovam.pinedittextfield.SquarePinField;

public abstract class ActivityChangePinBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView enterPinLabel;

  @NonNull
  public final SquarePinField pinField;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Backs getHandler and is assigned only through the subclass's setHandler. While it is null,
   * button clicks are silently ignored.
   */
  @Bindable
  protected SetPinInterface mHandler;

  /**
   * Stores views the subclass has already located in its bindings array. _localFieldCount goes
   * straight to ViewDataBinding, and the subclass passes 0 because it observes no fields.
   */
  protected ActivityChangePinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button doneButton, TextView enterPinLabel, SquarePinField pinField,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.doneButton = doneButton;
    this.enterPinLabel = enterPinLabel;
    this.pinField = pinField;
    this.toolbar = toolbar;
  }

  public abstract void setHandler(@Nullable SetPinInterface handler);

  @Nullable
  public SetPinInterface getHandler() {
    return mHandler;
  }

  /**
   * As with LayoutInflater, root supplies layout parameters and attachToRoot decides whether the
   * inflated tree is added to it.
   */
  @NonNull
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePinBinding>inflateInternal(inflater, R.layout.activity_change_pin, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere.
   */
  @NonNull
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePinBinding>inflateInternal(inflater, R.layout.activity_change_pin, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must be the root of the activity_change_pin layout.
   */
  public static ActivityChangePinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangePinBinding)bind(component, view, R.layout.activity_change_pin);
  }
}
