/*
 * Gives typed access to the views of the dialog_default_days layout. Instances come either from
 * inflating that layout or from attaching to a view that is already inflated. Every factory ends
 * in ViewDataBinding's inflateInternal or bind with this layout id, so the library creates the
 * concrete subclass registered for the layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsaro.phoneaddiction.yourslice.R;

/**
 * Declares no bindable variables, so the layout carries views only and subclasses have nothing to
 * push into them.
 */
public abstract class DialogDefaultDaysBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout scheduleDaysCard;

  @NonNull
  public final RecyclerView scheduleDaysRecycler;

  protected DialogDefaultDaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parentLayout, LinearLayout scheduleDaysCard, RecyclerView scheduleDaysRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.scheduleDaysCard = scheduleDaysCard;
    this.scheduleDaysRecycler = scheduleDaysRecycler;
  }

  @NonNull
  public static DialogDefaultDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload; when attachToRoot is true the inflated view is
    // added to root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDefaultDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDefaultDaysBinding>inflateInternal(inflater, R.layout.dialog_default_days, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDefaultDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDefaultDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without parent layout parameters and
    // is not attached anywhere.
    return ViewDataBinding.<DialogDefaultDaysBinding>inflateInternal(inflater, R.layout.dialog_default_days, null, false, component);
  }

  public static DialogDefaultDaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDefaultDaysBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated dialog_default_days layout; the cast holds only
    // for that layout's binding.
    return (DialogDefaultDaysBinding)bind(component, view, R.layout.dialog_default_days);
  }
}
