/*
 * Binds a dialog layout to a ThemeListViewModel: two observable theme lists feed the primary and
 * secondary RecyclerViews, five text views get a fixed font, and a click on the root calls the
 * view model. setViewModel and the list change callbacks only set dirty bits under the object lock
 * and request a rebind. executeBindings later takes and clears those bits in one step and updates
 * only the views whose bits are set. Bit 0x1 marks the theme list, 0x2 the featured list, 0x4 a
 * new view model and 0x8 a full rebind.
 */
package com.garrorix.garrorix.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeDto;
import com.garrorix.garrorix.theme.list.ThemeListViewModel;
import com.garrorix.garrorix.listeners.ClickListener;

public class DialogFragmentDesignBindingImpl extends DialogFragmentDesignBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();

        // The dividers have ids but no bound values, so they map to slots 8 and 9, after the seven
        // tagged views. mapBindings is asked for 10 slots to hold them.
        sViewsWithIds.put(R.id.v_divider1, 8);

        sViewsWithIds.put(R.id.v_divider2, 9);

    }
    @NonNull
    private final android.widget.FrameLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public DialogFragmentDesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogFragmentDesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 used with
        // updateRegistration.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
        );
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.primaryList.setTag(null);
        this.secondaryList.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.messageView.setTag(null);
        this.actionView.setTag(null);
        this.cancelView.setTag(null);
        setRootTag(root);
        // Built once here, and executeBindings attaches it to the root only on a full rebind.
        mCallback = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only a full rebind sets 0x8, so the listener and fonts are applied once after
            // construction and again only on later invalidateAll calls.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 24 is accepted, the same id setViewModel reports through notifyPropertyChanged.
        // Any other id returns false and leaves the state unchanged.
        if (24 == variableId) {
            setViewModel((ThemeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ThemeListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside both 0xd and 0xe, so a new view model makes both lists be read again
            // and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThemeList((androidx.databinding.ObservableArrayList<ThemeDto>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedThemeList((androidx.databinding.ObservableArrayList<ThemeDto>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThemeList(androidx.databinding.ObservableArrayList<ThemeDto> ViewModelThemeList, int fieldId) {
        // Only a change reported with field id 0 sets the bit. Any other id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedThemeList(androidx.databinding.ObservableArrayList<ThemeDto> ViewModelSelectedThemeList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-bind
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<ThemeDto> viewModelThemeList = null;
        androidx.databinding.ObservableArrayList<ThemeDto> viewModelSelectedThemeList = null;
        ThemeListViewModel ViewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) { if (ViewModel != null) {
                    // read viewModel.themeList
                    viewModelThemeList = ViewModel.getThemes();
                }
                // Registers for changes on the current list, so later mutations reach
                // onFieldChange as local field 0. With no view model, null is passed.
                updateRegistration(0, viewModelThemeList);
            }
            if ((dirtyFlags & 0xeL) != 0) { if (ViewModel != null) {
                    // read viewModel.selectedThemeList
                    viewModelSelectedThemeList = ViewModel.getFeaturedThemes();
                }
                updateRegistration(1, viewModelSelectedThemeList);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mRootLayout.setOnClickListener(mCallback);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.titleView, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.subtitleView, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.messageView, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.actionView, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.cancelView, "Montserrat-SemiBold.otf");
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: a mutation of the theme list alone leaves 0x1. Since 0x1 & 0xd is nonzero
            // and 0x1 & 0xe is zero, only the primary list is refreshed and the featured list
            // stays as it was.
            com.garrorix.garrorix.editor.BindingAdapters.setThemes(this.primaryList, viewModelThemeList);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.garrorix.garrorix.editor.BindingAdapters.setThemes(this.secondaryList, viewModelSelectedThemeList);
        }
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        ThemeListViewModel ViewModel = this.viewModel;
        boolean ViewModelJavaLangObjectNull = false;

        // The view model is read when the click happens, so one set after binding is used. With
        // none set, the click does nothing.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            ViewModel.onMoreClicked();
        }
    }
}
