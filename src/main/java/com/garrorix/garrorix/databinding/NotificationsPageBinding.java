/*
 * Abstract binding for the notifications page layout. It exposes a constraint Group, an icon, a
 * RecyclerView list, and title and subtitle texts, plus one bindable NotificationViewModel set
 * through setViewModel. A subclass supplies the mapped views to the constructor, and callers
 * obtain an instance through inflate.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.notification.NotificationViewModel;

public abstract class NotificationsPageBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so hiding the
     * group hides those views too.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    /**
     * Written through the abstract setViewModel; the setter's annotation allows null.
     */
    @Bindable
    protected NotificationViewModel mViewModel;

    /**
     * _localFieldCount sizes the observer slots the superclass keeps for observable fields a
     * subclass registers.
     */
    protected NotificationsPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Group group, ImageView icon, RecyclerView list, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.icon = icon;
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

    @NonNull
    public static NotificationsPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotificationsPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot behave as in LayoutInflater.inflate: a non-null root with
        // attachToRoot false only supplies layout params.
        return ViewDataBinding.<NotificationsPageBinding>inflateInternal(inflater, R.layout.fragment_notifications_page, root, attachToRoot, bindingComponent);
    }
}
