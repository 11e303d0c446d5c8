/*
 * Gives typed access to the gotItButton and parent layout of dialog_notification_info. It also
 * keeps a bindable TimesliceDeleteConfirmationInterface handler that setHandler writes and
 * getHandler returns. All inflate and bind factories reduce to ViewDataBinding.inflateInternal or
 * bind with this layout id, so the data binding library instantiates the concrete subclass
 * registered for the layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DialogNotificationInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView gotItButton;

  @NonNull
  public final LinearLayout parentLayout;

  @Bindable
  protected TimesliceDeleteConfirmationInterface mHandler;

  protected DialogNotificationInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView gotItButton, LinearLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gotItButton = gotItButton;
    this.parentLayout = parentLayout;
  }

  /**
   * The concrete subclass implements storing the handler and decides whether that marks the
   * binding dirty.
   */
  public abstract void setHandler(@Nullable TimesliceDeleteConfirmationInterface handler);

  @Nullable
  public TimesliceDeleteConfirmationInterface getHandler() {
    return mHandler;
  }

  @NonNull
  public static DialogNotificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the view to root, otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNotificationInfoBinding>inflateInternal(inflater, R.layout.dialog_notification_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must place the returned root itself.
    return ViewDataBinding.<DialogNotificationInfoBinding>inflateInternal(inflater, R.layout.dialog_notification_info, null, false, component);
  }

  public static DialogNotificationInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotificationInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of an inflated dialog_notification_info layout; otherwise
    // the cast fails.
    return (DialogNotificationInfoBinding)bind(component, view, R.layout.dialog_notification_info);
  }
}
