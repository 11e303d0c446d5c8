/*
 * Concrete binding for dialog_enable_notification. mapBindings fills two slots, the root
 * parentLayout at 0 and the enable button at 1, and the constructor then tags the root and
 * schedules a first pass. setVariable routes BR.handler to setHandler, which only stores the
 * value. executeBindings binds nothing and just clears the dirty flags, so this class never reads
 * the handler itself.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsaro.phoneaddiction.yourslice.BR;
import com.dorsaro.phoneaddiction.yourslice.R;

public class DialogEnableNotificationBindingImpl extends DialogEnableNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the button needs an id entry; the root is always slot 0, which gives the count of 2
        // passed to mapBindings.
        sViewsWithIds.put(R.id.enable_button, 1);
    }

    public DialogEnableNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogEnableNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the layout's tag on the root before setRootTag attaches this binding to it.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes hasPendingBindings report true until the scheduled
                // executeBindings clears it.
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
        if (BR.handler == variableId) {
            // A value that is not a TimesliceDeleteConfirmationInterface throws ClassCastException
            // here; any other id returns false, telling the caller the variable does not belong to
            // this layout.
            setHandler((com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.TimesliceDeleteConfirmationInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.TimesliceDeleteConfirmationInterface Handler) {
        // Stores the value without setting a dirty bit or requesting a rebind, since
        // executeBindings never reads the handler.
        this.mHandler = Handler;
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
