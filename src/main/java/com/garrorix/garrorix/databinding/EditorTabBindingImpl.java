/*
 * Binds an editor tab layout, with a ConstraintLayout root, two image buttons, a title text, four
 * labels, two RecyclerViews, a container and a divider, to an ItemEditorViewModel held under
 * variable id 24. Nine observable fields of the model are registered in slots 0 to 8. When one of
 * them changes, onFieldChange routes the change by slot to a handler that ORs one bit into
 * dirtyFlags. executeBindings snapshots and clears those bits, re-reads and re-registers only the
 * fields whose bit, the new-model bit 512 or the full-refresh bit 1024 is set, and then pushes the
 * values into the views. Clicks on four views come back through ClickListener ids 1 to 4 and are
 * forwarded to the model.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.editor.BindingAdapters;
import com.garrorix.garrorix.editor.ItemEditorViewModel;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;

public class EditorTabBindingImpl extends EditorTabBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageButton leftButton;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageButton rightButton;
    /**
     * The four listeners are created once in the constructor and attached to views only on a
     * full-refresh pass.
     */
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener thirdClickListener;
    @Nullable
    private final View.OnClickListener fourthClickListener;
    /**
     * Bit 1<<n marks a change in observable slot n (0 to 8), 512 marks a replaced model and 1024 a
     * full refresh. invalidateAll in the constructor overwrites the -1 start value.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        sViewsWithIds = null;
    }

    public EditorTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the array the private constructor indexes, slots 0 through 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds));
    }

    private EditorTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding may register, matching the slots 0
        // to 8 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 9, (LinearLayout) bindings[2], (RecyclerView) bindings[7], (RecyclerView) bindings[11], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[1], (View) bindings[10]);

        // Each view's tag is cleared once the view sits in its slot; setRootTag then ties the root
        // to this binding.
        this.tabsContainer.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.leftButton = (ImageButton) bindings[3];
        this.leftButton.setTag(null);

        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);

        this.rightButton = (ImageButton) bindings[5];
        this.rightButton.setTag(null);

        this.topTabList.setTag(null);
        this.bottomTabList.setTag(null);
        this.labelFirst.setTag(null);

        this.labelSecond.setTag(null);

        this.labelThird.setTag(null);

        this.labelFourth.setTag(null);

        this.divider.setTag(null);

        setRootTag(root);

        // The ids are what onItemClicked switches on. executeBindings attaches 1 to the left
        // button, 2 to the right button, 3 to labelFirst and 4 to labelSecond.
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        this.thirdClickListener = new ClickListener(this, 3);
        this.fourthClickListener = new ClickListener(this, 4);

        // Sets only the full-refresh bit. Every mask in executeBindings contains it, so the first
        // pass attaches listeners and fonts and reads every field.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the handlers and executeBindings write under.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so pending field bits and the model bit are dropped. They
            // are not needed, because 1024 is part of every mask in executeBindings and all fields
            // are re-read anyway.
            dirtyFlags = 1024;
        }
        requestRebind();
    }

    /**
     * Each handler sets its bit only for fieldId 0, the notification for the whole observable. Any
     * other id returns false, so the base class schedules no rebind.
     */
    private boolean onIndexChanged(ObservableField<Integer> ViewModelCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTemplatesChanged(ObservableList<TemplateConfiguration> ViewModelTemplates, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onWarningChanged(ObservableField<Boolean> ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 64;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 4 drives both the album list on topTabList and the visibility of tabsContainer.
     */
    private boolean onAlbumPagesChanged(ObservableList<AlbumPage> ViewModelAlbumPages, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFirstEnabledChanged(ObservableField<Boolean> ViewModelIsEditing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 128;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 256;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 16 leads to titleText being refreshed with errorMessage.
     */
    private boolean onSubtitleChanged(ObservableField<String> ViewModelErrorMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 16;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCountChanged(ObservableField<Boolean> ViewModelIsSaving, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableField<Boolean> ViewModelRotatable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 32;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot is the first argument given to updateRegistration below. Slots 0 to 8 hold
        // count, templates, albumPages, isSaving, errorMessage, rotatable, isLoading, isEditing
        // and title, and each handler sets bit 1<<slot, e.g. slot 5 sets 32.
        switch (localFieldId) {
            case 0:
                return onIndexChanged((ObservableField<Integer>) object, fieldId);
            case 1:
                return onTemplatesChanged((ObservableList<TemplateConfiguration>) object, fieldId);
            case 2:
                return onAlbumPagesChanged((ObservableList<AlbumPage>) object, fieldId);
            case 3:
                return onCountChanged((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onSelectedChanged((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onWarningChanged((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onFirstEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 8:
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives while the views are being
        // updated sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelCount = 0;
        ObservableList<TemplateConfiguration> viewModelTemplates = null;
        ObservableField<Integer> viewModelCount1 = null;
        boolean viewModelIsSavingValue = false;
        ObservableField<Boolean> viewModelIsSaving = null;
        String viewModelErrorMessage = null;
        ObservableField<String> viewModelErrorMessage1 = null;
        int viewModelRotatableViewsVisibleViewsInvisible = 0;
        ObservableField<Boolean> viewModelIsLoading = null;
        int viewModelIsLoadingViewsVisibleViewsInvisible = 0;
        ObservableField<Boolean> viewModelIsEditing = null;
        boolean viewModelIsEditingValue = false;
        ObservableList<AlbumPage> viewModelAlbumPages = null;
        int viewModelAlbumPagesSizeGt1ViewsVisibleViewsGone = 0;
        ObservableField<Boolean> viewModelRotatable = null;
        String viewModelTitle = null;
        ObservableField<String> viewModelTitle1 = null;
        int viewModelAlbumPagesSize = 0;
        // Read once into a local, so the whole pass works against one model reference even if
        // setViewModel replaces it meanwhile.
        ItemEditorViewModel viewModel = mViewModel;

        // 2047 covers bits 0 to 10, that is any field bit, the model bit or the full-refresh bit.
        if ((dirtyFlags & 2047) != 0) {

            // Each mask is 1536 (model or full refresh) plus one field bit. For example, 1537 =
            // 1024 + 512 + 1, so count is re-read when it changed, when the model was replaced or
            // when everything was invalidated.
            if ((dirtyFlags & 1537) != 0) {

                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount1 = viewModel.count;
                }
                // Moves the slot 0 listener onto the current observable, which is a different
                // object after a model swap, or null with no model.
                updateRegistration(0, viewModelCount1);
                // safeUnbox turns a null Integer into 0, so a missing model or an empty field
                // yields position 0.
                viewModelCount = ViewDataBinding.safeUnbox(viewModelCount1 != null ? viewModelCount1.get() : null);
            }
            if ((dirtyFlags & 1538) != 0) {

                if (viewModel != null) {
                    // read viewModel.templates
                    viewModelTemplates = viewModel.templates;
                }
                updateRegistration(1, viewModelTemplates);
            }
            if ((dirtyFlags & 1540) != 0) {

                if (viewModel != null) {
                    // read viewModel.albumPages
                    viewModelAlbumPages = viewModel.albumPages;
                }
                updateRegistration(2, viewModelAlbumPages);

                // Size stays 0 for a null list, so the container is VISIBLE only with at least two
                // pages. With one page, 1 > 1 is false and the result is GONE.
                if (viewModelAlbumPages != null) {
                    // read viewModel.albumPages.size()
                    viewModelAlbumPagesSize = viewModelAlbumPages.size();
                }

                // read viewModel.albumPages.size() > 1
                boolean viewModelAlbumPagesSizeGt1 = (viewModelAlbumPagesSize) > (1);
                if ((dirtyFlags & 1540) != 0) {
                    if (viewModelAlbumPagesSizeGt1) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }

                // read viewModel.albumPages.size() > 1 ? VISIBLE : GONE
                viewModelAlbumPagesSizeGt1ViewsVisibleViewsGone = ((viewModelAlbumPagesSizeGt1) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 1544) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSaving
                    viewModelIsSaving = viewModel.isSaving;
                }
                updateRegistration(3, viewModelIsSaving);

                // A null Boolean unboxes to false, so without a model the right button ends up
                // disabled.
                viewModelIsSavingValue = ViewDataBinding.safeUnbox(viewModelIsSaving != null ? viewModelIsSaving.get() : null);
            }

            if ((dirtyFlags & 1552) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage1 = viewModel.errorMessage;
                }
                updateRegistration(4, viewModelErrorMessage1);

                // With no field the message stays null, and that null is what titleText receives.
                if (viewModelErrorMessage1 != null) {
                    viewModelErrorMessage = viewModelErrorMessage1.get();
                }
            }
            if ((dirtyFlags & 1568) != 0) {

                if (viewModel != null) {
                    // read viewModel.rotatable
                    viewModelRotatable = viewModel.rotatable;
                }
                updateRegistration(5, viewModelRotatable);

                // false gives INVISIBLE rather than GONE, so labelFirst keeps its space in the
                // layout while hidden.
                boolean viewModelRotatableValue = ViewDataBinding.safeUnbox(viewModelRotatable != null ? viewModelRotatable.get() : null);
                if ((dirtyFlags & 1568) != 0) {
                    if (viewModelRotatableValue) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }

                // read viewModel.rotatable ? VISIBLE : INVISIBLE
                viewModelRotatableViewsVisibleViewsInvisible = ((viewModelRotatableValue) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 1600) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                }
                updateRegistration(6, viewModelIsLoading);

                // The same visibility value is applied to both bottomTabList and divider, so the
                // two always show or hide together.
                boolean viewModelIsLoadingValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null);
                if ((dirtyFlags & 1600) != 0) {
                    if (viewModelIsLoadingValue) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }

                // read viewModel.isLoading ? VISIBLE : INVISIBLE
                viewModelIsLoadingViewsVisibleViewsInvisible = ((viewModelIsLoadingValue) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 1664) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEditing
                    viewModelIsEditing = viewModel.isEditing;
                }
                updateRegistration(7, viewModelIsEditing);

                // Unboxes to false when there is no model or the field holds null, which leaves
                // the left button disabled.
                viewModelIsEditingValue = ViewDataBinding.safeUnbox(viewModelIsEditing != null ? viewModelIsEditing.get() : null);
            }
            if ((dirtyFlags & 1792) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle1 = viewModel.title;
                }
                updateRegistration(8, viewModelTitle1);

                if (viewModelTitle1 != null) {
                    viewModelTitle = viewModelTitle1.get();
                }
            }

        }
        // View updates run only after all reads, and each is guarded by the same mask as its read,
        // so a view is touched only when its input was recomputed in this pass.
        if ((dirtyFlags & 1540) != 0) {

            this.tabsContainer.setVisibility(viewModelAlbumPagesSizeGt1ViewsVisibleViewsGone);
            // The list is passed even when null; how that shows is up to
            // BindingAdapters.setAlbumPages.
            BindingAdapters.setAlbumPages(this.topTabList, viewModelAlbumPages);
        }
        // Static setup runs only under the full-refresh bit, that is on the first pass and after
        // invalidateAll, not on field changes or a model swap. Both of the first two labels get
        // the same drawable size from one dimension resource.
        if ((dirtyFlags & 1024) != 0) {

            this.leftButton.setOnClickListener(firstClickListener);
            this.rightButton.setOnClickListener(secondClickListener);
            this.labelFirst.setOnClickListener(thirdClickListener);
            ViewBindingAdapters.setDrawableSize(this.labelFirst, this.labelFirst.getResources().getDimension(R.dimen.low_resolution_warning_drawable_size));
            ViewBindingAdapters.setTextFont(this.labelFirst, "Montserrat-Regular.otf");
            this.labelSecond.setOnClickListener(fourthClickListener);
            ViewBindingAdapters.setDrawableSize(this.labelSecond, this.labelSecond.getResources().getDimension(R.dimen.low_resolution_warning_drawable_size));
            ViewBindingAdapters.setTextFont(this.labelSecond, "Montserrat-Regular.otf");
            ViewBindingAdapters.setTextFont(this.labelThird, "Montserrat-Regular.otf");
            ViewBindingAdapters.setTextFont(this.labelFourth, "Montserrat-Regular.otf");
        }
        if ((dirtyFlags & 1664) != 0) {

            // The enabled state of the left button follows isEditing, which defaults to false.
            this.leftButton.setEnabled(viewModelIsEditingValue);
        }
        if ((dirtyFlags & 1552) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelErrorMessage);
        }
        if ((dirtyFlags & 1544) != 0) {

            // The enabled state of the right button follows isSaving.
            this.rightButton.setEnabled(viewModelIsSavingValue);
        }

        if ((dirtyFlags & 1600) != 0) {

            this.bottomTabList.setVisibility(viewModelIsLoadingViewsVisibleViewsInvisible);
            this.divider.setVisibility(viewModelIsLoadingViewsVisibleViewsInvisible);
        }
        if ((dirtyFlags & 1537) != 0) {

            // The selected position comes from count and is applied to the same list that
            // setTemplates fills just below.
            BindingAdapters.setSelectedTemplatePosition(this.bottomTabList, viewModelCount);
        }
        if ((dirtyFlags & 1538) != 0) {

            BindingAdapters.setTemplates(this.bottomTabList, viewModelTemplates);
        }
        if ((dirtyFlags & 1568) != 0) {

            this.labelFirst.setVisibility(viewModelRotatableViewsVisibleViewsInvisible);
        }
        if ((dirtyFlags & 1792) != 0) {

            // labelThird shows the title field, or null when it is absent.
            TextViewBindingAdapter.setText(this.labelThird, viewModelTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 24 is accepted, and it must be an ItemEditorViewModel or the cast throws. Other
        // ids return false.
        switch (variableId) {
            case 24:
                setViewModel((ItemEditorViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ItemEditorViewModel ViewModel) {
        // Bit 512 is part of every field mask, so the next pass re-reads and re-registers all nine
        // fields from the new model. notifyPropertyChanged(24) reports the change to observers of
        // this binding, and requestRebind schedules that pass.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 512;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int id, View view) {
        // mViewModel is read at click time, so a click acts on the current model, and with no
        // model it does nothing. Ids outside 1 to 4 fall through and are ignored.
        switch (id) {
            case 1: {
                ItemEditorViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.previousPage();
                }
                break;
            }
            case 2: {
                ItemEditorViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.nextPage();
                }
                break;
            }
            case 3: {
                ItemEditorViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.onEditorClosed();
                }
                break;
            }
            case 4: {
                ItemEditorViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.openLowResolutionHelp();
                }
                break;
            }
        }
    }

}
