/*
 * Declares the binding type for the dialog_turn_off_lock_confirmation layout. It exposes the done
 * button and the parent layout as fields and holds the bindable handler. Its static inflate and
 * bind overloads all resolve to that one layout resource. The overloads without a component
 * argument pass the data binding default component and delegate to the deprecated overloads that
 * take one. The handler setter is left to a subclass, which owns the dirty-flag and rebind logic.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsaro.phoneaddiction.yourslice.R;
import com.dorsaro.phoneaddiction.yourslice.settings.pinLock.TurnOffLockConfirmationInterface;

public abstract class DialogTurnOffLockConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Written only through the subclass's setHandler; getHandler returns this field as is.
   */
  @Bindable
  protected TurnOffLockConfirmationInterface mHandler;

  protected DialogTurnOffLockConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button doneButton, LinearLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.parentLayout = parentLayout;
  }

  /**
   * Abstract so the concrete binding can mark itself dirty and request a rebind whenever the
   * handler changes.
   */
  public abstract void setHandler(@Nullable TurnOffLockConfirmationInterface handler);

  @Nullable
  public TurnOffLockConfirmationInterface getHandler() {
    return mHandler;
  }

  @NonNull
  public static DialogTurnOffLockConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the returned binding's root is not added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTurnOffLockConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTurnOffLockConfirmationBinding>inflateInternal(inflater, R.layout.dialog_turn_off_lock_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTurnOffLockConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTurnOffLockConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot set to false, the layout is inflated standalone.
    return ViewDataBinding.<DialogTurnOffLockConfirmationBinding>inflateInternal(inflater, R.layout.dialog_turn_off_lock_confirmation, null, false, component);
  }

  public static DialogTurnOffLockConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTurnOffLockConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id resolving to a binding of this type.
    return (DialogTurnOffLockConfirmationBinding)bind(component, view, R.layout.dialog_turn_off_lock_confirmation);
  }
}
