/*
 * Holds the typed view reference for the dialog_color layout and the factories that create it.
 * Every inflate overload ends in inflateInternal with R.layout.dialog_color. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). bind wraps a view already inflated from
 * that layout. The concrete subclass fills colorRecycler from its mapped views and does the
 * rebinding.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsaro.phoneaddiction.yourslice.R;

/**
 * Binding for dialog_color. It exposes the colour grid and has no variables.
 */
public abstract class DialogColorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView colorRecycler;

  protected DialogColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView colorRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here and final, so callers can give the recycler its adapter and layout
    // manager right after inflating.
    this.colorRecycler = colorRecycler;
  }

  @NonNull
  public static DialogColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogColorBinding>inflateInternal(inflater, R.layout.dialog_color, root, attachToRoot, component);
  }

  @NonNull
  public static DialogColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the layout is inflated detached, and the caller must
    // attach binding.getRoot() itself.
    return ViewDataBinding.<DialogColorBinding>inflateInternal(inflater, R.layout.dialog_color, null, false, component);
  }

  public static DialogColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogColorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogColorBinding)bind(component, view, R.layout.dialog_color);
  }
}
