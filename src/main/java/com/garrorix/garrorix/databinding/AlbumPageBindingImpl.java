/*
 * Binds an ItemViewModel to an album page made of a ConstraintLayout root, an aspect-ratio frame,
 * a divider view and a PagePreview. Each of six presenter observables owns one dirty bit from 0x1
 * to 0x20, a new presenter owns 0x40 and a full invalidate owns 0x80. onFieldChange turns a
 * notification from observable slot 0..5 into its bit. executeBindings later clears the bits and
 * re-reads only the fields whose own bit, 0x40 or 0x80 is set, then pushes them into the views.
 * PagePreview events return through four listener objects to the callbacks here, which forward
 * them to the current presenter; mDirtyFlags is shared by all these paths and is only touched
 * under the object's lock.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.data.model.common.LowResType;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.listeners.PreviewItemClickListener;
import com.garrorix.garrorix.listeners.PreviewLowResListener;
import com.garrorix.garrorix.listeners.PreviewPageListener;
import com.garrorix.garrorix.listeners.PreviewTitleClickListener;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import com.garrorix.garrorix.ui.widget.AspectRatioFrameLayout;
import com.garrorix.garrorix.ui.widget.preview.PagePreview;
import com.garrorix.garrorix.editor.ItemViewModel;

/**
 * Implements the four preview callback interfaces so that each listener object created in the
 * constructor can route its event back into this binding.
 */
public class AlbumPageBindingImpl extends AlbumPageBinding implements PreviewLowResListener.PreviewLowResCallback, PreviewPageListener.PreviewPageCallback, PreviewTitleClickListener.PreviewTitleClickCallback, PreviewItemClickListener.PreviewItemClickCallback {

    /**
     * Both tables are null, so the layout has no included layouts and no id-only views, and
     * mapBindings collects just the four tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Created once in the constructor, each wrapping this binding with a distinct id. They are
     * handed to the PagePreview only during a full rebind (bit 0x80).
     */
    @Nullable
    private final PagePreview.QualityViewListener mCallback46;
    @Nullable
    private final PagePreview.OnItemsOrderChangedListener mCallback44;
    @Nullable
    private final PagePreview.TitleClickListener mCallback45;
    @Nullable
    private final PagePreview.PreviewPageViewListener mCallback42;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AspectRatioFrameLayout mboundView1;
    @NonNull
    private final View mboundView3;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public AlbumPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array: index 0 is the root, 1 the aspect-ratio frame, 2
        // the PagePreview and 3 the divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AlbumPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching localFieldIds 0..5 used by
        // updateRegistration and onFieldChange; bindings[2] becomes the inherited pagePreview
        // field.
        super(bindingComponent, root, 6
                , (PagePreview) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AspectRatioFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.pagePreview.setTag(null);
        setRootTag(root);
        // The ids 1..4 given to the listeners come back as localFieldId in the callbacks, which
        // ignore them.
        mCallback46 = new PreviewLowResListener(this, 3);
        mCallback44 = new PreviewPageListener(this, 1);
        mCallback45 = new PreviewTitleClickListener(this, 4);
        mCallback42 = new PreviewItemClickListener(this, 2);
        // Marks the full-rebind bit, so the first executeBindings attaches the listeners and reads
        // every field.
        invalidateAll();
    }

    /**
     * Only a notification with fieldId 0 marks bit 0x1 and returns true so a rebind is requested;
     * any other id returns false and changes nothing. The five handlers below follow the same
     * pattern with their own bits.
     */
    private boolean onAspectRatioChanged(ObservableField<Float> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLowQualityPhotosChanged(ObservableField<SparseArray<LowResType>> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onPhotosChanged(ObservableArrayList<GalleryPhoto> observableArrayList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onPageTypeChanged(ObservableField<AlbumPage.ScaleType> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTemplateChanged(ObservableField<TemplateConfiguration> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass. With a null presenter every read block leaves its local at
        // the default, so the views get null, 0f, or a GONE divider.
        ItemViewModel presenter = mViewModel;
        String title = null;
        ObservableArrayList<GalleryPhoto> photos = null;
        SparseArray<LowResType> lowQualityPhotos = null;
        AlbumPage.ScaleType scaleType = null;
        float aspect_ratio = 0f;
        TemplateConfiguration templateConfiguration = null;
        int dividerVisibility = 0;

        // 0xff covers bits 0x1 through 0x80, so the read phase runs for any field, presenter or
        // full-invalidate change.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is 0x80 | 0x40 | 0x1, so a new presenter or a full invalidate forces this read
            // along with its own bit. For example, dirtyFlags 0x8 skips this block and re-reads
            // only the title.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<Float> aspectRatioField = null;
                if (presenter != null) {
                    aspectRatioField = presenter.scaleFactor;
                }
                // Moves the slot-0 observer onto the current field, and drops it when the field is
                // null. After a presenter swap, changes in the old presenter's field therefore no
                // longer reach onFieldChange.
                updateRegistration(0, aspectRatioField);
                // safeUnbox yields 0f when the field or its value is null.
                aspect_ratio = ViewDataBinding.safeUnbox(aspectRatioField != null ? aspectRatioField.get() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<AlbumPage.ScaleType> scaleTypeField = null;
                if (presenter != null) {
                    scaleTypeField = presenter.scaleType;
                }
                updateRegistration(1, scaleTypeField);
                if (scaleTypeField != null) {
                    scaleType = scaleTypeField.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<SparseArray<LowResType>> lowQualityPhotosField = null;
                if (presenter != null) {
                    lowQualityPhotosField = presenter.lowResTypes;
                }
                updateRegistration(2, lowQualityPhotosField);
                if (lowQualityPhotosField != null) {
                    lowQualityPhotos = lowQualityPhotosField.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> titleField = null;
                if (presenter != null) {
                    titleField = presenter.coverTitle;
                }
                updateRegistration(3, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
            }
            // The list itself is registered on slot 4, so list mutations mark bit 0x10 and the
            // same list is passed to setPhotos.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (presenter != null) {
                    photos = presenter.photos;
                }
                updateRegistration(4, photos);
            }
            long templateFlags = dirtyFlags & 0xe0L;
            if (templateFlags != 0) {
                ObservableField<TemplateConfiguration> templateField = null;
                if (presenter != null) {
                    templateField = presenter.templateConfiguration;
                }
                updateRegistration(5, templateField);
                if (templateField != null) {
                    templateConfiguration = templateField.get();
                }
                // A null configuration counts as not double-page, which hides the divider.
                boolean doublePage = (templateConfiguration != null ? templateConfiguration.getType() : null)
                        == TemplateConfiguration.PageType.DoublePage;
                if (templateFlags != 0) {
                    dirtyFlags |= doublePage ? 0x200L : 0x100L;
                }
                // The divider is only visible for double-page templates
                dividerVisibility = doublePage ? 0 : 8;
            }
        }
        // Each view update repeats its read mask, so a view is only touched when its value was
        // just re-read in this pass.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView1.setAspectRatio(aspect_ratio);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.mboundView3.setVisibility(dividerVisibility);
            this.pagePreview.setTemplateConfiguration(templateConfiguration);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.pagePreview.setLowQualityPhotos(lowQualityPhotos);
        }
        // Listeners are attached only on a full rebind, not on setPresenter. They read mViewModel
        // when an event fires, so a presenter swap needs no re-attachment.
        if ((dirtyFlags & 0x80L) != 0) {
            this.pagePreview.setOnItemsOrderChangedListener(mCallback44);
            this.pagePreview.setPreviewPageViewListener(mCallback42);
            this.pagePreview.setQualityViewListener(mCallback46);
            this.pagePreview.setTitleClickListener(mCallback45);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.pagePreview.setPhotos(photos);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Scale type is applied through ItemViewModel's static setScaleType rather than a
            // PagePreview setter.
            ItemViewModel.setScaleType(this.pagePreview, scaleType);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.pagePreview.setTitle(title);
        }
    }

    @Override
    public final void onPreviewItemClicked(int localFieldId, View icon, int position) {
        // Reads the presenter at event time; if none is set, the click is dropped. localFieldId is
        // not used.
        ItemViewModel presenter = mViewModel;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onClick(icon, position);
        }
    }

    @Override
    public final void onPreviewLowResClicked(int localFieldId, LowResType value) {
        // Same null-guarded forwarding as the item click, passing the tapped LowResType to
        // onLowResClicked.
        ItemViewModel presenter = mViewModel;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onLowResClicked(value);
        }
    }

    @Override
    public final void onPreviewItemsOrderChanged(int localFieldId, int oldPosition, int newPosition) {
        // Forwards the old and new positions of a moved preview item to the presenter, or drops
        // the move if no presenter is set.
        ItemViewModel presenter = mViewModel;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onItemsOrderChanged(oldPosition, newPosition);
        }
    }

    @Override
    public final void onPreviewTitleClicked(int localFieldId, String text) {
        // Passes the edited title text to the presenter's onTitleChanged when a presenter is set.
        ItemViewModel presenter = mViewModel;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onTitleChanged(text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains, including from construction until the first executeBindings.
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
            // Assignment rather than OR replaces pending bits with 0x80. Every read and apply mask
            // includes 0x80, so no pending update is skipped.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAspectRatioChanged((ObservableField<Float>) object, fieldId);
            case 1:
                return onPageTypeChanged((ObservableField<AlbumPage.ScaleType>) object, fieldId);
            case 2:
                return onLowQualityPhotosChanged((ObservableField<SparseArray<LowResType>>) object, fieldId);
            case 3:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onPhotosChanged((ObservableArrayList<GalleryPhoto>) object, fieldId);
            case 5:
                return onTemplateChanged((ObservableField<TemplateConfiguration>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (24 == variableId) {
            setPresenter((ItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x40 forces every field to be re-read and re-registered on the new presenter in the next
     * executeBindings.
     */
    public void setPresenter(@Nullable ItemViewModel presenter) {
        this.mViewModel = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

}
