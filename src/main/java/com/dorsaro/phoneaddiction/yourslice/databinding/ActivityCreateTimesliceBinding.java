/*
 * Abstract data-binding class for the create-timeslice layout. It exposes fixed references to the
 * ad view, app bar, toolbar, scroll container, title field, time and schedule labels, color views,
 * three checkboxes, two recycler views and a sort spinner, along with a nullable
 * CreateTimesliceInterface handler. The subclass supplies the views once through the constructor,
 * and they are never reassigned. Each static inflate and bind factory resolves to
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_create_timeslice, and
 * substitutes DataBindingUtil's default component when none is passed. setHandler is left to the
 * subclass, which routes row clicks and checkbox changes to the handler.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.dorsaro.phoneaddiction.yourslice.R;
import com.dorsaro.phoneaddiction.yourslice.timeslice.create.CreateTimesliceInterface;

public abstract class ActivityCreateTimesliceBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CheckBox blockNotificationCheck;

  @NonNull
  public final LinearLayout colorField;

  @NonNull
  public final View colorView;

  @NonNull
  public final TextView endTimeLabel;

  @NonNull
  public final CheckBox lockSettingsCheck;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout newTimeSliceLayout;

  @NonNull
  public final CheckBox notifyCheck;

  @NonNull
  public final RecyclerView otherAppRecycler;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView scheduleDaysField;

  @NonNull
  public final RecyclerView selectedAppRecycler;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final TextView startTimeLabel;

  @NonNull
  public final EditText titleField;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigned only via the subclass's setHandler. While it is null, the subclass drops every click
   * and checked-change callback.
   */
  @Bindable
  protected CreateTimesliceInterface mHandler;

  /**
   * The subclass passes its views in exactly this parameter order. Several parameters share a type
   * (three CheckBoxes, four TextViews, two RecyclerViews, two LinearLayouts), so swapping two of
   * them would still compile but would bind the wrong views.
   */
  protected ActivityCreateTimesliceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, AppBarLayout appBar, CheckBox blockNotificationCheck,
      LinearLayout colorField, View colorView, TextView endTimeLabel, CheckBox lockSettingsCheck,
      NestedScrollView nestedScrollView, LinearLayout newTimeSliceLayout, CheckBox notifyCheck,
      RecyclerView otherAppRecycler, RelativeLayout parentLayout, TextView scheduleDaysField,
      RecyclerView selectedAppRecycler, Spinner sortSpinner, TextView startTimeLabel,
      EditText titleField, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.appBar = appBar;
    this.blockNotificationCheck = blockNotificationCheck;
    this.colorField = colorField;
    this.colorView = colorView;
    this.endTimeLabel = endTimeLabel;
    this.lockSettingsCheck = lockSettingsCheck;
    this.nestedScrollView = nestedScrollView;
    this.newTimeSliceLayout = newTimeSliceLayout;
    this.notifyCheck = notifyCheck;
    this.otherAppRecycler = otherAppRecycler;
    this.parentLayout = parentLayout;
    this.scheduleDaysField = scheduleDaysField;
    this.selectedAppRecycler = selectedAppRecycler;
    this.sortSpinner = sortSpinner;
    this.startTimeLabel = startTimeLabel;
    this.titleField = titleField;
    this.toolbar = toolbar;
  }

  public abstract void setHandler(@Nullable CreateTimesliceInterface handler);

  @Nullable
  public CreateTimesliceInterface getHandler() {
    return mHandler;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated tree is added
   * to it.
   */
  @NonNull
  public static ActivityCreateTimesliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateTimesliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateTimesliceBinding>inflateInternal(inflater, R.layout.activity_create_timeslice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the result unattached.
   */
  @NonNull
  public static ActivityCreateTimesliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateTimesliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateTimesliceBinding>inflateInternal(inflater, R.layout.activity_create_timeslice, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_create_timeslice.
   */
  public static ActivityCreateTimesliceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateTimesliceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateTimesliceBinding)bind(component, view, R.layout.activity_create_timeslice);
  }
}
