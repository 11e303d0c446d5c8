/*
 * Binds the timeslice edit screen. It maps twenty-two views and wires four clickable rows and the
 * block-notification checkbox to one UpdateTimesliceInterface handler. A lockFlag enables or
 * disables four editable controls. The setters OR 0x1 (handler) or 0x2 (lockFlag) into mDirtyFlags
 * and request a rebind. executeBindings updates the enabled states when lockFlag changed or a full
 * rebind is pending, and attaches listeners only on a full rebind (0x4). Clicks and checkbox
 * changes arrive through the two _internalCallback methods, which read mHandler each time and call
 * the matching handler method.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsaro.phoneaddiction.yourslice.BR;
import com.dorsaro.phoneaddiction.yourslice.R;

public class ActivityUpdateTimesliceBindingImpl extends ActivityUpdateTimesliceBinding implements com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener.Listener, com.dorsaro.phoneaddiction.yourslice.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6–21 come from view ids. Slots 0–5 are found by tags instead: 0 is parentLayout
        // (the root), 1–4 are the clickable RelativeLayouts and 5 is blockNotificationCheck.
        sViewsWithIds.put(R.id.appBar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.nestedScrollView, 8);
        sViewsWithIds.put(R.id.new_time_slice_layout, 9);
        sViewsWithIds.put(R.id.titleField, 10);
        sViewsWithIds.put(R.id.startTimeLabel, 11);
        sViewsWithIds.put(R.id.endTimeLabel, 12);
        sViewsWithIds.put(R.id.scheduleDaysField, 13);
        sViewsWithIds.put(R.id.colorField, 14);
        sViewsWithIds.put(R.id.colorView, 15);
        sViewsWithIds.put(R.id.notifyCheck, 16);
        sViewsWithIds.put(R.id.lockSettingsCheck, 17);
        sViewsWithIds.put(R.id.selectedAppRecycler, 18);
        sViewsWithIds.put(R.id.sortSpinner, 19);
        sViewsWithIds.put(R.id.otherAppRecycler, 20);
        sViewsWithIds.put(R.id.adView, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    @NonNull
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback25;
    @NonNull
    private final android.view.View.OnClickListener mCallback24;
    @NonNull
    private final android.view.View.OnClickListener mCallback22;
    @NonNull
    private final android.view.View.OnClickListener mCallback23;
    // 0x1L: handler changed, 0x2L: lockFlag changed, 0x4L: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUpdateTimesliceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, covering slot indexes 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateTimesliceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order; for example
        // slot 21, adView, comes first. Each cast must match the layout's view type, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[21]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.CheckBox) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.CheckBox) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Tags on the bound views are cleared once the views are held in fields; setRootTag then
        // stores this binding on the root.
        this.blockNotificationCheck.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.parentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 1);
        mCallback25 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnCheckedChangeListener(this, 5);
        mCallback24 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 4);
        mCallback22 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 2);
        mCallback23 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both the 0x6 and 0x4 masks, so one full pass sets the enabled
                // states and attaches every listener.
                mDirtyFlags = 0x4L;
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
        // Only BR.handler and BR.lockFlag are accepted; other ids return false, and a value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.dorsaro.phoneaddiction.yourslice.timeslice.update.UpdateTimesliceInterface) variable);
        }
        else if (BR.lockFlag == variableId) {
            setLockFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dorsaro.phoneaddiction.yourslice.timeslice.update.UpdateTimesliceInterface Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLockFlag(@Nullable java.lang.Boolean LockFlag) {
        // Marks only 0x2, so the rebind recomputes the enabled states without reattaching
        // listeners; a handler change alone leaves the enabled states untouched.
        this.mLockFlag = LockFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lockFlag);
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
            // The flags are copied and cleared under the setters' lock, so a change made while
            // bindings run waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsaro.phoneaddiction.yourslice.timeslice.update.UpdateTimesliceInterface handler = mHandler;
        java.lang.Boolean lockFlag = mLockFlag;
        // !lockFlag: the fields a locked slice keeps as they are
        boolean lockFlagUnlocked = false;

        // Example: lockFlag TRUE gives lockFlagUnlocked false, which disables the three checkboxes
        // and the title field; FALSE enables them again. The four clickable rows are not affected
        // by this flag.
        if ((dirtyFlags & 0x6L) != 0) {
            // read !androidx.databinding.ViewDataBinding.safeUnbox(lockFlag); null counts as unlocked
            lockFlagUnlocked = !androidx.databinding.ViewDataBinding.safeUnbox(lockFlag);
            this.blockNotificationCheck.setEnabled(lockFlagUnlocked);
            this.lockSettingsCheck.setEnabled(lockFlagUnlocked);
            this.notifyCheck.setEnabled(lockFlagUnlocked);
            this.titleField.setEnabled(lockFlagUnlocked);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // With a null InverseBindingListener, setListeners installs only mCallback25 as the
            // checked-change listener; the checkbox's state is not written back into any variable.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.blockNotificationCheck, mCallback25, (androidx.databinding.InverseBindingListener)null);
            // Row listeners are attached once, on a full rebind, and reach the current handler at
            // click time.
            this.mboundView1.setOnClickListener(mCallback21);
            this.mboundView2.setOnClickListener(mCallback22);
            this.mboundView3.setOnClickListener(mCallback23);
            this.mboundView4.setOnClickListener(mCallback24);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // Read once per click. A null handler makes every case a no-op.
        com.dorsaro.phoneaddiction.yourslice.timeslice.update.UpdateTimesliceInterface handler = mHandler;

        switch(sourceId) {
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    // Rows 1 and 2 both call onTimeClicked, passing true for the first row and
                    // false for the second.
                    handler.onTimeClicked(true);
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onTimeClicked(false);
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.scheduleDaysClicked();
                }
                break;
            }
            case 4: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onColorClicked();
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        com.dorsaro.phoneaddiction.yourslice.timeslice.update.UpdateTimesliceInterface handler = mHandler;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            // callbackArg_1 is the new checked state; the listener also fires when code calls
            // setChecked with a different value.
            handler.onBlockNotificationCheckChanged(callbackArg_1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): lockFlag
        flag 2 (0x4L): null
    flag mapping end*/
}
