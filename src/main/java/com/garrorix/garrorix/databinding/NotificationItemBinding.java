/*
 * Abstract binding holding two icons, a title view and a subtitle view, plus one bindable
 * NotificationItemViewModel. It declares no inflate helper and no setter of its own.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.notification.NotificationItemViewModel;

public abstract  class NotificationItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;


    /**
     * Bindable model for the row, kept for subclasses that read it while binding.
     */
    @Bindable
    protected NotificationItemViewModel mNotificationViewModel;

    protected NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView rightIcon, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
