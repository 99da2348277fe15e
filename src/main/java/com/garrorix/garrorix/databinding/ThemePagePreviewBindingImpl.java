/*
 * Binds a theme page preview to an AbstractCasesPageViewModel and a list of text controls. Eight
 * observable members of the view model each get a registration slot from 0 to 7; a change sets the
 * matching dirty bit through onFieldChange. executeBindings then rereads only the members whose
 * masks meet the dirty bits and pushes them into the container, the aspect-ratio frame, a plain
 * View and the ThemePagePreview. User actions on the preview return through five listener objects
 * whose callbacks forward to view model methods. Edited text controls flow back through an inverse
 * binding listener into setTextControls.
 */
package com.garrorix.garrorix.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class ThemePagePreviewBindingImpl extends ThemePagePreviewBinding implements com.garrorix.garrorix.listeners.ThemePreviewListener.ThemePreviewCallback, com.garrorix.garrorix.listeners.ThemeSlotListener.ThemeSlotCallback, com.garrorix.garrorix.listeners.ThemeItemClickListener.ThemeItemClickCallback, com.garrorix.garrorix.listeners.ThemeTextClickListener.ThemeTextClickCallback, com.garrorix.garrorix.listeners.ThemeLowResListener.ThemeLowResCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    /**
     * Bits 0x1 to 0x80 follow the eight observed members in slot order, 0x100 the text controls,
     * 0x200 the view model and 0x400 a full invalidation; the constructor's invalidateAll replaces
     * the initial all-ones value with 0x400.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.garrorix.garrorix.ui.widget.preview.themes.ThemeContainerLayout mboundView0;
    @NonNull
    private final com.garrorix.garrorix.ui.widget.AspectRatioFrameLayout mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    @Nullable
    private final com.garrorix.garrorix.ui.widget.preview.themes.ThemePagePreview.ItemsOrderChangedListener mboundView42;
    @Nullable
    private final com.garrorix.garrorix.ui.widget.preview.themes.ThemePagePreview.TextChangedListener mboundView43;
    @Nullable
    private final com.garrorix.garrorix.ui.widget.preview.themes.ThemePagePreview.FrameClickListener mboundView44;
    @Nullable
    private final com.garrorix.garrorix.ui.widget.preview.themes.ThemePagePreview.TextClickListener mboundView45;
    @Nullable
    private final com.garrorix.garrorix.ui.widget.preview.themes.ThemePagePreview.QualityViewListener mboundView46;

    public ThemePagePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four tagged views are collected: the ThemeContainerLayout root at 0, the
        // AspectRatioFrameLayout at 1, a plain View at 2 and the ThemePagePreview at 3, which goes
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    private ThemePagePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Eight observable slots are reserved, one for each registration id 0 to 7 used in
        // executeBindings.
        super(bindingComponent, root, 8
            , (com.garrorix.garrorix.ui.widget.preview.themes.ThemePagePreview) bindings[3]
            );
        this.mboundView0 = (com.garrorix.garrorix.ui.widget.preview.themes.ThemeContainerLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garrorix.garrorix.ui.widget.AspectRatioFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.themePreview.setTag(null);
        setRootTag(root);
        // listeners
        mboundView42 = new com.garrorix.garrorix.listeners.ThemePreviewListener(this, 1);
        mboundView43 = new com.garrorix.garrorix.listeners.ThemeSlotListener(this, 4);
        mboundView44 = new com.garrorix.garrorix.listeners.ThemeItemClickListener(this, 2);
        mboundView45 = new com.garrorix.garrorix.listeners.ThemeTextClickListener(this, 5);
        mboundView46 = new com.garrorix.garrorix.listeners.ThemeLowResListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 alone passes every mask in executeBindings, so the next pass rereads and
                // rebinds everything, listeners included.
                mDirtyFlags = 0x400L;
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
        // Id 18 sets the text controls and id 24 the view model; any other id returns false.
        if (18 == variableId) {
            setTextControls((java.util.List<com.garrorix.garrorix.ui.widget.preview.themes.TextControl>) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.editor.gallery.AbstractCasesPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextControls(@Nullable java.util.List<com.garrorix.garrorix.ui.widget.preview.themes.TextControl> TextControls) {
        this.mTextControls = TextControls;
        synchronized(this) {
            // Bit 0x100 is tested only in the 0x500 mask, so new text controls reach the container
            // and preview without rereading any view model member.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.garrorix.garrorix.editor.gallery.AbstractCasesPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every mask from 0x605 to 0x680, so a new view model rereads and
            // reregisters all eight members.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the slot ids given to updateRegistration, and each handler raises the bit 1
        // shifted left by its slot, from 0x1 for frames to 0x80 for photos.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThemeFrames((androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.editor.ThemeFrame>) object, fieldId);
            case 1 :
                return onChangeViewModelZoom((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeViewModelThemeDto((androidx.databinding.ObservableField<com.garrorix.garrorix.data.model.common.item.themes.ThemeDto>) object, fieldId);
            case 3 :
                return onChangeViewModelScaleTypeChanged((androidx.databinding.ObservableField<com.garrorix.garrorix.presentation.editor.album.model.AlbumPage.ScaleType>) object, fieldId);
            case 4 :
                return onChangeViewModelLowQualityChanged((androidx.databinding.ObservableField<android.util.SparseArray<com.garrorix.garrorix.data.model.common.LowResType>>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedItemChanged((androidx.databinding.ObservableField<com.garrorix.garrorix.data.model.common.Item>) object, fieldId);
            case 6 :
                return onChangeViewModelConfigurationChanged((androidx.databinding.ObservableField<com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration>) object, fieldId);
            case 7 :
                return onChangeViewModelPhotosChanged((androidx.databinding.ObservableArrayList<com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThemeFrames(androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.editor.ThemeFrame> ViewModelThemeFrames, int fieldId) {
        // Only field id 0, a change of the whole observable, is acted on; any other id returns
        // false and requests no rebind. The seven handlers below follow the same rule with their
        // own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZoom(androidx.databinding.ObservableField<java.lang.Float> ViewModelZoom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThemeDto(androidx.databinding.ObservableField<com.garrorix.garrorix.data.model.common.item.themes.ThemeDto> ViewModelThemeDto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScaleTypeChanged(androidx.databinding.ObservableField<com.garrorix.garrorix.presentation.editor.album.model.AlbumPage.ScaleType> ViewModelScaleTypeChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLowQualityChanged(androidx.databinding.ObservableField<android.util.SparseArray<com.garrorix.garrorix.data.model.common.LowResType>> ViewModelLowQualityChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedItemChanged(androidx.databinding.ObservableField<com.garrorix.garrorix.data.model.common.Item> ViewModelSelectedItemChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfigurationChanged(androidx.databinding.ObservableField<com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration> ViewModelConfigurationChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhotosChanged(androidx.databinding.ObservableArrayList<com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto> ViewModelPhotosChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that lands during this
            // pass sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once so the whole pass uses one consistent pair even if a setter
        // runs meanwhile.
        java.util.List<com.garrorix.garrorix.ui.widget.preview.themes.TextControl> textControls = mTextControls;
        com.garrorix.garrorix.editor.gallery.AbstractCasesPageViewModel viewModel = mViewModel;
        com.garrorix.garrorix.presentation.editor.album.model.AlbumPage.ScaleType ViewModelScaleTypeChanged = null;
        com.garrorix.garrorix.data.model.common.item.themes.ThemeDto ViewModelThemeDto = null;
        com.garrorix.garrorix.data.model.common.Item ViewModelSelectedItemChanged = null;
        // Defaults to 0, which equals View.VISIBLE, but it is applied only under the 0x640 mask,
        // where it is always recomputed first.
        int boolViewModelConfigurationChangedThemePageTypeDoublePageViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Float> ViewModelZoom = null;
        android.util.SparseArray<com.garrorix.garrorix.data.model.common.LowResType> ViewModelLowQualityChanged = null;
        androidx.databinding.ObservableField<com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration> ViewModelConfigurationChanged = null;
        float viewModelZoomGet = 0.0f;
        java.lang.Float viewModelZoomGet1 = null;
        androidx.databinding.ObservableField<com.garrorix.garrorix.data.model.common.Item> ViewModelSelectedItemChanged1 = null;
        androidx.databinding.ObservableField<android.util.SparseArray<com.garrorix.garrorix.data.model.common.LowResType>> ViewModelLowQualityChanged1 = null;
        androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.editor.ThemeFrame> ViewModelThemeFrames1 = null;
        androidx.databinding.ObservableField<com.garrorix.garrorix.presentation.editor.album.model.AlbumPage.ScaleType> ViewModelPageInfo = null;
        androidx.databinding.ObservableField<com.garrorix.garrorix.data.model.common.item.themes.ThemeDto> ViewModelThemeDto1 = null;
        androidx.databinding.ObservableArrayList<com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto> ViewModelPhotos = null;
        com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration.PageType theme = null;
        boolean viewModelConfigurationChangedThemePageTypeDoublePage = false;
        com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration ViewModelConfigurationChangedGet = null;

        // 0x6ff covers the eight member bits plus the view-model and invalidate bits, so this
        // block is skipped when only the text controls changed (0x100).
        if ((dirtyFlags & 0x6ffL) != 0) {

                // Frames and theme share one mask because both feed setThemeWithFrames; a change
                // to either (0x1 or 0x4) rereads and reregisters both slots 0 and 2.
                if ((dirtyFlags & 0x605L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.themeFrames
                            ViewModelThemeFrames1 = viewModel.themeFrames;
                            // read viewModel.themeDto
                            ViewModelThemeDto1 = viewModel.themeDto;
                        }
                        // The frames list is registered but never unwrapped; the observable list
                        // itself goes to the adapter.
                        updateRegistration(0, ViewModelThemeFrames1);
                        updateRegistration(2, ViewModelThemeDto1);


                        // When the themeDto field or its value is null, the adapter receives a
                        // null theme alongside the frames list.
                        if (ViewModelThemeDto1 != null) {
                            // read viewModel.themeDto.get()
                            ViewModelThemeDto = ViewModelThemeDto1.get();
                        }
                }
                if ((dirtyFlags & 0x602L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.zoom
                            ViewModelZoom = viewModel.zoom;
                        }
                        updateRegistration(1, ViewModelZoom);


                        // Worked case: with no view model, the zoom field and viewModelZoomGet1
                        // stay null, and safeUnbox yields 0.0f, which is what setAspectRatio then
                        // receives.
                        if (ViewModelZoom != null) {
                            // read viewModel.zoom.get()
                            viewModelZoomGet1 = ViewModelZoom.get();
                        }


                        // read viewModel.zoom.get()
                        viewModelZoomGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelZoomGet1);
                }
                // pageInfo sits in slot 3, so its changes raise 0x8 through
                // onChangeViewModelScaleTypeChanged, and the ScaleType it holds later goes to
                // setScaleType.
                if ((dirtyFlags & 0x608L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.pageInfo
                            ViewModelPageInfo = viewModel.pageInfo;
                        }
                        updateRegistration(3, ViewModelPageInfo);


                        if (ViewModelPageInfo != null) {
                            // read viewModel.pageInfo.get()
                            ViewModelScaleTypeChanged = ViewModelPageInfo.get();
                        }
                }
                // Low-res photos come as a SparseArray of LowResType keyed by int; null reaches
                // setLowQualityPhotos when the view model or field is missing.
                if ((dirtyFlags & 0x610L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.lowResPhotos
                            ViewModelLowQualityChanged1 = viewModel.lowResPhotos;
                        }
                        updateRegistration(4, ViewModelLowQualityChanged1);


                        if (ViewModelLowQualityChanged1 != null) {
                            // read viewModel.lowResPhotos.get()
                            ViewModelLowQualityChanged = ViewModelLowQualityChanged1.get();
                        }
                }
                // The item is reread when the view model is replaced (0x200) or the item field
                // changes (0x20), and it feeds setItem.
                if ((dirtyFlags & 0x620L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.item
                            ViewModelSelectedItemChanged1 = viewModel.item;
                        }
                        updateRegistration(5, ViewModelSelectedItemChanged1);


                        if (ViewModelSelectedItemChanged1 != null) {
                            // read viewModel.item.get()
                            ViewModelSelectedItemChanged = ViewModelSelectedItemChanged1.get();
                        }
                }
                // The template configuration is followed down to its page type; a null view model,
                // field, configuration or type all end as a non-DoublePage result.
                if ((dirtyFlags & 0x640L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.templateConfig
                            ViewModelConfigurationChanged = viewModel.templateConfig;
                        }
                        updateRegistration(6, ViewModelConfigurationChanged);


                        if (ViewModelConfigurationChanged != null) {
                            // read viewModel.templateConfig.get()
                            ViewModelConfigurationChangedGet = ViewModelConfigurationChanged.get();
                        }


                        if (ViewModelConfigurationChangedGet != null) {
                            // read viewModel.templateConfig.get().getType()
                            theme = ViewModelConfigurationChangedGet.getType();
                        }


                        // Only DoublePage makes the View at index 2 visible; every other type,
                        // including null, gives View.GONE.
                        viewModelConfigurationChangedThemePageTypeDoublePage = (theme) == (com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration.PageType.DoublePage);
                    if((dirtyFlags & 0x640L) != 0) {
                        if(viewModelConfigurationChangedThemePageTypeDoublePage) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read viewModel.templateConfig.get().getType() == com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration.PageType.DoublePage ? View.VISIBLE : View.GONE
                    boolViewModelConfigurationChangedThemePageTypeDoublePageViewGONEViewVISIBLE = ((viewModelConfigurationChangedThemePageTypeDoublePage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Photos are registered but not unwrapped, so the observable list itself reaches
                // setPhotos.
                if ((dirtyFlags & 0x680L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.photos
                            ViewModelPhotos = viewModel.photos;
                        }
                        updateRegistration(7, ViewModelPhotos);
                }
        }
        // 0x500 fires on a new text controls list or a full invalidation, and the same list goes
        // to both the container and the preview.
        if ((dirtyFlags & 0x500L) != 0) {

                this.mboundView0.setTextControls(textControls);
                com.garrorix.garrorix.ui.widget.preview.themes.ThemePagePreviewBindingAdapter.setTextControls(this.themePreview, textControls);
        }
        if ((dirtyFlags & 0x602L) != 0) {

                this.mboundView1.setAspectRatio(viewModelZoomGet);
        }
        // Example: a templateConfig change sets 0x40, which passes this mask and 0x6ff, so only
        // the page-type branch above ran and only this view's visibility is updated.
        if ((dirtyFlags & 0x640L) != 0) {

                this.mboundView2.setVisibility(boolViewModelConfigurationChangedThemePageTypeDoublePageViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x620L) != 0) {

                this.themePreview.setItem(ViewModelSelectedItemChanged);
        }
        if ((dirtyFlags & 0x610L) != 0) {

                this.themePreview.setLowQualityPhotos(ViewModelLowQualityChanged);
        }
        // Listeners are attached on a full invalidation only, since these listener objects never
        // change; mboundView4 lets the preview report edited text controls back.
        if ((dirtyFlags & 0x400L) != 0) {

                this.themePreview.setOnItemsOrderChangedListener(mboundView42);
                this.themePreview.setPreviewPageViewListener(mboundView44);
                this.themePreview.setQualityViewListener(mboundView46);
                this.themePreview.setTextChangedListener(mboundView43);
                this.themePreview.setTextClickListener(mboundView45);
            com.garrorix.garrorix.ui.widget.preview.themes.ThemePagePreviewBindingAdapter.setTextControlsListeners(this.themePreview, null, mboundView4);
        }
        if ((dirtyFlags & 0x680L) != 0) {

                this.themePreview.setPhotos(ViewModelPhotos);
        }
        // The pageInfo ScaleType, null when unavailable, goes to setScaleType.
        if ((dirtyFlags & 0x608L) != 0) {

                this.themePreview.setScaleType(ViewModelScaleTypeChanged);
        }
        if ((dirtyFlags & 0x605L) != 0) {

                com.garrorix.garrorix.editor.BindingAdapters.setThemeWithFrames(this.themePreview, ViewModelThemeDto, ViewModelThemeFrames1);
        }
    }


    /**
     * Forwards a reorder of two preview items to the view model; when no view model is bound, the
     * move is dropped.
     */
    @Override
    public final void onThemeItemsOrderChanged(int sourceId , int item0, int item1) {
        // localize variables for thread safety
        // viewModel.onItemsOrderChanged(item0, item1)
        com.garrorix.garrorix.editor.gallery.AbstractCasesPageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemsOrderChanged(item0, item1);
        }
    }

    /**
     * Passes the clicked frame view and its index to onFrameClicked; ignored while no view model
     * is set.
     */
    @Override
    public final void onThemeItemClicked(int sourceId , android.view.View view, int index) {
        // localize variables for thread safety
        // viewModel
        com.garrorix.garrorix.editor.gallery.AbstractCasesPageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onFrameClicked(view, index);
        }
    }

    /**
     * Forwards a text tap by index to onTextClicked, only when a view model is bound.
     */
    @Override
    public final void onThemeTextClicked(int sourceId , int index) {
        // localize variables for thread safety
        // viewModel
        com.garrorix.garrorix.editor.gallery.AbstractCasesPageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onTextClicked(index);
        }
    }

    /**
     * Sends the new text for slot item0 to onTextChanged; ignored without a view model.
     */
    @Override
    public final void onThemeSlotChanged(int sourceId , int item0, java.lang.String text) {
        // localize variables for thread safety
        // viewModel
        com.garrorix.garrorix.editor.gallery.AbstractCasesPageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onTextChanged(item0, text);
        }
    }

    /**
     * Forwards the LowResType reported by the preview to onLowResClicked when a view model is
     * bound.
     */
    @Override
    public final void onThemeLowResClicked(int sourceId , com.garrorix.garrorix.data.model.common.LowResType lowResType) {
        // localize variables for thread safety
        // viewModel
        com.garrorix.garrorix.editor.gallery.AbstractCasesPageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onLowResClicked(lowResType);
        }
    }
    /**
     * Being a field initializer, this runs right after the superclass constructor and before the
     * listener setup, so it exists before any binding pass. Storing through setTextControls rather
     * than the field sets 0x100 and notifies id 18, so the next pass sends the list read from
     * themePreview to the container and to the preview again.
     */
    private InverseBindingListener mboundView4 = new InverseBindingListener() {
        @Override
        public void onChange() {
                // read the text controls back from the preview and store them
                java.util.List<com.garrorix.garrorix.ui.widget.preview.themes.TextControl> textControlsGetItems = com.garrorix.garrorix.ui.widget.preview.themes.ThemePagePreviewBindingAdapter.getTextControls(themePreview);

                setTextControls(textControlsGetItems);
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.themeFrames
        flag 1 (0x2L): viewModel.zoom
        flag 2 (0x4L): viewModel.themeDto
        flag 3 (0x8L): viewModel.pageInfo
        flag 4 (0x10L): viewModel.lowResPhotos
        flag 5 (0x20L): viewModel.item
        flag 6 (0x40L): viewModel.templateConfig
        flag 7 (0x80L): viewModel.photos
        flag 8 (0x100L): textControls
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): viewModel.templateConfig.get().getType() != DoublePage
        flag 12 (0x1000L): viewModel.templateConfig.get().getType() == DoublePage
    flag mapping end*/
}
