/*
 * Binds a SideMenuViewModel to the side menu layout, which holds an avatar, a flag icon, greeting
 * and name texts, a country subtitle, a menu list and two clickable dividers. Seven presenter
 * observables occupy slots 0..6 and set bits 0x1 to 0x40 through onFieldChange. setViewModel sets
 * 0x200 and invalidateAll sets 0x400. executeBindings clears the bits, re-reads each observable
 * whose mask matches, then updates the views, applying fonts and click listeners only on a full
 * rebind. Clicks on either divider reach onItemClicked through ClickListener objects.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.haipq.android.flagkit.FlagImageView;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.sidemenu.SideMenuBindings;
import com.garrorix.garrorix.presentation.sidemenu.SideMenuFragment;
import com.garrorix.garrorix.presentation.sidemenu.SideMenuViewModel;
import com.garrorix.garrorix.presentation.sidemenu.model.SideMenuItem;

/**
 * Extends FragmentSideMenuBinding and acts as the ClickCallback for both divider listeners.
 */
public class SideMenuBinding extends FragmentSideMenuBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id rather than by tag are placed at binding indices 10 to 12. mapBindings
        // is sized 13 to hold indices 0..12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_profile, 10);
        sViewsWithIds.put(R.id.v_flag_bg, 11);
        sViewsWithIds.put(R.id.iv_settings, 12);
    }

    @Nullable
    private final View.OnClickListener mCallback5;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final FlagImageView mboundView6;

    @NonNull
    private final TextView mboundView8;
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Starts all-ones, but the constructor's invalidateAll overwrites it with 0x400.
     */
    private long mDirtyFlags = -1L;

    public SideMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SideMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable slots match localFieldIds 0..6. Each bindings index is cast and handed to
        // the matching inherited field.
        super(bindingComponent, root, 7
                , (Guideline) bindings[10]
                , (ImageView) bindings[12]
                , (SimpleDraweeView) bindings[2]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (View) bindings[11]
                , (View) bindings[1]
                , (View) bindings[5]
        );
        this.avatar.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView6 = (FlagImageView) bindings[6];
        mboundView6.setTag(null);
        mboundView8 = (TextView) bindings[8];
        mboundView8.setTag(null);
        this.menuList.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.versionText.setTag(null);
        this.topDivider.setTag(null);
        this.vDivider.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 select the branch in onItemClicked. mCallback5 (id 1) goes on topDivider and
        // mCallback4 (id 2) on vDivider.
        mCallback5 = new ClickListener(this, 1);
        mCallback4 = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Slot 6 is registered with the avatar URL field in executeBindings, so this bit 0x40 triggers
     * the avatar read and image update.
     */
    private boolean onNicknameChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the country code field; bit 0x2 drives the flag view.
     */
    private boolean onCountryCodeChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onGreetingChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the menu item list itself, so list mutations set 0x4 and resend the list to the
     * RecyclerView.
     */
    private boolean onMenuItemsChanged(ObservableList<SideMenuItem> observableList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is registered with getMenuEnabled(); its bit 0x8 shares the 0x648 mask with the
     * avatar.
     */
    private boolean onLoggedInChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds getLoggedIn(); bit 0x1 re-chooses the name text greeting.
     */
    private boolean onLoginStateChanged(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only stores the value, setting no dirty bit, so no rebind follows.
     */
    public void setView(@Nullable View view) {
        this.mView = view;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes during the pass set new bits for a later
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitleInversePagesPresenterGe = null;
        ObservableList<SideMenuItem> menuItemsDontRepeatMeNickna = null;
        boolean tempPresenterLoggedIn = false;
        String countryCodePresenterGetCo = null;
        String android_greeting = null;
        String greetingPresenterGreeting = null;
        boolean phonecontrastAvatarphonecontrast6ne = false;
        SideMenuViewModel presenter = mViewModel;
        String avatarPresenterGetAvatar = null;
        // 0x67f is 0x400 | 0x200 | 0x7f, so the read phase runs for a full rebind, a new view
        // model, or any of the seven field bits.
        if ((dirtyFlags & 0x67fL) != 0) {

            // Each block's mask adds 0x600, so a new view model or a full rebind forces every
            // field to be re-read and re-registered.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<Boolean> loginState = null;
                if (presenter != null) {
                    loginState = presenter.getLoggedIn();
                }
                updateRegistration(0, loginState);
                // safeUnbox treats a null field or value as false, which selects the logged-out
                // greeting.
                tempPresenterLoggedIn = ViewDataBinding.safeUnbox(loginState != null ? loginState.get() : null);
                if ((dirtyFlags & 0x601L) != 0) {
                    dirtyFlags |= tempPresenterLoggedIn ? 0x1000L : 0x800L;
                }

                // Picks the string through nameText's resources; for example, true gives
                // side_menu_greeting_login and false gives side_menu_greeting_logout.
                android_greeting = this.nameText.getResources().getString(tempPresenterLoggedIn ? R.string.side_menu_greeting_login : R.string.side_menu_greeting_logout);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<String> countryCode = null;
                if (presenter != null) {
                    countryCode = presenter.getCountryCode();
                }
                updateRegistration(1, countryCode);
                if (countryCode != null) {
                    countryCodePresenterGetCo = countryCode.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (presenter != null) {
                    menuItemsDontRepeatMeNickna = presenter.getMenuItems();
                }
                updateRegistration(2, menuItemsDontRepeatMeNickna);
            }
            // The menu-enabled flag and the avatar URL are read together, so a change in either
            // re-reads both and calls setImage once with both values.
            if ((dirtyFlags & 0x648L) != 0) {
                ObservableBoolean loggedIn = null;
                ObservableField<String> avatarField = null;
                if (presenter != null) {
                    loggedIn = presenter.getMenuEnabled();
                    avatarField = presenter.getAvatarUrl();
                }
                // Registers two slots at once: slot 3 on the menu-enabled flag and slot 6 on the
                // avatar URL.
                updateRegistration(3, loggedIn);
                updateRegistration(6, avatarField);
                if (loggedIn != null) {
                    phonecontrastAvatarphonecontrast6ne = loggedIn.get();
                }
                if (avatarField != null) {
                    avatarPresenterGetAvatar = avatarField.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<String> greeting = null;
                if (presenter != null) {
                    greeting = presenter.getGreeting();
                }
                updateRegistration(4, greeting);
                if (greeting != null) {
                    greetingPresenterGreeting = greeting.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<String> subtitle = null;
                if (presenter != null) {
                    subtitle = presenter.getCountryName();
                }
                updateRegistration(5, subtitle);
                if (subtitle != null) {
                    subtitleInversePagesPresenterGe = subtitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x648L) != 0) {
            // Passes the avatar URL and the menu-enabled boolean, with null for the other three
            // arguments.
            ImageBindingAdapters.setImage(this.avatar, avatarPresenterGetAvatar, null, null, null, phonecontrastAvatarphonecontrast6ne);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // The FlagImageView receives the raw country code, which is null when there is no
            // presenter.
            this.mboundView6.setCountryCode(countryCodePresenterGetCo);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // mboundView8 shows the presenter's greeting string, while nameText shows the resource
            // greeting chosen from the login state.
            TextViewBindingAdapter.setText(this.mboundView8, greetingPresenterGreeting);
        }
        // Fonts and divider click listeners are applied only on a full rebind (0x400), not on
        // setViewModel. The listeners read mViewModel at click time.
        if ((dirtyFlags & 0x400L) != 0) {
            ViewBindingAdapters.setTextFont(this.mboundView8, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.nameText, "Montserrat-SemiBold.otf");
            ViewBindingAdapters.setTextFont(this.subtitleText, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.versionText, "Montserrat-SemiBold.otf");
            this.topDivider.setOnClickListener(mCallback5);
            this.vDivider.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The menu list is handed to SideMenuBindings.setData, and is null when no view model
            // is set.
            SideMenuBindings.setData(this.menuList, menuItemsDontRepeatMeNickna);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, android_greeting);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleInversePagesPresenterGe);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, including before the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x400; every read and apply mask containing a field bit
            // also contains 0x400, so nothing is skipped.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClicked(int id, View view) {
        switch (id) {
            case 1: {
                SideMenuViewModel presenter = mViewModel;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onLocaleClicked();
                }
                break;
            }
            case 2: {
                SideMenuViewModel presenter = mViewModel;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onLocaleClicked();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoginStateChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onCountryCodeChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onMenuItemsChanged((ObservableList<SideMenuItem>) object, fieldId);
            case 3:
                return onLoggedInChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onGreetingChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onNicknameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable SideMenuFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setView((View) variable);
        } else if (23 == variableId) {
            setFragment((SideMenuFragment) variable);
        } else if (24 == variableId) {
            setViewModel((SideMenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SideMenuViewModel presenter) {
        this.mViewModel = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

}
