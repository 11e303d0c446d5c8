/*
 * Binds the timeslice delete-confirmation dialog to a handler object. The constructor splits the
 * inflated view tree into a four-slot array and keeps the two card views. It then creates two
 * click callbacks with ids 1 and 2 and marks the binding dirty. On a rebind, executeBindings
 * attaches those callbacks to the cards, but only while the 0x2 flag is set. On a click,
 * _internalCallbackOnClick reads mHandler at that moment, so a handler set after the listeners are
 * attached is still the one called. mDirtyFlags is shared between setters and the rebind pass and
 * is guarded by synchronizing on this.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsaro.phoneaddiction.yourslice.BR;
import com.dorsaro.phoneaddiction.yourslice.R;

public class DialogTimesliceDeleteConfirmationBindingImpl extends DialogTimesliceDeleteConfirmationBinding implements com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // delete_label goes into slot 3 of the bindings array. The private constructor passes that
        // slot to the parent as the first LinearLayout, so this view is found by its id alone.
        sViewsWithIds.put(R.id.delete_label, 3);
    }
    // views
    @NonNull
    private final soup.neumorphism.NeumorphCardView dismissCard;
    @NonNull
    private final soup.neumorphism.NeumorphCardView deleteCard;

    // OnClickListener
    @Nullable private final android.view.View.OnClickListener mCallback1;
    @Nullable private final android.view.View.OnClickListener mCallback2;

    // ViewDataBinding methods
    @SuppressWarnings("unchecked")
    public DialogTimesliceDeleteConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array; the private constructor reads slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogTimesliceDeleteConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
        );
        this.dismissCard = (soup.neumorphism.NeumorphCardView) bindings[1];
        // The tag used to find this view during mapping is cleared once the view is held in a
        // field.
        this.dismissCard.setTag(null);
        this.deleteCard = (soup.neumorphism.NeumorphCardView) bindings[2];
        this.deleteCard.setTag(null);
        this.scheduleDaysCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 2);
        // Both callbacks are created before invalidateAll, so they are non-null when
        // executeBindings attaches them.
        mCallback1 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. It replaces the all-ones start value and
                // any pending 0x1 bit with 0x2, the only bit that makes executeBindings attach
                // listeners. Dropping 0x1 loses nothing, because no view depends on the handler.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending. After setHandler the value is 0x1 and this returns true,
            // even though the next rebind changes no view.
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
            setHandler((com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.TimesliceDeleteConfirmationInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.TimesliceDeleteConfirmationInterface Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 triggers no view work in executeBindings. The new handler takes effect
            // because clicks read mHandler directly.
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
            // The flags are copied and cleared inside the lock, so a flag set by another thread
            // during the view updates survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.TimesliceDeleteConfirmationInterface handler = mHandler;

        // Example: right after construction the flags are 0x2, so the listeners are attached. A
        // later setHandler leaves only 0x1, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.dismissCard.setOnClickListener(mCallback1);
            this.deleteCard.setOnClickListener(mCallback2);
        }
    }
    /**
     * Id 1 is dismissCard's callback and id 2 is deleteCard's, as wired in executeBindings. With a
     * null handler a click does nothing, and an unknown id matches no case.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.TimesliceDeleteConfirmationInterface handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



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




                    handler.delete();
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
