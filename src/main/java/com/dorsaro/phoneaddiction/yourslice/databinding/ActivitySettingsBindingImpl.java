/*
 * Connects the settings screen's views to a SettingInterface handler through Android data binding.
 * The constructor maps the inflated layout into a 29-slot array, hands the shared views to the
 * parent class, and keeps five unnamed cards and rows itself. It then builds twelve listener
 * wrappers, one per source id, and marks everything dirty. executeBindings attaches those wrappers
 * to their views. On a click or switch change, a wrapper calls back with its source id, and the
 * matching _internalCallback method sends it to the handler current at that moment. mDirtyFlags is
 * the state shared between the setters and executeBindings, and it is always read or written under
 * this object's lock.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsaro.phoneaddiction.yourslice.BR;
import com.dorsaro.phoneaddiction.yourslice.R;
import com.dorsaro.phoneaddiction.yourslice.generated.callback.OnCheckedChangeListener;
import com.dorsaro.phoneaddiction.yourslice.generated.callback.OnClickListener;

import soup.neumorphism.NeumorphCardView;

/**
 * Implements both listener callback interfaces itself, so every wrapper built in the constructor
 * routes back into this instance and carries only an int source id.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements OnClickListener.Listener, OnCheckedChangeListener.Listener {

    /**
     * Null because the layout pulls in no included layouts that need separate bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to array slots 13 to 28. Slots 0 to 12 come
     * from the layout's bound views, which is why the array size passed to mapBindings is 29.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 13);
        sViewsWithIds.put(R.id.bound_layout, 14);
        sViewsWithIds.put(R.id.social_media_header_button, 15);
        sViewsWithIds.put(R.id.premiumIcon, 16);
        sViewsWithIds.put(R.id.aboutUsButton, 17);
        sViewsWithIds.put(R.id.notificationOptionIcon, 18);
        sViewsWithIds.put(R.id.pinLockArrowIcon, 19);
        sViewsWithIds.put(R.id.rateUsArrowIcon, 20);
        sViewsWithIds.put(R.id.shareArrowIcon, 21);
        sViewsWithIds.put(R.id.shareSuggestionArrowIcon, 22);
        sViewsWithIds.put(R.id.common_solution_button, 23);
        sViewsWithIds.put(R.id.devConsoleArrow, 24);
        sViewsWithIds.put(R.id.faqArrowIcon, 25);
        sViewsWithIds.put(R.id.aboutUsArrowIcon, 26);
        sViewsWithIds.put(R.id.privacyPolicyArrowIcon, 27);
        sViewsWithIds.put(R.id.container, 28);
    }
    // views
    @NonNull
    private final NeumorphCardView mboundView2;
    /**
     * Bound views the parent class does not expose. They are held here only so executeBindings can
     * attach click listeners to them.
     */
    @NonNull
    private final NeumorphCardView mboundView3;
    @NonNull
    private final NeumorphCardView mboundView5;
    @NonNull
    private final RelativeLayout mboundView9;
    @NonNull
    private final RelativeLayout mboundView10;
    // listeners
    private final View.OnClickListener mCallback39;
    /**
     * The number in each field name does not match its source id. For example, mCallback39 carries
     * id 12 and mCallback28 carries id 1. The switch in _internalCallbackOnClick goes by the id
     * passed to the constructor.
     */
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback34;
    private final View.OnClickListener mCallback32;
    private final CompoundButton.OnCheckedChangeListener mCallback31;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the array by tag and by sViewsWithIds, so
        // bindings[13] is the app bar and bindings[28] is the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that index. A layout change that moves a tag or id
        // shifts indices and fails here with ClassCastException. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[28]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , (soup.neumorphism.NeumorphCardView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[27]
            , (soup.neumorphism.NeumorphCardView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            );
        // Clears the binding tags that mapBindings relied on, so they do not remain on the views
        // after mapping.
        this.aboutUs.setTag(null);
        this.darkModeSwitch.setTag(null);
        this.inAppPurchase.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (soup.neumorphism.NeumorphCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (soup.neumorphism.NeumorphCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (soup.neumorphism.NeumorphCardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.parentLayout.setTag(null);
        this.privacyPolicy.setTag(null);
        this.rateUsView.setTag(null);
        this.shareView.setTag(null);
        this.suggestionButton.setTag(null);
        // Tags the root with this binding so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 12);
        // Ids 1 to 12 are unique; the switches in the callback methods rely on that to tell the
        // sources apart.
        mCallback37 = new OnClickListener(this, 10);
        mCallback35 = new OnClickListener(this, 8);
        mCallback33 = new OnClickListener(this, 6);
        mCallback29 = new OnClickListener(this, 2);
        mCallback30 = new OnClickListener(this, 3);
        mCallback38 = new OnClickListener(this, 11);
        mCallback28 = new OnClickListener(this, 1);
        mCallback36 = new OnClickListener(this, 9);
        mCallback34 = new OnClickListener(this, 7);
        mCallback32 = new OnClickListener(this, 5);
        // Id 4 is the only checked-change source, which is why _internalCallbackOnCheckedChanged
        // ignores sourceId.
        mCallback31 = new OnCheckedChangeListener(this, 4);
        // Sets the full-rebind flag so the first executeBindings attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This replaces any pending handler bit, which is
                // harmless because bit 0x2 alone drives every step in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag, handler or full rebind, is still unprocessed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // handler is the only variable this layout declares.
        if (BR.handler == variableId) {
            setHandler((com.dorsaro.phoneaddiction.yourslice.settings.SettingInterface) variable);
        }
        else {
            // Any other id returns false, so callers can tell that the variable does not belong to
            // this binding.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.dorsaro.phoneaddiction.yourslice.settings.SettingInterface Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // ORs in the handler bit so a full-rebind request already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding see that the handler property changed.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them inside one lock. Flags set by a setter
            // after this point survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsaro.phoneaddiction.yourslice.settings.SettingInterface handler = mHandler;
        // Listeners are attached only on a full rebind (0x2). A later setHandler sets just 0x1 and
        // needs no reattachment, because the callbacks read mHandler when they fire.
        if ((dirtyFlags & 0x2L) != 0) {

            this.aboutUs.setOnClickListener(mCallback38);
            // Passing a null inverse listener means the switch only forwards user toggles to
            // mCallback31; no two-way value sync is attached.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.darkModeSwitch, mCallback31, (androidx.databinding.InverseBindingListener)null);
            this.inAppPurchase.setOnClickListener(mCallback28);
            this.mboundView10.setOnClickListener(mCallback37);
            this.mboundView2.setOnClickListener(mCallback29);
            this.mboundView3.setOnClickListener(mCallback30);
            this.mboundView5.setOnClickListener(mCallback32);
            this.mboundView9.setOnClickListener(mCallback36);
            this.privacyPolicy.setOnClickListener(mCallback39);
            this.rateUsView.setOnClickListener(mCallback33);
            this.shareView.setOnClickListener(mCallback34);
            this.suggestionButton.setOnClickListener(mCallback35);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.dorsaro.phoneaddiction.yourslice.settings.SettingInterface handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Each case reads the handler once into a local and skips the call when it is null. A
        // click that arrives before setHandler therefore does nothing instead of throwing.
        switch(sourceId) {
            case 1: {
                // handler.openInAppPurchase()
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler.openInAppPurchase()
                if (handlerJavaLangObjectNull) {



                    handler.openInAppPurchase();
                }
                break;
            }
            case 12: {
                // handler.showPrivacyPolicy()
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler.showPrivacyPolicy()
                if (handlerJavaLangObjectNull) {



                    handler.showPrivacyPolicy();
                }
                break;
            }
            // Ids 2 and 3, from mboundView2 and mboundView3, both lead to navStickyNotifications.
            case 2: {
                // handler.navStickyNotifications()
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler.navStickyNotifications()
                if (handlerJavaLangObjectNull) {



                    handler.navStickyNotifications();
                }
                break;
            }
            case 3: {
                // handler.navStickyNotifications()
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler.navStickyNotifications()
                if (handlerJavaLangObjectNull) {



                    handler.navStickyNotifications();
                }
                break;
            }
            case 11: {
                // handler.openAboutUs()
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler.openAboutUs()
                if (handlerJavaLangObjectNull) {



                    handler.openAboutUs();
                }
                break;
            }
            case 9: {
                // handler.navDevConsole()
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler.navDevConsole()
                if (handlerJavaLangObjectNull) {



                    handler.navDevConsole();
                }
                break;
            }
            case 5: {
                // handler.navPinLock()
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler.navPinLock()
                if (handlerJavaLangObjectNull) {



                    handler.navPinLock();
                }
                break;
            }
            case 6: {
                // handler.rateNow()
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler.rateNow()
                if (handlerJavaLangObjectNull) {



                    handler.rateNow();
                }
                break;
            }
            case 7: {
                // handler.shareDrawable()
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler.shareDrawable()
                if (handlerJavaLangObjectNull) {



                    handler.shareDrawable();
                }
                break;
            }
            case 10: {
                // handler.navFaqs()
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler.navFaqs()
                if (handlerJavaLangObjectNull) {



                    handler.navFaqs();
                }
                break;
            }
            // Id 8 comes from suggestionButton and always passes true.
            case 8: {
                // handler.emailUs(true)
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler.emailUs(true)
                if (handlerJavaLangObjectNull) {



                    handler.emailUs(true);
                }
                break;
            }
        }
    }
    /**
     * Forwards the switch view and its new checked state unchanged. Like the click path, it does
     * nothing while no handler is set.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // handler
        com.dorsaro.phoneaddiction.yourslice.settings.SettingInterface handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = (handler) != (null);
        // handler.toggleDarkMode(callbackArg_0, callbackArg_1)
        if (handlerJavaLangObjectNull) {
            // Receives the CompoundButton itself, so the handler can read or reset the switch.
            handler.toggleDarkMode(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
