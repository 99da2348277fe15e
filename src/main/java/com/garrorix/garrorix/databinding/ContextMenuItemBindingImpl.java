/*
 * Binds one context-menu row, a FrameLayout holding a TextView. The menuState item supplies the
 * row's tag, title resource and top drawable, while the menuItem fragment is only used when the
 * row is clicked. Setters raise bits in mDirtyFlags and request a rebind; executeBindings later
 * snapshots and clears those bits and refreshes only the views whose bits are set. The click
 * listener and title font depend on no variable and are applied only on a full invalidation (bit
 * 0x4), which the constructor triggers once.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.dialog.ContextMenuDialogFragment;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.actionmenu.ActionMenuItem;
import com.garrorix.garrorix.listeners.ClickListener;

public class ContextMenuItemBindingImpl extends ContextMenuItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final TextView titleText;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Pending-change bits: 0x1 menuItem, 0x2 menuState, 0x4 full refresh. Starting at -1 keeps
     * hasPendingBindings true until the first executeBindings pass clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ContextMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for 2 bound views; with no includes and no id table, the
        // array holds the FrameLayout at index 0 and the TextView at index 1, as the casts below
        // rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ContextMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits: 0x4 alone is enough because both masks tested in
            // executeBindings (0x6 and 0x4) contain it, so every view is refreshed.
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 stores menuItem and id 9 stores menuState; any other id returns false so the caller
        // knows this layout has no such variable.
        if (4 == variableId) {
            this.setMenuItem((ContextMenuDialogFragment) variable);
        } else if (9 == variableId) {
            this.setMenuState((ActionMenuItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable is registered and there is
        // no field change to report.
        return false;
    }

    @Override
    public void setMenuItem(@Nullable ContextMenuDialogFragment menuItem) {
        this.menuItem = menuItem;
        synchronized (this) {
            // Bit 0x1 is outside both masks tested in executeBindings, so a new menuItem changes
            // no view; the fragment is only read when a click arrives.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setMenuState(@Nullable ActionMenuItem menuState) {
        this.menuState = menuState;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setter running at the same time either
            // lands in this pass or marks bits for a new one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int menuStateId = 0;
        int menuStateTitle = 0;
        int MenuStateIcon = 0;
        ActionMenuItem menuState = this.menuState;

        // 0x6 is menuState (0x2) or a full refresh (0x4). If menuState is null the id, title and
        // icon all keep their initial value 0.
        if ((dirtyFlags & 0x6L) != 0) {

            if (menuState != null) {
                // read menuState.id
                menuStateId = menuState.getId();
                // read menuState.title
                menuStateTitle = menuState.getTitle();
                // read menuState.icon
                MenuStateIcon = menuState.getIcon();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.frameLayout.setTag(menuStateId);
            this.titleText.setText(menuStateTitle);
            ViewBindingAdapters.setDrawableTop(this.titleText, MenuStateIcon);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener and the font name are constants, so they are set once per full refresh
            // instead of on every menuState change.
            this.frameLayout.setOnClickListener(this.clickListener);

            String titleFont = "Montserrat-Black.otf";

            ViewBindingAdapters.setTextFont(this.titleText, titleFont);

        }
    }

    /**
     * Copies menuItem into a local before the null check so a concurrent setMenuItem cannot change
     * it between the check and the call; with no menuItem set, a click does nothing.
     */
    @Override
    public final void onItemClicked(int sourceId, View view) {
        // localize variables for thread safety
        // model.menuItem
        ContextMenuDialogFragment menuItem = this.menuItem;
        // model.menuItem != null
        boolean menuItemJavaLangObjectNull = (menuItem != null);


        if (menuItemJavaLangObjectNull) {


            menuItem.onMenuItemClicked(view);
        }
    }
}
