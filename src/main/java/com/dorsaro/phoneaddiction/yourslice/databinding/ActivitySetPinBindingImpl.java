/*
 * Turns taps on the two buttons of the set-pin screen into calls on a SetPinInterface handler:
 * doneButton calls done() and the button held in mboundView1 calls cancel(). The constructor takes
 * seven views from the inflated layout, creates one OnClickListener per button with source id 2 or
 * 1, and calls invalidateAll so the first executeBindings pass attaches them.
 * _internalCallbackOnClick reads mHandler at tap time, so the listeners need no rebinding when the
 * handler changes.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsaro.phoneaddiction.yourslice.BR;
import com.dorsaro.phoneaddiction.yourslice.R;
import com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener;
import com.dorsaro.phoneaddiction.yourslice.settings.pinLock.SetPinInterface;

public class ActivitySetPinBindingImpl extends ActivitySetPinBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // enterPinLabel and pinField, like appBar and toolbar, are found by id into slots 3 to 6;
        // slots 0 to 2 come from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.enterPinLabel, 5);
        sViewsWithIds.put(R.id.pinField, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public ActivitySetPinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6; the pinField slot, 6, is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySetPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.poovam.pinedittextfield.SquarePinField) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // doneButton came from tagged slot 2 rather than the id table, so its tag is cleared like
        // the other tagged views.
        this.doneButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 2);
        // executeBindings puts id 2 on doneButton and id 1 on mboundView1, matching case 2 (done)
        // and case 1 (cancel) in _internalCallbackOnClick.
        mCallback15 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to just 0x2, the one bit executeBindings acts on, discarding
                // the initial all-ones value.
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
        // Only BR.handler is accepted; false for other ids tells the caller the variable does not
        // belong to this layout.
        if (BR.handler == variableId) {
            setHandler((SetPinInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable SetPinInterface Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Listener setup is not repeated for bit 0x1 alone, since the callbacks look up
            // mHandler on each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock keeps bits raised during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetPinInterface handler = mHandler;
        // Example: right after construction dirtyFlags is 0x2, so both listeners are set; a later
        // setHandler gives 0x1 and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.doneButton.setOnClickListener(mCallback16);
            this.mboundView1.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    @SuppressLint("MissingPermission")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                // Handler
                SetPinInterface Handler = mHandler;


                HandlerJavaLangObjectNull = (Handler) != (null);
                // A tap before any handler is set does nothing.
                if (HandlerJavaLangObjectNull) {



                    Handler.done();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                // Handler
                SetPinInterface Handler = mHandler;


                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {



                    Handler.cancel();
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
