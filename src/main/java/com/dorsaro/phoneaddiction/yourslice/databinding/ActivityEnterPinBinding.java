/*
 * Holds typed references to the views of the activity_enter_pin layout, including the PIN entry
 * field and the done button, plus one EnterPinInterface handler variable. Callers obtain it
 * through inflate or bind and then supply the handler with setHandler, which a concrete subclass
 * implements. The view fields are filled once in the constructor and never change.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorsaro.phoneaddiction.yourslice.R;
import com.dorsaro.phoneaddiction.yourslice.settings.pinLock.EnterPinInterface;
import com.poovam.pinedittextfield.SquarePinField;

public abstract class ActivityEnterPinBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView enterPinLabel;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final SquarePinField pinField;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected EnterPinInterface mHandler;

  /**
   * Parameter order must match the order in which the subclass passes its looked-up views, or
   * fields receive the wrong views.
   */
  protected ActivityEnterPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button doneButton, TextView enterPinLabel, LinearLayout footerLayout,
      SquarePinField pinField, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.doneButton = doneButton;
    this.enterPinLabel = enterPinLabel;
    this.footerLayout = footerLayout;
    this.pinField = pinField;
    this.toolbar = toolbar;
  }

  @Nullable
  public EnterPinInterface getHandler() {
    return mHandler;
  }

  /**
   * Abstract so the implementing subclass can store the handler and schedule any view work it
   * needs.
   */
  public abstract void setHandler(@Nullable EnterPinInterface handler);

  @NonNull
  public static ActivityEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEnterPinBinding>inflateInternal(inflater, R.layout.activity_enter_pin, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the root view, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEnterPinBinding>inflateInternal(inflater, R.layout.activity_enter_pin, null, false, component);
  }

  /**
   * Binds to a hierarchy already inflated from activity_enter_pin using the default component. The
   * cast assumes the view came from that layout.
   */
  @NonNull
  public static ActivityEnterPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterPinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEnterPinBinding)bind(component, view, R.layout.activity_enter_pin);
  }
}
