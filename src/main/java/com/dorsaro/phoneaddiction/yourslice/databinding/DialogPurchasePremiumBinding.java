/*
 * Declares the typed view holder for the premium purchase dialog layout: five public views (an
 * animation, a footer, an info label and two LinearLayouts) and a bindable
 * PurchasePremiumInterface handler whose setter the subclass implements. The inflate overloads
 * reach inflateInternal with R.layout.dialog_purchase_premium, either attached to a parent or
 * standalone. The bind overloads bind a view that is already inflated. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsaro.phoneaddiction.yourslice.R;
import com.dorsaro.phoneaddiction.yourslice.premium.PurchasePremiumInterface;

public abstract class DialogPurchasePremiumBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final LinearLayout parentLayout;

  /**
   * The subclass fills this field from slot 0 of its bindings array, which is the root of the
   * inflated layout.
   */
  @NonNull
  public final LinearLayout scheduleDaysCard;

  @Bindable
  protected PurchasePremiumInterface mHandler;

  /**
   * The views arrive in this parameter order, which the subclass maps from its binding slots.
   * _localFieldCount sets how many observable fields the base class tracks.
   */
  protected DialogPurchasePremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, LinearLayout footerLayout, TextView infoLabel,
      LinearLayout parentLayout, LinearLayout scheduleDaysCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.footerLayout = footerLayout;
    this.infoLabel = infoLabel;
    this.parentLayout = parentLayout;
    this.scheduleDaysCard = scheduleDaysCard;
  }

  /**
   * Abstract so that the subclass can record the change in its dirty bits and request a rebind.
   */
  public abstract void setHandler(@Nullable PurchasePremiumInterface Handler);

  @Nullable
  public PurchasePremiumInterface getHandler() {
    return mHandler;
  }

  @NonNull
  public static DialogPurchasePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPurchasePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPurchasePremiumBinding>inflateInternal(inflater, R.layout.dialog_purchase_premium, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPurchasePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPurchasePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the layout standalone, without parent layout parameters.
    return ViewDataBinding.<DialogPurchasePremiumBinding>inflateInternal(inflater, R.layout.dialog_purchase_premium, null, false, component);
  }

  public static DialogPurchasePremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPurchasePremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view as the dialog_purchase_premium layout and narrows the result to this type.
    return (DialogPurchasePremiumBinding)bind(component, view, R.layout.dialog_purchase_premium);
  }
}
