/*
 * Exposes the views of the activity_set_pin layout as final fields and holds the SetPinInterface
 * handler that a subclass wires to the buttons. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_set_pin, passing
 * DataBindingUtil's default component when the caller gives none. getHandler simply returns the
 * stored field.
 */
package com.dorsaro.phoneaddiction.yourslice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsaro.phoneaddiction.yourslice.R;
import com.dorsaro.phoneaddiction.yourslice.settings.pinLock.SetPinInterface;
import com.poovam.pinedittextfield.SquarePinField;

public abstract class ActivitySetPinBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected SetPinInterface mHandler;

    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final Button doneButton;
    @NonNull
    public final TextView enterPinLabel;
    @NonNull
    public final SquarePinField pinField;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Views are passed by position, so reordering these parameters without changing the subclass
     * call would hand fields the wrong views; each field is final and set only here.
     */
    protected ActivitySetPinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , Button doneButton
        , TextView enterPinLabel
        , SquarePinField pinField
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.doneButton = doneButton;
        this.enterPinLabel = enterPinLabel;
        this.pinField = pinField;
        this.toolbar = toolbar;
    }

    public SetPinInterface getHandler() {
        return mHandler;
    }

    /**
     * Left abstract; the concrete binding stores the value, marks itself dirty and requests a
     * rebind.
     */
    public abstract void setHandler(@Nullable SetPinInterface handler);

    @NonNull
    public static ActivitySetPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySetPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivitySetPinBinding>inflateInternal(inflater, R.layout.activity_set_pin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySetPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySetPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the new view comes back detached and gets no layout parameters
        // from a container.
        return ViewDataBinding.<ActivitySetPinBinding>inflateInternal(inflater, R.layout.activity_set_pin, null, false, bindingComponent);
    }

    public static ActivitySetPinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetPinBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view tree rather than inflating one; the result is cast to
        // ActivitySetPinBinding.
        return (ActivitySetPinBinding)bind(bindingComponent, view, R.layout.activity_set_pin);
    }
}
