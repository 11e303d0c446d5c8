/*
 * Exposes the views of the activity_settings layout as final fields, 24 in all, and holds the
 * SettingInterface handler for the screen. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_settings, supplying
 * DataBindingUtil's default component when the caller passes none. setHandler is abstract, so
 * storing the value and any rebinding fall to a concrete subclass, while getHandler returns the
 * stored field.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsaro.phoneaddiction.yourslice.R;
import com.dorsaro.phoneaddiction.yourslice.settings.SettingInterface;

import soup.neumorphism.NeumorphCardView;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected SettingInterface mHandler;

    // views
    @NonNull
    public final RelativeLayout aboutUs;
    @NonNull
    public final ImageView aboutUsArrowIcon;
    /**
     * A Lottie animation view; this class only holds the reference and never starts or stops it.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final FrameLayout container;
    /**
     * The dark-mode SwitchCompat is exposed as a plain view; nothing here reads or sets its
     * checked state.
     */
    @NonNull
    public final SwitchCompat darkModeSwitch;
    @NonNull
    public final ImageView devConsoleArrow;
    /**
     * devConsoleCard and purchaseCard have the soup.neumorphism NeumorphCardView type, so code
     * touching them needs that library.
     */
    @NonNull
    public final NeumorphCardView devConsoleCard;
    @NonNull
    public final ImageView faqArrowIcon;
    @NonNull
    public final RelativeLayout inAppPurchase;
    @NonNull
    public final ImageView notificationOptionIcon;
    @NonNull
    public final RelativeLayout parentLayout;
    @NonNull
    public final ImageView pinLockArrowIcon;
    @NonNull
    public final LinearLayout premiumIcon;
    @NonNull
    public final RelativeLayout privacyPolicy;
    @NonNull
    public final ImageView privacyPolicyArrowIcon;
    @NonNull
    public final NeumorphCardView purchaseCard;
    @NonNull
    public final ImageView rateUsArrowIcon;
    @NonNull
    public final RelativeLayout rateUsView;
    @NonNull
    public final ImageView shareArrowIcon;
    @NonNull
    public final ImageView shareSuggestionArrowIcon;
    @NonNull
    public final RelativeLayout shareView;
    @NonNull
    public final RelativeLayout suggestionButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Views arrive by position, in alphabetical order of their names; with nine ImageView and
     * seven RelativeLayout parameters, swapping two arguments of the same type in a subclass call
     * compiles yet binds the wrong view to a field.
     */
    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout aboutUs
        , ImageView aboutUsArrowIcon
        , com.airbnb.lottie.LottieAnimationView animationView
        , com.google.android.material.appbar.AppBarLayout appBar
        , FrameLayout container
        , SwitchCompat darkModeSwitch
        , ImageView devConsoleArrow
        , NeumorphCardView devConsoleCard
        , ImageView faqArrowIcon
        , RelativeLayout inAppPurchase
        , ImageView notificationOptionIcon
        , RelativeLayout parentLayout
        , ImageView pinLockArrowIcon
        , LinearLayout premiumIcon
        , RelativeLayout privacyPolicy
        , ImageView privacyPolicyArrowIcon
        , NeumorphCardView purchaseCard
        , ImageView rateUsArrowIcon
        , RelativeLayout rateUsView
        , ImageView shareArrowIcon
        , ImageView shareSuggestionArrowIcon
        , RelativeLayout shareView
        , RelativeLayout suggestionButton
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // _localFieldCount goes to ViewDataBinding unchanged; it is the number of observable
        // fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutUs = aboutUs;
        this.aboutUsArrowIcon = aboutUsArrowIcon;
        this.animationView = animationView;
        this.appBar = appBar;
        this.container = container;
        this.darkModeSwitch = darkModeSwitch;
        this.devConsoleArrow = devConsoleArrow;
        this.devConsoleCard = devConsoleCard;
        this.faqArrowIcon = faqArrowIcon;
        this.inAppPurchase = inAppPurchase;
        this.notificationOptionIcon = notificationOptionIcon;
        this.parentLayout = parentLayout;
        this.pinLockArrowIcon = pinLockArrowIcon;
        this.premiumIcon = premiumIcon;
        this.privacyPolicy = privacyPolicy;
        this.privacyPolicyArrowIcon = privacyPolicyArrowIcon;
        this.purchaseCard = purchaseCard;
        this.rateUsArrowIcon = rateUsArrowIcon;
        this.rateUsView = rateUsView;
        this.shareArrowIcon = shareArrowIcon;
        this.shareSuggestionArrowIcon = shareSuggestionArrowIcon;
        this.shareView = shareView;
        this.suggestionButton = suggestionButton;
        this.toolbar = toolbar;
    }

    /**
     * Returns null until a subclass's setHandler has stored a value.
     */
    public SettingInterface getHandler() {
        return mHandler;
    }

    public abstract void setHandler(@Nullable SettingInterface handler);

    /**
     * Delegates with the default component; attachToRoot true adds the inflated view to root.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent and false returns a detached view without parent layout
        // parameters.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated view tree rather than inflating a new one, using the default
     * component.
     */
    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivitySettingsBinding)bind(bindingComponent, view, R.layout.activity_settings);
    }
}
