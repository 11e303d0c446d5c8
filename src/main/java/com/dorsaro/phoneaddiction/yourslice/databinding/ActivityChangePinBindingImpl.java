/*
 * Concrete binding for the change-PIN layout that forwards two button clicks to the
 * SetPinInterface handler. The constructor maps the layout's 7 views into an array and hands them
 * to the parent. It then creates two click wrappers with ids 1 and 2 that call back into
 * _internalCallbackOnClick, and calls invalidateAll. The next executeBindings attaches the
 * wrappers to the buttons. The handler is looked up only when a click arrives, so setHandler can
 * replace it without any listener being rewired.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsaro.phoneaddiction.yourslice.BR;
import com.dorsaro.phoneaddiction.yourslice.R;

public class ActivityChangePinBindingImpl extends ActivityChangePinBinding implements com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout IDs to slots 3 to 6 of the bindings array. Slots 0 to 2 hold the root and
        // the two clickable buttons, whose binding tags the constructor clears. Every slot must
        // stay below the array size of 7 given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.enterPinLabel, 5);
        sViewsWithIds.put(R.id.pinField, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback20;
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    // 0x1L: handler changed, 0x2L: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChangePinBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChangePinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] becomes the public doneButton, while the other button, bindings[1], stays
        // private as mboundView1.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.poovam.pinedittextfield.SquarePinField) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.doneButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the full-rebind bit 0x2, the only bit
                // executeBindings acts on, and then schedules a rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x1 left by setHandler.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.handler is accepted. Any other id returns false and changes nothing, and a value
        // of another type fails the cast with ClassCastException.
        if (BR.handler == variableId) {
            setHandler((com.dorsaro.phoneaddiction.yourslice.settings.pinLock.SetPinInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dorsaro.phoneaddiction.yourslice.settings.pinLock.SetPinInterface Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets 0x1, which executeBindings never tests, so a handler change alone reattaches no
            // listeners. That is enough because the click callbacks read mHandler at click time.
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
            // The flags are copied and cleared under the lock, so a setHandler that races with
            // this pass sets bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsaro.phoneaddiction.yourslice.settings.pinLock.SetPinInterface handler = mHandler;

        // Listeners are attached only on a full rebind. After construction the flags are 0x2, so
        // both buttons receive listeners; after a later setHandler alone the flags are 0x1, and
        // this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.doneButton.setOnClickListener(mCallback20);
            this.mboundView1.setOnClickListener(mCallback19);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Read at click time; if no handler has been set, the click does nothing.
                com.dorsaro.phoneaddiction.yourslice.settings.pinLock.SetPinInterface handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.cancel();
                }
                break;
            }
            case 2: {
                // Same null guard as case 1, but for the done button, which calls done().
                com.dorsaro.phoneaddiction.yourslice.settings.pinLock.SetPinInterface handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.done();
                }
                break;
            }
        }
    }
}
