/*
 * Holds typed references to the views of the activity_dashboard layout and the two layout
 * variables, a DashboardState and a DashboardInterface handler. Callers get an instance from an
 * inflate or bind factory, then pass data and click targets through setState and setHandler. The
 * concrete subclass implements those setters and turns the stored values into view updates. The
 * view fields are final and are filled once in the constructor, so the binding object owns the
 * same view instances for its whole life.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.dorsaro.phoneaddiction.yourslice.R;
import com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardInterface;
import com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardState;

import soup.neumorphism.NeumorphCardView;

/**
 * Base type for the dashboard binding: it declares the view fields and the variable accessors,
 * while a subclass does the variable-to-view work. Code that only needs view access or the
 * variables should depend on this type rather than the subclass.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final RecyclerView completedRecycler;

  @NonNull
  public final LinearLayout completedTimesliceLayout;

  @NonNull
  public final RecyclerView currentSliceRecycler;

  @NonNull
  public final View indicatorOne;

  @NonNull
  public final View indicatorTwo;

  @NonNull
  public final Button laterButton;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout nextSliceLayout;

  @NonNull
  public final RecyclerView nextSliceRecycler;

  @NonNull
  public final NeumorphCardView notificationButton;

  @NonNull
  public final RecyclerView otherSliceRecycler;

  @NonNull
  public final LinearLayout otherTimeslicesLayout;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final NeumorphCardView purchaseButton;

  @NonNull
  public final LottieAnimationView rateAnimationView;

  @NonNull
  public final RelativeLayout rateCard;

  @NonNull
  public final Button rateUsButton;

  @NonNull
  public final LottieAnimationView shareAnimationView;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final RelativeLayout shareCard;

  @NonNull
  public final Button shareLaterButton;

  @NonNull
  public final LinearLayout todayTimesliceLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final LinearLayout upcomingSliceLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected DashboardInterface mHandler;

  /**
   * Screen data whose lists and counts decide which timeslice sections are shown. Null is allowed
   * and leaves every such section hidden in the subclass.
   */
  @Bindable
  protected DashboardState mState;

  /**
   * Takes the view references already looked up from the inflated layout, in this fixed parameter
   * order. The subclass passes them from its own lookup array, so reordering parameters here would
   * assign views to the wrong fields.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, RecyclerView completedRecycler, LinearLayout completedTimesliceLayout,
      RecyclerView currentSliceRecycler, View indicatorOne, View indicatorTwo, Button laterButton,
      LinearLayout menuLayout, TextView nameLabel, NestedScrollView nestedScrollView,
      LinearLayout nextSliceLayout, RecyclerView nextSliceRecycler,
      NeumorphCardView notificationButton, RecyclerView otherSliceRecycler,
      LinearLayout otherTimeslicesLayout, LinearLayout parentLayout,
      NeumorphCardView purchaseButton, LottieAnimationView rateAnimationView,
      RelativeLayout rateCard, Button rateUsButton, LottieAnimationView shareAnimationView,
      Button shareButton, RelativeLayout shareCard, Button shareLaterButton,
      LinearLayout todayTimesliceLayout, RelativeLayout toolbarLayout,
      LinearLayout upcomingSliceLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.completedRecycler = completedRecycler;
    this.completedTimesliceLayout = completedTimesliceLayout;
    this.currentSliceRecycler = currentSliceRecycler;
    this.indicatorOne = indicatorOne;
    this.indicatorTwo = indicatorTwo;
    this.laterButton = laterButton;
    this.menuLayout = menuLayout;
    this.nameLabel = nameLabel;
    this.nestedScrollView = nestedScrollView;
    this.nextSliceLayout = nextSliceLayout;
    this.nextSliceRecycler = nextSliceRecycler;
    this.notificationButton = notificationButton;
    this.otherSliceRecycler = otherSliceRecycler;
    this.otherTimeslicesLayout = otherTimeslicesLayout;
    this.parentLayout = parentLayout;
    this.purchaseButton = purchaseButton;
    this.rateAnimationView = rateAnimationView;
    this.rateCard = rateCard;
    this.rateUsButton = rateUsButton;
    this.shareAnimationView = shareAnimationView;
    this.shareButton = shareButton;
    this.shareCard = shareCard;
    this.shareLaterButton = shareLaterButton;
    this.todayTimesliceLayout = todayTimesliceLayout;
    this.toolbarLayout = toolbarLayout;
    this.upcomingSliceLayout = upcomingSliceLayout;
    this.viewPager = viewPager;
  }

  /**
   * Abstract because storing the value must also mark the binding dirty and schedule a rebind,
   * which the subclass does.
   */
  public abstract void setState(@Nullable DashboardState state);

  @Nullable
  public DashboardInterface getHandler() {
    return mHandler;
  }

  public abstract void setHandler(@Nullable DashboardInterface handler);

  @Nullable
  public DashboardState getState() {
    return mState;
  }

  /**
   * Inflates R.layout.activity_dashboard with the default binding component. With attachToRoot
   * false, root only supplies layout parameters and the returned views are not added to it.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy itself, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  /**
   * Wraps a view hierarchy that was already inflated from activity_dashboard instead of inflating
   * a new one. The cast assumes the view really came from that layout.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
