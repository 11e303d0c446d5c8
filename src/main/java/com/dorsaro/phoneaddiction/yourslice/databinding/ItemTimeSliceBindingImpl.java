/*
 * Shows one Timeslice in a list row. The constructor maps four view slots, keeps the container,
 * title and time-range views, and marks the binding dirty. setTimeSlice stores the model and sets
 * bit 0x1. On the next rebind, executeBindings reads the name, start time and end time. It writes
 * the name to the title and "start - end" to the range view. daysLabel is only held by the parent
 * class, and no value is written to it here.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsaro.phoneaddiction.yourslice.BR;
import com.dorsaro.phoneaddiction.yourslice.R;

public class ItemTimeSliceBindingImpl extends ItemTimeSliceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // days_label goes into slot 3, which the parent constructor receives as daysLabel.
        sViewsWithIds.put(R.id.days_label, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView timeRangeView;

    // ViewDataBinding methods
    @SuppressWarnings("unchecked")
    public ItemTimeSliceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: slot 0 is the container, 1 the title, 2 the time
        // range and 3 the days label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTimeSliceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.timeRangeView = (android.widget.TextView) bindings[2];
        this.timeRangeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, which the 0x3 mask in executeBindings also matches, so a full
                // invalidate rewrites both text views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        if (BR.timeSlice == variableId) {
            setTimeSlice((com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimeSlice(@Nullable com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice TimeSlice) {
        this.mTimeSlice = TimeSlice;
        synchronized(this) {
            // Bit 0x1 falls within the 0x3 mask, so any new Timeslice, null included, rewrites
            // both text views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.timeSlice);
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared inside the lock, so a setTimeSlice call made during
            // the update stays pending for the next pass.
            mDirtyFlags = 0;
        }
        com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice timeSlice = mTimeSlice;
        java.lang.String timeRange = null;
        java.lang.String timeSliceEndTime = null;
        java.lang.String timeSliceName = null;
        java.lang.String timeSliceStartTime = null;

        // 0x3 covers both a new timeSlice (0x1) and invalidateAll (0x2); either one recomputes the
        // strings.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null timeSlice, all three strings stay null. The title is then set to
                // null, and the concatenation below yields "null - null".
                if (timeSlice != null) {
                    // read timeSlice.endTime
                    timeSliceEndTime = timeSlice.getEndTime();
                    // read timeSlice.name
                    timeSliceName = timeSlice.getName();
                    // read timeSlice.startTime
                    timeSliceStartTime = timeSlice.getStartTime();
                }


                // read timeSlice.startTime + " - " + timeSlice.endTime
                timeRange = timeSliceStartTime + " - " + timeSliceEndTime;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a name of "Work", a start of "09:00" and an end of "17:00" show "Work" and
            // "09:00 - 17:00".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, timeSliceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeRangeView, timeRange);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeSlice
        flag 1 (0x2L): null
    flag mapping end*/
}
