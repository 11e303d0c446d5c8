/*
 * Binds the notification option screen: two option rows each hold a radio button. The selected
 * type decides which button is checked, and row clicks go to the handler. mapBindings fills six
 * slots, 0 to 4 by tag and the toolbar at 5 by id. The setters OR 0x1 (handler) or 0x2 (type) into
 * mDirtyFlags and request a rebind. executeBindings attaches the row listeners on a full rebind
 * (0x4) and recomputes both checked states when the type changed or a full rebind is pending.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsaro.phoneaddiction.yourslice.BR;
import com.dorsaro.phoneaddiction.yourslice.R;

public class ActivityNotificationOptionBindingImpl extends ActivityNotificationOptionBinding implements com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0-4 are found by tags: 0 is the root, 1 and 3 the option rows, 2 and 4 their
        // radio buttons.
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RadioButton mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    // 0x1L: handler changed, 0x2L: type changed, 0x4L: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNotificationOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // The five tagged views are kept in private fields because the base class exposes only the
        // toolbar; their tags are cleared after they are stored.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 2);
        mCallback45 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full pass, because the 0x6 mask in executeBindings
                // also matches it, so both radio states are recomputed.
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
        // Only BR.handler and BR.type are accepted; other ids return false, and a value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.dorsaro.phoneaddiction.yourslice.settings.NotificationOptionInterface) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dorsaro.phoneaddiction.yourslice.settings.NotificationOptionInterface Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        // Because bits are ORed, several setter calls made before the rebind runs are merged into
        // one pass.
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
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
            // The snapshot is cleared under the setters' lock, so a change made while bindings run
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsaro.phoneaddiction.yourslice.settings.NotificationOptionInterface handler = mHandler;
        // type == 1
        boolean typeInt1 = false;
        // type == 2
        boolean typeInt2 = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(type)
        int androidxDatabindingViewDataBindingSafeUnboxType = 0;
        java.lang.Integer type = mType;

        // 0x6 covers a type change or a full rebind; a handler change alone (0x1) skips this.
        // Example: mType 2 gives typeInt1 false and typeInt2 true, so only the second row's button
        // is checked; mType 5 checks neither.
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(type); null unboxes to 0
                androidxDatabindingViewDataBindingSafeUnboxType = androidx.databinding.ViewDataBinding.safeUnbox(type);


                // read type == 1
                typeInt1 = (androidxDatabindingViewDataBindingSafeUnboxType) == (1);
                // read type == 2
                typeInt2 = (androidxDatabindingViewDataBindingSafeUnboxType) == (2);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Row listeners are attached once, on a full rebind; they read mHandler at click time,
            // so a later handler change needs no rewiring.
            this.mboundView1.setOnClickListener(mCallback45);
            this.mboundView3.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, so an unchanged type fires no checked-change events.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, typeInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, typeInt2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        com.dorsaro.phoneaddiction.yourslice.settings.NotificationOptionInterface handler = mHandler;

        switch(sourceId) {
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    // The row number passed matches the type value that checks the same row's
                    // radio button.
                    handler.onOptionSelected(1);
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onOptionSelected(2);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): type
        flag 2 (0x4L): null
    flag mapping end*/
}
