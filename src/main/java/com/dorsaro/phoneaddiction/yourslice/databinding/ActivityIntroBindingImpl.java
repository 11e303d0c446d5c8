/*
 * Binds the intro screen layout: it maps sixteen views into the base class fields and wires three
 * click targets to one IntroInterface handler. The constructor runs mapBindings, passes the typed
 * views to the superclass and clears their tags. It then creates three callback listeners with
 * source ids 1 to 3 and calls invalidateAll. A rebind copies and zeroes mDirtyFlags under the lock
 * and attaches the listeners only when the full-rebind bit 0x2 is set. Clicks come back through
 * _internalCallbackOnClick, which turns the source id into a prev() or next() call.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsaro.phoneaddiction.yourslice.BR;
import com.dorsaro.phoneaddiction.yourslice.R;

public class ActivityIntroBindingImpl extends ActivityIntroBinding implements com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots for views found without a binding tag; mapBindings uses
        // this table to fill slots 4 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0-3 are found by tags: 0 is the root, 1 prevLayout, 2 activeNextButtonLayout,
        // 3 disabledNextButtonLayout.
        sViewsWithIds.put(R.id.shapeBackLayout, 4);
        sViewsWithIds.put(R.id.shapeFrontLayout, 5);
        sViewsWithIds.put(R.id.shapeImage, 6);
        sViewsWithIds.put(R.id.mainContent, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.dotLayout, 9);
        sViewsWithIds.put(R.id.dot1, 10);
        sViewsWithIds.put(R.id.dot2, 11);
        sViewsWithIds.put(R.id.dot3, 12);
        sViewsWithIds.put(R.id.dot4, 13);
        sViewsWithIds.put(R.id.nextButton, 14);
        sViewsWithIds.put(R.id.nextDisabledButton, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    // 0x1L: handler changed, 0x2L: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 16 is the array size, one more than the highest slot index, 15, used above.
     */
    public ActivityIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (soup.neumorphism.NeumorphCardView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (soup.neumorphism.NeumorphCardView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (soup.neumorphism.NeumorphCardView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Binding tags are cleared once the views are held in fields; setRootTag then stores this
        // binding on the root view.
        this.activeNextButtonLayout.setTag(null);
        this.disabledNextButtonLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prevLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped; nothing is lost, because
                // no view reads the handler during a rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a new binding reports pending work until its
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.handler is accepted and other ids return false; a value that is not an
        // IntroInterface throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.dorsaro.phoneaddiction.yourslice.intro.IntroInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dorsaro.phoneaddiction.yourslice.intro.IntroInterface Handler) {
        // The field is written before the flag is set and the rebind requested, so the scheduled
        // rebind sees the new handler.
        this.mHandler = Handler;
        synchronized(this) {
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
            // Reading and zeroing under the same lock the setters use means a flag set during this
            // pass is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsaro.phoneaddiction.yourslice.intro.IntroInterface handler = mHandler;

        // Listeners are attached only on a full rebind. Example: setHandler alone leaves
        // dirtyFlags at 0x1, so this block is skipped. The listeners already attached still reach
        // the new handler, because they read mHandler at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.activeNextButtonLayout.setOnClickListener(mCallback43);
            this.disabledNextButtonLayout.setOnClickListener(mCallback44);
            this.prevLayout.setOnClickListener(mCallback42);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // Read once per click. A null handler makes every case a no-op.
        com.dorsaro.phoneaddiction.yourslice.intro.IntroInterface handler = mHandler;

        // Source ids outside 1 to 3 match no case, and the click is ignored.
        switch(sourceId) {
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.prev();
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.next();
                }
                break;
            }
            case 3: {
                // The disabled button also calls next(), which shows why the page cannot be left.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.next();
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
