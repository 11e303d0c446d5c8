/*
 * Exposes the parent layout and the root card of dialog_lock_settings_confirmation. It also
 * carries a bindable LockSettingsConfirmationInterface handler that the layout's click bindings
 * call. Callers obtain an instance from the inflate or bind factories, each of which goes through
 * ViewDataBinding.inflateInternal or bind with this layout id so the library builds the registered
 * concrete subclass. Callers then set the handler; until they do, clicks do nothing, because the
 * concrete class checks it for null.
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
import com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.LockSettingsConfirmationInterface;

public abstract class DialogLockSettingsConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout scheduleDaysCard;

  /**
   * Read at click time, so replacing it changes which object receives dismissDialog and
   * checkLockSettings without rebinding the listeners.
   */
  @Bindable
  protected LockSettingsConfirmationInterface mHandler;

  protected DialogLockSettingsConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout parentLayout, LinearLayout scheduleDaysCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.scheduleDaysCard = scheduleDaysCard;
  }

  /**
   * The concrete class stores the value, sets a dirty bit and notifies observers of BR.handler.
   */
  public abstract void setHandler(@Nullable LockSettingsConfirmationInterface handler);

  @Nullable
  public LockSettingsConfirmationInterface getHandler() {
    return mHandler;
  }

  @NonNull
  public static DialogLockSettingsConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the view to root, false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLockSettingsConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLockSettingsConfirmationBinding>inflateInternal(inflater, R.layout.dialog_lock_settings_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLockSettingsConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLockSettingsConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller places the returned root itself, for instance as
    // dialog content.
    return ViewDataBinding.<DialogLockSettingsConfirmationBinding>inflateInternal(inflater, R.layout.dialog_lock_settings_confirmation, null, false, component);
  }

  public static DialogLockSettingsConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLockSettingsConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated dialog_lock_settings_confirmation layout, or the cast
    // fails.
    return (DialogLockSettingsConfirmationBinding)bind(component, view, R.layout.dialog_lock_settings_confirmation);
  }
}
