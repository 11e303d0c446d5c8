/*
 * Ties a DashboardState and a DashboardInterface to the dashboard views. setState and setHandler
 * store the variable, set a dirty bit under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits, derives each timeslice section's visibility
 * from the state's lists and counts, and attaches click listeners on a full invalidation. Bit 0x1
 * marks a new state, 0x2 a new handler and 0x4 a full invalidation, and the state-driven views
 * refresh when 0x1 or 0x4 is set. Clicks arrive in _internalCallbackOnClick, which reads the
 * current handler at click time, so a new handler needs no view update.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsaro.phoneaddiction.yourslice.BR;
import com.dorsaro.phoneaddiction.yourslice.R;
import com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the lookup array for views that have an id but no expression.
        // They occupy slots 14 to 30, after the expression-bound views in slots 0 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 14);
        sViewsWithIds.put(R.id.menuLayout, 15);
        sViewsWithIds.put(R.id.nestedScrollView, 16);
        sViewsWithIds.put(R.id.parentLayout, 17);
        sViewsWithIds.put(R.id.viewPager, 18);
        sViewsWithIds.put(R.id.indicatorOne, 19);
        sViewsWithIds.put(R.id.indicatorTwo, 20);
        sViewsWithIds.put(R.id.rateCard, 21);
        sViewsWithIds.put(R.id.rateAnimationView, 22);
        sViewsWithIds.put(R.id.shareCard, 23);
        sViewsWithIds.put(R.id.shareAnimationView, 24);
        sViewsWithIds.put(R.id.upcomingSliceLayout, 25);
        sViewsWithIds.put(R.id.nextSliceRecycler, 26);
        sViewsWithIds.put(R.id.completedRecycler, 27);
        sViewsWithIds.put(R.id.otherSliceRecycler, 28);
        sViewsWithIds.put(R.id.nameLabel, 29);
        sViewsWithIds.put(R.id.adView, 30);
    }
    // dirty flags, all set until the first bind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views at slots 13 and 3 carry click listeners but have no public field, so they are kept
     * here. mboundView0 is the root RelativeLayout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final soup.neumorphism.NeumorphCardView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * The number in a field's name is not what picks the handler method. The id passed at
     * construction does that, for example mCallback6 carries 2 and so calls navSubscription.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the inflated tree into a 31-slot array, one slot for each bound or
     * id-carrying view.
     */
    public ActivityDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Passes localFieldCount 0, so no observable field inside the state is tracked. Only setState
     * or invalidateAll cause a refresh.
     */
    private ActivityDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (soup.neumorphism.NeumorphCardView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (soup.neumorphism.NeumorphCardView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.Button) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (android.widget.Button) bindings[7]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            );
        // Views found through their layout tags have those tags cleared once they are held in
        // fields. setRootTag then records this binding on the root view so it can be looked up
        // again from that view.
        this.completedTimesliceLayout.setTag(null);
        this.currentSliceRecycler.setTag(null);
        this.laterButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (soup.neumorphism.NeumorphCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.nextSliceLayout.setTag(null);
        this.notificationButton.setTag(null);
        this.otherTimeslicesLayout.setTag(null);
        this.purchaseButton.setTag(null);
        this.rateUsButton.setTag(null);
        this.shareButton.setTag(null);
        this.shareLaterButton.setTag(null);
        this.todayTimesliceLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 7);
        // Each listener holds this object plus a source id, and a click comes back to
        // _internalCallbackOnClick with that id.
        mCallback6 = new OnClickListener(this, 2);
        mCallback12 = new OnClickListener(this, 8);
        mCallback9 = new OnClickListener(this, 5);
        mCallback5 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 4);
        mCallback10 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 3);
        // Schedules the first pass, which attaches all eight click listeners and sets every
        // section's visibility.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped. That loses nothing, because
     * 0x4 alone drives both the listener block and every visibility block in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains set, that is, between a setter or invalidateAll and the
     * next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this layout has no such variable. A
        // value of the wrong type throws ClassCastException.
        if (BR.state == variableId) {
            setState((com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardState) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock, but the dirty bit is set inside it. executeBindings
     * reads mState only after taking the bits, so it sees this value or a later one.
     */
    public void setState(@Nullable com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    /**
     * Only records the handler and notifies observers. executeBindings never tests 0x2, because
     * each click reads mHandler directly.
     */
    public void setHandler(@Nullable com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardInterface Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Always false, since no observable fields are registered. Changes made inside an existing
     * DashboardState object therefore do not redraw anything until setState or invalidateAll is
     * called.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the pending view updates and is reached after requestRebind has scheduled a pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock. A setter that runs during this
        // pass sets fresh bits, so its change is applied in the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep this pass consistent even if a setter replaces a field on another
        // thread midway.
        com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardState state = mState;
        com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardInterface handler = mHandler;
        java.util.List<com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice> completedTimeslices = null;
        java.util.List<com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice> todayUpcomingTimeslices = null;
        java.util.List<com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice> currentSlice = null;
        boolean completedTimesliceLayoutVISIBILITYcompletedTimeslicesSizeCompletedTimeslices1Boolean = false;
        int completedTimeslicesSizeInt0 = 0;
        boolean currentSliceCurrentSlice0 = false;
        int todayTimesliceLayoutVISIBILITYtodaysTimesliceCountTodaysTimesliceCount1Int0 = 0;
        int otherTimeslicesLayoutVISIBILITYotherTimesliceCountOtherTimesliceCount1Int8 = 0;
        int otherTimesliceCount = 0;
        int todayUpcomingTimeslicesSizeInt0 = 0;
        boolean todaysTimesliceCountTodaysTimesliceCount1 = false;
        boolean otherTimesliceCountOtherTimesliceCount1 = false;
        int currentSliceCurrentSlice01int8 = 0;
        int todaysTimesliceCount = 0;
        int currentSliceSizeInt0 = 0;
        int completedTimesliceLayoutVISIBILITYcompletedTimeslicesSizeCompletedTimeslices1int0 = 0;
        boolean todayUpcomingTimeslicesSizeTodayUpcomingTimeslices1 = false;
        int todayUpcomingTimeslicesSizeTodayUpcomingTimeslices1int8 = 0;

        // Entered for a new state (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null state leaves every list null and both counts at 0, so all five sections
                // below end up GONE.
                if (state != null) {
                    // read state.todayCompletedTimeslices
                    completedTimeslices = state.getTodayCompletedTimeslices();
                    // read state.todayUpcomingTimeslices
                    todayUpcomingTimeslices = state.getTodayUpcomingTimeslices();
                    // read state.todaysTimesliceCount
                    todaysTimesliceCount = state.getTodaysTimesliceCount();
                    // read state.activeTimeslices
                    currentSlice = state.getActiveTimeslices();
                    // read state.otherTimesliceCount
                    otherTimesliceCount = state.getOtherTimesliceCount();
                }


                // A null list is treated the same as an empty one, with size 0.
                if (completedTimeslices != null) {
                    // read state.todayCompletedTimeslices.size()
                    completedTimeslicesSizeInt0 = completedTimeslices.size();
                }
                if (todayUpcomingTimeslices != null) {
                    // read state.todayUpcomingTimeslices.size()
                    todayUpcomingTimeslicesSizeInt0 = todayUpcomingTimeslices.size();
                }
                // read state.todaysTimesliceCount == 0
                todaysTimesliceCountTodaysTimesliceCount1 = (todaysTimesliceCount) == (0);
                // read state.otherTimesliceCount == 0
                otherTimesliceCountOtherTimesliceCount1 = (otherTimesliceCount) == (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(todaysTimesliceCountTodaysTimesliceCount1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(otherTimesliceCountOtherTimesliceCount1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        // A null activeTimeslices list likewise counts as size 0, which hides
        // currentSliceRecycler.
        if (currentSlice != null) {
            // read state.activeTimeslices.size()
            currentSliceSizeInt0 = currentSlice.size();
        }


                // read state.todayCompletedTimeslices.size() == 0
                completedTimesliceLayoutVISIBILITYcompletedTimeslicesSizeCompletedTimeslices1Boolean = (completedTimeslicesSizeInt0) == (0);
                // read state.todayUpcomingTimeslices.size() == 0
                todayUpcomingTimeslicesSizeTodayUpcomingTimeslices1 = (todayUpcomingTimeslicesSizeInt0) == (0);
                // read state.todaysTimesliceCount == 0 ? View.GONE : View.VISIBLE
                todayTimesliceLayoutVISIBILITYtodaysTimesliceCountTodaysTimesliceCount1Int0 = ((todaysTimesliceCountTodaysTimesliceCount1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read state.otherTimesliceCount == 0 ? View.GONE : View.VISIBLE
                otherTimeslicesLayoutVISIBILITYotherTimesliceCountOtherTimesliceCount1Int8 = ((otherTimesliceCountOtherTimesliceCount1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Worked example: 2 completed, 0 upcoming, todaysTimesliceCount 3, 1 active and
            // otherTimesliceCount 0 give completedTimesliceLayout, todayTimesliceLayout and
            // currentSliceRecycler VISIBLE, and nextSliceLayout and otherTimeslicesLayout GONE.
            if((dirtyFlags & 0x5L) != 0) {
                if(completedTimesliceLayoutVISIBILITYcompletedTimeslicesSizeCompletedTimeslices1Boolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(todayUpcomingTimeslicesSizeTodayUpcomingTimeslices1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read state.activeTimeslices.size() == 0
                currentSliceCurrentSlice0 = (currentSliceSizeInt0) == (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(currentSliceCurrentSlice0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read state.todayCompletedTimeslices.size() == 0 ? View.GONE : View.VISIBLE
                completedTimesliceLayoutVISIBILITYcompletedTimeslicesSizeCompletedTimeslices1int0 = ((completedTimesliceLayoutVISIBILITYcompletedTimeslicesSizeCompletedTimeslices1Boolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read state.todayUpcomingTimeslices.size() == 0 ? View.GONE : View.VISIBLE
                todayUpcomingTimeslicesSizeTodayUpcomingTimeslices1int8 = ((todayUpcomingTimeslicesSizeTodayUpcomingTimeslices1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read state.activeTimeslices.size() == 0 ? View.GONE : View.VISIBLE
                currentSliceCurrentSlice01int8 = ((currentSliceCurrentSlice0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are set only on a full invalidation, meaning the first pass or a later
        // invalidateAll, because they do not depend on either variable.
        if ((dirtyFlags & 0x4L) != 0) {

            this.laterButton.setOnClickListener(mCallback8);
            this.mboundView13.setOnClickListener(mCallback12);
            this.mboundView3.setOnClickListener(mCallback7);
            this.notificationButton.setOnClickListener(mCallback5);
            this.purchaseButton.setOnClickListener(mCallback6);
            this.rateUsButton.setOnClickListener(mCallback9);
            this.shareButton.setOnClickListener(mCallback11);
            this.shareLaterButton.setOnClickListener(mCallback10);
        }
        // todayTimesliceLayout and otherTimeslicesLayout follow integer counts from the state,
        // while the other three views follow the sizes of lists. The two kinds can therefore
        // disagree if the state's counts and lists are out of step.
        if ((dirtyFlags & 0x5L) != 0) {

            this.completedTimesliceLayout.setVisibility(completedTimesliceLayoutVISIBILITYcompletedTimeslicesSizeCompletedTimeslices1int0);
            this.currentSliceRecycler.setVisibility(currentSliceCurrentSlice01int8);
            this.nextSliceLayout.setVisibility(todayUpcomingTimeslicesSizeTodayUpcomingTimeslices1int8);
            this.otherTimeslicesLayout.setVisibility(otherTimeslicesLayoutVISIBILITYotherTimesliceCountOtherTimesliceCount1Int8);
            this.todayTimesliceLayout.setVisibility(todayTimesliceLayoutVISIBILITYtodaysTimesliceCountTodaysTimesliceCount1Int0);
        }
    }
    // Listener stub implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Receives every click and dispatches on the listener's source id. Each case re-reads
        // mHandler and does nothing when it is null, so clicks before setHandler, or after
        // setHandler(null), are dropped silently.
        boolean handlerJavaLangObjectNull = false;
        switch(sourceId) {
            // Id 1 comes from notificationButton.
            case 1: {
                com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardInterface handler = mHandler;
                // handler != null

                handlerJavaLangObjectNull  = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.navNotification();
                }
                break;
            }
            // Id 2 comes from purchaseButton.
            case 2: {
                com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardInterface handler = mHandler;
                // handler != null

                handlerJavaLangObjectNull  = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.navSubscription();
                }
                break;
            }
            // Id 3 comes from the unnamed card at slot 3.
            case 3: {
                com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardInterface handler = mHandler;
                // handler != null

                handlerJavaLangObjectNull  = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.navSettings();
                }
                break;
            }
            // Id 4 comes from laterButton and dismisses the rate card.
            case 4: {
                com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardInterface handler = mHandler;
                // handler != null

                handlerJavaLangObjectNull  = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.dismissRateCard();
                }
                break;
            }
            // Id 5 comes from rateUsButton.
            case 5: {
                com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardInterface handler = mHandler;
                // handler != null

                handlerJavaLangObjectNull  = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.rateAppClicked();
                }
                break;
            }
            // Id 6 comes from shareLaterButton and dismisses the share card.
            case 6: {
                com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardInterface handler = mHandler;
                // handler != null

                handlerJavaLangObjectNull  = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.dismissShareCard();
                }
                break;
            }
            // Id 7 comes from shareButton.
            case 7: {
                com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardInterface handler = mHandler;
                // handler != null

                handlerJavaLangObjectNull  = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.shareAppClicked();
                }
                break;
            }
            // Id 8 comes from the unnamed LinearLayout at slot 13.
            case 8: {
                com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardInterface handler = mHandler;
                // handler != null

                handlerJavaLangObjectNull  = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.navCreateTimeslice();
                }
                break;
            }
        }
    }
}
