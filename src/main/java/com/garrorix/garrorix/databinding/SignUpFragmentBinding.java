/*
 * Binds the sign-up form layout to a SignUpViewModel and a SignUpFragment. It finds the form's
 * views, pushes view model state into them, and carries edits, checkbox toggles, focus changes and
 * clicks back. Pending changes are bits in the shared dirtyFlags mask. The three variable setters
 * and invalidateAll set those bits and request a rebind; onFieldChange sets them when a registered
 * ObservableField reports a new value. executeBindings takes and clears the mask under the lock,
 * then rewrites only the views tied to the set bits, re-registering each observed field on its
 * local slot as it goes. Inverse listeners copy view input into the view model's fields, which
 * report back through onFieldChange, while the focus and click listeners call onItemFocusChanged
 * and onItemClicked with an id that picks the action.
 */
package com.garrorix.garrorix.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.validation.FieldValidator;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.listeners.FocusChangeListener;
import com.garrorix.garrorix.auth.SignUpFragment;
import com.garrorix.garrorix.auth.SignUpViewModel;
import com.garrorix.garrorix.ui.widget.PasswordEditText;

/**
 * The binding acts as both callback targets, so every focus and click listener built in the
 * constructor reports back here with its own numeric id, and the switches in onItemFocusChanged
 * and onItemClicked pick the action from that id.
 */
public class SignUpFragmentBinding extends FragmentSignUpBinding
        implements FocusChangeListener.FocusCallback, ClickListener.ClickCallback {

    /**
     * Describes the included toolbar layout: inside the root at index 0, slot 22 of the 28-entry
     * bindings array receives the toolbar's own binding instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the five section container ids to bindings slots 23 to 27, so mapBindings also finds
     * these views, which carry no binding expression, and the constructor can pass them on to the
     * base class.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
    includedLayouts =
            new ViewDataBinding.IncludedLayouts(28);
    includedLayouts.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {22},
            new int[] {com.garrorix.garrorix.R.layout.layout_toolbar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.garrorix.garrorix.R.id.name_section, 23);
    viewsWithIds.put(com.garrorix.garrorix.R.id.surname_section, 24);
    viewsWithIds.put(com.garrorix.garrorix.R.id.email_section, 25);
    viewsWithIds.put(com.garrorix.garrorix.R.id.password_section, 26);
    viewsWithIds.put(com.garrorix.garrorix.R.id.birth_date_section, 27);
    }
    /**
     * Root of the layout; bindSignUpStates receives it whenever the network error, error message,
     * loading flag, fragment or view model changes.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The labels and error texts below are read from fixed bindings slots in the constructor and
     * only get fonts, colors and visibility from executeBindings.
     */
    @NonNull
    private final TextView passwordErrorText;
    @NonNull
    private final TextView birthDateLabel;
    @NonNull
    private final TextView birthDateErrorText;
    @NonNull
    private final TextView firstNameLabel;
    @NonNull
    private final TextView alternativeActionText;
    @NonNull
    private final TextView lastNameLabel;
    @NonNull
    private final TextView emailLabel;
    @NonNull
    private final TextView passwordLabel;
    /**
     * Each listener field below is built once in the constructor with the id its callback switches
     * on; each input gets a plain listener and a background listener, and executeBindings joins
     * the two.
     */
    @Nullable
    private final View.OnFocusChangeListener passwordFocusListener;
    @Nullable
    private final View.OnFocusChangeListener birthDateFocusListener;
    @Nullable
    private final View.OnFocusChangeListener passwordBackgroundFocusListener;
    @Nullable
    private final View.OnClickListener signUpClickListener;
    @Nullable
    private final View.OnFocusChangeListener birthDateBackgroundFocusListener;
    @Nullable
    private final View.OnFocusChangeListener emailFocusListener;
    @Nullable
    private final View.OnFocusChangeListener emailBackgroundFocusListener;
    @Nullable
    private final View.OnFocusChangeListener lastNameFocusListener;
    @Nullable
    private final View.OnFocusChangeListener lastNameBackgroundFocusListener;
    @Nullable
    private final View.OnFocusChangeListener firstNameFocusListener;
    @Nullable
    private final View.OnClickListener alternativeActionClickListener;
    @Nullable
    private final View.OnClickListener birthDateClickListener;
    @Nullable
    private final View.OnClickListener loginClickListener;
    @Nullable
    private final View.OnFocusChangeListener firstNameBackgroundFocusListener;
    /**
     * Two-way link from consentCheckBox to consentNotRequired; writing the field fires local slot
     * 13, which sets 0x2000, and the next pass sets the box to the value it already holds.
     */
    private InverseBindingListener consentCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The box state is read before the null checks; with no view model or no field it is
            // simply dropped and the model keeps its old value.
            boolean consentFlag = consentCheckBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SignUpViewModel viewModel = SignUpFragmentBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // This is the same field executeBindings registers on slot 13 and reads back into
                // the box, so box and field stay in step in both directions.
                ObservableField<Boolean> viewModelConsentChecked = viewModel.consentNotRequired;

                boolean viewModelConsentCheckedJavaLangObjectNull = false;
                viewModelConsentCheckedJavaLangObjectNull = (viewModelConsentChecked) != (null);
                if (viewModelConsentCheckedJavaLangObjectNull) {
                    viewModelConsentChecked.set(((boolean) (consentFlag)));
                }
            }
        }
    };
    /**
     * Unlike the other checkbox listeners, this one writes to the binding's own passwordVisible
     * variable through setPasswordVisible, which sets 0x40000 and schedules a pass that updates
     * the password input type.
     */
    private InverseBindingListener showPasswordCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean passwordVisibleFlag = showPasswordCheckBox.isChecked();
            boolean bindingJavaLangObjectNull = false;
       boolean passwordVisible = SignUpFragmentBinding.this.passwordVisible;

            bindingJavaLangObjectNull = (SignUpFragmentBinding.this) != (null);
            if (bindingJavaLangObjectNull) {
                SignUpFragmentBinding.this.setPasswordVisible(((boolean) (passwordVisibleFlag)));
            }
        }
    };
    /**
     * Two-way link from termsCheckBox to the view model's marketingOptIn field, which
     * executeBindings watches on slot 10 and reads back into the same box.
     */
    private InverseBindingListener termsCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean termsFlag = termsCheckBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SignUpViewModel viewModel = SignUpFragmentBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<Boolean> viewModelTermsChecked = viewModel.marketingOptIn;

                boolean viewModelTermsCheckedJavaLangObjectNull = false;
                viewModelTermsCheckedJavaLangObjectNull = (viewModelTermsChecked) != (null);
                if (viewModelTermsCheckedJavaLangObjectNull) {
                    viewModelTermsChecked.set(((boolean) (termsFlag)));
                }
            }
        }
    };
    /**
     * Each text listener pushes the current text into the matching view model field and drops it
     * when the view model or the field is null.
     */
    private InverseBindingListener birthDateTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writing birthDate fires slot 16 and sets 0x10000; the next pass recomputes the label
            // visibility, error text and background, while setText there leaves text equal to the
            // current text alone, so the typed value does not loop back.
            String birthDateInputJavaLangStringValue = TextViewBindingAdapter.getTextString(birthDateInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelBirthDateJavaLangObjectNull = false;
            ObservableField<String> viewModelBirthDate = null;
            // viewModel
            SignUpViewModel viewModel = SignUpFragmentBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelBirthDate = viewModel.birthDate;

                viewModelBirthDateJavaLangObjectNull = (viewModelBirthDate) != (null);
                if (viewModelBirthDateJavaLangObjectNull) {
                    viewModelBirthDate.set(((String) (birthDateInputJavaLangStringValue)));
                }
            }
        }
    };
    /**
     * Email text goes into email, watched on slot 2 (0x4); both the email label visibility and the
     * email error background depend on it.
     */
    private InverseBindingListener emailTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailInputJavaLangStringValue = TextViewBindingAdapter.getTextString(emailInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelEmailJavaLangObjectNull = false;
            ObservableField<String> viewModelEmail = null;
            // viewModel
            SignUpViewModel viewModel = SignUpFragmentBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEmail = viewModel.email;

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {
                    viewModelEmail.set(((String) (emailInputJavaLangStringValue)));
                }
            }
        }
    };
    /**
     * Last name text goes into lastName, watched on slot 5 (0x20), which drives only the last name
     * text and its label visibility.
     */
    private InverseBindingListener lastNameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String lastNameInputJavaLangStringValue = TextViewBindingAdapter.getTextString(lastNameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelLastNameJavaLangObjectNull = false;
            ObservableField<String> viewModelLastName = null;
            // viewModel
            SignUpViewModel viewModel = SignUpFragmentBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelLastName = viewModel.lastName;

                viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                if (viewModelLastNameJavaLangObjectNull) {
                    viewModelLastName.set(((String) (lastNameInputJavaLangStringValue)));
                }
            }
        }
    };
    /**
     * First name text goes into firstName, watched on slot 6 (0x40), which drives only the first
     * name text and its label visibility.
     */
    private InverseBindingListener firstNameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstNameInputJavaLangStringValue = TextViewBindingAdapter.getTextString(firstNameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelFirstNameJavaLangObjectNull = false;
            ObservableField<String> viewModelFirstName = null;
            // viewModel
            SignUpViewModel viewModel = SignUpFragmentBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelFirstName = viewModel.firstName;

                viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
                if (viewModelFirstNameJavaLangObjectNull) {
                    viewModelFirstName.set(((String) (firstNameInputJavaLangStringValue)));
                }
            }
        }
    };
    private InverseBindingListener passwordTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writing password fires slot 15 (0x8000); the next pass recomputes the password label
            // visibility, the error text and the error background from the new length and the
            // validator state.
            String passwordInputJavaLangStringValue = TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelPasswordJavaLangObjectNull = false;
            ObservableField<String> viewModelPassword = null;
            // viewModel
            SignUpViewModel viewModel = SignUpFragmentBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModelPassword.set(((String) (passwordInputJavaLangStringValue)));
                }
            }
        }
    };
    /**
     * Both link listeners are created on the first pass that has a view model and reused
     * afterwards; later passes only repoint them with setValue.
     */
    private TermsLinkListener termsListener;
    private PrivacyLinkListener privacyListener;
    /**
     * Pending-change mask, starting at -1 until the constructor's invalidateAll replaces it with
     * 0x100000. Bits 0x1 to 0x10000 follow local slots 0 to 16, 0x20000 is fragment, 0x40000
     * passwordVisible, 0x80000 viewModel and 0x100000 a full pass. Every read and write of the
     * field happens inside synchronized(this).
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 28-slot array with views and the toolbar binding,
     * using the layout's tags plus includedLayouts and viewsWithIds; the private constructor then
     * reads those slots by index.
     */
    public SignUpFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includedLayouts, viewsWithIds));
    }
    private SignUpFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the count of local observable slots, matching cases 0 to 16 in onFieldChange. The
        // indices read here must match the layout: 22 is the toolbar binding and 23 to 27 are the
        // id-mapped sections.
        super(bindingComponent, root, 17
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.Button) bindings[18]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (com.garrorix.garrorix.ui.widget.PasswordEditText) bindings[7]
            , (com.garrorix.garrorix.databinding.ToolbarBinding) bindings[22]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tag each bound view carried in the layout, which mapBindings used to find it,
        // once the view is held by the binding.
        this.signUpButton.setTag(null);
        this.consentCheckBox.setTag(null);
        this.showPasswordCheckBox.setTag(null);
        this.termsCheckBox.setTag(null);
        this.birthDateInput.setTag(null);
        this.emailInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.passwordInput.setTag(null);
        // Makes this binding the toolbar binding's container, so rebind requests raised by the
        // toolbar are handled through this binding.
        setContainedBinding(this.includedToolbar);
        // Views only this class needs come from the remaining slots: 0 is the root, and 2, 4, 6,
        // 8, 10, 12, 13 and 20 hold the labels, error texts and the alternative action text.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordErrorText = (android.widget.TextView) bindings[10];
        this.passwordErrorText.setTag(null);
        this.birthDateLabel = (android.widget.TextView) bindings[12];
        this.birthDateLabel.setTag(null);
        this.birthDateErrorText = (android.widget.TextView) bindings[13];
        this.birthDateErrorText.setTag(null);
        this.firstNameLabel = (android.widget.TextView) bindings[2];
        this.firstNameLabel.setTag(null);
        this.alternativeActionText = (android.widget.TextView) bindings[20];
        this.alternativeActionText.setTag(null);
        this.lastNameLabel = (android.widget.TextView) bindings[4];
        this.lastNameLabel.setTag(null);
        this.emailLabel = (android.widget.TextView) bindings[6];
        this.emailLabel.setTag(null);
        this.passwordLabel = (android.widget.TextView) bindings[8];
        this.passwordLabel.setTag(null);
        this.alternativeActionContainer.setTag(null);
        this.consentText.setTag(null);
        this.subtitleView.setTag(null);
        this.termsText.setTag(null);
        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        passwordFocusListener = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 7);
        // Focus ids 1, 3, 5, 7 and 10 mark the plain input listeners and 2, 4, 6, 8 and 11 the
        // background ones; click ids 9, 12, 13 and 14 go to onItemClicked.
        birthDateFocusListener = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 10);
        passwordBackgroundFocusListener = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 8);
        signUpClickListener = new com.garrorix.garrorix.listeners.ClickListener(this, 12);
        birthDateBackgroundFocusListener = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 11);
        emailFocusListener = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 5);
        emailBackgroundFocusListener = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 6);
        lastNameFocusListener = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 3);
        lastNameBackgroundFocusListener = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 4);
        firstNameFocusListener = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 1);
        alternativeActionClickListener = new com.garrorix.garrorix.listeners.ClickListener(this, 13);
        birthDateClickListener = new com.garrorix.garrorix.listeners.ClickListener(this, 9);
        loginClickListener = new com.garrorix.garrorix.listeners.ClickListener(this, 14);
        firstNameBackgroundFocusListener = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 2);
        // Requests the first full pass, which attaches all listeners and fonts and renders the
        // initial state of every field.
        invalidateAll();
    }

    /**
     * Slot 4 is errorMessage. An ObservableField reports a new value with fieldId 0, which sets
     * 0x10 and returns true so the base class schedules a pass; any other fieldId returns false
     * and schedules nothing. The lock is the one executeBindings holds while it takes and clears
     * the mask, so no bit is lost.
     */
    private boolean onChangeField4(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is firstName; 0x40 drives the first name text and label visibility.
     */
    private boolean onChangeField6(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is loading; 0x100 is part of the mask that re-reads all three values passed to
     * bindSignUpStates.
     */
    private boolean onChangeField8(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 is submitEnabled; 0x4000 only affects whether the sign-up button is enabled.
     */
    private boolean onChangeField14(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is lastName; 0x20 drives the last name text and label visibility.
     */
    private boolean onChangeField5(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is the birth date validator state; 0x80 drives the birth date label color, error text
     * and background.
     */
    private boolean onChangeField7(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is the email validator state; 0x800 drives the email label color and the email
     * background.
     */
    private boolean onChangeField11(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is the first name validator state; 0x200 only drives the first name label color.
     */
    private boolean onChangeField9(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the last name validator state; 0x2 only drives the last name label color.
     */
    private boolean onChangeField1(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 is the password validator state; 0x1000 drives the password label color, error text
     * and background.
     */
    private boolean onChangeField12(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 is networkError; 0x1 re-reads it together with the error message and loading flag for
     * bindSignUpStates.
     */
    private boolean onChangeField0(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 is password; 0x8000 drives the password text, label visibility, error text and
     * background.
     */
    private boolean onChangeField15(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 is in none of the masks executeBindings tests, so a toolbar change only schedules a pass
     * in which the toolbar binding's own work runs at the end.
     */
    private boolean onToolbarChanged(com.garrorix.garrorix.databinding.ToolbarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 is consentNotRequired; 0x2000 sets the consent box.
     */
    private boolean onChangeField13(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is marketingOptIn; 0x400 sets the terms box.
     */
    private boolean onChangeField10(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 is birthDate; 0x10000 drives the birth date text, label visibility, error text and
     * background.
     */
    private boolean onChangeField16(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is email; 0x4 drives the email text, label visibility and the email background.
     */
    private boolean onChangeField2(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces rather than adds to the mask: 0x100000 is in every mask executeBindings tests, so
     * all values are recomputed and the one-time listener and font setup runs again. The toolbar
     * is invalidated as well before the pass is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x100000L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any local bit is set or the toolbar has work of its own; the
     * toolbar check runs outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its setter: 23 to setCountryViewModel with a SignUpFragment, 15 to
     * setPasswordVisible, 24 to setFormViewModel. Unknown ids return false and change nothing; id
     * 15 needs a non-null Boolean, since it is unboxed for setPasswordVisible.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setCountryViewModel((com.garrorix.garrorix.auth.SignUpFragment) variable);
        }
        else if (15 == variableId) {
            setPasswordVisible((java.lang.Boolean) variable);
        }
        else if (24 == variableId) {
            setFormViewModel((com.garrorix.garrorix.auth.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment used by bindSignUpStates and by the birth date click, sets 0x20000,
     * notifies property observers of id 23 and schedules a pass.
     */
    @Override
    public void setCountryViewModel(@Nullable com.garrorix.garrorix.auth.SignUpFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Sets 0x40000, which only the show-password box and the password input type depend on;
     * 0x1bfff7 leaves this bit out, so a pass with only this change skips every view model read.
     */
    public void setPasswordVisible(boolean passwordVisible) {
        this.passwordVisible = passwordVisible;
        synchronized(this) {
            dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Replacing the view model sets 0x80000, part of every view model mask, so the next pass
     * re-reads each field and moves each slot's registration to the new model's fields.
     */
    @Override
    public void setFormViewModel(@Nullable com.garrorix.garrorix.auth.SignUpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to the included toolbar binding as well, so both bindings share
     * it.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change from a registered slot to the handler that sets that slot's bit; each
     * cast matches the object registered on that slot by updateRegistration. Slots outside 0 to 16
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField0((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeField1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeField2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onToolbarChanged((com.garrorix.garrorix.databinding.ToolbarBinding) object, fieldId);
            case 4 :
                return onChangeField4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeField5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeField6((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeField7((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeField8((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeField9((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeField10((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeField11((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeField12((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeField13((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeField14((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeField15((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeField16((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is taken and cleared inside the lock, so a change that arrives during this pass
        // sets a fresh bit and gets a pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local copies keep the whole pass on one consistent set of variables, even if a setter
        // runs while it is working.
        SignUpFragment fragment = this.fragment;
        boolean passwordVisible = this.passwordVisible;
        SignUpViewModel viewModel = this.viewModel;
        // Tests passwordVisible (0x40000) and the full pass bit (0x100000); when neither is set
        // the input type stays 0, but it is never applied, because the write further down tests
        // the same mask.
        long passwordVisibleDirty = dirtyFlags & 0x140000L;
        int passwordInputType;
        if (passwordVisibleDirty != 0L) {
            if (passwordVisibleDirty != 0L) {
                dirtyFlags |= passwordVisible ? 1152921504606846976L : 576460752303423488L;
            }
            // 1 = plain text, 129 = text password
            passwordInputType = passwordVisible ? 1 : 129;
        } else {
            passwordInputType = 0;
        }
        boolean passwordInvalid;
        TermsLinkListener termsLinkListener;
        int lastNameLabelColor;
        Boolean networkErrorValue;
        String errorMessageValue;
        int birthDateLabelColor;
        int birthDateLabelVisibility;
        boolean emailInvalid;
        int emailLabelColor;
        String passwordValue;
        Boolean loadingValue;
        int passwordLabelColor;
        int firstNameLabelVisibility;
        boolean termsChecked;
        boolean birthDateInvalid;
        int passwordNotEmpty;
        int emailLength;
        int firstNameLabelColor;
        PrivacyLinkListener privacyLinkListener;
        int passwordLabelVisibility;
        String birthDateValue;
        int birthDateNotEmpty;
        boolean consentChecked;
        boolean submitEnabled;
        ObservableField<String> emailField;
        String firstNameValue;
        String emailValue;
        int lastNameLabelVisibility;
        int emailNotEmpty;
        String lastNameValue;
        int emailLabelVisibility;
        // 0x1bfff7 is every bit except 0x8 (toolbar) and 0x40000 (passwordVisible); with only
        // those set, the else branch at the end fills in defaults and no view model field is read.
        if ((0x1bfff7L & dirtyFlags) != 0L) {
            // 0x1a0111 covers networkError (0x1), errorMessage (0x10), loading (0x100), fragment
            // (0x20000), viewModel (0x80000) and a full pass. All three fields feed
            // bindSignUpStates together, so a change to any one re-reads all three.
            if ((dirtyFlags & 0x1a0111L) != 0L) {
                ObservableField<Boolean> networkErrorField;
                ObservableField<String> errorMessageField;
                ObservableField<Boolean> loadingField;
                if (viewModel != null) {
                    networkErrorField = viewModel.networkError;
                    errorMessageField = viewModel.errorMessage;
                    loadingField = viewModel.loading;
                } else {
                    loadingField = null;
                    networkErrorField = null;
                    errorMessageField = null;
                }
                // Registering even a null field matters: null clears the slot, so a removed view
                // model's fields stop reporting changes into this binding.
                updateRegistration(0, networkErrorField);
                updateRegistration(4, errorMessageField);
                updateRegistration(8, loadingField);
                if (networkErrorField != null) {
                    networkErrorValue = networkErrorField.get();
                } else {
                    networkErrorValue = null;
                }
                if (errorMessageField != null) {
                    errorMessageValue = errorMessageField.get();
                } else {
                    errorMessageValue = null;
                }
                if (loadingField != null) {
                    loadingValue = loadingField.get();
                } else {
                    loadingValue = null;
                }
            } else {
                loadingValue = null;
                networkErrorValue = null;
                errorMessageValue = null;
            }
            // Birth date block, for the text (0x10000) or the validator state (0x80). A missing
            // validator or a null state unboxes to false, so the date then counts as invalid.
            if ((dirtyFlags & 0x190080L) != 0L) {
                FieldValidator birthDateValidator;
                ObservableField<String> birthDateField;
                if (viewModel != null) {
                    birthDateValidator = viewModel.birthDateValidator;
                    birthDateField = viewModel.birthDate;
                } else {
                    birthDateField = null;
                    birthDateValidator = null;
                }
                updateRegistration(16, birthDateField);
                ObservableField<Boolean> birthDateValid;
                if (birthDateValidator != null) {
                    birthDateValid = birthDateValidator.validState;
                } else {
                    birthDateValid = null;
                }
                updateRegistration(7, birthDateValid);
                if (birthDateField != null) {
                    birthDateValue = birthDateField.get();
                } else {
                    birthDateValue = null;
                }
                Boolean birthDateValidValue = birthDateValid != null ? birthDateValid.get() : null;
                // A null birth date counts as length 0, so a missing text is treated like an empty
                // one.
                int birthDateLength = birthDateValue != null ? birthDateValue.length() : 0;
                boolean birthDateValidUnboxed = ViewDataBinding.safeUnbox(birthDateValidValue);
                if (birthDateLength > 0) {
                    birthDateNotEmpty = 1;
                } else {
                    birthDateNotEmpty = 0;
                }
                if ((dirtyFlags & 0x180080L) != 0L) {
                    dirtyFlags |= birthDateValidUnboxed ? 4398046511104L : 2199023255552L;
                }
                if ((dirtyFlags & 0x190000L) != 0L) {
                    dirtyFlags |= birthDateNotEmpty != 0 ? 268435456L : 134217728L;
                }
                if ((dirtyFlags & 0x190080L) != 0L) {
                    dirtyFlags |= birthDateNotEmpty != 0 ? 72057594037927936L : 36028797018963968L;
                }
                // Gray hint color when valid, error color otherwise; both colors are resolved
                // through the label's own resources.
                if ((dirtyFlags & 0x180080L) != 0L) {
                    if (birthDateValidUnboxed) {
                        birthDateLabelColor = ViewDataBinding.getColorFromResource(birthDateLabel,
                                com.garrorix.garrorix.R.color.gray_sign_up_hint);
                    } else {
                        birthDateLabelColor = ViewDataBinding.getColorFromResource(birthDateLabel,
                                com.garrorix.garrorix.R.color.gold_sign_up_error);
                    }
                } else {
                    birthDateLabelColor = 0;
                }
                birthDateInvalid = !birthDateValidUnboxed;
                if ((dirtyFlags & 0x190080L) != 0L) {
                    dirtyFlags |= birthDateInvalid ? 1099511627776L : 549755813888L;
                }
                // The label is hidden (8, View.GONE) when the text bits are dirty and the field is
                // empty, and shown (0, View.VISIBLE) otherwise. Example: an empty birth date gives
                // 8, while a ten-character date gives length 10 and 0.
                if ((dirtyFlags & 0x190000L) != 0L && birthDateNotEmpty == 0) {
                    birthDateLabelVisibility = 8;
                } else {
                    birthDateLabelVisibility = 0;
                }
            } else {
                birthDateLabelColor = 0;
                birthDateLabelVisibility = 0;
                birthDateValue = null;
                birthDateInvalid = false;
                birthDateNotEmpty = 0;
            }
            // 0x180004 is the email text together with the view model and full pass bits.
            long emailDirty = dirtyFlags & 0x180004L;
            if (emailDirty != 0L) {
                if (viewModel != null) {
                    emailField = viewModel.email;
                } else {
                    emailField = null;
                }
                updateRegistration(2, emailField);
                if (emailField != null) {
                    emailValue = emailField.get();
                } else {
                    emailValue = null;
                }
                if (emailValue != null) {
                    emailLength = emailValue.length();
                } else {
                    emailLength = 0;
                }
                if (emailLength > 0) {
                    emailNotEmpty = 1;
                } else {
                    emailNotEmpty = 0;
                }
                if (emailDirty != 0L) {
                    dirtyFlags |= emailNotEmpty != 0 ? 4611686018427387904L : 2305843009213693952L;
                }
                // Example: an empty email has length 0, so the label visibility is 8; an email of
                // length 12 gives 0 and the label shows.
                emailLabelVisibility = emailNotEmpty != 0 ? 0 : 8;
            } else {
                emailValue = null;
                emailField = null;
                emailLabelVisibility = 0;
                emailLength = 0;
                emailNotEmpty = 0;
            }
            // 0x180804 adds the email validator state (0x800) to the text bits, because the email
            // background needs both the text and its validity.
            if ((dirtyFlags & 0x180804L) != 0L) {
                FieldValidator emailValidator;
                if (viewModel != null) {
                    emailValidator = viewModel.emailValidator;
                } else {
                    emailValidator = null;
                }
                ObservableField<Boolean> emailValid;
                if (emailValidator != null) {
                    emailValid = emailValidator.validState;
                } else {
                    emailValid = null;
                }
                updateRegistration(11, emailValid);
                boolean emailValidUnboxed = ViewDataBinding.safeUnbox(emailValid != null ? emailValid.get() : null);
                if ((dirtyFlags & 0x180800L) != 0L) {
                    dirtyFlags |= emailValidUnboxed ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x180800L) != 0L) {
                    TextView view;
                    int colorRes;
                    if (emailValidUnboxed) {
                        view = emailLabel;
                        colorRes = com.garrorix.garrorix.R.color.gray_sign_up_hint;
                    } else {
                        view = emailLabel;
                        colorRes = com.garrorix.garrorix.R.color.gold_sign_up_error;
                    }
                    emailLabelColor = ViewDataBinding.getColorFromResource(view, colorRes);
                } else {
                    emailLabelColor = 0;
                }
                // emailInvalid is also true when the validator or its state is missing, since the
                // state then unboxes to false.
                emailInvalid = !emailValidUnboxed;
                // The bit set here for an invalid email is the one tested right after the outer
                // block to decide whether the email text must be read again.
                if ((dirtyFlags & 0x180804L) != 0L) {
                    if (emailInvalid) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
            } else {
                emailInvalid = false;
                emailLabelColor = 0;
            }
            // Password block, for the text (0x8000) or the validator state (0x1000); a missing
            // validator or state again counts as invalid.
            if ((dirtyFlags & 0x189000L) != 0L) {
                FieldValidator passwordValidator;
                ObservableField<String> passwordField;
                if (viewModel != null) {
                    passwordValidator = viewModel.passwordValidator;
                    passwordField = viewModel.password;
                } else {
                    passwordField = null;
                    passwordValidator = null;
                }
                updateRegistration(15, passwordField);
                ObservableField<Boolean> passwordValid;
                if (passwordValidator != null) {
                    passwordValid = passwordValidator.validState;
                } else {
                    passwordValid = null;
                }
                updateRegistration(12, passwordValid);
                if (passwordField != null) {
                    passwordValue = passwordField.get();
                } else {
                    passwordValue = null;
                }
                Boolean passwordValidValue = passwordValid != null ? passwordValid.get() : null;
                int passwordLength = passwordValue != null ? passwordValue.length() : 0;
                boolean passwordValidUnboxed = ViewDataBinding.safeUnbox(passwordValidValue);
                if (passwordLength > 0) {
                    passwordNotEmpty = 1;
                } else {
                    passwordNotEmpty = 0;
                }
                if ((dirtyFlags & 0x181000L) != 0L) {
                    dirtyFlags |= passwordValidUnboxed ? 288230376151711744L : 144115188075855872L;
                }
                if ((dirtyFlags & 0x188000L) != 0L) {
                    dirtyFlags |= passwordNotEmpty != 0 ? 16777216L : 8388608L;
                }
                if ((dirtyFlags & 0x189000L) != 0L) {
                    dirtyFlags |= passwordNotEmpty != 0 ? 1073741824L : 536870912L;
                }
                if ((dirtyFlags & 0x181000L) != 0L) {
                    TextView view;
                    int colorRes;
                    if (passwordValidUnboxed) {
                        view = passwordLabel;
                        colorRes = com.garrorix.garrorix.R.color.gray_sign_up_hint;
                    } else {
                        view = passwordLabel;
                        colorRes = com.garrorix.garrorix.R.color.gold_sign_up_error;
                    }
                    passwordLabelColor = ViewDataBinding.getColorFromResource(view, colorRes);
                } else {
                    passwordLabelColor = 0;
                }
                passwordInvalid = !passwordValidUnboxed;
                if ((dirtyFlags & 0x189000L) != 0L) {
                    dirtyFlags |= passwordInvalid ? 1125899906842624L : 562949953421312L;
                }
                // Example: a password of length 3 makes passwordNotEmpty 1 and the label
                // visibility 0; an empty password with the text bits dirty gives 8.
                passwordLabelVisibility = (dirtyFlags & 0x188000L) != 0L && passwordNotEmpty == 0 ? 8 : 0;
            } else {
                passwordLabelColor = 0;
                passwordInvalid = false;
                passwordNotEmpty = 0;
                passwordLabelVisibility = 0;
                passwordValue = null;
            }
            // Last name only drives its text and label visibility here; its label color comes from
            // the validator block further down.
            long lastNameDirty = dirtyFlags & 0x180020L;
            if (lastNameDirty != 0L) {
                ObservableField<String> lastNameField;
                if (viewModel != null) {
                    lastNameField = viewModel.lastName;
                } else {
                    lastNameField = null;
                }
                updateRegistration(5, lastNameField);
                if (lastNameField != null) {
                    lastNameValue = lastNameField.get();
                } else {
                    lastNameValue = null;
                }
                int lastNameNotEmpty;
                if ((lastNameValue != null ? lastNameValue.length() : 0) > 0) {
                    lastNameNotEmpty = 1;
                } else {
                    lastNameNotEmpty = 0;
                }
                if (lastNameDirty != 0L) {
                    dirtyFlags |= lastNameNotEmpty != 0 ? 70368744177664L : 35184372088832L;
                }
                if (lastNameNotEmpty == 0) {
                    lastNameLabelVisibility = 8;
                } else {
                    lastNameLabelVisibility = 0;
                }
            } else {
                lastNameValue = null;
                lastNameLabelVisibility = 0;
            }
            // First name is handled like last name: slot 6 is registered and the label is hidden
            // when the text is empty.
            long firstNameDirty = dirtyFlags & 0x180040L;
            if (firstNameDirty != 0L) {
                ObservableField<String> firstNameField;
                if (viewModel != null) {
                    firstNameField = viewModel.firstName;
                } else {
                    firstNameField = null;
                }
                updateRegistration(6, firstNameField);
                if (firstNameField != null) {
                    firstNameValue = firstNameField.get();
                } else {
                    firstNameValue = null;
                }
                int firstNameNotEmpty;
                if ((firstNameValue != null ? firstNameValue.length() : 0) > 0) {
                    firstNameNotEmpty = 1;
                } else {
                    firstNameNotEmpty = 0;
                }
                if (firstNameDirty != 0L) {
                    dirtyFlags |= firstNameNotEmpty != 0 ? 67108864L : 33554432L;
                }
                if (firstNameNotEmpty == 0) {
                    firstNameLabelVisibility = 8;
                } else {
                    firstNameLabelVisibility = 0;
                }
            } else {
                firstNameValue = null;
                firstNameLabelVisibility = 0;
            }
            // Runs when the view model or a full pass changed and a model exists; without a model
            // both link listeners stay null and setTermsText gets no click handlers.
            if ((dirtyFlags & 0x180000L) != 0L && viewModel != null) {
                TermsLinkListener termsListener = this.termsListener;
                if (termsListener == null) {
                    termsListener = new TermsLinkListener();
                    this.termsListener = termsListener;
                }
                termsLinkListener = termsListener.setValue(viewModel);
                PrivacyLinkListener privacyListener = this.privacyListener;
                if (privacyListener == null) {
                    privacyListener = new PrivacyLinkListener();
                    this.privacyListener = privacyListener;
                }
                privacyLinkListener = privacyListener.setValue(viewModel);
            } else {
                privacyLinkListener = null;
                termsLinkListener = null;
            }
            // First name validity (slot 9, 0x200) only picks the first name label color: gray hint
            // when valid, error color otherwise.
            long firstNameValidDirty = dirtyFlags & 0x180200L;
            if (firstNameValidDirty != 0L) {
                FieldValidator firstNameValidator;
                if (viewModel != null) {
                    firstNameValidator = viewModel.firstNameValidator;
                } else {
                    firstNameValidator = null;
                }
                ObservableField<Boolean> firstNameValid;
                if (firstNameValidator != null) {
                    firstNameValid = firstNameValidator.validState;
                } else {
                    firstNameValid = null;
                }
                updateRegistration(9, firstNameValid);
                boolean firstNameValidUnboxed = ViewDataBinding.safeUnbox(firstNameValid != null ? firstNameValid.get() : null);
                if (firstNameValidDirty != 0L) {
                    dirtyFlags |= firstNameValidUnboxed ? 4294967296L : 2147483648L;
                }
                TextView view;
                int colorRes;
                if (firstNameValidUnboxed) {
                    view = firstNameLabel;
                    colorRes = com.garrorix.garrorix.R.color.gray_sign_up_hint;
                } else {
                    view = firstNameLabel;
                    colorRes = com.garrorix.garrorix.R.color.gold_sign_up_error;
                }
                firstNameLabelColor = ViewDataBinding.getColorFromResource(view, colorRes);
            } else {
                firstNameLabelColor = 0;
            }
            // A missing marketingOptIn field or a null value unboxes to false, so the terms box is
            // unchecked.
            if ((dirtyFlags & 0x180400L) != 0L) {
                ObservableField<Boolean> termsCheckedField;
                if (viewModel != null) {
                    termsCheckedField = viewModel.marketingOptIn;
                } else {
                    termsCheckedField = null;
                }
                updateRegistration(10, termsCheckedField);
                termsChecked = ViewDataBinding.safeUnbox(termsCheckedField != null ? termsCheckedField.get() : null);
            } else {
                termsChecked = false;
            }
            // A missing consentNotRequired field or a null value unboxes to false, so the consent
            // box is unchecked.
            if ((dirtyFlags & 0x182000L) != 0L) {
                ObservableField<Boolean> consentCheckedField;
                if (viewModel != null) {
                    consentCheckedField = viewModel.consentNotRequired;
                } else {
                    consentCheckedField = null;
                }
                updateRegistration(13, consentCheckedField);
                consentChecked = ViewDataBinding.safeUnbox(consentCheckedField != null ? consentCheckedField.get() : null);
            } else {
                consentChecked = false;
            }
            // A missing submitEnabled field or a null value gives false, which disables the
            // sign-up button.
            if ((dirtyFlags & 0x184000L) != 0L) {
                ObservableField<Boolean> submitEnabledField;
                if (viewModel != null) {
                    submitEnabledField = viewModel.submitEnabled;
                } else {
                    submitEnabledField = null;
                }
                updateRegistration(14, submitEnabledField);
                submitEnabled = ViewDataBinding.safeUnbox(submitEnabledField != null ? submitEnabledField.get() : null);
            } else {
                submitEnabled = false;
            }
            // Last name validity (slot 1, 0x2) only picks the last name label color.
            long lastNameValidDirty = dirtyFlags & 0x180002L;
            if (lastNameValidDirty != 0L) {
                FieldValidator lastNameValidator;
                if (viewModel != null) {
                    lastNameValidator = viewModel.lastNameValidator;
                } else {
                    lastNameValidator = null;
                }
                ObservableField<Boolean> lastNameValid;
                if (lastNameValidator != null) {
                    lastNameValid = lastNameValidator.validState;
                } else {
                    lastNameValid = null;
                }
                updateRegistration(1, lastNameValid);
                boolean lastNameValidUnboxed = ViewDataBinding.safeUnbox(lastNameValid != null ? lastNameValid.get() : null);
                if (lastNameValidDirty != 0L) {
                    dirtyFlags |= lastNameValidUnboxed ? 274877906944L : 137438953472L;
                }
                TextView view;
                int colorRes;
                if (lastNameValidUnboxed) {
                    view = lastNameLabel;
                    colorRes = com.garrorix.garrorix.R.color.gray_sign_up_hint;
                } else {
                    view = lastNameLabel;
                    colorRes = com.garrorix.garrorix.R.color.gold_sign_up_error;
                }
                lastNameLabelColor = ViewDataBinding.getColorFromResource(view, colorRes);
            } else {
                lastNameLabelColor = 0;
            }
        } else {
            // Reached only when the pass holds just the toolbar or passwordVisible bits; every
            // write below that would use these defaults tests a mask that would have entered the
            // outer block, so none of them reaches a view.
            birthDateValue = null;
            emailInvalid = false;
            termsChecked = false;
            birthDateLabelVisibility = 0;
            consentChecked = false;
            submitEnabled = false;
            lastNameValue = null;
            firstNameValue = null;
            emailLabelVisibility = 0;
            lastNameLabelVisibility = 0;
            lastNameLabelColor = 0;
            firstNameLabelColor = 0;
            birthDateLabelColor = 0;
            passwordNotEmpty = 0;
            passwordLabelVisibility = 0;
            privacyLinkListener = null;
            birthDateInvalid = false;
            birthDateNotEmpty = 0;
            emailField = null;
            emailValue = null;
            firstNameLabelVisibility = 0;
            emailLength = 0;
            emailNotEmpty = 0;
            passwordInvalid = false;
            termsLinkListener = null;
            passwordLabelColor = 0;
            emailLabelColor = 0;
            loadingValue = null;
            networkErrorValue = null;
            errorMessageValue = null;
            passwordValue = null;
        }
        // The email text block is skipped when only the validator changed, which leaves
        // emailNotEmpty at 0; when the email is invalid the text is read again here to learn
        // whether the invalid field is empty.
        if ((dirtyFlags & 0x1000000000000L) != 0L) {
            if (viewModel != null) {
                emailField = viewModel.email;
            }
            updateRegistration(2, emailField);
            if (emailField != null) {
                emailValue = emailField.get();
            }
            if ((emailValue != null ? emailValue.length() : emailLength) > 0) {
                emailNotEmpty = 1;
            } else {
                emailNotEmpty = 0;
            }
            if ((dirtyFlags & 0x180004L) != 0L) {
                dirtyFlags |= emailNotEmpty != 0 ? 4611686018427387904L : 2305843009213693952L;
            }
        }
        // Example: a password of length 3 with validState false gives error text visible (0) and
        // the error background. An invalid empty password gets neither, and a valid one never
        // shows the error.
        long passwordStateDirty = dirtyFlags & 0x189000L;
        Drawable passwordBackground;
        int passwordErrorVisibility;
        if (passwordStateDirty != 0L) {
            boolean showPasswordError;
            if (passwordNotEmpty != 0) {
                showPasswordError = passwordInvalid;
            } else {
                showPasswordError = false;
            }
            // From here passwordNotEmpty means "invalid and not empty", the condition that picks
            // the error background.
            if (!passwordInvalid) {
                passwordNotEmpty = 0;
            }
            if (passwordStateDirty != 0L) {
                dirtyFlags |= showPasswordError ? 4503599627370496L : 2251799813685248L;
            }
            if ((dirtyFlags & 0x189000L) != 0L) {
                dirtyFlags |= passwordNotEmpty != 0 ? 17179869184L : 8589934592L;
            }
            passwordErrorVisibility = showPasswordError ? 0 : 8;
            if (passwordNotEmpty != 0) {
                passwordBackground = AppCompatResources.getDrawable(this.passwordInput.getContext(),
                        com.garrorix.garrorix.R.drawable.bg_sign_up_edit_error);
            } else {
                passwordBackground = AppCompatResources.getDrawable(this.passwordInput.getContext(),
                        com.garrorix.garrorix.R.drawable.bg_sign_up_edit);
            }
        } else {
            passwordBackground = null;
            passwordErrorVisibility = 0;
        }
        long birthDateStateDirty = dirtyFlags & 0x190080L;
        int birthDateErrorVisibility;
        Drawable birthDateBackground;
        // Same rule as the password: the error background and error text appear only for a
        // non-empty, invalid date. Example: an empty, invalid date gives showBirthDateError 0 and
        // hidden error text (8).
        if (birthDateStateDirty != 0L) {
            int showBirthDateError;
            if (birthDateInvalid) {
                showBirthDateError = birthDateNotEmpty;
            } else {
                showBirthDateError = 0;
            }
            // Clearing birthDateInvalid for an empty field keeps the error text hidden until
            // something is entered.
            if (birthDateNotEmpty == 0) {
                birthDateInvalid = false;
            }
            if (birthDateStateDirty != 0L) {
                dirtyFlags |= showBirthDateError != 0 ? 68719476736L : 34359738368L;
            }
            if ((dirtyFlags & 0x190080L) != 0L) {
                dirtyFlags |= birthDateInvalid ? 18014398509481984L : 9007199254740992L;
            }
            Context context;
            int backgroundRes;
            if (showBirthDateError != 0) {
                context = this.birthDateInput.getContext();
                backgroundRes = com.garrorix.garrorix.R.drawable.bg_sign_up_edit_error;
            } else {
                context = this.birthDateInput.getContext();
                backgroundRes = com.garrorix.garrorix.R.drawable.bg_sign_up_edit;
            }
            birthDateBackground = AppCompatResources.getDrawable(context, backgroundRes);
            birthDateErrorVisibility = birthDateInvalid ? 0 : 8;
        } else {
            birthDateErrorVisibility = 0;
            birthDateBackground = null;
        }
        long emailStateDirty = dirtyFlags & 0x180804L;
        Drawable emailBackground;
        // emailNotEmpty now means "invalid and not empty" and picks the error background; the
        // email has no separate error text in this binding.
        if (emailStateDirty != 0L) {
            if (!emailInvalid) {
                emailNotEmpty = 0;
            }
            if (emailStateDirty != 0L) {
                dirtyFlags |= emailNotEmpty != 0 ? 17592186044416L : 8796093022208L;
            }
            if (emailNotEmpty != 0) {
                emailBackground = AppCompatResources.getDrawable(emailInput.getContext(),
                        com.garrorix.garrorix.R.drawable.bg_sign_up_edit_error);
            } else {
                emailBackground = AppCompatResources.getDrawable(emailInput.getContext(),
                        com.garrorix.garrorix.R.drawable.bg_sign_up_edit);
            }
        } else {
            emailBackground = null;
        }
        // The button follows submitEnabled, so it stays disabled while the view model is missing
        // or the field holds null.
        if ((dirtyFlags & 0x184000L) != 0L) {
            signUpButton.setEnabled(submitEnabled);
        }
        // One-time setup on a full pass: click, checkbox, focus and text-change listeners and
        // fonts given by file name. It runs again after every invalidateAll, not on ordinary field
        // changes.
        if ((0x100000L & dirtyFlags) != 0L) {
            signUpButton.setOnClickListener(signUpClickListener);
            ViewBindingAdapters.setTextFont(signUpButton, "Montserrat-SemiBold.otf");
            // Only the inverse listener is attached to each box, so every toggle is written back
            // to the view model or to passwordVisible.
            CompoundButtonBindingAdapter.setListeners(consentCheckBox, null, consentCheckListener);
            CompoundButtonBindingAdapter.setListeners(showPasswordCheckBox, null, showPasswordCheckListener);
            CompoundButtonBindingAdapter.setListeners(termsCheckBox, null, termsCheckListener);
            this.birthDateInput.setOnClickListener(birthDateClickListener);
            this.birthDateInput.setOnFocusChangeListener(birthDateFocusListener);
            ViewBindingAdapters.setTextFont(this.birthDateInput, "Montserrat-Regular.otf");
            // The combined listener replaces the one set two lines above, so focus id 10 and
            // background id 11 both run on every focus change of the birth date input.
            this.birthDateInput.setOnFocusChangeListener(bothFocusListeners(birthDateFocusListener, birthDateBackgroundFocusListener));
            // The text watcher calls birthDateTextListener after each change; the before, on and
            // after text callbacks are left unset.
            TextViewBindingAdapter.setTextWatcher(this.birthDateInput, null, null, null, birthDateTextListener);
            emailInput.setOnFocusChangeListener(emailFocusListener);
            ViewBindingAdapters.setEditTextFont(emailInput, "Montserrat-Regular.otf");
            // Email keeps focus ids 5 and 6 through one combined listener, as a view holds only
            // one focus listener.
            emailInput.setOnFocusChangeListener(bothFocusListeners(emailFocusListener, emailBackgroundFocusListener));
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailTextListener);
            this.lastNameInput.setOnFocusChangeListener(lastNameFocusListener);
            ViewBindingAdapters.setEditTextFont(this.lastNameInput, "Montserrat-Regular.otf");
            // Last name keeps focus ids 3 and 4 through one combined listener.
            this.lastNameInput.setOnFocusChangeListener(bothFocusListeners(lastNameFocusListener, lastNameBackgroundFocusListener));
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lastNameTextListener);
            this.firstNameInput.setOnFocusChangeListener(firstNameFocusListener);
            ViewBindingAdapters.setEditTextFont(this.firstNameInput, "Montserrat-Regular.otf");
            // First name keeps focus ids 1 and 2 through one combined listener.
            this.firstNameInput.setOnFocusChangeListener(bothFocusListeners(firstNameFocusListener, firstNameBackgroundFocusListener));
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameTextListener);
            this.passwordInput.setOnFocusChangeListener(passwordFocusListener);
            ViewBindingAdapters.setEditTextFont(this.passwordInput, "Montserrat-Regular.otf");
            // Password keeps focus ids 7 and 8 through one combined listener.
            this.passwordInput.setOnFocusChangeListener(bothFocusListeners(passwordFocusListener, passwordBackgroundFocusListener));
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordTextListener);
            ViewBindingAdapters.setTextFont(passwordErrorText, "Montserrat-Regular.otf");
            ViewBindingAdapters.setTextFont(birthDateLabel, "Montserrat-Regular.otf");
            ViewBindingAdapters.setTextFont(birthDateErrorText, "Montserrat-Regular.otf");
            ViewBindingAdapters.setTextFont(firstNameLabel, "Montserrat-Regular.otf");
            ViewBindingAdapters.setTextFont(alternativeActionText, "Montserrat-SemiBold.otf");
            ViewBindingAdapters.setTextFont(lastNameLabel, "Montserrat-Regular.otf");
            ViewBindingAdapters.setTextFont(emailLabel, "Montserrat-Regular.otf");
            ViewBindingAdapters.setTextFont(passwordLabel, "Montserrat-Regular.otf");
            // Id 13 is attached to the container rather than the text inside it, so a tap anywhere
            // in the container counts.
            alternativeActionContainer.setOnClickListener(alternativeActionClickListener);
            ViewBindingAdapters.setTextFont(consentText, "Montserrat-SemiBold.otf");
            // The subtitle view carries click id 14, which opens sign-in through the view model.
            subtitleView.setOnClickListener(loginClickListener);
            ViewBindingAdapters.setTextFont(subtitleView, "Montserrat-Light.otf");
            ViewBindingAdapters.setTextFont(this.termsText, "Montserrat-SemiBold.otf");
        }
        if ((0x182000L & dirtyFlags) != 0L) {
            // setChecked leaves the box alone when it already has the value, which ends the loop
            // through consentCheckListener.
            CompoundButtonBindingAdapter.setChecked(consentCheckBox, consentChecked);
        }
        if ((0x140000L & dirtyFlags) != 0L) {
            // Puts the box in step with passwordVisible and applies the input type chosen at the
            // start of the pass from that same flag.
            CompoundButtonBindingAdapter.setChecked(showPasswordCheckBox, passwordVisible);
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.passwordInput.setInputType(passwordInputType);
            }
        }
        if ((0x180400L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(termsCheckBox, termsChecked);
        }
        if ((dirtyFlags & 0x190080L) != 0L) {
            // The birth date background and error text change together when either the text or its
            // validity changed.
            ViewBindingAdapter.setBackground(this.birthDateInput, birthDateBackground);
            birthDateErrorText.setVisibility(birthDateErrorVisibility);
        }
        if ((dirtyFlags & 0x190000L) != 0L) {
            // setText leaves text equal to the current text alone, so text written back by the
            // inverse listener does not loop back into the field.
            TextViewBindingAdapter.setText(this.birthDateInput, birthDateValue);
            birthDateLabel.setVisibility(birthDateLabelVisibility);
        }
        if ((dirtyFlags & 0x180804L) != 0L) {
            // The email background depends on both the text and the validity bits, matching the
            // mask used to compute it.
            ViewBindingAdapter.setBackground(emailInput, emailBackground);
        }
        if ((dirtyFlags & 0x180004L) != 0L) {
            TextViewBindingAdapter.setText(emailInput, emailValue);
            emailLabel.setVisibility(emailLabelVisibility);
        }
        if ((0x180020L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.lastNameInput, lastNameValue);
            lastNameLabel.setVisibility(lastNameLabelVisibility);
        }
        if ((0x180040L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.firstNameInput, firstNameValue);
            firstNameLabel.setVisibility(firstNameLabelVisibility);
        }
        if ((dirtyFlags & 0x189000L) != 0L) {
            // The password background and error text change together when either the text or its
            // validity changed.
            ViewBindingAdapter.setBackground(this.passwordInput, passwordBackground);
            passwordErrorText.setVisibility(passwordErrorVisibility);
        }
        if ((dirtyFlags & 0x188000L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordValue);
            passwordLabel.setVisibility(passwordLabelVisibility);
        }
        if ((0x1a0111L & dirtyFlags) != 0L) {
            // Hands the network error, error message, loading flag and fragment to
            // SignUpFragment.bindSignUpStates along with the root layout; any of them may be null
            // when the view model or fragment is missing.
            SignUpFragment.bindSignUpStates(rootLayout, networkErrorValue, errorMessageValue, loadingValue, fragment);
        }
        // Label colors are written only when their own validity, the view model or a full pass
        // changed.
        if ((dirtyFlags & 0x180080L) != 0L) {
            birthDateLabel.setTextColor(birthDateLabelColor);
        }
        if ((0x180200L & dirtyFlags) != 0L) {
            firstNameLabel.setTextColor(firstNameLabelColor);
        }
        if ((0x180002L & dirtyFlags) != 0L) {
            lastNameLabel.setTextColor(lastNameLabelColor);
        }
        if ((dirtyFlags & 0x180800L) != 0L) {
            emailLabel.setTextColor(emailLabelColor);
        }
        if ((dirtyFlags & 0x181000L) != 0L) {
            passwordLabel.setTextColor(passwordLabelColor);
        }
        // Rebuilds the terms text with both link strings, their listeners and the link color
        // whenever the view model or a full pass changed; with no model both listeners are null.
        if ((dirtyFlags & 0x180000L) != 0L) {
            TextView termsText = this.termsText;
            ViewBindingAdapters.setTermsText(termsText,
                    termsText.getResources().getString(com.garrorix.garrorix.R.string.sign_up_terms_conditions),
                    this.termsText.getResources().getString(com.garrorix.garrorix.R.string.sign_up_terms_conditions_link), termsLinkListener,
                    this.termsText.getResources().getString(com.garrorix.garrorix.R.string.sign_up_privacy_policy_link), privacyLinkListener,
                    ViewDataBinding.getColorFromResource(this.termsText, com.garrorix.garrorix.R.color.blue_app));
        }
        // Runs the toolbar binding's pending work after this binding's own views are updated.
        ViewDataBinding.executeBindingsOn(includedToolbar);
    }
    // A view holds a single focus listener, so both callbacks are delivered through one.
    private static View.OnFocusChangeListener bothFocusListeners(final View.OnFocusChangeListener first,
            final View.OnFocusChangeListener second) {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // first always runs before second, and both must be non-null, as the listeners
                // built in the constructor are.
                first.onFocusChange(v, hasFocus);
                second.onFocusChange(v, hasFocus);
            }
        };
    }
    // Listener Stub Implementations
    public static class PrivacyLinkListener implements ViewBindingAdapters.ClickListener {
        private SignUpViewModel value;
        /**
         * Returns itself only when a model is given, so the caller can pass the result straight on
         * as the link's click handler, or null when there is no model.
         */
        public PrivacyLinkListener setValue(SignUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick() {
            // Uses the model stored by the last setValue; executeBindings only hands out this
            // listener after storing a non-null model.
            this.value.openPrivacyPolicy();
        }
    }
    public static class TermsLinkListener implements ViewBindingAdapters.ClickListener {
        private SignUpViewModel value;
        /**
         * Same contract as PrivacyLinkListener: it returns itself only for a non-null model and
         * keeps that model for onClick.
         */
        public TermsLinkListener setValue(SignUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick() {
            // The click opens the terms through the model stored by the last setValue call.
            this.value.openTermsOfUse();
        }
    }
    // callback impls
    // odd ids notify the view model, even ids update the field background
    @Override
    public final void onItemFocusChanged(int sourceViewId, android.view.View callbackArg_0, boolean callbackArg_1) {
        SignUpViewModel viewModel = null;

        // Ids 1, 3, 5, 7 and 10 come from the plain listeners of first name, last name, email,
        // password and birth date. They pass the focused view to the view model's onLoginClick.
        // Ids 2, 4, 6, 8 and 11 come from the background listeners and call moveCursorToEnd with
        // the view and the focus flag; any other id does nothing.
        switch(sourceViewId) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 10: {
                // viewModel
                viewModel = this.viewModel;

                // Without a view model the focus change is ignored; the background case below
                // still runs, as it needs no model.
                if (viewModel != null) {
                    viewModel.onLoginClick(callbackArg_0);
                }
                break;
            }
            case 2:
            case 4:
            case 6:
            case 8:
            case 11: {
                ViewBindingAdapters.moveCursorToEnd(callbackArg_0, callbackArg_1);
                break;
            }
        }
    }
    /**
     * Click ids: 12 is the sign-up button, 13 the alternative action container, 9 the birth date
     * input and 14 the subtitle view. Each call is skipped when its target is null.
     */
    @Override
    public final void onItemClicked(int sourceViewId, android.view.View callbackArg_0) {
        SignUpViewModel viewModel = null;

        switch(sourceViewId) {
            case 12: {
                // viewModel
                viewModel = this.viewModel;

                if (viewModel != null) {
                    // Sign-up goes through the view model; submitEnabled, watched on slot 14, is
                    // what keeps the button disabled until the model allows it.
                    viewModel.submitSignUp();
                }
                break;
            }
            // Id 13, from alternativeActionContainer, calls the view model's matching sign-up
            // handler.
            case 13: {
                // viewModel
                viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.signUpWithFacebookClick();
                }
                break;
            }
            // The date picker is the one click sent to the fragment variable rather than the view
            // model, so it only works after setCountryViewModel has set a fragment.
            case 9: {
                SignUpFragment fragment = this.fragment;

                if (fragment != null) {
                    fragment.showDatePicker();
                }
                break;
            }
            // Id 14, from the subtitle view, asks the view model to open the sign-in screen.
            case 14: {
                // viewModel
                viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.openSignIn();
                }
                break;
            }
        }
    }
}
