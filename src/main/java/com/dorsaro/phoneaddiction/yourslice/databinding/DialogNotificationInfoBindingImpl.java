/*
 * Binds the notification-info dialog layout by finding the root LinearLayout and the gotItButton
 * view through mapBindings, passing them to the superclass and calling invalidateAll to queue a
 * first binding pass. A handler given through setVariable or setHandler is only stored.
 * executeBindings attaches nothing and only clears the dirty bits, so hasPendingBindings is true
 * only between an invalidation and the next pass.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsaro.phoneaddiction.yourslice.BR;
import com.dorsaro.phoneaddiction.yourslice.R;

public class DialogNotificationInfoBindingImpl extends DialogNotificationInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // gotItButton is found by id and goes in slot 1 of the bindings array. Slot 0 is the root,
        // so mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.gotItButton, 1);
    }

    public DialogNotificationInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogNotificationInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag attaches this binding to it, so the marker
        // mapBindings used to find the view does not stay on it.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. It marks a full rebind, and requestRebind
                // schedules executeBindings, which clears it.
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
        // BR.handler is the only variable this layout accepts. Any other id returns false, which
        // tells the caller the value was not applied.
        if (BR.handler == variableId) {
            setHandler((com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.TimesliceDeleteConfirmationInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.TimesliceDeleteConfirmationInterface Handler) {
        // Only stores the handler. No dirty bit or property notification follows, so changing the
        // handler queues no rebind.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable field is tracked and
        // this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no view expressions to apply here. Resetting the flags to zero is the
            // whole pass and makes hasPendingBindings return false.
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
