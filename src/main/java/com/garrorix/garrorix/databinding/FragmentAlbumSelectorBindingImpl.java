/*
 * Binds a two-choice album-type screen to an AlbumTypeSelectorViewModel. Two observed string
 * fields, imageUrl and marginsImageUrl, each drive one image. Setters and field changes OR bits
 * into mDirtyFlags. executeBindings then reloads only the image whose bits are dirty, and applies
 * fonts and click listeners on the initial-bind pass. onItemClicked sends a tap on the thumbnail
 * or the icon to the matching editor-opening method.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.listeners.ClickListener;

/**
 * The single onItemClicked tells the two image clicks apart by the number given to each
 * ClickListener.
 */
public class FragmentAlbumSelectorBindingImpl extends com.garrorix.garrorix.databinding.FragmentAlbumSelectorBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views: all five slots from mapBindings are views with bindings, 0 to 4 in layout
     * order.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView thumbnailView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView iconView;
    @NonNull
    private final android.widget.TextView subtitleView;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // bits of the bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public FragmentAlbumSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentAlbumSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super is the count of observable slots: 0 for imageUrl and 1 for
        // marginsImageUrl.
        super(bindingComponent, root, 2
        );
        // Slot indices must match the layout: 0 root, 1 thumbnail, 2 title, 3 icon, 4 subtitle.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.thumbnailView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.iconView = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.iconView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new ClickListener(this, 2);
        // mCallback22 carries number 1 (the thumbnail, openEditorWithMargins) and mCallback23
        // carries number 2 (the icon, openEditorWithoutMargins).
        mCallback22 = new ClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is set, but both image masks, 0xd and 0xe, contain it, so the first
            // pass loads both images.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot used in the matching updateRegistration call in
        // executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelMarginsImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        // Only fieldId 0 marks the imageUrl bit 0x1; other fieldIds are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMarginsImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelMarginsImageUrl, int fieldId) {
        // Sets bit 0x2, which only the thumbnail mask 0xe contains.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is this layout's only variable id; anything else is reported as not set.
        if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.presentation.editor.album.chooser.AlbumTypeSelectorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrorix.garrorix.presentation.editor.album.chooser.AlbumTypeSelectorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model reloads both images and
            // re-registers both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared atomically, so a change during the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMarginsImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMarginsImageUrl = null;
        com.garrorix.garrorix.presentation.editor.album.chooser.AlbumTypeSelectorViewModel viewModel = this.viewModel;
        java.lang.String viewModelImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8, 0x4 and 0x1. For example, dirty bits of 0x2 (only marginsImageUrl
            // changed) give 0xd & 0x2 = 0, so imageUrl is neither reread nor rebound.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
                // Registering null when there is no view model releases any earlier field on slot
                // 0.
                updateRegistration(0, viewModelImageUrl);


                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.get()
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            // 0xe is 0x8, 0x4 and 0x2, the bits that can change marginsImageUrl or the thumbnail.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.marginsImageUrl
                    viewModelMarginsImageUrl = viewModel.getMarginsImageUrl();
                }
                updateRegistration(1, viewModelMarginsImageUrl);


                if (viewModelMarginsImageUrl != null) {
                    // read viewModel.marginsImageUrl.get()
                    viewModelMarginsImageUrlGet = viewModelMarginsImageUrl.get();
                }
            }
        }
        // Fonts and click listeners do not depend on the view model, so they are applied only on
        // the initial-bind pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.thumbnailView.setOnClickListener(mCallback22);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.titleView, "Montserrat-Medium.otf");
            this.iconView.setOnClickListener(mCallback23);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.subtitleView, "Montserrat-Medium.otf");
        }
        // The thumbnail shows marginsImageUrl, matching its click action, openEditorWithMargins. A
        // null URL is passed through unchanged.
        if ((dirtyFlags & 0xeL) != 0) {
            com.garrorix.garrorix.binding.ImageBindingAdapters.setImage(this.thumbnailView, viewModelMarginsImageUrlGet, null, null, null, false);
        }
        // The icon shows imageUrl and is tied to openEditorWithoutMargins.
        if ((dirtyFlags & 0xdL) != 0) {
            com.garrorix.garrorix.binding.ImageBindingAdapters.setImage(this.iconView, viewModelImageUrlGet, null, null, null, false);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number given to each ClickListener: 1 for the thumbnail, 2 for the icon.
        // Other values do nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garrorix.garrorix.presentation.editor.album.chooser.AlbumTypeSelectorViewModel viewModel = this.viewModel;


                // The view model is read into a local once, so the null check and the call see the
                // same object. A tap with no view model does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openEditorWithMargins();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garrorix.garrorix.presentation.editor.album.chooser.AlbumTypeSelectorViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openEditorWithoutMargins();
                }
                break;
            }
        }
    }

}
