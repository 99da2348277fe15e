/*
 * Binds a two-button dialog to a NoConnectionViewModel, filling the title, the message and both
 * buttons from four observable strings on the model and sending button taps back to it. Each
 * string is registered in a slot from 0 to 3 with dirty bits 0x1 to 0x8; a new model sets 0x10 and
 * a full refresh sets 0x20. executeBindings recomputes only the views whose mask holds a set bit.
 * The click listeners and fonts are attached during the full refresh that the constructor's
 * invalidateAll triggers.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.dialog.NoConnectionViewModel;
import com.garrorix.garrorix.listeners.ClickListener;

public class GeneralDialogBindingImpl extends GeneralDialogBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.iv_warning, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;
    private long dirtyFlags = -1L;

    public GeneralDialogBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 6, includedLayouts, viewIdIndexes));
    }

    private GeneralDialogBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 4 observable slots match the four texts handled in onFieldChange; slot 5 becomes the
        // warning image and slot 0 the root layout below.
        super(component, view, 4
                , (Button) bindings[4]
                , (Button) bindings[3]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.message.setTag(null);
        setRootTag(view);
        // Listener ids 1 and 2 arrive as elementIndex in onItemClicked, where they select the
        // model method to call.
        confirmClickListener = new ClickListener(this, 1);
        cancelClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask of executeBindings, so this pass sets every text, listener and
            // font.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the id of the model variable; any other id returns false.
        if (24 == variableId) {
            setModel((NoConnectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable NoConnectionViewModel model) {
        this.model = model;
        synchronized (this) {
            // 0x10 is in each text mask (0x31, 0x32, 0x34 and 0x38), so a new model refreshes all
            // four texts but not the listeners or fonts.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots follow the updateRegistration calls in executeBindings: 0 is the title text, 1
        // the cancel text, 2 the description text and 3 the retry text, whatever the handlers are
        // called.
        switch (localFieldId) {
            case 0 :
                return onPrimaryTextChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSecondaryTextChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onDetailTextChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onActionTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler marks its bit only for fieldId 0, which is the whole-value change an
     * ObservableField reports; other ids return false.
     */
    private boolean onPrimaryTextChanged(ObservableField<String> primaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryTextChanged(ObservableField<String> secondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailTextChanged(ObservableField<String> detailText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onActionTextChanged(ObservableField<String> actionText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int elementIndex, View view) {
        // The model is checked at click time, so a tap made while no model is set does nothing.
        boolean modelSafe = model != null;
        switch (elementIndex) {
            case 1 :
                // click on the negative button
                if (modelSafe) model.showNoConnection();
                break;
            case 2 :
                // click on the positive button
                if (modelSafe) model.showRetry();
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The texts start as null, so a view whose section runs without a model or field gets null
        // text.
        String modelTitleTextGet = null;
        String modelCancelTextGet = null;
        String modelDescriptionTextGet = null;
        String modelRetryTextGet = null;

        NoConnectionViewModel model = this.model;

        // 0x3f covers all six bits, and each inner mask is 0x30 plus one text bit. Example: a
        // change to the cancel text sets 0x2, so only the 0x32 section reads and registers that
        // text again, and only the negative button's text is updated.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> modelTitleText = null;
                if (model != null) {
                    modelTitleText = model.getTitleText();
                }
                // Registering attaches the slot to the current field, and a null field (no model)
                // detaches the previous one.
                updateRegistration(0, modelTitleText);
                if (modelTitleText != null) {
                    modelTitleTextGet = modelTitleText.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> modelCancelText = null;
                if (model != null) {
                    modelCancelText = model.getCancelText();
                }
                updateRegistration(1, modelCancelText);
                if (modelCancelText != null) {
                    modelCancelTextGet = modelCancelText.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> modelDescriptionText = null;
                if (model != null) {
                    modelDescriptionText = model.getDescriptionText();
                }
                updateRegistration(2, modelDescriptionText);
                if (modelDescriptionText != null) {
                    modelDescriptionTextGet = modelDescriptionText.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> modelRetryText = null;
                if (model != null) {
                    modelRetryText = model.getRetryText();
                }
                updateRegistration(3, modelRetryText);
                if (modelRetryText != null) {
                    modelRetryTextGet = modelRetryText.get();
                }
            }
        }

        // The positive button gets listener id 2 (showRetry) and the negative button id 1
        // (showNoConnection); both are attached only on a full refresh, because onItemClicked
        // reads the model when it is called.
        if ((dirtyFlags & 0x20L) != 0) {
            this.positiveButton.setOnClickListener(cancelClickListener);
            this.negativeButton.setOnClickListener(confirmClickListener);
            ViewBindingAdapters.setTextFont(this.title, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.message, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The positive button shows the retry text and the negative button the cancel text.
            TextViewBindingAdapter.setText(this.positiveButton, modelRetryTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.negativeButton, modelCancelTextGet);
        }
        // The title view receives the description text and the message view receives the title
        // text, following masks 0x34 and 0x31.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.title, modelDescriptionTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.message, modelTitleTextGet);
        }
    }
}
