/*
 * Shows a notifications screen either as a list or as an empty-state group, driven by a
 * NotificationViewModel. The view model's isEmpty flag sets opposite visibilities on the group and
 * the list, and its notifications field is handed to NotificationBindingAdapters.setData for the
 * RecyclerView. Each observable field is registered in its own slot. Field changes, a new view
 * model and a full invalidate set bits in mDirtyFlags, which executeBindings snapshots under the
 * lock. It tests them against separate masks, so visibility and list data are recomputed
 * independently.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.BR;
import com.garrorix.garrorix.R;

public class NotificationsPageBindingImpl extends NotificationsPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.iv_no_notifications_image, 3);
        sViewIds.put(R.id.tv_notifications_title, 4);
        sViewIds.put(R.id.tv_notifications_description, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; changes made during this pass set new bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrorix.garrorix.notification.NotificationViewModel viewModel = mViewModel;
        int listVisibility = 0;
        androidx.databinding.ObservableField<java.util.List<com.garrorix.garrorix.data.model.common.Notification>> viewModelNotifications = null;
        java.util.List<com.garrorix.garrorix.data.model.common.Notification> viewModelNotificationsGet = null;
        boolean viewModelIsEmptyGet = false;
        int groupVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmpty = null;
    
        // Bit map: 0x1 isEmpty changed, 0x2 notifications changed, 0x4 view model replaced, 0x8
        // full invalidate; 0xf means any of them.
        if ((dirtyFlags & 0xfL) != 0) {
    
            // 0xd (0x1, 0x4, 0x8) is everything that can change isEmpty, so a notifications-only
            // change (0x2) leaves visibility alone.
            if ((dirtyFlags & 0xdL) != 0) {
    
                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelIsEmpty = viewModel.getEmpty();
                }
                // Registering in slot 0 routes later isEmpty changes to onChangeIsEmpty; with no
                // view model the field is null and the registration is dropped.
                updateRegistration(0, viewModelIsEmpty);
    
                // read viewModel.isEmpty.get()
                viewModelIsEmptyGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.get() : null);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsEmptyGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
    
                // read viewModel.isEmpty.get() ? View.VISIBLE : View.GONE
                groupVisibility = ((viewModelIsEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isEmpty.get() ? View.GONE : View.VISIBLE
                listVisibility = ((viewModelIsEmptyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xe (0x2, 0x4, 0x8) is everything that can change the notifications value.
            if ((dirtyFlags & 0xeL) != 0) {
    
                if (viewModel != null) {
                    // read viewModel.notifications
                    viewModelNotifications = viewModel.getNotifications();
                }
                updateRegistration(1, viewModelNotifications);
    
                if (viewModelNotifications != null) {
                    // read viewModel.notifications.get()
                    viewModelNotificationsGet = viewModelNotifications.get();
                }
            }
        }
        // Example: isEmpty true gives group VISIBLE and list GONE; false, or null which safeUnbox
        // turns into false, gives group GONE and list VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {
    
            this.group.setVisibility(groupVisibility);
            this.list.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
    
            // Receives null when there is no view model or the field holds no list.
            com.garrorix.garrorix.notification.NotificationBindingAdapters.setData(this.list, viewModelNotificationsGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone lies in every mask, so this refreshes both visibility and list data.
            mDirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 is isEmpty, 1 is notifications. Returning
        // true asks the base class for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeIsEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeNotifications((androidx.databinding.ObservableField<java.util.List<com.garrorix.garrorix.data.model.common.Notification>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsEmpty(androidx.databinding.ObservableField<java.lang.Boolean> IsEmpty, int fieldId) {
        // Only a whole-field change (BR._all) counts; any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotifications(androidx.databinding.ObservableField<java.util.List<com.garrorix.garrorix.data.model.common.Notification>> Notifications, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public void setViewModel(@Nullable com.garrorix.garrorix.notification.NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so a new view model re-reads both fields and moves both
            // registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 24 is handled, the same id that setViewModel notifies; any other id returns
        // false.
        if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.notification.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public NotificationsPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }
    private NotificationsPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 2 is the number of observable slots handled in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.group.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
