/*
 * Concrete binding for dialog_default_days. The public constructor maps the inflated tree into a
 * three-slot array, and the private one hands those views to the base class, tags the root and
 * schedules a first pass. The layout has no variables or expressions, so that pass in
 * executeBindings only clears the dirty flag, after which hasPendingBindings returns false.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsaro.phoneaddiction.yourslice.R;

public class DialogDefaultDaysBindingImpl extends DialogDefaultDaysBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is reserved for the root view, so the two views with ids take slots 1 and 2,
        // matching the count of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.parent_layout, 1);
        sViewsWithIds.put(R.id.schedule_days_recycler, 2);
    }

    public DialogDefaultDaysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogDefaultDaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes scheduleDaysCard while the id-mapped views fill the other two
        // fields; the local field count is 0 because nothing observable is bound.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tag the layout placed on the root before setRootTag associates this binding
        // with the root view.
        this.scheduleDaysCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll call overwrites it with 0x1
     * before any rebind can run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
