/*
 * Connects the two buttons of the PIN-lock intro dialog to a RememberPinInterface handler. The
 * constructor resolves five views with mapBindings, keeps the root and the two buttons, creates
 * one click listener per button with source ids 1 and 2, and calls invalidateAll. The first
 * executeBindings pass sees bit 0x2 and attaches those listeners. A later handler change only sets
 * bit 0x1, because each click reads mHandler when it happens. _internalCallbackOnClick sends
 * source 1 to dismissDialog and source 2 to gotIt, and does nothing while no handler is set.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsaro.phoneaddiction.yourslice.BR;
import com.dorsaro.phoneaddiction.yourslice.R;

public class DialogPinLockIntroBindingImpl extends DialogPinLockIntroBinding implements com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are found by id. Slots 0 to 2 hold the root and the two buttons, which
        // makes the five slots requested from mapBindings.
        sViewsWithIds.put(R.id.parentLayout, 3);
        sViewsWithIds.put(R.id.animation_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback48;

    public DialogPinLockIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogPinLockIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags on the root and the buttons removes the markers that mapBindings used
        // to find them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 1);
        mCallback48 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. It is the only bit that makes executeBindings
                // attach the click listeners.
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
            setHandler((com.dorsaro.phoneaddiction.yourslice.settings.pinLock.RememberPinInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.dorsaro.phoneaddiction.yourslice.settings.pinLock.RememberPinInterface Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 records the handler change. executeBindings never tests it, because clicks
            // read mHandler directly.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of BR.handler react before the rebind is scheduled.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field ids exist and this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock. A concurrent setHandler then sets its bit
            // on the cleared value, and that bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsaro.phoneaddiction.yourslice.settings.pinLock.RememberPinInterface handler = mHandler;
        // Example: after construction dirtyFlags is 0x2, so the listeners are attached. After a
        // later setHandler it is 0x1, and 0x1 & 0x2 is 0, so the listeners stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback47);
            this.mboundView2.setOnClickListener(mCallback48);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.dorsaro.phoneaddiction.yourslice.settings.pinLock.RememberPinInterface handler = mHandler;



        // mHandler is copied once into a local so that the null check and the call see the same
        // handler. A null handler makes either click do nothing.
        switch(sourceId) {
            case 1: {
                // handler
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.dismissDialog();
                }
                break;
            }
            case 2: {
                // handler
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.gotIt();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
    flag mapping end*/
}
