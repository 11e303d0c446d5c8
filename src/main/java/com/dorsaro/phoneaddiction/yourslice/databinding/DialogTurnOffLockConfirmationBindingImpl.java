/*
 * Binds the turn-off-lock confirmation dialog to a handler object. The constructor maps three
 * slots from the view tree and creates click callbacks with ids 1 and 2. It then sets the dirty
 * flag that makes executeBindings attach those callbacks to the dismiss and done buttons. Clicks
 * go to _internalCallbackOnClick, which reads the current mHandler and does nothing when it is
 * null. mDirtyFlags is guarded by synchronizing on this, and a handler change alone updates no
 * view.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsaro.phoneaddiction.yourslice.BR;

public class DialogTurnOffLockConfirmationBindingImpl extends DialogTurnOffLockConfirmationBinding implements com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone, so sViewsWithIds stays null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.Button dismissButton;

    // OnClickListener
    @Nullable private final android.view.View.OnClickListener mCallback2;
    @Nullable private final android.view.View.OnClickListener mCallback1;

    // ViewDataBinding methods
    @SuppressWarnings("unchecked")
    public DialogTurnOffLockConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: slot 0 is the parent layout, slot 1 the dismiss
        // button and slot 2 the done button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogTurnOffLockConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
        );
        // doneButton was assigned by the parent constructor from bindings[2].
        this.doneButton.setTag(null);
        this.dismissButton = (android.widget.Button) bindings[1];
        this.dismissButton.setTag(null);
        this.parentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the all-ones start value with 0x2, the flag that
                // attaches the listeners.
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
            setHandler((com.dorsaro.phoneaddiction.yourslice.settings.pinLock.TurnOffLockConfirmationInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.dorsaro.phoneaddiction.yourslice.settings.pinLock.TurnOffLockConfirmationInterface Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 only makes hasPendingBindings return true until the next pass, because
            // clicks read mHandler directly.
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
            // The flags are read and reset under the lock, so a setter running during the view
            // updates re-marks work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsaro.phoneaddiction.yourslice.settings.pinLock.TurnOffLockConfirmationInterface handler = mHandler;

        if ((dirtyFlags & 0x2L) != 0) {
            // The done button gets callback 2, which calls turnOffLock. The dismiss button gets
            // callback 1, which calls dismissDialog.
            this.doneButton.setOnClickListener(mCallback2);
            this.dismissButton.setOnClickListener(mCallback1);
        }
    }
    /**
     * The handler is read once into a local. A handler change during the switch therefore does not
     * split the null check from the call.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.dorsaro.phoneaddiction.yourslice.settings.pinLock.TurnOffLockConfirmationInterface handler = mHandler;



        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.dismissDialog();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.turnOffLock();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
