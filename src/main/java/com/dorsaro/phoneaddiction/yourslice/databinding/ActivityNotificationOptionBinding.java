/*
 * Abstract base for the notification option screen. It exposes the toolbar and keeps two bindable
 * values, the option handler and the selected type, whose setters a subclass must implement. The
 * getters return the stored fields directly. The static inflate and bind overloads target
 * R.layout.activity_notification_option and use DataBindingUtil's default component when none is
 * given.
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

import com.dorsaro.phoneaddiction.yourslice.R;
import com.dorsaro.phoneaddiction.yourslice.settings.NotificationOptionInterface;

/**
 * Binding for activity_notification_option. It holds the click handler of the option rows and the
 * selected option type (1 = next timeslice, 2 = app is running).
 */
public abstract class ActivityNotificationOptionBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected NotificationOptionInterface mHandler;

  /**
   * A nullable Integer; the subclass unboxes it before comparing, so null or any value other than
   * 1 or 2 leaves both options unchecked.
   */
  @Bindable
  protected Integer mType;

  protected ActivityNotificationOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * An implementation must store the value, mark it dirty and request a rebind; getHandler only
   * reads the field.
   */
  public abstract void setHandler(@Nullable NotificationOptionInterface handler);

  @Nullable
  public NotificationOptionInterface getHandler() {
    return mHandler;
  }

  /**
   * Same contract as setHandler: store mType, flag it and request a rebind so the checked states
   * follow.
   */
  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static ActivityNotificationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationOptionBinding>inflateInternal(inflater, R.layout.activity_notification_option, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is inflated detached, and no parent layout params are applied.
    return ViewDataBinding.<ActivityNotificationOptionBinding>inflateInternal(inflater, R.layout.activity_notification_option, null, false, component);
  }

  public static ActivityNotificationOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNotificationOptionBinding)bind(component, view, R.layout.activity_notification_option);
  }
}
