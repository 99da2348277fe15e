/*
 * Binds a ProductPreview, wrapped in an AspectRatioFrameLayout, to a CasesProductViewModel. Six
 * ObservableFields of the model (rotation flag, product shape, pages, colour name, aspect ratio
 * and icon resource) occupy slots 0 to 5 and set bits 0x1 to 0x20 on change; setPreviewState sets
 * 0x40 and a full invalidation 0x80. executeBindings reads and pushes only the fields whose own
 * bit or one of the two broad bits is set, and a click on the preview calls reload on the current
 * model.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.editor.gallery.CasesProductViewModel;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.ui.widget.AspectRatioFrameLayout;
import com.garrorix.garrorix.ui.widget.preview.ProductPreview;
import com.garrorix.garrorix.ui.widget.preview.ProductShape;

import java.util.List;

public class ProductPreviewBindingImpl extends ProductPreviewBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Kept only so its tag can be cleared in the constructor; executeBindings writes nothing to
     * it.
     */
    @NonNull
    private final AspectRatioFrameLayout aspectRatioLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bits 0x1 to 0x20 follow slots 0 to 5, 0x40 marks a new view model and 0x80 a full refresh;
     * -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ProductPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 bound views: index 0 the frame layout and index 1 the ProductPreview.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProductPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observable slots, matching localFieldId 0 to 5 handled in onFieldChange.
        super(bindingComponent, root, 6, (ProductPreview) bindings[1]);
        this.aspectRatioLayout = (AspectRatioFrameLayout) bindings[0];
        this.aspectRatioLayout.setTag(null);
        this.productPreview.setTag(null);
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
            // 128 is 0x80, which every mask in executeBindings contains, so the pass sets all six
            // values and the click listener; for example 0x80 & 0xc1 = 0x80, which is non-zero.
            this.mDirtyFlags = 128;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 24 is the only accepted variable; any other id returns false.
        if (24 == variableId) {
            this.setPreviewState((CasesProductViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so each case
        // casts to the field type registered in that slot.
        switch (localFieldId) {
            case 0:
                return onRotatedChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onPreviewTypeChanged((ObservableField<ProductShape>) object, fieldId);
            case 2:
                return onPagesChanged((ObservableField<List<AlbumPage>>) object, fieldId);
            case 3:
                return onSourceChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onAspectRatioChanged((ObservableField<Float>) object, fieldId);
            case 5:
                return onForegroundChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onRotatedChanged(ObservableField<Boolean> previewState, int fieldId) {
        // fieldId 0 is the whole-value id that ObservableField.set reports; the handler marks its
        // bit and returns true so a rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPreviewTypeChanged(ObservableField<ProductShape> previewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onPagesChanged(ObservableField<List<AlbumPage>> previewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSourceChanged(ObservableField<String> previewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onAspectRatioChanged(ObservableField<Float> previewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onForegroundChanged(ObservableField<Integer> previewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPreviewState(@Nullable CasesProductViewModel previewState) {
        this.previewState = previewState;
        synchronized (this) {
            // 0x40 is part of every field mask, so switching models re-reads all six fields and
            // moves every registration to the new model's fields.
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock; a setter racing this pass sets new bits that lead
            // to another pass.
            this.mDirtyFlags = 0;
        }
        boolean AndroidCommonsKtsafeUnboxRotatedGet = false;
        int AndroidCommonsKtsafeUnboxForegroundGet = 0;
        java.lang.String BindingAdaptersItemColorGetValue = null;
        List<AlbumPage> PreviewStatePages = null;
        ProductShape PreviewStatePreviewType = null;
        float AndroidCommonsKtsafeUnboxAspectRatioGet = 0.0f;
        androidx.databinding.ObservableField<java.lang.String> previewStateSource = null;
        androidx.databinding.ObservableField<java.lang.Integer> previewStateForeground = null;
        CasesProductViewModel previewState = this.previewState;
        androidx.databinding.ObservableField<java.lang.Boolean> previewStateRotated = null;
        androidx.databinding.ObservableField<ProductShape> previewStatePreviewType = null;
        androidx.databinding.ObservableField<List<AlbumPage>> previewStatePages = null;
        androidx.databinding.ObservableField<java.lang.Float> previewStateAspectRatio = null;

        // 0xff covers bits 0 to 7; nothing is read when none of them is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is a full refresh (0x80), a new model (0x40) or a rotation change (0x1). A null
            // model or field updates slot 0 with null and safeUnbox yields false.
            if ((dirtyFlags & 0xc1L) != 0) {

                // read previewState.rotated
                previewStateRotated = (previewState != null) ? previewState.rotatable : null;

                this.updateRegistration(0, previewStateRotated);


                // read safeUnbox(previewState.rotated.get())
                AndroidCommonsKtsafeUnboxRotatedGet = ViewDataBinding.safeUnbox(previewStateRotated != null ? previewStateRotated.get() : null);
            }
            // The productShape field sits in slot 1; its value may be null and is passed to
            // setPreviewType as is.
            if ((dirtyFlags & 0xc2L) != 0) {

                // read previewState.previewType
                previewStatePreviewType = (previewState != null) ? previewState.productShape : null;

                this.updateRegistration(1, previewStatePreviewType);


                // read previewState.previewType.get()
                PreviewStatePreviewType = (previewStatePreviewType != null) ? previewStatePreviewType.get() : null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                // read previewState.pages
                previewStatePages = (previewState != null) ? previewState.pages : null;

                this.updateRegistration(2, previewStatePages);


                // read previewState.pages.get()
                PreviewStatePages = (previewStatePages != null) ? previewStatePages.get() : null;
            }
            // The colour name is read as a String from the colorName field and applied later
            // through ProductPreview.bindItemColor.
            if ((dirtyFlags & 0xc8L) != 0) {

                // read previewState.source
                previewStateSource = (previewState != null) ? previewState.colorName : null;

                this.updateRegistration(3, previewStateSource);


                // read previewState.source.get()
                BindingAdaptersItemColorGetValue = (previewStateSource != null) ? previewStateSource.get() : null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                // read previewState.aspectRatio
                previewStateAspectRatio = (previewState != null) ? previewState.aspectRatio : null;

                this.updateRegistration(4, previewStateAspectRatio);


                // read safeUnbox(previewState.aspectRatio.get())
                AndroidCommonsKtsafeUnboxAspectRatioGet = ViewDataBinding.safeUnbox(previewStateAspectRatio != null ? previewStateAspectRatio.get() : null);
            }
            // A missing model or icon field unboxes to 0.
            if ((dirtyFlags & 0xe0L) != 0) {

                // read previewState.foreground
                previewStateForeground = (previewState != null) ? previewState.iconResId : null;

                this.updateRegistration(5, previewStateForeground);


                // read safeUnbox(previewState.foreground.get())
                AndroidCommonsKtsafeUnboxForegroundGet = ViewDataBinding.safeUnbox(previewStateForeground != null ? previewStateForeground.get() : null);
            }
        }
        // The click listener does not depend on the model, so it is attached only on a full
        // refresh.
        if ((dirtyFlags & 0x80L) != 0) {

            this.productPreview.setOnClickListener(this.clickListener);
        }
        // Each setter below runs only if its own bit, 0x40 or 0x80 is set; for example a pages
        // change (0x4) leaves shape, ratio, rotation, icon and colour untouched.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.productPreview.setPreviewType(PreviewStatePreviewType);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.productPreview.setAspectRatio(AndroidCommonsKtsafeUnboxAspectRatioGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.productPreview.setRotated(AndroidCommonsKtsafeUnboxRotatedGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.productPreview.setPages(PreviewStatePages);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.productPreview.setForeground(AndroidCommonsKtsafeUnboxForegroundGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The colour goes through a static helper with the view as target instead of an
            // instance setter.
            ProductPreview.bindItemColor(this.productPreview, BindingAdaptersItemColorGetValue);
        }
    }

    /**
     * Reads previewState once into a local so a concurrent setPreviewState cannot change it
     * between the null check and the call; without a model a click does nothing.
     */
    @Override
    public final void onItemClicked(int sourceId, View view) {
        // localize variables for thread safety
        // model.previewState
        CasesProductViewModel previewState = this.previewState;
        // model.previewState != null
        boolean previewStateJavaLangObjectNull = (previewState != null);


        if (previewStateJavaLangObjectNull) {


            previewState.reload();
        }
    }
}
