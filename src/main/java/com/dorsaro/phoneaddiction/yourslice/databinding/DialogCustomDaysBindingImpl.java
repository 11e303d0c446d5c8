/*
 * Concrete binding for dialog_custom_days. The constructor maps four view slots and keeps the root
 * and the two buttons. It creates two click callbacks whose source ids 1 and 2 identify the
 * button. executeBindings attaches those callbacks only on a full rebind, because each click reads
 * mHandler afresh in _internalCallbackOnClick, so a handler change needs no view update. Clicks go
 * by source id to the handler's dismissDialog or onScheduledDays and are dropped while the handler
 * is null.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsaro.phoneaddiction.yourslice.BR;
import com.dorsaro.phoneaddiction.yourslice.R;

public class DialogCustomDaysBindingImpl extends DialogCustomDaysBinding implements com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0-2 are found by tags: 0 is the root, 1 the cancel button, 2 the done button.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 is the only slot found by id, so mapBindings is asked for four slots.
        sViewsWithIds.put(R.id.customDaysRecycler, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // 0x1L: handler changed, 0x2L: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogCustomDaysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogCustomDaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its lookup tag cleared so the tag does not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 2);
        // mCallback3 (id 1) goes on the cancel button and mCallback4 (id 2) on the done button.
        // These ids must match the cases in _internalCallbackOnClick.
        mCallback3 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it, and a pending 0x1 is covered because a full
                // rebind does everything.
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
        // Only BR.handler is accepted, and a value of another type fails the cast. Any other id
        // returns false and stores nothing.
        if (BR.handler == variableId) {
            setHandler((com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.CustomDaysHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.CustomDaysHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // ORed in so that a pending full rebind from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        // The rebind that follows carries only 0x1, which leaves the listeners as they are.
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
            mDirtyFlags = 0;
        }
        com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.CustomDaysHandler handler = mHandler;

        // Example: after setHandler alone the flags are 0x1, so this test fails and the buttons
        // keep the callbacks attached earlier.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.CustomDaysHandler handler = mHandler;

        // Example: a tap on the done button arrives with sourceId 2 and calls onScheduledDays. An
        // id other than 1 or 2 matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.dismissDialog();
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onScheduledDays();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
