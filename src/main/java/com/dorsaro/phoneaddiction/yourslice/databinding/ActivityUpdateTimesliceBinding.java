/*
 * Defines the typed binding for the update-timeslice screen. It exposes one final field per tagged
 * view and two bindable variables: a handler and a nullable Boolean lock flag. The static inflate
 * and bind methods resolve the activity_update_timeslice layout through ViewDataBinding and return
 * an instance of this type. A concrete subclass supplies the variable setters and the binding
 * logic.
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
import com.dorsaro.phoneaddiction.yourslice.timeslice.update.UpdateTimesliceInterface;

/**
 * Callers hold this abstract type; the concrete class behind it is chosen by ViewDataBinding when
 * it inflates or binds the layout.
 */
public abstract class ActivityUpdateTimesliceBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected UpdateTimesliceInterface mHandler;

    /**
     * A boxed Boolean, so null is a distinct third state apart from true and false.
     */
    @Bindable
    protected Boolean mLockFlag;
    /**
     * View references are filled once by the constructor and never reassigned.
     */
    public final AdView adView;
    public final AppBarLayout appBar;
    public final CheckBox blockNotificationCheck;
    public final LinearLayout colorField;
    public final View colorView;
    public final TextView endTimeLabel;
    public final CheckBox lockSettingsCheck;
    public final NestedScrollView nestedScrollView;
    public final LinearLayout newTimeSliceLayout;
    public final CheckBox notifyCheck;
    public final RecyclerView otherAppRecycler;
    public final RelativeLayout parentLayout;
    public final TextView scheduleDaysField;
    public final RecyclerView selectedAppRecycler;
    public final Spinner sortSpinner;
    public final TextView startTimeLabel;
    public final EditText titleField;
    public final Toolbar toolbar;

    /**
     * Receives already-mapped views in a fixed order from the concrete subclass. The int sets how
     * many observable fields the parent tracks.
     */
    protected ActivityUpdateTimesliceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AdView adView, AppBarLayout appBar, CheckBox blockNotificationCheck
        , LinearLayout colorField, View colorView, TextView endTimeLabel, CheckBox lockSettingsCheck
        , NestedScrollView nestedScrollView, LinearLayout newTimeSliceLayout, CheckBox notifyCheck
        , RecyclerView otherAppRecycler, RelativeLayout parentLayout, TextView scheduleDaysField
        , RecyclerView selectedAppRecycler, Spinner sortSpinner, TextView startTimeLabel
        , EditText titleField, Toolbar toolbar) {
        // The parent must be set up before the view fields are assigned.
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
    /**
     * Implemented by the concrete subclass, which is expected to store the handler and schedule a
     * rebind.
     */
    public abstract void setHandler(@Nullable UpdateTimesliceInterface Handler);
    @Nullable
    public UpdateTimesliceInterface getHandler() {
        return mHandler;
    }

    /**
     * Accepts null as well as true or false.
     */
    public abstract void setLockFlag(@Nullable Boolean LockFlag);
    @Nullable
    public Boolean getLockFlag() {
        return mLockFlag;
    }

    @NonNull
    public static ActivityUpdateTimesliceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component when the caller passes none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUpdateTimesliceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new views are added to root as they are inflated.
        return ViewDataBinding.<ActivityUpdateTimesliceBinding>inflateInternal(inflater, R.layout.activity_update_timeslice, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUpdateTimesliceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUpdateTimesliceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so layout params from a parent are not
        // applied.
        return ViewDataBinding.<ActivityUpdateTimesliceBinding>inflateInternal(inflater, R.layout.activity_update_timeslice, null, false, component);
    }
    /**
     * Expects a view inflated from activity_update_timeslice. If the view already has a binding,
     * the library returns that instead of mapping again.
     */
    public static ActivityUpdateTimesliceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUpdateTimesliceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the layout id resolves to this binding type.
        return (ActivityUpdateTimesliceBinding)bind(component, view, R.layout.activity_update_timeslice);
    }
}
