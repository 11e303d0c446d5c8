/*
 * Typed entry point for the dialog_custom_days layout. It holds the final customDaysRecycler
 * reference and the @Bindable handler field. Its inflate and bind factories all resolve to
 * R.layout.dialog_custom_days. setHandler is abstract so the concrete subclass can mark its dirty
 * flag, notify observers and schedule a rebind on every change. getHandler returns the stored
 * field, which is null until a handler is set.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsaro.phoneaddiction.yourslice.R;
import com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.CustomDaysHandler;

/**
 * Binding for dialog_custom_days. It exposes the week-day list and holds the handler of the
 * cancel and done buttons.
 */
public abstract class DialogCustomDaysBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView customDaysRecycler;

  @Bindable
  protected CustomDaysHandler mHandler;

  protected DialogCustomDaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView customDaysRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customDaysRecycler = customDaysRecycler;
  }

  /**
   * The implementation stores the handler, sets flag 0x1, notifies BR.handler and requests a
   * rebind.
   */
  public abstract void setHandler(@Nullable CustomDaysHandler handler);

  @Nullable
  public CustomDaysHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static DialogCustomDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCustomDaysBinding>inflateInternal(inflater, R.layout.dialog_custom_days, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller attaches the returned root itself, for example as a
    // dialog's content.
    return ViewDataBinding.<DialogCustomDaysBinding>inflateInternal(inflater, R.layout.dialog_custom_days, null, false, component);
  }

  public static DialogCustomDaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomDaysBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCustomDaysBinding)bind(component, view, R.layout.dialog_custom_days);
  }
}
