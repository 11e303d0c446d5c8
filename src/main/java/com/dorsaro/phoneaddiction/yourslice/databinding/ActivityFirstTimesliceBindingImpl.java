/*
 * Connects the first-time-slice layout to a FirstTimesliceInterface handler. The constructor
 * creates one text-change callback (1) and seven click callbacks (2 to 8), and executeBindings
 * attaches them once after invalidateAll sets bit 0x2. Taps on the two time rows, the
 * schedule-days row, the colour row and the skip card go to matching handler methods, and both
 * done cards call addButtonClicked. Edits to the title field forward the text to onNameChanged.
 * Every callback reads mHandler when its event fires and skips a null handler, so setHandler only
 * stores the handler and sets bit 0x1. The dirty bits are read and cleared under a lock on this.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsaro.phoneaddiction.yourslice.BR;
import com.dorsaro.phoneaddiction.yourslice.R;

public class ActivityFirstTimesliceBindingImpl extends ActivityFirstTimesliceBinding implements com.dorsaro.phoneaddiction.yourslice.generated.callback.OnTextChanged.Listener, com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 23 come from view ids; slots 0 to 8 are the root, the title field, five
        // clickable rows and cards, and the two done cards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 9);
        sViewsWithIds.put(R.id.new_time_slice_layout, 10);
        sViewsWithIds.put(R.id.start_time_label, 11);
        sViewsWithIds.put(R.id.end_time_label, 12);
        sViewsWithIds.put(R.id.scheduleDaysField, 13);
        sViewsWithIds.put(R.id.colorField, 14);
        sViewsWithIds.put(R.id.colorView, 15);
        sViewsWithIds.put(R.id.notifyCheck, 16);
        sViewsWithIds.put(R.id.selectedAppRecycler, 17);
        sViewsWithIds.put(R.id.sort_spinner, 18);
        sViewsWithIds.put(R.id.otherAppRecycler, 19);
        sViewsWithIds.put(R.id.footerLayout, 20);
        sViewsWithIds.put(R.id.skipBuuton, 21);
        sViewsWithIds.put(R.id.nextButton, 22);
        sViewsWithIds.put(R.id.nextDisabledButton, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final soup.neumorphism.NeumorphCardView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback55;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback49;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback51;

    public ActivityFirstTimesliceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 must be the highest slot (23) plus one; adding a higher slot means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityFirstTimesliceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order; for example,
        // activeDoneButtonLayout is slot 7, disabledDoneButtonLayout is slot 8 and parentLayout is
        // slot 0.
        super(bindingComponent, root, 0
            , (soup.neumorphism.NeumorphCardView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (soup.neumorphism.NeumorphCardView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.CheckBox) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[1]
            );
        // Clears the tags that mapBindings used to find each tagged view, so the tags do not stay
        // on the views.
        this.activeDoneButtonLayout.setTag(null);
        this.disabledDoneButtonLayout.setTag(null);
        // The views in slots 2 to 6 have no field in the base class, so they are kept here for
        // executeBindings to attach their click listeners.
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (soup.neumorphism.NeumorphCardView) bindings[6];
        this.mboundView6.setTag(null);
        this.parentLayout.setTag(null);
        this.titleField.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 7);
        mCallback49 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnTextChanged(this, 1);
        mCallback52 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 4);
        mCallback50 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 2);
        mCallback56 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 8);
        mCallback54 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 6);
        mCallback53 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 5);
        mCallback51 = new com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener(this, 3);
        // Must follow the callback setup, since the binding pass it schedules attaches those
        // callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value or a pending 0x1
                // with 0x2, the only bit executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first binding pass, and again after each setHandler
            // until the next pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing; a value of the wrong type fails the cast
        // with ClassCastException.
        if (BR.handler == variableId) {
            setHandler((com.dorsaro.phoneaddiction.yourslice.intro.FirstTimesliceInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dorsaro.phoneaddiction.yourslice.intro.FirstTimesliceInterface Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass reattaches nothing; the callbacks pick up the
            // new handler on their own.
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
        // Snapshots and clears the flags under the lock, so a setHandler that arrives mid-pass
        // sets a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsaro.phoneaddiction.yourslice.intro.FirstTimesliceInterface handler = mHandler;
        // All listeners and the text watcher are attached only on full invalidation; changing the
        // handler skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.activeDoneButtonLayout.setOnClickListener(mCallback55);
            this.disabledDoneButtonLayout.setOnClickListener(mCallback56);
            this.mboundView2.setOnClickListener(mCallback50);
            this.mboundView3.setOnClickListener(mCallback51);
            this.mboundView4.setOnClickListener(mCallback52);
            this.mboundView5.setOnClickListener(mCallback53);
            this.mboundView6.setOnClickListener(mCallback54);
            // Only the on-change hook is installed. The before and after hooks and the inverse
            // listener are null, so the title field has no two-way binding, and the handler hears
            // about each edit as it happens.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback49, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.dorsaro.phoneaddiction.yourslice.intro.FirstTimesliceInterface handler = mHandler;



        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        // sourceId is not checked because only callback 1 uses this path. Only callbackArg_0, the
        // field's full text after the edit, is forwarded; the start, before and count arguments
        // are dropped. For example, typing "m" after "Gy" passes "Gym".
        if (handlerJavaLangObjectNull) {




            handler.onNameChanged(callbackArg_0);
        }
    }
    /**
     * Each case reads mHandler again at tap time; an id outside 2 to 8 matches no case and does
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 7: {
                // handler
                com.dorsaro.phoneaddiction.yourslice.intro.FirstTimesliceInterface handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.addButtonClicked();
                }
                break;
            }
            // Does the same as case 7, so a tap on either done card reaches addButtonClicked.
            case 8: {
                // handler
                com.dorsaro.phoneaddiction.yourslice.intro.FirstTimesliceInterface handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.addButtonClicked();
                }
                break;
            }
            // The flag is true for the row in slot 2 and false for the row in slot 3; this is the
            // only way onTimeClicked tells the two time rows apart.
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.dorsaro.phoneaddiction.yourslice.intro.FirstTimesliceInterface handler = mHandler;



                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onTimeClicked(true);
                }
                break;
            }
            case 3: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.dorsaro.phoneaddiction.yourslice.intro.FirstTimesliceInterface handler = mHandler;



                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onTimeClicked(false);
                }
                break;
            }
            case 4: {
                // handler
                com.dorsaro.phoneaddiction.yourslice.intro.FirstTimesliceInterface handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // Reached from the row in slot 4.
                    handler.scheduleDaysClicked();
                }
                break;
            }
            case 5: {
                // handler
                com.dorsaro.phoneaddiction.yourslice.intro.FirstTimesliceInterface handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // Reached from the row in slot 5.
                    handler.onColorClicked();
                }
                break;
            }
            case 6: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.dorsaro.phoneaddiction.yourslice.intro.FirstTimesliceInterface handler = mHandler;



                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // Reached from the card in slot 6; a null handler makes the tap a no-op.
                    handler.skipButtonClicked();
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
