/*
 * Declares the binding type for the item_time_slice layout. It exposes the days label view and
 * holds the bound Timeslice. Its static inflate and bind overloads all target that layout
 * resource. The overloads without a component argument pass the data binding default component and
 * delegate to the deprecated ones that take one. A subclass implements setTimeSlice and fills the
 * other views from it.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsaro.phoneaddiction.yourslice.R;
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice;

public abstract class ItemTimeSliceBinding extends ViewDataBinding {
  @NonNull
  public final TextView daysLabel;

  /**
   * Set only through the subclass's setTimeSlice and returned unchanged by getTimeSlice. It may be
   * null.
   */
  @Bindable
  protected Timeslice mTimeSlice;

  protected ItemTimeSliceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView daysLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daysLabel = daysLabel;
  }

  /**
   * Implementations mark the binding dirty so the title and time range are refreshed on the next
   * rebind.
   */
  public abstract void setTimeSlice(@Nullable Timeslice timeSlice);

  @Nullable
  public Timeslice getTimeSlice() {
    return mTimeSlice;
  }

  @NonNull
  public static ItemTimeSliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeSliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimeSliceBinding>inflateInternal(inflater, R.layout.item_time_slice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimeSliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeSliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTimeSliceBinding>inflateInternal(inflater, R.layout.item_time_slice, null, false, component);
  }

  /**
   * Binds a view that was already inflated from item_time_slice, using the default component.
   */
  public static ItemTimeSliceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeSliceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTimeSliceBinding)bind(component, view, R.layout.item_time_slice);
  }
}
