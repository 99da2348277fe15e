/*
 * Concrete data binding for the gift notes dialog: it locates the dialog's views, pushes values
 * from a GiftWrapViewModel into them and writes user edits back. Each observable the view model
 * exposes (isGiftWrap, giftNotes, designs, itemName) is registered in its own local slot; a change
 * sets one bit in mDirtyFlags and requests a rebind, and executeBindings later reads the flags,
 * re-reads only the affected values and updates only the matching views. The note checkbox and
 * text field are two-way through inverse listeners, and two click listeners route taps to the view
 * model through onItemClicked.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.CommonBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.data.model.order.GiftWrapDesign;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.ordering.cart.GiftWrapDialogFragment;
import com.garrorix.garrorix.presentation.ordering.cart.GiftWrapViewModel;

/**
 * Implements ClickListener.ClickCallback so the per-view ClickListener instances call back into
 * onItemClicked with their event id.
 */
public class GiftNotesDialogBindingImpl extends GiftNotesDialogBinding implements ClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to fixed slots 13 to 21 of the bindings
     * array; views with expressions are found through their layout binding tags and take slots 0
     * to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_1, 13);
        sViewsWithIds.put(R.id.divider_2, 14);
        sViewsWithIds.put(R.id.divider_3, 15);
        sViewsWithIds.put(R.id.divider_4, 16);
        sViewsWithIds.put(R.id.center_line, 17);
        sViewsWithIds.put(R.id.dialog_background, 18);
        sViewsWithIds.put(R.id.iv_gift_wrap_logo, 19);
        sViewsWithIds.put(R.id.gl_start, 20);
        sViewsWithIds.put(R.id.gl_end, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The slot 2 view, held privately; its only use here is to carry actionImageClickListener.
     */
    @NonNull
    private final ImageView actionImage;
    // listeners
    @Nullable
    private final View.OnClickListener submitButtonClickListener;
    @Nullable
    private final View.OnClickListener actionImageClickListener;

    /**
     * mapBindings walks the inflated tree once and fills a 22-element array, indices 0 to 21,
     * which the private constructor then unpacks.
     */
    public GiftNotesDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private GiftNotesDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, one per view model field registered in
        // executeBindings (0 isGiftWrap, 1 giftNotes, 2 designs, 3 itemName); the remaining
        // arguments cast array slots to the view types the parent constructor expects, in its
        // parameter order.
        super(bindingComponent, root, 4
            , (Button) bindings[12]
            , (CheckBox) bindings[5]
            , (View) bindings[17]
            , (View) bindings[18]
            , (View) bindings[13]
            , (View) bindings[14]
            , (View) bindings[15]
            , (View) bindings[16]
            , (EditText) bindings[11]
            , (Guideline) bindings[21]
            , (Guideline) bindings[20]
            , (ImageView) bindings[19]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        // Each bound view's tag is cleared after mapBindings has used it to place the view in its
        // slot.
        this.submitButton.setTag(null);
        this.noteCheckBox.setTag(null);
        this.noteInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionImage = (ImageView) bindings[2];
        this.actionImage.setTag(null);
        this.list.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        this.hintText.setTag(null);
        this.counterText.setTag(null);
        this.errorText.setTag(null);
        // Tags the root with this binding so the library can get the binding back from the root
        // view.
        setRootTag(root);
        // listeners
        submitButtonClickListener = new ClickListener(this, 2);
        actionImageClickListener = new ClickListener(this, 1);
        // Marks the static bindings dirty and schedules the first pass; the field initializers
        // declared lower down, mDirtyFlags and both inverse listeners, have already run, because
        // Java runs them right after the superclass constructor returns.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags under the lock, so a change arriving during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once; every value below comes from this local, and a null view model
        // leaves the defaults (null, false) in place, which are then written to the views.
        GiftWrapViewModel viewModel = mViewModel;
        ObservableList<GiftWrapDesign> viewModelDesigns = null;
        ObservableField<Boolean> viewModelIsGiftWrap = null;
        String viewModelItemName = null;
        boolean viewModelIsGiftWrapGet = false;
        ObservableField<String> viewModelGiftNotes = null;
        String viewModelGiftNotesGet = null;
        boolean viewModelDesignsIsEmpty = false;
        ObservableField<String> viewModelItemName1 = null;

        // 0x3f is the union of all six flags, and every inner mask also includes 0x10 (view model
        // replaced) and 0x20 (static), so a new view model or the first pass re-reads all four
        // values; flags of 0x02 alone pass only the 0x32 test and re-read just giftNotes.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.isGiftWrap
                    viewModelIsGiftWrap = (viewModel != null) ? viewModel.isGiftWrap : null;
                    // Registers the field in slot 0, replacing any earlier one; a null argument
                    // drops the old registration, so a replaced view model stops driving this
                    // view.
                    updateRegistration(0, viewModelIsGiftWrap);

                    // read viewModel.isGiftWrap.get(), a missing value counts as false
                    viewModelIsGiftWrapGet = ViewDataBinding.safeUnbox(viewModelIsGiftWrap != null ? viewModelIsGiftWrap.get() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.giftNotes
                    viewModelGiftNotes = (viewModel != null) ? viewModel.giftNotes : null;
                    // Slot 1; if the view model or field is null, viewModelGiftNotesGet stays null
                    // and null is passed to the note input.
                    updateRegistration(1, viewModelGiftNotes);


                    if (viewModelGiftNotes != null) {
                        // read viewModel.giftNotes.get()
                        viewModelGiftNotesGet = viewModelGiftNotes.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.designs
                    viewModelDesigns = (viewModel != null) ? viewModel.designs : null;
                    // Slot 2; a null list leaves viewModelDesignsIsEmpty false and passes null to
                    // setDesignData.
                    updateRegistration(2, viewModelDesigns);


                    if (viewModelDesigns != null) {
                        // read viewModel.designs.isEmpty()
                        viewModelDesignsIsEmpty = viewModelDesigns.isEmpty();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.itemName
                    viewModelItemName1 = (viewModel != null) ? viewModel.itemName : null;
                    // Slot 3; the read value is the text later shown in errorText.
                    updateRegistration(3, viewModelItemName1);


                    if (viewModelItemName1 != null) {
                        // read viewModel.itemName.get()
                        viewModelItemName = viewModelItemName1.get();
                    }
            }
        }
        // The static block runs when 0x20 is set, as invalidateAll does: it attaches click,
        // checked-change and text-watch listeners and sets fonts from asset file names.
        if ((dirtyFlags & 0x20L) != 0) {

            this.submitButton.setOnClickListener(submitButtonClickListener);
            ViewBindingAdapters.setTextFont(this.submitButton, "Montserrat-Regular.otf");
            // Only the inverse listener is attached, so a checked change just copies the state
            // into viewModel.isGiftWrap.
            CompoundButtonBindingAdapter.setListeners(this.noteCheckBox, (CompoundButton.OnCheckedChangeListener)null, noteCheckBoxandroidCheckedAttrChanged);
            ViewBindingAdapters.setEditTextFont(this.noteInput, "Montserrat-Medium.otf");
            // The text watcher carries only the inverse listener, so each edit is written into
            // viewModel.giftNotes.
            TextViewBindingAdapter.setTextWatcher(this.noteInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, noteInputandroidTextAttrChanged);
            this.actionImage.setOnClickListener(actionImageClickListener);
            ViewBindingAdapters.setTextFont(this.titleText, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.messageText, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.cancelText, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.confirmText, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.hintText, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.errorText, "Montserrat-Medium.otf");
        }
        // View updates come after all reads, so each uses the value captured earlier in this same
        // pass.
        if ((dirtyFlags & 0x31L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.noteCheckBox, viewModelIsGiftWrapGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.noteInput, viewModelGiftNotesGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            GiftWrapDialogFragment.setDesignData(this.list, viewModelDesigns);
            // Passes true only when a non-null designs list is empty.
            CommonBindingAdapters.setVisibleElseGone(this.counterText, viewModelDesignsIsEmpty);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.errorText, viewModelItemName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending bits are replaced by 0x20, which still re-reads
                // every value because each read mask includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the same id passed to notifyPropertyChanged in setViewModel; any other id returns
        // false and changes nothing.
        if (24 == variableId) {
            setViewModel((GiftWrapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GiftWrapViewModel ViewModel) {
        // Stores the reference before setting 0x10 so the requested rebind reads the new view
        // model; 0x10 lies in every read mask, so all four observables are re-read and
        // re-registered against the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false,
        // meaning nothing was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsGiftWrap((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGiftNotes((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDesigns((ObservableList<GiftWrapDesign>) object, fieldId);
            case 3 :
                return onChangeViewModelItemName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsGiftWrap(ObservableField<Boolean> ViewModelIsGiftWrap, int fieldId) {
        // Only fieldId 0, a change to the whole observed value, sets bit 0x1; returning true tells
        // the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGiftNotes(ObservableField<String> ViewModelGiftNotes, int fieldId) {
        // Same rule for giftNotes, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesigns(ObservableList<GiftWrapDesign> ViewModelDesigns, int fieldId) {
        // Same rule for the designs list, setting bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemName(ObservableField<String> ViewModelItemName, int fieldId) {
        // Same rule for itemName, setting bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called by the ClickListener instances with their event id; with no view model set a click
     * does nothing.
     */
    @Override
    public final void onItemClicked(int eventId, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        GiftWrapViewModel viewModel = mViewModel;



        switch(eventId) {
            // Event 1 comes from actionImage.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.notifySelectionChanged();
                }
                break;
            }
            // Event 2 comes from submitButton.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.notifyDesignsChanged();
                }
                break;
            }
        }
    }
    /**
     * Runs when the checkbox state changes; it reads isChecked first, then writes it only if both
     * the view model and its isGiftWrap field exist, so a change before a view model is set is
     * dropped.
     */
    private InverseBindingListener noteCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isGiftWrap
            //         is viewModel.isGiftWrap.set((Boolean) noteCheckBoxandroidChecked)
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isGiftWrap
            ObservableField<Boolean> viewModelIsGiftWrap = null;
            // noteCheckBox.isChecked()
            boolean noteCheckBoxAndroidChecked = false;
            GiftWrapViewModel viewModel = mViewModel;
            // viewModel.isGiftWrap != null
            boolean viewModelIsGiftWrapJavaLangObjectNull = false;


            noteCheckBoxAndroidChecked = noteCheckBox.isChecked();
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIsGiftWrap = viewModel.isGiftWrap;
                viewModelIsGiftWrapJavaLangObjectNull = (viewModelIsGiftWrap) != (null);
                if (viewModelIsGiftWrapJavaLangObjectNull) {


                    // Setting the field fires its change callback, which sets 0x1 and leads to a
                    // rebind that writes the same value back to the box.
                    viewModelIsGiftWrap.set(((boolean) (noteCheckBoxAndroidChecked)));
                }
            }
        }
    };
    /**
     * Same pattern for the note text: getTextString reads the current text, which is stored in
     * giftNotes when the view model and field exist.
     */
    private InverseBindingListener noteInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.giftNotes
            //         is viewModel.giftNotes.set((java.lang.String) noteInputandroidText)
            // viewModel.giftNotes != null
            boolean viewModelGiftNotesJavaLangObjectNull = false;
            // viewModel.giftNotes
            ObservableField<String> viewModelGiftNotes = null;
            GiftWrapViewModel viewModel = mViewModel;
            // noteInput.getText()
            String noteInputGetText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            noteInputGetText = TextViewBindingAdapter.getTextString(noteInput);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelGiftNotes = viewModel.giftNotes;
                viewModelGiftNotesJavaLangObjectNull = (viewModelGiftNotes) != (null);
                if (viewModelGiftNotesJavaLangObjectNull) {




                    // The 0x2 rebind this triggers passes the same string back to setText on the
                    // note input.
                    viewModelGiftNotes.set(((String) (noteInputGetText)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isGiftWrap
        flag 1 (0x2L): viewModel.giftNotes
        flag 2 (0x4L): viewModel.designs
        flag 3 (0x8L): viewModel.itemName
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): static bindings
    flag mapping end*/
}
