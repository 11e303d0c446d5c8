/*
 * Declares the typed binding for the first-time-slice screen layout: public final references to
 * its views, a bindable FirstTimesliceInterface handler, and static factories. The inflate
 * overloads load R.layout.activity_first_timeslice through ViewDataBinding.inflateInternal, and
 * bind wraps a view that is already inflated; both cast the result to this type. Overloads that
 * take no component fall back to DataBindingUtil.getDefaultComponent(). The concrete subclass
 * supplies setHandler and the click and text wiring, so callers hold this type and set the handler
 * after creation; until then, taps and edits reach nothing.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsaro.phoneaddiction.yourslice.R;
import com.dorsaro.phoneaddiction.yourslice.intro.FirstTimesliceInterface;

import soup.neumorphism.NeumorphCardView;

public abstract class ActivityFirstTimesliceBinding extends ViewDataBinding {
  @NonNull
  public final NeumorphCardView activeDoneButtonLayout;

  @NonNull
  public final LinearLayout colorField;

  @NonNull
  public final View colorView;

  @NonNull
  public final NeumorphCardView disabledDoneButtonLayout;

  @NonNull
  public final TextView endTimeLabel;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout newTimeSliceLayout;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView nextDisabledButton;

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
  public final TextView skipBuuton;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final TextView startTimeLabel;

  @NonNull
  public final EditText titleField;

  /**
   * Null until setHandler runs; protected so the subclass can store it and its callbacks can read
   * it each time an event fires.
   */
  @Bindable
  protected FirstTimesliceInterface mHandler;

  /**
   * Every view arrives already cast from the inflated tree, in this parameter order; the subclass
   * passes them by slot, so the order here and there must stay in step.
   */
  protected ActivityFirstTimesliceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NeumorphCardView activeDoneButtonLayout, LinearLayout colorField, View colorView,
      NeumorphCardView disabledDoneButtonLayout, TextView endTimeLabel, RelativeLayout footerLayout,
      NestedScrollView nestedScrollView, LinearLayout newTimeSliceLayout, TextView nextButton,
      TextView nextDisabledButton, CheckBox notifyCheck, RecyclerView otherAppRecycler,
      RelativeLayout parentLayout, TextView scheduleDaysField, RecyclerView selectedAppRecycler,
      TextView skipBuuton, Spinner sortSpinner, TextView startTimeLabel, EditText titleField) {
    // _localFieldCount is the number of observable fields the subclass tracks; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeDoneButtonLayout = activeDoneButtonLayout;
    this.colorField = colorField;
    this.colorView = colorView;
    this.disabledDoneButtonLayout = disabledDoneButtonLayout;
    this.endTimeLabel = endTimeLabel;
    this.footerLayout = footerLayout;
    this.nestedScrollView = nestedScrollView;
    this.newTimeSliceLayout = newTimeSliceLayout;
    this.nextButton = nextButton;
    this.nextDisabledButton = nextDisabledButton;
    this.notifyCheck = notifyCheck;
    this.otherAppRecycler = otherAppRecycler;
    this.parentLayout = parentLayout;
    this.scheduleDaysField = scheduleDaysField;
    this.selectedAppRecycler = selectedAppRecycler;
    this.skipBuuton = skipBuuton;
    this.sortSpinner = sortSpinner;
    this.startTimeLabel = startTimeLabel;
    this.titleField = titleField;
  }

  public abstract void setHandler(@Nullable FirstTimesliceInterface handler);

  @Nullable
  public FirstTimesliceInterface getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityFirstTimesliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstTimesliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; the returned binding still
    // refers to the layout's own views.
    return ViewDataBinding.<ActivityFirstTimesliceBinding>inflateInternal(inflater, R.layout.activity_first_timeslice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirstTimesliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstTimesliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the layout is created without a parent view
    // group.
    return ViewDataBinding.<ActivityFirstTimesliceBinding>inflateInternal(inflater, R.layout.activity_first_timeslice, null, false, component);
  }

  public static ActivityFirstTimesliceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirstTimesliceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id passed here is the one this binding class is
    // created for.
    return (ActivityFirstTimesliceBinding)bind(component, view, R.layout.activity_first_timeslice);
  }
}
