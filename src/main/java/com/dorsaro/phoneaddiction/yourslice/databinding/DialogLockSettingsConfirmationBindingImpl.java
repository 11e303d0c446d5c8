/*
 * Binds dialog_lock_settings_confirmation and turns clicks on two neumorphic cards into calls on
 * the handler. The constructor maps four views and keeps the two cards in private fields. It
 * creates two generated OnClickListener instances with source ids 1 and 2, which report back to
 * _internalCallbackOnClick, and then calls invalidateAll. The first executeBindings sees the 0x2
 * flag and attaches those listeners. Later handler changes set only 0x1, so the listeners stay in
 * place and each click reads the current mHandler.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsaro.phoneaddiction.yourslice.BR;
import com.dorsaro.phoneaddiction.yourslice.R;

public class DialogLockSettingsConfirmationBindingImpl extends DialogLockSettingsConfirmationBinding implements com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only parent_layout needs an id; the root takes slot 0 and the two cards, located by
        // their binding tags, take slots 1 and 2, for 4 slots in total.
        sViewsWithIds.put(R.id.parent_layout, 3);
    }
    @NonNull
    private final soup.neumorphism.NeumorphCardView mboundView1;
    @NonNull
    private final soup.neumorphism.NeumorphCardView mboundView2;
    /**
     * Created once in the constructor and reused on every bind, so each card keeps the same
     * listener object.
     */
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback18;

    public DialogLockSettingsConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogLockSettingsConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // parentLayout comes from slot 3, and the root in slot 0 becomes scheduleDaysCard.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (soup.neumorphism.NeumorphCardView) bindings[1];
        // Clears the binding tag mapBindings used to find this card, leaving the view's tag free.
        this.mboundView1.setTag(null);
        this.mboundView2 = (soup.neumorphism.NeumorphCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.scheduleDaysCard.setTag(null);
        setRootTag(root);
        // The second argument is the source id handed back to _internalCallbackOnClick: 1 for the
        // first card, 2 for the second.
        mCallback17 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings checks before attaching listeners, so only a full
                // invalidation reattaches them.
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
            setHandler((com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.LockSettingsConfirmationInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.LockSettingsConfirmationInterface Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets 0x1 rather than 0x2; the next rebind has no views to update, because the
            // listeners read mHandler when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers registered for BR.handler on this binding see the new value before the
        // rebind is requested.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setHandler arriving during the pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.LockSettingsConfirmationInterface handler = mHandler;
        // Example: after the constructor, dirtyFlags is 0x2 and both listeners are set; after a
        // later setHandler it is 0x1, the test fails and the views are left unchanged.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback17);
            this.mboundView2.setOnClickListener(mCallback18);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown sourceId matches no case, and the click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.LockSettingsConfirmationInterface handler = mHandler;
                // inlined boolean for handler != null
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // First card: dismissDialog; a click before any handler is set does nothing.
                    handler.dismissDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.LockSettingsConfirmationInterface handler = mHandler;
                // inlined boolean for handler != null
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // Second card: checkLockSettings, again skipped while the handler is null.
                    handler.checkLockSettings();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the layout observes no fields, so no change notification marks it
        // dirty.
        return false;
    }

    // 0x1L: handler changed, 0x2L: initial binding of the click listeners
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
