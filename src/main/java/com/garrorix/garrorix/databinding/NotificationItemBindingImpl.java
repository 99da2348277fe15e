/*
 * Binds one notification row layout to a NotificationItemViewModel: three of its observable fields
 * fill a left icon, a title and a subtitle, and a tap on the row is forwarded to the view model.
 * Setters and observable-change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits under a lock and refreshes only the views whose inputs
 * changed. The constructor calls invalidateAll, so the first pass also attaches the click listener
 * and fonts. Dirty-flag access is synchronized, but view updates happen only in executeBindings.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;

public class NotificationItemBindingImpl extends com.garrorix.garrorix.databinding.NotificationItemBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the view that has only an id into slot 4 of the bindings array; sIncludes is null
        // because the layout includes no other layouts.
        sViewsWithIds.put(R.id.iv_open_notification, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * Bits: 0x1 subtitle, 0x2 icon, 0x4 title, 0x8 view model replaced, 0x10 full refresh. It
     * starts at -1 (all bits set), and the constructor then resets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public NotificationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: slot 0 is the root, slots 1 to 3 are the tagged views,
        // and slot 4 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, which matches cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used only to locate views while mapping.
        this.leftIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        // Only 0x10 is set here, but every mask in executeBindings includes 0x10, so the first
        // pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 24 is the same id that setNotificationViewModel reports through
        // notifyPropertyChanged; any other id is rejected with false.
        if (24 == variableId) {
            setNotificationViewModel((com.garrorix.garrorix.notification.NotificationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotificationViewModel(@Nullable com.garrorix.garrorix.notification.NotificationItemViewModel NotificationViewModel) {
        this.mNotificationViewModel = NotificationViewModel;
        synchronized(this) {
            // 0x8 makes all three field branches re-read from the new model, even when it is null.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is messageText, 1 is iconResId
        // and 2 is orderIdText.
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNotificationViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeNotificationViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotificationViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> NotificationViewModelSubtitle, int fieldId) {
        // Field id 0 is data binding's catch-all change id, which an ObservableField sends when
        // its value is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotificationViewModelCount(androidx.databinding.ObservableInt NotificationViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotificationViewModelTitle(androidx.databinding.ObservableField<java.lang.String> NotificationViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing inside the lock means a change that arrives during this
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // notificationViewModel.title.get()
        java.lang.String notificationViewModelTitleGet = null;
        // notificationViewModel.subtitle.get()
        java.lang.String notificationViewModelSubtitleGet = null;
        // notificationViewModel.count.get()
        int notificationViewModelCountGet = 0;
        // notificationViewModel
        com.garrorix.garrorix.notification.NotificationItemViewModel notificationViewModel = mNotificationViewModel;

        // For example, if only the title changed (0x4), 0x4 & 0x1c is nonzero, while 0x19 and 0x1a
        // mask to 0, so only the title is re-read and re-set.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // notificationViewModel.subtitle
                androidx.databinding.ObservableField<java.lang.String> notificationViewModelSubtitle = null;
                if (notificationViewModel != null) {
                    // read notificationViewModel.subtitle
                    notificationViewModelSubtitle = notificationViewModel.messageText;
                }
                // Moves slot 0's change listener onto the current observable, or drops it when the
                // model is null, so an old model's changes stop marking this row dirty.
                updateRegistration(0, notificationViewModelSubtitle);

                if (notificationViewModelSubtitle != null) {
                    // read notificationViewModel.subtitle.get()
                    notificationViewModelSubtitleGet = notificationViewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // notificationViewModel.count
                androidx.databinding.ObservableInt notificationViewModelCount = null;
                if (notificationViewModel != null) {
                    // read notificationViewModel.count
                    notificationViewModelCount = notificationViewModel.iconResId;
                }
                // With no model or field, notificationViewModelCountGet stays 0, and that 0 is
                // passed to the image adapter.
                updateRegistration(1, notificationViewModelCount);

                if (notificationViewModelCount != null) {
                    // read notificationViewModel.count.get()
                    notificationViewModelCountGet = notificationViewModelCount.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // notificationViewModel.title
                androidx.databinding.ObservableField<java.lang.String> notificationViewModelTitle = null;
                if (notificationViewModel != null) {
                    // read notificationViewModel.title
                    notificationViewModelTitle = notificationViewModel.orderIdText;
                }
                updateRegistration(2, notificationViewModelTitle);

                if (notificationViewModelTitle != null) {
                    // read notificationViewModel.title.get()
                    notificationViewModelTitleGet = notificationViewModelTitle.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // The value read from iconResId is passed unchanged to the app's image adapter.
            com.garrorix.garrorix.binding.ImageBindingAdapters.setImageResource(this.leftIcon, notificationViewModelCountGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full refresh, because the listener and fonts never depend on model
            // data.
            this.rootLayout.setOnClickListener(mCallback5);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.titleView, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.subtitleView, "Montserrat-Regular.otf");
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null title from a missing model or field is passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, notificationViewModelTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, notificationViewModelSubtitleGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int index, android.view.View view) {
        // localize variables for thread safety
        // notificationViewModel
        com.garrorix.garrorix.notification.NotificationItemViewModel notificationViewModel = mNotificationViewModel;
        // notificationViewModel != null
        boolean notificationViewModelJavaLangObjectNull = (notificationViewModel) != (null);
        // A tap while no model is set does nothing.
        if (notificationViewModelJavaLangObjectNull) {
            notificationViewModel.onItemClick();
        }
    }
}
