/*
 * Binds the PIN-entry screen's layout to an EnterPinInterface handler. A tap on the done button
 * goes to onPinEntered, and a tap on the text view held in slot 2 goes to onForgotPinClicked. The
 * constructor captures the inflated views, builds two click callbacks numbered 1 and 2, and calls
 * invalidateAll. invalidateAll sets bit 0x2 and schedules executeBindings, which attaches those
 * callbacks. setHandler only stores the handler and sets bit 0x1. Each callback reads mHandler at
 * click time, so a new or null handler takes effect without re-attaching listeners. The dirty bits
 * in mDirtyFlags are read and cleared under a lock on this.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsaro.phoneaddiction.yourslice.BR;
import com.dorsaro.phoneaddiction.yourslice.R;

public class ActivityEnterPinBindingImpl extends ActivityEnterPinBinding implements com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 7 of the array that mapBindings returns; slots 0 to 2 hold
        // the root, the done button and the text view whose click this class handles.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.enterPinText, 5);
        sViewsWithIds.put(R.id.pinTexView, 6);
        sViewsWithIds.put(R.id.footerLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback13;

    public ActivityEnterPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 must be the highest slot (7) plus one, or the casts below would
        // index past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEnterPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.poovam.pinedittextfield.SquarePinField) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Clears the tag that located this view during mapBindings, so the tag does not stay on
        // the view.
        this.doneButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 1);
        // Must come after the callbacks are built, because the binding pass it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the initial all-ones value, or a pending 0x1, is
                // replaced by 0x2, the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first binding pass clears the flags, and true again
            // after any setHandler until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves state untouched; a value that is not an
        // EnterPinInterface fails the cast with ClassCastException.
        if (BR.handler == variableId) {
            setHandler((com.dorsaro.phoneaddiction.yourslice.settings.pinLock.EnterPinInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dorsaro.phoneaddiction.yourslice.settings.pinLock.EnterPinInterface Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 alone gives executeBindings nothing to change, which is enough here because
            // the callbacks look up mHandler on every click.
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
        // Snapshots and clears the flags under the lock, so a setHandler racing with this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsaro.phoneaddiction.yourslice.settings.pinLock.EnterPinInterface handler = mHandler;
        // Listeners are attached only after a full invalidation, not when the handler changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.doneButton.setOnClickListener(mCallback13);
            this.mboundView2.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler != null
        boolean handlerJavaLangObjectNull1 = false;
        // handler
        com.dorsaro.phoneaddiction.yourslice.settings.pinLock.EnterPinInterface handler = mHandler;



        // Case 1 comes from the done button and case 2 from the text view; any other id does
        // nothing, and a null handler makes the tap a no-op.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onPinEntered();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull1 = (handler) != (null);
                if (handlerJavaLangObjectNull1) {


                    handler.onForgotPinClicked();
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
