/*
 * Binds an album-page editor layout to an AlbumPageEditorViewModel. Each view model observable is
 * registered in a numbered slot, and a change to it sets one bit in mDirtyFlags. The next
 * executeBindings pass then reads only the dirty properties and writes the affected views. The
 * constructor maps fourteen views, clears their tags and marks everything dirty, so the first pass
 * writes every view. executeBindings also derives visibility rules that combine several
 * properties, such as sheet shown, busy or more than one page, using extra bits in a local copy of
 * the flags. Clicks on five views come back through onItemClicked, which routes them by source id
 * to view model calls.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.CommonBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.data.model.common.item.themes.ColorDto;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeDto;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import com.garrorix.garrorix.editor.BindingAdapters;
import com.garrorix.garrorix.editor.ItemEditorViewModel;
import com.garrorix.garrorix.editor.gallery.AlbumPageEditorViewModel;

/**
 * Implements ClickCallback so the five ClickListener instances made in the constructor can report
 * clicks here with their source id. The view model is held in the inherited mCasesModel, which
 * setCasesModel writes and both executeBindings and onItemClicked read.
 */
public class CasesEditorTabBindingImpl extends CasesEditorTabBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views are used, so both lookup tables stay null and
        // mapBindings works only from the views' binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // one dirty bit per observed view model property, 0x80000 for the view model itself, 0x100000 for a full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * mboundView1 and mboundView2 are the radio buttons at binding indexes 11 and 12. Their
     * checked state follows currentPanel, and their clicks request the Template and Theme panels.
     */
    @NonNull
    private final RadioButton mboundView1;
    @NonNull
    private final RadioButton mboundView2;
    /**
     * toolbar is enabled only while isEditing is true, and its click calls previousPage.
     * toolbarAction is enabled from isVisible, and its click calls onEditorClosed.
     */
    @NonNull
    private final ImageButton toolbar;
    /**
     * subtitle shows the model's errorMessage, or null text when there is no model or no value.
     */
    @NonNull
    private final TextView subtitle;
    @NonNull
    private final ImageButton toolbarAction;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * The field suffixes differ from the ids given to ClickListener. mCallback1 carries id 1
     * (toolbar), mCallback2 id 2 (toolbarAction), mCallback3 id 4, mCallback4 id 5 and mCallback5
     * id 3 (warning). onItemClicked switches on the id, not on the field name.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;

    /**
     * mapBindings walks the inflated root and returns an array of 14 views indexed by binding
     * position. The private constructor unpacks that array into typed fields.
     */
    public CasesEditorTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CasesEditorTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of observable slots this binding can register, matching localFieldId 0
        // to 18 in onFieldChange. The casts hand array positions to the parent's view fields, so
        // the array layout and these indexes must stay in step.
        super(bindingComponent, root, 19
            , (LinearLayout) bindings[1]
            , (RadioGroup) bindings[10]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (View) bindings[8]
            );
        // Each mapped view's tag is cleared once the views are found. setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.navigation.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RadioButton) bindings[11];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RadioButton) bindings[12];
        this.mboundView2.setTag(null);
        this.toolbar = (ImageButton) bindings[2];
        this.toolbar.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        this.toolbarAction = (ImageButton) bindings[4];
        this.toolbarAction.setTag(null);
        this.radioGroup.setTag(null);
        this.firstList.setTag(null);
        this.secondList.setTag(null);
        this.thirdList.setTag(null);
        this.warning.setTag(null);
        this.title.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback4 = new ClickListener(this, 5);
        mCallback2 = new ClickListener(this, 2);
        mCallback5 = new ClickListener(this, 3);
        // Marks everything dirty and schedules the first pass. The listeners must already exist
        // here, because that pass installs them when the full-rebind bit is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing. Every mask tested in executeBindings
                // includes 0x100000, so that bit alone makes the pass read every property and
                // write every view.
                mDirtyFlags = 0x100000L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means a change has not yet been consumed by executeBindings. The read
        // is locked because the change handlers write the same field under this lock.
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
        // 24 is the variable id of the view model. Any other id leaves state unchanged and returns
        // false, so the caller learns this layout has no such variable.
        if (24 == variableId) {
            setCasesModel((AlbumPageEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCasesModel(@Nullable AlbumPageEditorViewModel CasesModel) {
        // The field is set before the bit, so the next pass sees the new model. Bit 0x80000 is
        // part of every mask that reads a property, so a new model makes the pass re-read all
        // properties and move each slot to the new model's observables.
        this.mCasesModel = CasesModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Announces the variable change for anything observing this binding, then schedules the
        // pass that applies it.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration. Each handler sets bit 1 shifted left by its slot; for
        // example, slot 9 gives 0x200. Returning true makes the base class schedule a rebind, and
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCasesModelCount((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeCasesModelTemplates((ObservableList<TemplateConfiguration>) object, fieldId);
            case 2 :
                return onChangeCasesModelIsBusyToggle((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeCasesModelAlbumPages((ObservableList<AlbumPage>) object, fieldId);
            case 4 :
                return onChangeCasesModelColors((ObservableList<ColorDto>) object, fieldId);
            case 5 :
                return onChangeCasesModelActionEnabled((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeCasesModelThemeFirst((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeCasesModelRefreshEvent((ObservableField) object, fieldId);
            case 8 :
                return onChangeCasesModelSelectedTab((ObservableField<ItemEditorViewModel.PanelType>) object, fieldId);
            case 9 :
                return onChangeCasesModelSubtitle((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeCasesModelCheckedFlag((ObservableField<Boolean>) object, fieldId);
            case 11 :
                return onChangeCasesModelHighlighted((ObservableField<Boolean>) object, fieldId);
            case 12 :
                return onChangeCasesModelDimmed((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeCasesModelSelectedTheme((ObservableField<ThemeDto>) object, fieldId);
            case 14 :
                return onChangeCasesModelEnabledFlag((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeCasesModelIsEditing((ObservableField<Boolean>) object, fieldId);
            case 16 :
                return onChangeCasesModelShowSheet((MutableLiveData<Boolean>) object, fieldId);
            case 17 :
                return onChangeCasesModelVisibleThemes((ObservableList<ThemeDto>) object, fieldId);
            case 18 :
                return onChangeCasesModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change these observables report. Any other field id leaves the
     * flags alone and returns false, so no rebind follows. Every handler below has this shape,
     * each with its own bit; this one feeds setSelectedTemplatePosition on thirdList.
     */
    private boolean onChangeCasesModelCount(ObservableField<Integer> CasesModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: the templates list, sent to thirdList through setTemplates.
     */
    private boolean onChangeCasesModelTemplates(ObservableList<TemplateConfiguration> CasesModelTemplates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: isBusy. It appears in masks 0x195c04 and 0x195004, and its value only
     * matters while the sheet is hidden, where it gates the radio group.
     */
    private boolean onChangeCasesModelIsBusyToggle(ObservableBoolean CasesModelIsBusyToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: albumPages. It feeds both setAlbumPages on secondList and the page-count
     * test that decides navigation visibility.
     */
    private boolean onChangeCasesModelAlbumPages(ObservableList<AlbumPage> CasesModelAlbumPages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: the colors list, sent to firstList through setColors.
     */
    private boolean onChangeCasesModelColors(ObservableList<ColorDto> CasesModelColors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is registered to isVisible. Its bit 0x20 drives only toolbarAction's enabled state.
     */
    private boolean onChangeCasesModelActionEnabled(ObservableField<Boolean> CasesModelActionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is the themeFirst LiveData. Its bit 0x40 drives swapRadioButtons on the radio group.
     */
    private boolean onChangeCasesModelThemeFirst(MutableLiveData<Boolean> CasesModelThemeFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is registered to selectedSlug. Its bit 0x80 triggers notifyAdapter on firstList.
     */
    private boolean onChangeCasesModelRefreshEvent(ObservableField CasesModelRefreshEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is currentPanel. Its bit 0x100 sets the checked state of both radio buttons.
     */
    private boolean onChangeCasesModelSelectedTab(ObservableField<ItemEditorViewModel.PanelType> CasesModelSelectedTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is errorMessage. Its bit 0x200 rewrites the subtitle text.
     */
    private boolean onChangeCasesModelSubtitle(ObservableField<String> CasesModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is hasSelection, bit 0x400. It is read only while the sheet is not shown, and it
     * decides the warning's visibility.
     */
    private boolean onChangeCasesModelCheckedFlag(ObservableField<Boolean> CasesModelCheckedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is rotatable, bit 0x800. It is read only while the sheet is not shown, and it sets
     * the divider's visibility.
     */
    private boolean onChangeCasesModelHighlighted(ObservableField<Boolean> CasesModelHighlighted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 is themesActive, bit 0x1000. It is read only while the sheet is hidden and nothing
     * is busy, and it gates the radio group.
     */
    private boolean onChangeCasesModelDimmed(ObservableBoolean CasesModelDimmed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 is selectedTheme. Its bit 0x2000 shares mask 0x1a2000 with visibleThemes, so a
     * change to either re-sends both.
     */
    private boolean onChangeCasesModelSelectedTheme(ObservableField<ThemeDto> CasesModelSelectedTheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 is layoutAllowed, bit 0x4000. It is read for the warning and for the radio group,
     * each on its own branch.
     */
    private boolean onChangeCasesModelEnabledFlag(ObservableBoolean CasesModelEnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 is isEditing. Its bit 0x8000 sets only the toolbar's enabled state.
     */
    private boolean onChangeCasesModelIsEditing(ObservableField<Boolean> CasesModelIsEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 is the showSheet LiveData, bit 0x10000. It gates almost every visibility in this
     * layout, so its bit sits in most visibility masks.
     */
    private boolean onChangeCasesModelShowSheet(MutableLiveData<Boolean> CasesModelShowSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 is visibleThemes, bit 0x20000, paired with selectedTheme in setThemesWithSelection.
     */
    private boolean onChangeCasesModelVisibleThemes(ObservableList<ThemeDto> CasesModelVisibleThemes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 is title. Its bit 0x40000 rewrites the title text.
     */
    private boolean onChangeCasesModelTitle(ObservableField<String> CasesModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the pending flags under the lock. A change that arrives during the pass
     * therefore sets a fresh bit and causes another pass instead of being lost. The local copy
     * then gains derived bits above 0x100000 that record which way a condition went, for example
     * 0x4000000 for more than one album page. Later steps test those bits to decide whether a
     * property needs reading at all.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass works on one model. With a null model every read below
        // yields null, 0 or false, and each slot is re-registered to null.
        ItemEditorViewModel casesModel = mCasesModel;
        ObservableBoolean casesModelEnabledFlag = null;
        String casesModelTitleGet;
        boolean sheetHidden;
        ThemeDto casesModelSelectedThemeGet;
        boolean templateTabChecked;
        Boolean casesModelShowSheetGetValue;
        boolean themeFirst;
        boolean actionEnabled;
        boolean isEditing;
        ObservableList<ThemeDto> casesModelVisibleThemes;
        Object casesModelRefreshEventGet;
        boolean hasMultiplePages;
        String casesModelSubtitleGet;
        boolean themeTabChecked;
        ObservableList<TemplateConfiguration> casesModelTemplates;
        LiveData<Boolean> casesModelShowSheet;
        int count;
        boolean sheetShown;
        ObservableList<AlbumPage> casesModelAlbumPages;
        ObservableList<ColorDto> casesModelColors;
        boolean sheetHiddenValue;

        // 0x1fffff covers the 21 observed, variable and full-rebind bits. With none of them set,
        // the else branch fills every value with defaults.
        if ((dirtyFlags & 0x1fffffL) != 0L) {
            // Each block tests its own property bit together with 0x180000 (full rebind or new
            // model). updateRegistration points slot 0 at the current count observable, or clears
            // it for null, so later changes reach onFieldChange. safeUnbox turns a null Integer
            // into 0.
            if ((dirtyFlags & 0x180001L) != 0L) {
                ObservableField<Integer> casesModelCount;
                if (casesModel != null) {
                    casesModelCount = casesModel.count;
                } else {
                    casesModelCount = null;
                }
                updateRegistration(0, casesModelCount);
                count = ViewDataBinding.safeUnbox(casesModelCount != null ? casesModelCount.get() : null);
            } else {
                count = 0;
            }
            // A changed list instance is re-registered so that later list mutations mark bit 0x2.
            if ((dirtyFlags & 0x180002L) != 0L) {
                if (casesModel != null) {
                    casesModelTemplates = casesModel.templates;
                } else {
                    casesModelTemplates = null;
                }
                updateRegistration(1, casesModelTemplates);
            } else {
                casesModelTemplates = null;
            }
            // Mask 0x190008 also holds showSheet's bit, so the navigation test is redone when the
            // sheet toggles. Example: 3 pages gives 3 > 1, so hasMultiplePages is true and bit
            // 0x4000000 is set. One page or a null list gives 0x2000000 instead.
            long albumPagesFlags = dirtyFlags & 0x190008L;
            if (albumPagesFlags != 0L) {
                if (casesModel != null) {
                    casesModelAlbumPages = casesModel.albumPages;
                } else {
                    casesModelAlbumPages = null;
                }
                updateRegistration(3, casesModelAlbumPages);
                hasMultiplePages = (casesModelAlbumPages != null ? casesModelAlbumPages.size() : 0) > 1;
                if (albumPagesFlags != 0L) {
                    if (hasMultiplePages) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                casesModelAlbumPages = null;
                hasMultiplePages = false;
            }
            // colors is passed on as the list reference itself; setColors receives null when there
            // is no model.
            if ((dirtyFlags & 0x180010L) != 0L) {
                if (casesModel != null) {
                    casesModelColors = casesModel.colors;
                } else {
                    casesModelColors = null;
                }
                updateRegistration(4, casesModelColors);
            } else {
                casesModelColors = null;
            }
            // isVisible is unboxed with safeUnbox, so a null value leaves toolbarAction disabled.
            if ((dirtyFlags & 0x180020L) != 0L) {
                ObservableField<Boolean> casesModelActionEnabled;
                if (casesModel != null) {
                    casesModelActionEnabled = casesModel.isVisible;
                } else {
                    casesModelActionEnabled = null;
                }
                updateRegistration(5, casesModelActionEnabled);
                actionEnabled = ViewDataBinding.safeUnbox(casesModelActionEnabled != null ? casesModelActionEnabled.get() : null);
            } else {
                actionEnabled = false;
            }
            // themeFirst is LiveData, so it uses updateLiveDataRegistration. getValue can be null
            // before any value is set, and safeUnbox then gives false.
            if ((dirtyFlags & 0x180040L) != 0L) {
                LiveData<Boolean> casesModelThemeFirst;
                if (casesModel != null) {
                    casesModelThemeFirst = casesModel.themeFirst;
                } else {
                    casesModelThemeFirst = null;
                }
                updateLiveDataRegistration(6, casesModelThemeFirst);
                themeFirst = ViewDataBinding.safeUnbox(casesModelThemeFirst != null ? casesModelThemeFirst.getValue() : null);
            } else {
                themeFirst = false;
            }
            // The raw selectedSlug value is kept as an Object and used only as the argument to
            // notifyAdapter.
            if ((dirtyFlags & 0x180080L) != 0L) {
                ObservableField casesModelRefreshEvent;
                if (casesModel != null) {
                    casesModelRefreshEvent = casesModel.selectedSlug;
                } else {
                    casesModelRefreshEvent = null;
                }
                updateRegistration(7, casesModelRefreshEvent);
                if (casesModelRefreshEvent != null) {
                    casesModelRefreshEventGet = casesModelRefreshEvent.get();
                } else {
                    casesModelRefreshEventGet = null;
                }
            } else {
                casesModelRefreshEventGet = null;
            }
            // Both radio states come from one read of currentPanel. Theme checks the second button
            // and Template the first. A null or any other panel value leaves both unchecked.
            if ((dirtyFlags & 0x180100L) != 0L) {
                ObservableField<ItemEditorViewModel.PanelType> casesModelSelectedTab;
                if (casesModel != null) {
                    casesModelSelectedTab = casesModel.currentPanel;
                } else {
                    casesModelSelectedTab = null;
                }
                updateRegistration(8, casesModelSelectedTab);
                ItemEditorViewModel.PanelType casesModelSelectedTabGet;
                if (casesModelSelectedTab != null) {
                    casesModelSelectedTabGet = casesModelSelectedTab.get();
                } else {
                    casesModelSelectedTabGet = null;
                }
                themeTabChecked = casesModelSelectedTabGet == ItemEditorViewModel.PanelType.Theme;
                templateTabChecked = casesModelSelectedTabGet == ItemEditorViewModel.PanelType.Template;
            } else {
                templateTabChecked = false;
                themeTabChecked = false;
            }
            // errorMessage is copied as-is; null passes through to the subtitle as null text.
            if ((dirtyFlags & 0x180200L) != 0L) {
                ObservableField<String> casesModelSubtitle;
                if (casesModel != null) {
                    casesModelSubtitle = casesModel.errorMessage;
                } else {
                    casesModelSubtitle = null;
                }
                updateRegistration(9, casesModelSubtitle);
                if (casesModelSubtitle != null) {
                    casesModelSubtitleGet = casesModelSubtitle.get();
                } else {
                    casesModelSubtitleGet = null;
                }
            } else {
                casesModelSubtitleGet = null;
            }
            // 0x1a2000 joins selectedTheme (0x2000) and visibleThemes (0x20000), so a change to
            // either re-registers and re-sends both together.
            if ((dirtyFlags & 0x1a2000L) != 0L) {
                ObservableField<ThemeDto> casesModelSelectedTheme;
                if (casesModel != null) {
                    casesModelSelectedTheme = casesModel.selectedTheme;
                    casesModelVisibleThemes = casesModel.visibleThemes;
                } else {
                    casesModelVisibleThemes = null;
                    casesModelSelectedTheme = null;
                }
                updateRegistration(13, casesModelSelectedTheme);
                updateRegistration(17, casesModelVisibleThemes);
                if (casesModelSelectedTheme != null) {
                    casesModelSelectedThemeGet = casesModelSelectedTheme.get();
                } else {
                    casesModelSelectedThemeGet = null;
                }
            } else {
                casesModelVisibleThemes = null;
                casesModelSelectedThemeGet = null;
            }
            // A null isEditing unboxes to false, which disables the toolbar.
            if ((dirtyFlags & 0x188000L) != 0L) {
                ObservableField<Boolean> casesModelIsEditing;
                if (casesModel != null) {
                    casesModelIsEditing = casesModel.isEditing;
                } else {
                    casesModelIsEditing = null;
                }
                updateRegistration(15, casesModelIsEditing);
                isEditing = ViewDataBinding.safeUnbox(casesModelIsEditing != null ? casesModelIsEditing.get() : null);
            } else {
                isEditing = false;
            }
            // showSheet is read when it changes, or when any property it gates changes: isBusy,
            // hasSelection, rotatable, themesActive or layoutAllowed (mask 0x195c04). The derived
            // bits record the outcome for three consumers. The divider gets 0x40000000 when the
            // sheet is shown, else 0x20000000. The warning gets 0x4000000000 when shown, else
            // 0x2000000000. The radio group gets 0x1000000000 when hidden, else 0x800000000.
            if ((dirtyFlags & 0x195c04L) != 0L) {
                if (casesModel != null) {
                    casesModelShowSheet = casesModel.showSheet;
                } else {
                    casesModelShowSheet = null;
                }
                updateLiveDataRegistration(16, casesModelShowSheet);
                if (casesModelShowSheet != null) {
                    casesModelShowSheetGetValue = casesModelShowSheet.getValue();
                } else {
                    casesModelShowSheetGetValue = null;
                }
                sheetShown = ViewDataBinding.safeUnbox(casesModelShowSheetGetValue);
                if ((dirtyFlags & 0x190800L) != 0L) {
                    if (sheetShown) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x194400L) != 0L) {
                    if (sheetShown) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                // sheetHiddenValue is kept apart from sheetHidden. It is only filled for mask
                // 0x190000, the one that toggles firstList, thirdList and title.
                long sheetHiddenFlags = dirtyFlags & 0x195004L;
                if (sheetHiddenFlags != 0L) {
                    sheetHidden = !sheetShown;
                    if (sheetHiddenFlags != 0L) {
                        if (sheetHidden) {
                            dirtyFlags |= 0x1000000000L;
                        } else {
                            dirtyFlags |= 0x800000000L;
                        }
                    }
                    if ((dirtyFlags & 0x190000L) != 0L) {
                        sheetHiddenValue = ViewDataBinding.safeUnbox(Boolean.valueOf(sheetHidden));
                    } else {
                        sheetHiddenValue = false;
                    }
                } else {
                    sheetHiddenValue = false;
                    sheetHidden = false;
                }
            } else {
                casesModelShowSheetGetValue = null;
                casesModelShowSheet = null;
                sheetShown = false;
                sheetHiddenValue = false;
                sheetHidden = false;
            }
            // The title is copied as-is; a null model or value gives null text.
            if ((dirtyFlags & 0x1c0000L) != 0L) {
                ObservableField<String> casesModelTitle;
                if (casesModel != null) {
                    casesModelTitle = casesModel.title;
                } else {
                    casesModelTitle = null;
                }
                updateRegistration(18, casesModelTitle);
                if (casesModelTitle != null) {
                    casesModelTitleGet = casesModelTitle.get();
                } else {
                    casesModelTitleGet = null;
                }
            } else {
                casesModelTitleGet = null;
            }
        } else {
            // Defaults for a pass with no observed bit set: no view write below can match, so
            // these values are never shown.
            casesModelTemplates = null;
            casesModelColors = null;
            casesModelSubtitleGet = null;
            casesModelAlbumPages = null;
            casesModelShowSheetGetValue = null;
            casesModelTitleGet = null;
            casesModelRefreshEventGet = null;
            casesModelVisibleThemes = null;
            casesModelShowSheet = null;
            casesModelSelectedThemeGet = null;
            themeFirst = false;
            templateTabChecked = false;
            isEditing = false;
            sheetHiddenValue = false;
            count = 0;
            actionEnabled = false;
            hasMultiplePages = false;
            themeTabChecked = false;
            sheetShown = false;
            sheetHidden = false;
        }
        // With more than one page, navigation needs sheetHidden even when this pass skipped the
        // showSheet block. For example, if only albumPages changed, 0x195c04 did not match. This
        // block re-reads showSheet, falling back to the value read above when the LiveData is
        // null, and recomputes the same branch bits.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (casesModel != null) {
                casesModelShowSheet = casesModel.showSheet;
            }
            updateLiveDataRegistration(16, casesModelShowSheet);
            sheetShown = ViewDataBinding.safeUnbox(casesModelShowSheet != null ? casesModelShowSheet.getValue() : casesModelShowSheetGetValue);
            if ((dirtyFlags & 0x190800L) != 0L) {
                if (sheetShown) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x194400L) != 0L) {
                if (sheetShown) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            sheetHidden = !sheetShown;
            if ((dirtyFlags & 0x195004L) != 0L) {
                if (sheetHidden) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        }
        // Navigation is visible only with more than one page and the sheet hidden. Example: 2
        // pages with showSheet false gives true. 2 pages with showSheet true, or 1 page, gives
        // false. && binds before ?:, so a clear mask also gives false.
        boolean navigationVisible = (dirtyFlags & 0x190008L) != 0L && hasMultiplePages ? sheetHidden : false;
        boolean checkedFlag;
        int highlightedVisibility;
        boolean notBusyToggle;
        // 0x3020000000 holds the three branch bits meaning the sheet is not in the way. The
        // properties behind them are read only on those branches; for example, isBusy is read only
        // while the sheet is hidden.
        if ((dirtyFlags & 0x3020000000L) != 0L) {
            if ((dirtyFlags & 0x1000000000L) != 0L) {
                ObservableBoolean casesModelIsBusyToggle;
                if (casesModel != null) {
                    casesModelIsBusyToggle = casesModel.isBusy;
                } else {
                    casesModelIsBusyToggle = null;
                }
                updateRegistration(2, casesModelIsBusyToggle);
                // notBusyToggle is true when isBusy is false or when there is no isBusy
                // observable.
                notBusyToggle = !(casesModelIsBusyToggle != null ? casesModelIsBusyToggle.get() : false);
            } else {
                notBusyToggle = false;
            }
            // hasSelection is read only when the sheet is not shown. The result sets 0x1000000
            // (true) or 0x800000 (false), and only 0x1000000 leads to reading layoutAllowed below.
            long checkedFlagFlags = dirtyFlags & 0x2000000000L;
            if (checkedFlagFlags != 0L) {
                ObservableField<Boolean> casesModelCheckedFlag;
                if (casesModel != null) {
                    casesModelCheckedFlag = casesModel.hasSelection;
                } else {
                    casesModelCheckedFlag = null;
                }
                updateRegistration(10, casesModelCheckedFlag);
                checkedFlag = ViewDataBinding.safeUnbox(casesModelCheckedFlag != null ? casesModelCheckedFlag.get() : null);
                if (checkedFlagFlags != 0L) {
                    dirtyFlags |= checkedFlag ? 0x1000000L : 0x800000L;
                }
            } else {
                checkedFlag = false;
            }
            // rotatable picks VISIBLE or INVISIBLE, so the divider keeps its space when hidden
            // this way. Example: rotatable false with the sheet hidden gives INVISIBLE.
            long highlightedFlags = dirtyFlags & 0x20000000L;
            if (highlightedFlags != 0L) {
                ObservableField<Boolean> casesModelHighlighted;
                if (casesModel != null) {
                    casesModelHighlighted = casesModel.rotatable;
                } else {
                    casesModelHighlighted = null;
                }
                updateRegistration(11, casesModelHighlighted);
                boolean highlighted = ViewDataBinding.safeUnbox(casesModelHighlighted != null ? casesModelHighlighted.get() : null);
                if (highlightedFlags != 0L) {
                    dirtyFlags |= highlighted ? 0x400000000L : 0x200000000L;
                }
                highlightedVisibility = highlighted ? View.VISIBLE : View.INVISIBLE;
            } else {
                highlightedVisibility = 0;
            }
        } else {
            checkedFlag = false;
            notBusyToggle = false;
            highlightedVisibility = 0;
        }
        int dividerVisibility;
        // The divider is GONE while the sheet is shown, otherwise it takes the rotatable result.
        // The 0 default is used only when the mask is clear and the divider is not written.
        if ((dirtyFlags & 0x190800L) != 0L) {
            dividerVisibility = sheetShown ? View.GONE : highlightedVisibility;
        } else {
            dividerVisibility = 0;
        }
        long busyToggleFlags = dirtyFlags & 0x195004L;
        // Busy only counts when the sheet is hidden; a shown sheet forces notBusyToggle to false.
        // Bit 0x10000000 (hidden and not busy) is what allows themesActive to be read next.
        if (busyToggleFlags != 0L) {
            if (!sheetHidden) {
                notBusyToggle = false;
            }
            if (busyToggleFlags != 0L) {
                if (notBusyToggle) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        } else {
            notBusyToggle = false;
        }
        boolean dimmed;
        // themesActive is read only on the hidden-and-not-busy branch; a missing observable gives
        // false.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            ObservableBoolean casesModelDimmed;
            if (casesModel != null) {
                casesModelDimmed = casesModel.themesActive;
            } else {
                casesModelDimmed = null;
            }
            updateRegistration(12, casesModelDimmed);
            if (casesModelDimmed != null) {
                dimmed = casesModelDimmed.get();
            } else {
                dimmed = false;
            }
        } else {
            dimmed = false;
        }
        boolean enabledFlag;
        boolean notEnabled;
        // Reached only when hasSelection is true. notEnabled is the inverse of layoutAllowed and
        // feeds the warning.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (casesModel != null) {
                casesModelEnabledFlag = casesModel.layoutAllowed;
            } else {
                casesModelEnabledFlag = null;
            }
            updateRegistration(14, casesModelEnabledFlag);
            if (casesModelEnabledFlag != null) {
                enabledFlag = casesModelEnabledFlag.get();
            } else {
                enabledFlag = false;
            }
            notEnabled = !enabledFlag;
        } else {
            enabledFlag = false;
            notEnabled = false;
        }
        long checkedWarningFlags = dirtyFlags & 0x2000000000L;
        int warningVisibilityUnlessSheet;
        // The warning shows only when the sheet is not shown, something is selected and
        // layoutAllowed is false. Example: hasSelection true and layoutAllowed false give
        // notEnabled true and VISIBLE. hasSelection false forces notEnabled false and GONE.
        if (checkedWarningFlags != 0L) {
            if (!checkedFlag) {
                notEnabled = false;
            }
            if (checkedWarningFlags != 0L) {
                dirtyFlags |= notEnabled ? 0x400000L : 0x200000L;
            }
            if (!notEnabled) {
                warningVisibilityUnlessSheet = View.GONE;
            } else {
                warningVisibilityUnlessSheet = View.VISIBLE;
            }
        } else {
            warningVisibilityUnlessSheet = 0;
        }
        // dimmed ends true only when the sheet is hidden, nothing is busy and themesActive is
        // true. Bit 0x100000000 then re-reads layoutAllowed into enabledFlag, because the earlier
        // read happened only on the hasSelection branch.
        long dimmedFlags = dirtyFlags & 0x195004L;
        if (dimmedFlags != 0L) {
            if (!notBusyToggle) {
                dimmed = false;
            }
            if (dimmedFlags != 0L) {
                dirtyFlags |= dimmed ? 0x100000000L : 0x80000000L;
            }
        } else {
            dimmed = false;
        }
        long warningVisibilityFlags = dirtyFlags & 0x194400L;
        // A clear mask gives 0 and leaves the warning untouched. A shown sheet gives GONE.
        // Otherwise the result of the hasSelection and layoutAllowed test is used.
        int warningVisibility = warningVisibilityFlags != 0L ? sheetShown ? View.GONE : warningVisibilityUnlessSheet : 0;
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (casesModel != null) {
                casesModelEnabledFlag = casesModel.layoutAllowed;
            }
            updateRegistration(14, casesModelEnabledFlag);
            if (casesModelEnabledFlag != null) {
                enabledFlag = casesModelEnabledFlag.get();
            }
        }
        // Shares mask 0x195004 with the busy and dimmed steps, so the radio group is rewritten
        // whenever isBusy, themesActive, layoutAllowed, showSheet, the model or a full rebind is
        // dirty.
        long radioGroupFlags = dirtyFlags & 0x195004L;
        // The radio group (layouts or designs) shows only if the sheet is hidden, the panel is not
        // busy and the design offers both: themes (dimmed, themesActive) and layouts (enabledFlag,
        // layoutAllowed). Any false step hides it.
        if (radioGroupFlags == 0L || !dimmed) {
            enabledFlag = false;
        }
        // From here on, each view is written only when its mask matched, so views whose inputs did
        // not change are left as they are.
        if ((dirtyFlags & 0x190008L) != 0L) {
            CommonBindingAdapters.setVisibleElseGone(this.navigation, navigationVisible);
        }
        // Both radio buttons are written together from the single currentPanel read above.
        if ((dirtyFlags & 0x180100L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, templateTabChecked);
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, themeTabChecked);
        }
        // Runs only on a full rebind, since listeners, fonts and the warning's drawable size
        // depend on no observable. getDimension returns the resource value in pixels as a float.
        if ((dirtyFlags & 0x100000L) != 0L) {
            this.mboundView1.setOnClickListener(mCallback3);
            ViewBindingAdapters.setTextFont(this.mboundView1, "Montserrat-SemiBold.otf");
            this.mboundView2.setOnClickListener(mCallback4);
            ViewBindingAdapters.setTextFont(this.mboundView2, "Montserrat-SemiBold.otf");
            this.toolbar.setOnClickListener(mCallback1);
            this.toolbarAction.setOnClickListener(mCallback2);
            this.warning.setOnClickListener(mCallback5);
            ViewBindingAdapters.setDrawableSize(this.warning,
                    this.warning.getResources().getDimension(R.dimen.low_resolution_warning_drawable_size));
            ViewBindingAdapters.setTextFont(this.warning, "Montserrat-Regular.otf");
            ViewBindingAdapters.setTextFont(this.title, "Montserrat-Regular.otf");
        }
        // isEditing false, or no model, disables the toolbar button.
        if ((dirtyFlags & 0x188000L) != 0L) {
            this.toolbar.setEnabled(isEditing);
        }
        // Shows errorMessage in the subtitle; null clears the text.
        if ((dirtyFlags & 0x180200L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitle, casesModelSubtitleGet);
        }
        // toolbarAction is enabled only while isVisible unboxes to true.
        if ((dirtyFlags & 0x180020L) != 0L) {
            this.toolbarAction.setEnabled(actionEnabled);
        }
        // swapRadioButtons receives false when the themeFirst LiveData or its value is null.
        if ((dirtyFlags & 0x180040L) != 0L) {
            BindingAdapters.swapRadioButtons(this.radioGroup, themeFirst);
        }
        // enabledFlag at this point is already forced false unless the sheet is hidden, nothing is
        // busy, themesActive and layoutAllowed all hold.
        if (radioGroupFlags != 0L) {
            CommonBindingAdapters.setVisibleElseGone(this.radioGroup, enabledFlag);
        }
        // Passes the colors list reference to firstList; null when there is no model.
        if ((dirtyFlags & 0x180010L) != 0L) {
            BindingAdapters.setColors(this.firstList, casesModelColors);
        }
        // Each selectedSlug change calls notifyAdapter on firstList; the read value is passed
        // through unchanged.
        if ((dirtyFlags & 0x180080L) != 0L) {
            BindingAdapters.notifyAdapter(this.firstList, (Void) casesModelRefreshEventGet);
        }
        // firstList shows while the sheet is shown; thirdList and title take the opposite value
        // from sheetHiddenValue.
        if ((dirtyFlags & 0x190000L) != 0L) {
            CommonBindingAdapters.setVisibleElseGone(this.firstList, sheetShown);
            CommonBindingAdapters.setVisibleElseGone(this.thirdList, sheetHiddenValue);
            CommonBindingAdapters.setVisibleElseGone(this.title, sheetHiddenValue);
        }
        // secondList gets the album pages list itself, including null when there is no model.
        if ((dirtyFlags & 0x180008L) != 0L) {
            BindingAdapters.setAlbumPages(this.secondList, casesModelAlbumPages);
        }
        // thirdList receives three updates from different properties: the selected position from
        // count, the template list, and the themes with the selected theme. Each is sent only when
        // its own bits are dirty, in this fixed order.
        if ((dirtyFlags & 0x180001L) != 0L) {
            BindingAdapters.setSelectedTemplatePosition(this.thirdList, count);
        }
        if ((dirtyFlags & 0x180002L) != 0L) {
            BindingAdapters.setTemplates(this.thirdList, casesModelTemplates);
        }
        // The visible themes and the selected theme always arrive together, because both are read
        // under the same mask.
        if ((dirtyFlags & 0x1a2000L) != 0L) {
            BindingAdapters.setThemesWithSelection(this.thirdList, casesModelVisibleThemes, casesModelSelectedThemeGet);
        }
        // Written only when the warning mask matched; the 0 value computed for a clear mask never
        // reaches the view.
        if (warningVisibilityFlags != 0L) {
            this.warning.setVisibility(warningVisibility);
        }
        // Sets the title text; null clears it.
        if ((dirtyFlags & 0x1c0000L) != 0L) {
            TextViewBindingAdapter.setText(this.title, casesModelTitleGet);
        }
        // Applies the divider rule computed above, using the same 0x190800 mask.
        if ((dirtyFlags & 0x190800L) != 0L) {
            this.divider.setVisibility(dividerVisibility);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each ClickListener in the constructor: 1 toolbar, 2
        // toolbarAction, 3 warning, 4 first radio button, 5 second radio button. The model is read
        // from the field at click time, so clicks after setCasesModel reach the new model. A null
        // model makes the click do nothing.
        switch(sourceId) {
            case 1: {
                ItemEditorViewModel casesModel = mCasesModel;
                if (casesModel != null) {
                    casesModel.previousPage();
                }
                break;
            }
            case 2: {
                AlbumPageEditorViewModel casesModel = mCasesModel;
                if (casesModel != null) {
                    casesModel.onEditorClosed();
                }
                break;
            }
            case 3: {
                AlbumPageEditorViewModel casesModel = mCasesModel;
                if (casesModel != null) {
                    casesModel.openLowResolutionHelp();
                }
                break;
            }
            // Both radio buttons only call onPanelChanged. Their checked state is set solely from
            // currentPanel during executeBindings.
            case 4: {
                AlbumPageEditorViewModel casesModel = mCasesModel;
                if (casesModel != null) {
                    casesModel.onPanelChanged(ItemEditorViewModel.PanelType.Template);
                }
                break;
            }
            case 5: {
                AlbumPageEditorViewModel casesModel = mCasesModel;
                if (casesModel != null) {
                    casesModel.onPanelChanged(ItemEditorViewModel.PanelType.Theme);
                }
                break;
            }
        }
    }
}
