/*
 * Abstract base for the PIN lock settings screen. It keeps the app bar and toolbar views and a
 * bindable ParentalControlOptionsInterface handler. A subclass passes the views through the
 * constructor and implements setHandler; getHandler returns the stored field. The static inflate
 * and bind overloads target R.layout.activity_pin_lock_settings and use DataBindingUtil's default
 * component when the caller gives none.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorsaro.phoneaddiction.yourslice.R;
import com.dorsaro.phoneaddiction.yourslice.settings.pinLock.ParentalControlOptionsInterface;

/**
 * Binding for activity_pin_lock_settings. It exposes the app bar and toolbar and holds the click
 * handler of the two option rows.
 */
public abstract class ActivityPinLockSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ParentalControlOptionsInterface mHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; both views are final
   * and stay fixed for the binding's life.
   */
  protected ActivityPinLockSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  /**
   * An implementation must store the handler, mark it dirty and request a rebind; getHandler only
   * returns the field.
   */
  public abstract void setHandler(@Nullable ParentalControlOptionsInterface handler);

  @Nullable
  public ParentalControlOptionsInterface getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityPinLockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinLockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPinLockSettingsBinding>inflateInternal(inflater, R.layout.activity_pin_lock_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPinLockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinLockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is inflated detached, and no parent layout params are applied.
    return ViewDataBinding.<ActivityPinLockSettingsBinding>inflateInternal(inflater, R.layout.activity_pin_lock_settings, null, false, component);
  }

  public static ActivityPinLockSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPinLockSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from activity_pin_lock_settings.
    return (ActivityPinLockSettingsBinding)bind(component, view, R.layout.activity_pin_lock_settings);
  }
}
