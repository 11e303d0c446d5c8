/*
 * Exposes the enable button and parent layout of dialog_enable_notification. It also holds a
 * bindable TimesliceDeleteConfirmationInterface handler that callers set through setHandler and
 * read back through getHandler. Each inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, so the library picks the registered
 * concrete subclass. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

import com.dorsaro.phoneaddiction.yourslice.R;
import com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.TimesliceDeleteConfirmationInterface;

public abstract class DialogEnableNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView enableButton;

  @NonNull
  public final LinearLayout parentLayout;

  @Bindable
  protected TimesliceDeleteConfirmationInterface mHandler;

  protected DialogEnableNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView enableButton, LinearLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableButton = enableButton;
    this.parentLayout = parentLayout;
  }

  /**
   * Implemented by the concrete class, which also decides whether storing a handler marks the
   * binding dirty.
   */
  public abstract void setHandler(@Nullable TimesliceDeleteConfirmationInterface handler);

  @Nullable
  public TimesliceDeleteConfirmationInterface getHandler() {
    return mHandler;
  }

  @NonNull
  public static DialogEnableNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated view to root,
    // false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnableNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEnableNotificationBinding>inflateInternal(inflater, R.layout.dialog_enable_notification, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEnableNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnableNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment: the returned root has no parent layout params, and the caller
    // must add it somewhere, for example as a dialog's content.
    return ViewDataBinding.<DialogEnableNotificationBinding>inflateInternal(inflater, R.layout.dialog_enable_notification, null, false, component);
  }

  public static DialogEnableNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEnableNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_enable_notification layout for the cast to
    // hold.
    return (DialogEnableNotificationBinding)bind(component, view, R.layout.dialog_enable_notification);
  }
}
