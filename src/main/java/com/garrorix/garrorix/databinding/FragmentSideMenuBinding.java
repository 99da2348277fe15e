/*
 * Binds the side menu fragment layout. It exposes ten views, among them the avatar images, the
 * menu RecyclerView, three text views and three dividers. It also holds three @Bindable
 * properties: a SideMenuViewModel, the owning SideMenuFragment and a View. Construction takes the
 * views in a fixed positional order. Callers then inflate the binding and pass the model and
 * fragment through the two abstract setters.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.sidemenu.SideMenuFragment;
import com.garrorix.garrorix.presentation.sidemenu.SideMenuViewModel;

public abstract class FragmentSideMenuBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView avatarImage;

    /**
     * A separate SimpleDraweeView from the ImageView avatarImage above; both are kept, and each is
     * set from its own constructor argument.
     */
    @NonNull
    public final SimpleDraweeView avatar;

    /**
     * Must be given an adapter and a layout manager before it shows menu entries.
     */
    @NonNull
    public final RecyclerView menuList;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final View divider;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View vDivider;

    @Bindable
    protected SideMenuViewModel mViewModel;

    /**
     * Keeps the fragment itself as a bindable property, so layout expressions can refer to it
     * directly.
     */
    @Bindable
    protected SideMenuFragment mFragment;

    @Bindable
    protected View mView;

    /**
     * Argument order must match the field assignments below, because several arguments share a
     * type. For example, swapping two TextView arguments would compile but bind the wrong views.
     */
    protected FragmentSideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      Guideline guideline,
                                      ImageView avatarImage,
                                      SimpleDraweeView avatar,
                                      RecyclerView menuList,
                                      TextView nameText,
                                      TextView emailText,
                                      TextView versionText,
                                      View divider,
                                      View topDivider,
                                      View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.avatarImage = avatarImage;
        this.avatar = avatar;
        this.menuList = menuList;
        this.nameText = nameText;
        // The field named subtitleText receives the argument named emailText.
        this.subtitleText = emailText;
        this.versionText = versionText;
        this.divider = divider;
        this.topDivider = topDivider;
        // The field vDivider receives the argument named bottomDivider.
        this.vDivider = bottomDivider;
    }

    @NonNull
    public static FragmentSideMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil.getDefaultComponent() as the binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSideMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_side_menu and casts the result to this binding type.
        return (FragmentSideMenuBinding)ViewDataBinding.<FragmentSideMenuBinding>inflateInternal(inflater, R.layout.fragment_side_menu, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable SideMenuViewModel viewModel);

    /**
     * Together with setViewModel, this is one of two setters for the three bindable properties.
     */
    public abstract void setFragment(@Nullable SideMenuFragment fragment);
}
