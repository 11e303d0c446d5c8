/*
 * Declares the typed view holder for the PIN-lock intro dialog layout: two public view fields that
 * the subclass constructor fills, and a bindable handler whose setter the subclass implements.
 * Every inflate overload ends in inflateInternal with R.layout.dialog_pin_lock_intro. The bind
 * overloads bind a view that is already inflated. Overloads without a component argument pass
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

import com.airbnb.lottie.LottieAnimationView;
import com.dorsaro.phoneaddiction.yourslice.R;
import com.dorsaro.phoneaddiction.yourslice.settings.pinLock.RememberPinInterface;

public abstract class DialogPinLockIntroBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout parentLayout;

  @Bindable
  protected RememberPinInterface mHandler;

  /**
   * The subclass passes in views already located in the inflated hierarchy. _localFieldCount tells
   * the base class how many observable fields to track.
   */
  protected DialogPinLockIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, LinearLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.parentLayout = parentLayout;
  }

  /**
   * Abstract so that the subclass can mark its own dirty bit and request a rebind whenever the
   * handler changes.
   */
  public abstract void setHandler(@Nullable RememberPinInterface Handler);

  @Nullable
  public RememberPinInterface getHandler() {
    return mHandler;
  }

  @NonNull
  public static DialogPinLockIntroBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPinLockIntroBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPinLockIntroBinding>inflateInternal(inflater, R.layout.dialog_pin_lock_intro, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPinLockIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPinLockIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated without parent layout parameters
    // and is not attached anywhere.
    return ViewDataBinding.<DialogPinLockIntroBinding>inflateInternal(inflater, R.layout.dialog_pin_lock_intro, null, false, component);
  }

  public static DialogPinLockIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPinLockIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class to bind the view as the dialog_pin_lock_intro layout, then narrows the
    // result to this type.
    return (DialogPinLockIntroBinding)bind(component, view, R.layout.dialog_pin_lock_intro);
  }
}
