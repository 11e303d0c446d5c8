/*
 * Concrete binding for the create-timeslice layout that turns four row clicks and two checkbox
 * toggles into calls on CreateTimesliceInterface. The constructor maps 22 views into an array,
 * passes them to the parent, builds four click wrappers with ids 1 to 4 and two checked-change
 * wrappers with ids 5 and 6, and calls invalidateAll. The following executeBindings attaches those
 * wrappers to four RelativeLayout rows and to the block-notification and lock-settings checkboxes.
 * Every callback reads mHandler when the event fires, so setHandler can swap or clear the handler
 * without rewiring listeners.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsaro.phoneaddiction.yourslice.BR;
import com.dorsaro.phoneaddiction.yourslice.R;

public class ActivityCreateTimesliceBindingImpl extends ActivityCreateTimesliceBinding implements com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener.Listener, com.dorsaro.phoneaddiction.yourslice.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout IDs to slots 7 to 21. Slots 0 to 6 hold parentLayout, the two listened
        // checkboxes and the four clickable rows, whose binding tags the constructor clears. The
        // array size of 22 given to mapBindings must exceed the largest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.nestedScrollView, 9);
        sViewsWithIds.put(R.id.new_time_slice_layout, 10);
        sViewsWithIds.put(R.id.titleField, 11);
        sViewsWithIds.put(R.id.startTimeLabel, 12);
        sViewsWithIds.put(R.id.endTimeLabel, 13);
        sViewsWithIds.put(R.id.scheduleDaysField, 14);
        sViewsWithIds.put(R.id.colorField, 15);
        sViewsWithIds.put(R.id.colorView, 16);
        sViewsWithIds.put(R.id.notifyCheck, 17);
        sViewsWithIds.put(R.id.selectedAppRecycler, 18);
        sViewsWithIds.put(R.id.sortSpinner, 19);
        sViewsWithIds.put(R.id.otherAppRecycler, 20);
        sViewsWithIds.put(R.id.adView, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback59;
    @NonNull
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback64;
    @NonNull
    private final android.view.View.OnClickListener mCallback62;
    @NonNull
    private final android.view.View.OnClickListener mCallback60;
    @NonNull
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback63;
    @NonNull
    private final android.view.View.OnClickListener mCallback61;
    // 0x1L: handler changed, 0x2L: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCreateTimesliceBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityCreateTimesliceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order must follow the parent constructor. For example, bindings[5] becomes
        // blockNotificationCheck and bindings[6] becomes lockSettingsCheck, so exchanging those
        // two casts would make each checkbox report as the other.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[21]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.CheckBox) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        this.blockNotificationCheck.setTag(null);
        this.lockSettingsCheck.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.parentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 1);
        mCallback64 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnCheckedChangeListener(this, 6);
        mCallback62 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 4);
        mCallback60 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 2);
        mCallback63 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnCheckedChangeListener(this, 5);
        mCallback61 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the full-rebind bit 0x2, the one executeBindings tests, and
                // schedules a rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Even a lone 0x1 from setHandler counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.handler is handled. Other ids return false with no effect, and an object of the
        // wrong type throws ClassCastException at the cast.
        if (BR.handler == variableId) {
            setHandler((com.dorsaro.phoneaddiction.yourslice.timeslice.create.CreateTimesliceInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dorsaro.phoneaddiction.yourslice.timeslice.create.CreateTimesliceInterface Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets 0x1, which executeBindings ignores. No rewiring is needed because every
            // callback fetches mHandler at event time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set by a concurrent setHandler for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsaro.phoneaddiction.yourslice.timeslice.create.CreateTimesliceInterface handler = mHandler;

        // Runs only when 0x2 is set, as after construction, and then attaches all six wrappers.
        // Passing a null InverseBindingListener means no two-way checked-state binding is
        // installed; the wrapper alone receives changes. notifyCheck gets no listener here.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.blockNotificationCheck, mCallback63, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.lockSettingsCheck, mCallback64, (androidx.databinding.InverseBindingListener)null);
            this.mboundView1.setOnClickListener(mCallback59);
            this.mboundView2.setOnClickListener(mCallback60);
            this.mboundView3.setOnClickListener(mCallback61);
            this.mboundView4.setOnClickListener(mCallback62);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler for onTimeClicked(true)
        com.dorsaro.phoneaddiction.yourslice.timeslice.create.CreateTimesliceInterface handler17 = null;
        // handler for onColorClicked()
        com.dorsaro.phoneaddiction.yourslice.timeslice.create.CreateTimesliceInterface handler16 = null;
        // handler for scheduleDaysClicked()
        com.dorsaro.phoneaddiction.yourslice.timeslice.create.CreateTimesliceInterface handler15 = null;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // Read once per click. A null handler means nothing is called, and the handler14 to
        // handler17 locals only alias this value.
        com.dorsaro.phoneaddiction.yourslice.timeslice.create.CreateTimesliceInterface handler18 = mHandler;
        // handler for onTimeClicked(false)
        com.dorsaro.phoneaddiction.yourslice.timeslice.create.CreateTimesliceInterface handler14 = null;

        // Rows 1 and 2 share onTimeClicked and differ only in the boolean (true for id 1, false
        // for id 2). Row 3 opens the schedule days and row 4 the color. Unknown ids fall into the
        // empty default.
        switch(sourceId) {
            case 1: {

                handlerJavaLangObjectNull = (handler18) != (null);
                if (handlerJavaLangObjectNull) {

                    handler17 = handler18;

                    handler17.onTimeClicked(true);
                }
                break;
            }
            case 4: {

                handlerJavaLangObjectNull = (handler18) != (null);
                if (handlerJavaLangObjectNull) {

                    handler16 = handler18;

                    handler16.onColorClicked();
                }
                break;
            }
            case 2: {

                handlerJavaLangObjectNull = (handler18) != (null);
                if (handlerJavaLangObjectNull) {

                    handler14 = handler18;

                    handler14.onTimeClicked(false);
                }
                break;
            }
            case 3: {

                handlerJavaLangObjectNull = (handler18) != (null);
                if (handlerJavaLangObjectNull) {

                    handler15 = handler18;

                    handler15.scheduleDaysClicked();
                }
                break;
            }
            default: {
            }
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        switch(sourceId) {
        // Lock-settings checkbox. callbackArg_1 is the new checked state, which also arrives when
        // code calls setChecked with a different value.
        case 6:
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            com.dorsaro.phoneaddiction.yourslice.timeslice.create.CreateTimesliceInterface handler = mHandler;

            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                handler.onLockSettingsCheckChanged(callbackArg_1);
            }
            break;
        // Block-notification checkbox. It forwards the new checked state only when a handler is
        // set.
        case 5:
            // handler != null
            boolean handlerJavaLangObjectNull1 = false;
            com.dorsaro.phoneaddiction.yourslice.timeslice.create.CreateTimesliceInterface handler1 = mHandler;

            handlerJavaLangObjectNull1 = (handler1) != (null);
            if (handlerJavaLangObjectNull1) {
                handler1.onBlockNotificationCheckChanged(callbackArg_1);
            }
            break;
        }
    }
}
