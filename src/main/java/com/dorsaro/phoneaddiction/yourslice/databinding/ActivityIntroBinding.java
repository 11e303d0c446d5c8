/*
 * Declares the typed binding for the intro screen layout. It holds final references to the pager,
 * four dot views, the next and previous button cards, and the shape layouts and image, plus a
 * bindable IntroInterface handler. Static inflate overloads load R.layout.activity_intro through
 * ViewDataBinding.inflateInternal, and bind wraps a root that is already inflated; overloads
 * without a component use DataBindingUtil.getDefaultComponent(). setHandler is abstract, so the
 * subclass chosen for the layout decides how events reach the handler.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorsaro.phoneaddiction.yourslice.R;
import com.dorsaro.phoneaddiction.yourslice.intro.IntroInterface;

import soup.neumorphism.NeumorphCardView;

public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final NeumorphCardView activeNextButtonLayout;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final NeumorphCardView disabledNextButtonLayout;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot4;

  @NonNull
  public final RelativeLayout dotLayout;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView nextDisabledButton;

  @NonNull
  public final NeumorphCardView prevLayout;

  @NonNull
  public final LinearLayout shapeBackLayout;

  @NonNull
  public final LinearLayout shapeFrontLayout;

  @NonNull
  public final ImageView shapeImage;

  /**
   * Null until setHandler runs; protected so the subclass can store it and read it when events
   * fire.
   */
  @Bindable
  protected IntroInterface mHandler;

  /**
   * The views arrive already cast, in this fixed parameter order, which the subclass must match
   * when passing its bound views.
   */
  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NeumorphCardView activeNextButtonLayout, ViewPager container,
      NeumorphCardView disabledNextButtonLayout, View dot1, View dot2, View dot3, View dot4,
      RelativeLayout dotLayout, RelativeLayout mainContent, TextView nextButton,
      TextView nextDisabledButton, NeumorphCardView prevLayout, LinearLayout shapeBackLayout,
      LinearLayout shapeFrontLayout, ImageView shapeImage) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeNextButtonLayout = activeNextButtonLayout;
    this.container = container;
    this.disabledNextButtonLayout = disabledNextButtonLayout;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dotLayout = dotLayout;
    this.mainContent = mainContent;
    this.nextButton = nextButton;
    this.nextDisabledButton = nextDisabledButton;
    this.prevLayout = prevLayout;
    this.shapeBackLayout = shapeBackLayout;
    this.shapeFrontLayout = shapeFrontLayout;
    this.shapeImage = shapeImage;
  }

  public abstract void setHandler(@Nullable IntroInterface handler);

  @Nullable
  public IntroInterface getHandler() {
    // Returns the handler last stored, which may be null.
    return mHandler;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; the binding still refers to
    // the layout's own views.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the layout is created without a parent view
    // group.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  public static ActivityIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because this layout id is the one this binding class is created for.
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }
}
