/*
 * Binds a page-preview layout, a ConstraintLayout holding an AspectRatioFrameLayout, a PagePreview
 * and a plain View, to one ItemViewModel. Six observable fields of the view model sit in slots 0
 * to 5, and each change sets its own bit; setViewModel sets 0x40 and a full invalidation sets
 * 0x80. executeBindings re-reads a field only when its own bit or one of those two broad bits is
 * set, then pushes the values to the views. Events from the PagePreview come back through four
 * listener objects into the callback methods at the end, which forward them to the current view
 * model if one is set.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.editor.ItemViewModel;

public class PagePreviewBindingImpl extends PagePreviewBinding implements com.garrorix.garrorix.listeners.PreviewLowResListener.PreviewLowResCallback, com.garrorix.garrorix.listeners.PreviewPageListener.PreviewPageCallback, com.garrorix.garrorix.listeners.PreviewTitleClickListener.PreviewTitleClickCallback, com.garrorix.garrorix.listeners.PreviewItemClickListener.PreviewItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Frame whose aspect ratio follows viewModel.scaleFactor, unboxed to 0.0f when absent.
     */
    @NonNull
    private final com.garrorix.garrorix.ui.widget.AspectRatioFrameLayout mboundView1;
    /**
     * Shown only when the template configuration type is DoublePage; gone otherwise, including
     * when the view model, field or configuration is null.
     */
    @NonNull
    private final android.view.View mboundView3;
    // listeners
    @Nullable
    private final com.garrorix.garrorix.ui.widget.preview.PagePreview.QualityViewListener mboundView2QualityViewListener;
    @Nullable
    private final com.garrorix.garrorix.ui.widget.preview.PagePreview.OnItemsOrderChangedListener mboundView2OnItemsOrderChangedListener;
    @Nullable
    private final com.garrorix.garrorix.ui.widget.preview.PagePreview.TitleClickListener mboundView2TitleClickListener;
    @Nullable
    private final com.garrorix.garrorix.ui.widget.preview.PagePreview.PreviewPageViewListener mboundView2PreviewPageViewListener;

    public PagePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds 4 bound views: index 0 the root layout, 1 the frame, 2 the PagePreview and 3 the
        // plain View, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PagePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (com.garrorix.garrorix.ui.widget.preview.PagePreview) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garrorix.garrorix.ui.widget.AspectRatioFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.pagePreview.setTag(null);
        setRootTag(root);
        // listeners
        mboundView2QualityViewListener = new com.garrorix.garrorix.listeners.PreviewLowResListener(this, 3);
        mboundView2OnItemsOrderChangedListener = new com.garrorix.garrorix.listeners.PreviewPageListener(this, 1);
        mboundView2TitleClickListener = new com.garrorix.garrorix.listeners.PreviewTitleClickListener(this, 4);
        mboundView2PreviewPageViewListener = new com.garrorix.garrorix.listeners.PreviewItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every mask tested in executeBindings (0xc1, 0xc2, 0xc4,
                // 0xc8, 0xd0, 0xe0 and 0x80), so a full invalidation refreshes every view and
                // reattaches the listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 24, the view model, is accepted; any other id returns false.
        if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.editor.ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrorix.garrorix.editor.ItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is also in every field mask, so a new view model re-reads all six fields and
            // moves each registration to the new model's observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; each handler
        // sets its own bit and returns true, which makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAspectRatio((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangePageType((androidx.databinding.ObservableField<com.garrorix.garrorix.presentation.editor.album.model.AlbumPage.ScaleType>) object, fieldId);
            case 2 :
                return onChangeLowQualityPhotos((androidx.databinding.ObservableField<android.util.SparseArray<com.garrorix.garrorix.data.model.common.LowResType>>) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePhotos((androidx.databinding.ObservableArrayList<com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto>) object, fieldId);
            case 5 :
                return onChangeTemplateConfiguration((androidx.databinding.ObservableField<com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAspectRatio(androidx.databinding.ObservableField<java.lang.Float> AspectRatio, int fieldId) {
        // fieldId 0 is the whole-value id that ObservableField.set reports; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageType(androidx.databinding.ObservableField<com.garrorix.garrorix.presentation.editor.album.model.AlbumPage.ScaleType> PageType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLowQualityPhotos(androidx.databinding.ObservableField<android.util.SparseArray<com.garrorix.garrorix.data.model.common.LowResType>> LowQualityPhotos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhotos(androidx.databinding.ObservableArrayList<com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto> Photos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTemplateConfiguration(androidx.databinding.ObservableField<com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration> TemplateConfiguration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock so a change arriving during this pass sets a
            // fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrorix.garrorix.presentation.editor.album.model.AlbumPage.ScaleType pageTypeGet = null;
        int pageTemplateConfigurationTypeVISIBLE = 0;
        java.lang.String titleGet = null;
        float aspectRatioGet = 0.0f;
        com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration pageTemplateConfigurationGet = null;
        com.garrorix.garrorix.editor.ItemViewModel viewModel = mViewModel;
        com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration.PageType pageTemplateConfigurationType = null;
        android.util.SparseArray<com.garrorix.garrorix.data.model.common.LowResType> lowQualityPhotosGet = null;
        androidx.databinding.ObservableField<com.garrorix.garrorix.presentation.editor.album.model.AlbumPage.ScaleType> pageType = null;
        androidx.databinding.ObservableField<android.util.SparseArray<com.garrorix.garrorix.data.model.common.LowResType>> lowQualityPhotos = null;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        androidx.databinding.ObservableArrayList<com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto> photos = null;
        androidx.databinding.ObservableField<com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration> templateConfiguration = null;
        androidx.databinding.ObservableField<java.lang.Float> aspectRatio = null;

        // 0xff is the union of bits 0 to 7; when none is set all reads below are skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is a full refresh (0x80), a new view model (0x40) or an aspect-ratio change
            // (0x1). With no view model the slot is updated with null and the ratio stays 0.0f.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.aspectRatio
                    aspectRatio = viewModel.scaleFactor;
                }
                // Registering on every pass keeps slot 0 pointed at the current view model's
                // field, so changes on a replaced model's field no longer reach
                // onChangeAspectRatio.
                updateRegistration(0, aspectRatio);


                // safeUnbox turns a null Float into 0.0f instead of throwing on unboxing.
                if (aspectRatio != null) {
                    // read viewModel.aspectRatio.get()
                    aspectRatioGet = androidx.databinding.ViewDataBinding.safeUnbox(aspectRatio.get());
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageType
                    pageType = viewModel.scaleType;
                }
                updateRegistration(1, pageType);


                if (pageType != null) {
                    // read viewModel.pageType.get()
                    pageTypeGet = pageType.get();
                }
            }
            // The SparseArray of low-res types is passed through unchanged, or as null when the
            // view model or field is missing.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lowQualityPhotos
                    lowQualityPhotos = viewModel.lowResTypes;
                }
                updateRegistration(2, lowQualityPhotos);


                if (lowQualityPhotos != null) {
                    // read viewModel.lowQualityPhotos.get()
                    lowQualityPhotosGet = lowQualityPhotos.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.coverTitle;
                }
                updateRegistration(3, title);


                if (title != null) {
                    // read viewModel.title.get()
                    titleGet = title.get();
                }
            }
            // photos is an ObservableArrayList, so only its registration is refreshed here; the
            // list object itself is later handed to setPhotos.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.photos
                    photos = viewModel.photos;
                }
                // Registering the list in slot 4 lets its changes come back through
                // onChangePhotos.
                updateRegistration(4, photos);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.templateConfiguration
                    templateConfiguration = viewModel.templateConfiguration;
                }
                updateRegistration(5, templateConfiguration);


                if (templateConfiguration != null) {
                    // read viewModel.templateConfiguration.get()
                    pageTemplateConfigurationGet = templateConfiguration.get();
                }


                // Example: a configuration whose type is DoublePage yields View.VISIBLE; a null
                // configuration leaves the type null, the comparison false and the View GONE.
                if (pageTemplateConfigurationGet != null) {
                    // read viewModel.templateConfiguration.get().type
                    pageTemplateConfigurationType = pageTemplateConfigurationGet.getType();
                }


                // true if viewModel.templateConfiguration.get().type == com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration.PageType.DoublePage
                boolean pageTemplateConfigurationTypeTemplatePagePageTemplateConfigurationTypeTemplatePageType1Type = pageTemplateConfigurationType == com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration.PageType.DoublePage;
                if((dirtyFlags & 0xe0L) != 0) {
                    if(pageTemplateConfigurationTypeTemplatePagePageTemplateConfigurationTypeTemplatePageType1Type) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.templateConfiguration.get().type == com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration.PageType.DoublePage ? View.VISIBLE : View.GONE
                    pageTemplateConfigurationTypeVISIBLE = ((pageTemplateConfigurationTypeTemplatePagePageTemplateConfigurationTypeTemplatePageType1Type) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only after all reads, so each receives values taken from the same
        // snapshot of the flags.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView1.setAspectRatio(aspectRatioGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Visibility and template configuration share bit 0x20, so both always update
            // together.
            this.mboundView3.setVisibility(pageTemplateConfigurationTypeVISIBLE);
            this.pagePreview.setTemplateConfiguration(pageTemplateConfigurationGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.pagePreview.setLowQualityPhotos(lowQualityPhotosGet);
        }
        // The listeners do not depend on the view model, so they are attached only on a full
        // refresh.
        if ((dirtyFlags & 0x80L) != 0) {

            this.pagePreview.setOnItemsOrderChangedListener(mboundView2OnItemsOrderChangedListener);
            this.pagePreview.setPreviewPageViewListener(mboundView2PreviewPageViewListener);
            this.pagePreview.setQualityViewListener(mboundView2QualityViewListener);
            this.pagePreview.setTitleClickListener(mboundView2TitleClickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.pagePreview.setPhotos(photos);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The scale type is applied through the static ItemViewModel.setScaleType with the
            // PagePreview as target rather than by a setter on the view.
            ItemViewModel.setScaleType(this.pagePreview, pageTypeGet);
            }
        if ((dirtyFlags & 0xc8L) != 0) {

            // A null title is passed on as is when the view model or field is missing.
            this.pagePreview.setTitle(titleGet);
        }
    }
    // callback impls
    @Override
    public final void onPreviewLowResClicked(int previewIndex, com.garrorix.garrorix.data.model.common.LowResType type) {
        // viewModel
        com.garrorix.garrorix.editor.ItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local so a concurrent setViewModel cannot swap it between
        // the null check and the call; with no view model the event is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // previewIndex is not forwarded; only the low-res type reaches the view model.
            viewModel.onLowResClicked(type);
        }
    }
    @Override
    public final void onPreviewItemsOrderChanged(int pagePosition, int pagesCount, int finalPagesCount) {
        // viewModel
        com.garrorix.garrorix.editor.ItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // pagePosition is not forwarded; only the two page counts reach the view model.
            viewModel.onItemsOrderChanged(pagesCount, finalPagesCount);
        }
    }
    @Override
    public final void onPreviewTitleClicked(int previewIndex, java.lang.String text) {
        // viewModel
        com.garrorix.garrorix.editor.ItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Only the edited title text is forwarded; previewIndex is not used.
            viewModel.onTitleChanged(text);
        }
    }
    @Override
    public final void onPreviewItemClicked(int previewIndex, android.view.View item, int position) {
        // viewModel
        com.garrorix.garrorix.editor.ItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Forwards the tapped view and its position; previewIndex is not used.
            viewModel.onClick(item, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.aspectRatio
        flag 1 (0x2L): viewModel.pageType
        flag 2 (0x4L): viewModel.lowQualityPhotos
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.photos
        flag 5 (0x20L): viewModel.templateConfiguration
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.templateConfiguration.get().type == com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration.PageType.DoublePage ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.templateConfiguration.get().type == com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration.PageType.DoublePage ? View.VISIBLE : View.GONE
    flag mapping end*/
}
