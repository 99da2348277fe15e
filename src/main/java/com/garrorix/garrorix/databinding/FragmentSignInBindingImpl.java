/*
 * Binds the sign-in screen's views to a SignInViewModel, a SignInFragment and a rememberMe flag,
 * using androidx data binding. Setters and observable-field callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock
 * and pushes only the affected values into the views. Typed email and password text and the
 * checkbox state flow back through three InverseBindingListener fields. Clicks and focus changes
 * arrive through numbered ClickListener and FocusChangeListener instances and are routed by id in
 * onItemClicked and onItemFocusChanged. The included toolbar binding is invalidated, given the
 * lifecycle owner and executed along with this one.
 */
package com.garrorix.garrorix.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.auth.SignInFragment;
import com.garrorix.garrorix.auth.SignInViewModel;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.validation.FieldValidator;

/**
 * Implements both callback interfaces itself, so each numbered listener built in the constructor
 * calls back into this binding. The binding then reads the current mViewModel at call time, not at
 * the moment the listener was created.
 */
public class FragmentSignInBindingImpl extends FragmentSignInBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback, com.garrorix.garrorix.listeners.FocusChangeListener.FocusCallback {

    /**
     * Describes the layout include: slot 0, the root, contains layout_toolbar, whose binding lands
     * at index 11 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that take part in no binding expression to slots 12 and 13, so
     * mapBindings still finds them and they reach the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.TextView emailHintView;
    /**
     * Click listener with id 5, attached to signInButton; onItemClicked routes it to the view
     * model's onSignInClick.
     */
    @Nullable
    private final android.view.View.OnClickListener onSubmitClickListener;
    @NonNull
    private final android.widget.TextView passwordRequirementView;
    @NonNull
    private final android.widget.TextView passwordHintView;
    /**
     * Focus listener with id 4; it only moves the cursor to the end and runs after
     * onPasswordFocusListener on passwordField.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener onConfirmFocusListener;
    /**
     * Focus listener with id 2; it moves the cursor to the end and runs after
     * onEmailFieldFocusListener on emailField.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener onEmailFocusListener;
    /**
     * Click listener with id 7, attached to facebookButtonLayout; onItemClicked forwards it to the
     * view model's onFacebookClick.
     */
    @Nullable
    private final android.view.View.OnClickListener onToggleClickListener;
    /**
     * Slot 0 of the bindings array; SignInFragment.bindState receives it to show connection, error
     * and loading state.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Focus listener with id 3, which passes passwordField to viewModel.onFieldFocusChange.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener onPasswordFocusListener;
    @NonNull
    private final android.widget.TextView titleView;
    /**
     * Click listener with id 6, attached to forgotPasswordText; it reaches the view model's
     * onForgotPasswordClick.
     */
    @Nullable
    private final android.view.View.OnClickListener onLinkClickListener;
    /**
     * Focus listener with id 1, which passes emailField to viewModel.onFieldFocusChange.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener onEmailFieldFocusListener;
    @NonNull
    private final FrameLayout facebookButtonLayout;

    /**
     * Two-way binding for the checkbox. Each change of rememberCheckBox's checked state goes
     * through setRememberMe, which stores the value in mLoading and marks bit 0x400. The pass that
     * follows re-applies the checked state and the password input type.
     */
    private InverseBindingListener rememberMeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rememberCheckBox.checked
            //         is setRememberMe((boolean) callbackArg_0)
            boolean callbackArg_0 = rememberCheckBox.isChecked();
            // this binding
            FragmentSignInBindingImpl binding = FragmentSignInBindingImpl.this;
            // current rememberMe value
            boolean viewModelRememberMe = binding.mLoading;

            if ((binding) != null) {



                binding.setRememberMe(callbackArg_0);
            }
        }
    };
    /**
     * Pushes each edit of emailField into viewModel.emailField; the text is dropped when there is
     * no view model or its emailField is null. Setting the field fires the observer in slot 3,
     * which marks bit 0x8, so the next pass recomputes hint visibility and background from the new
     * text.
     */
    private InverseBindingListener emailTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of emailField.text
            //         is viewModel.emailField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailField);
            // viewModel
            com.garrorix.garrorix.auth.SignInViewModel viewModel = mViewModel;
            // viewModel.emailField
            final ObservableField<java.lang.String> viewModelEmailField = (viewModel != null ? viewModel.emailField : null);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {

                if (viewModelEmailField != null) {
                    viewModelEmailField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pushes each edit of passwordField into viewModel.passwordField, dropping the text when there
     * is no view model or field. The set fires the observer in slot 7 and marks bit 0x80, so the
     * hint, requirement text and background are recomputed.
     */
    private InverseBindingListener passwordTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of passwordField.text
            //         is viewModel.passwordField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordField);
            // viewModel
            com.garrorix.garrorix.auth.SignInViewModel viewModel = mViewModel;
            // viewModel.passwordField
            final ObservableField<java.lang.String> viewModelPasswordField = (viewModel != null ? viewModel.passwordField : null);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {

                if (viewModelPasswordField != null) {
                    viewModelPasswordField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit set of pending work, guarded by synchronized(this). Bits 0x1 to 0x100 are observable
     * slots 0 to 8; for example, 0x8 is viewModel.emailField in slot 3. Bit 0x200 is the fragment
     * variable, 0x400 rememberMe, 0x800 the view model and 0x1000 a full rebind. It starts as all
     * ones, and the constructor's invalidateAll replaces that with 0x1000.
     */
    private long mDirtyFlags = -1L;

    static {
        // 14 is the total number of view slots, 0 through 13, the same count passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0
                        , new String[] {"layout_toolbar"}
                        , new int[] {11}
                        , new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_section, 12);
        sViewsWithIds.put(R.id.password_section, 13);
    }


    /**
     * mapBindings walks root and fills a 14-slot array with the views and the included toolbar
     * binding; the private constructor then unpacks that array by index.
     */
    public FragmentSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots, matching cases 0 to 8 in onFieldChange and the
        // updateRegistration calls in executeBindings. The array indices are 7 sign-in button, 5
        // checkbox, 12 and 13 the sections, 1 email, 3 password, 11 toolbar and 8 forgot-password
        // text.
        super(bindingComponent, root, 9
                , (android.widget.Button) bindings[7]
                , (android.widget.CheckBox) bindings[5]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.EditText) bindings[1]
                , (com.garrorix.garrorix.ui.widget.PasswordEditText) bindings[3]
                , (com.garrorix.garrorix.databinding.ToolbarBinding) bindings[11]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.TextView) bindings[8]
        );
        // Clearing the tags removes the markers the layout left on bound views once mapBindings
        // has located them.
        this.signInButton.setTag(null);
        this.rememberCheckBox.setTag(null);
        this.emailField.setTag(null);
        this.passwordField.setTag(null);
        // Registers the toolbar as a child binding, so it is tied to this binding's rebinding.
        setContainedBinding(this.toolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[10];
        this.titleView.setTag(null);
        this.emailHintView = (android.widget.TextView) bindings[2];
        this.emailHintView.setTag(null);
        this.passwordHintView = (android.widget.TextView) bindings[4];
        this.passwordHintView.setTag(null);
        this.passwordRequirementView = (android.widget.TextView) bindings[6];
        this.passwordRequirementView.setTag(null);
        this.facebookButtonLayout = (android.widget.FrameLayout) bindings[9];
        this.facebookButtonLayout.setTag(null);
        this.forgotPasswordText.setTag(null);
        // Associates the root view with this binding, so the binding can be found again from that
        // view.
        setRootTag(root);
        // listeners
        this.onLinkClickListener = new com.garrorix.garrorix.listeners.ClickListener(this, 6);
        this.onEmailFocusListener = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 2);
        this.onToggleClickListener = new com.garrorix.garrorix.listeners.ClickListener(this, 7);
        this.onPasswordFocusListener = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 3);
        this.onConfirmFocusListener = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 4);
        this.onSubmitClickListener = new com.garrorix.garrorix.listeners.ClickListener(this, 5);
        this.onEmailFieldFocusListener = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 1);
        // Marks a full rebind, so the first executeBindings pass sets every view and installs all
        // listeners and fonts.
        invalidateAll();
    }

    /**
     * Assigns 0x1000 instead of ORing it in, because every mask tested directly against
     * mDirtyFlags in executeBindings includes that bit. Older bits are therefore not needed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has dirty bits or the toolbar has its own; only the
     * local check runs under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps variable ids to setters: 23 the fragment, 15 rememberMe, 24 the view model. Any other
     * id returns false and changes nothing. A value of the wrong type throws ClassCastException,
     * and a null for id 15 throws NullPointerException when it is unboxed to boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setSignInViewModel((com.garrorix.garrorix.auth.SignInFragment) variable);
        }
        else if (15 == variableId) {
            setRememberMe((boolean) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.auth.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores a SignInFragment despite the parameter name. Bit 0x200 only feeds the 0x1b41 block,
     * where the fragment is passed to SignInFragment.bindState.
     */
    @Override
    public void setSignInViewModel(@Nullable com.garrorix.garrorix.auth.SignInFragment SignInViewModel) {
        this.mSignInViewModel = SignInViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Keeps the flag in mLoading; bit 0x400 drives the checkbox and the password input type
     * through the 0x1400 masks.
     */
    public void setRememberMe(boolean rememberMe) {
        this.mLoading = rememberMe;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x800 appears in every section mask except 0x1400. Replacing the view model therefore
     * re-reads and re-registers each of its observable fields on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.garrorix.garrorix.auth.SignInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the toolbar, so both bindings observe with one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by registration slot, not by handler name. Slot 0 is viewModel.noConnection, 1
     * the email validator's validState, 2 the password validator's validState, 3 emailField, 4
     * submitEnabled, 5 the toolbar, 6 errorMessage, 7 passwordField and 8 loading. Returning true
     * tells the library that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAgreeChanged((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSubmitEnabledChanged((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onTermsChanged((ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onEmailChanged((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onPasswordErrorChanged((ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onToolbarChanged((com.garrorix.garrorix.databinding.ToolbarBinding) object, fieldId);
            case 6 :
                return onPasswordChanged((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onConfirmTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onLoadingChanged((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 handler for viewModel.noConnection. Only fieldId 0, a change of the whole value,
     * marks bit 0x1; any other property id returns false and causes no rebind.
     */
    private boolean onAgreeChanged(ObservableField<java.lang.Boolean> AgreeChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 handler for the email validator's validState; marks bit 0x2, which drives the email
     * hint colour and background.
     */
    private boolean onSubmitEnabledChanged(ObservableField<java.lang.Boolean> SubmitEnabledChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 handler for the password validator's validState; marks bit 0x4, which drives the
     * password hint colour, requirement text and background.
     */
    private boolean onTermsChanged(ObservableField<java.lang.Boolean> TermsChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 handler for viewModel.emailField; marks bit 0x8, which drives the email text, hint
     * visibility and background.
     */
    private boolean onEmailChanged(ObservableField<java.lang.String> EmailChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 handler for viewModel.submitEnabled; marks bit 0x10, which only enables or disables
     * signInButton.
     */
    private boolean onPasswordErrorChanged(ObservableField<java.lang.Boolean> PasswordErrorChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 handler for the toolbar binding; marks bit 0x20.
     */
    private boolean onToolbarChanged(com.garrorix.garrorix.databinding.ToolbarBinding ToolbarChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 handler for viewModel.errorMessage; marks bit 0x40, which feeds
     * SignInFragment.bindState.
     */
    private boolean onPasswordChanged(ObservableField<java.lang.String> PasswordChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 handler for viewModel.passwordField; marks bit 0x80, which drives the password text,
     * hint and background.
     */
    private boolean onConfirmTextChanged(ObservableField<java.lang.String> ConfirmTextChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 handler for viewModel.loading; marks bit 0x100, which feeds SignInFragment.bindState.
     */
    private boolean onLoadingChanged(ObservableField<java.lang.Boolean> LoadingChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * First computes values, only for sections whose mask intersects the dirty bits, then applies
     * them to views in a second phase. Values above 0x1000 that are ORed into dirtyFlags record
     * which branch a value took. Of those, only 0x40000 (email invalid) is tested later.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the field in one locked step means a change that arrives mid-pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SignInFragment signInViewModel = mSignInViewModel;
        boolean rememberMe = mLoading;
        SignInViewModel viewModel = mViewModel;
        // 0x1400 is rememberMe (0x400) or a full rebind (0x1000).
        long rememberMeFlags = dirtyFlags & 0x1400L;
        int passwordInputType;
        // In InputType terms, 129 is the text class 1 plus the 0x80 password variation. The 0 in
        // the else branch is never applied, because the setter below checks the same mask.
        if (rememberMeFlags != 0L) {
            if (rememberMeFlags != 0L) {
                dirtyFlags |= rememberMe ? 4294967296L : 2147483648L;
            }
            // 1 = plain text, 129 = text password
            passwordInputType = rememberMe ? 1 : 129;
        } else {
            passwordInputType = 0;
        }
        boolean submitEnabled;
        int passwordHintColor;
        boolean passwordNotEmpty;
        String errorMessage;
        int emailLength;
        int emailHintColor;
        boolean passwordInvalid;
        String passwordText;
        int passwordHintVisibility;
        boolean emailInvalid;
        int emailHintVisibility;
        ObservableField<String> viewModelEmailField;
        Boolean loading;
        String emailText;
        Boolean noConnection;
        boolean emailNotEmpty;
        // 0x1bdf covers every slot bit except 0x20, plus 0x200, 0x800 and 0x1000. A change of
        // rememberMe alone skips this whole section and leaves every value at its default.
        if ((0x1bdfL & dirtyFlags) != 0L) {
            // 0x1b41 combines the fragment, view model, full-rebind, loading, errorMessage and
            // noConnection bits. The updateRegistration calls move each slot's observer to the
            // current field, or drop it for null, so a replaced view model's old fields stop
            // marking this binding.
            if ((dirtyFlags & 0x1b41L) != 0L) {
                ObservableField<Boolean> viewModelNoConnection;
                ObservableField<String> viewModelErrorMessage;
                ObservableField<Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelNoConnection = viewModel.noConnection;
                    viewModelErrorMessage = viewModel.errorMessage;
                    viewModelLoading = viewModel.loading;
                } else {
                    viewModelErrorMessage = null;
                    viewModelNoConnection = null;
                    viewModelLoading = null;
                }
                updateRegistration(0, viewModelNoConnection);
                updateRegistration(6, viewModelErrorMessage);
                updateRegistration(8, viewModelLoading);
                if (viewModelNoConnection != null) {
                    noConnection = viewModelNoConnection.get();
                } else {
                    noConnection = null;
                }
                if (viewModelErrorMessage != null) {
                    errorMessage = viewModelErrorMessage.get();
                } else {
                    errorMessage = null;
                }
                if (viewModelLoading != null) {
                    loading = viewModelLoading.get();
                } else {
                    loading = null;
                }
            } else {
                errorMessage = null;
                noConnection = null;
                loading = null;
            }
            // 0x1808 is emailField changed, view model replaced, or a full rebind.
            long emailFlags = dirtyFlags & 0x1808L;
            if (emailFlags != 0L) {
                if (viewModel != null) {
                    viewModelEmailField = viewModel.emailField;
                } else {
                    viewModelEmailField = null;
                }
                updateRegistration(3, viewModelEmailField);
                if (viewModelEmailField != null) {
                    emailText = viewModelEmailField.get();
                } else {
                    emailText = null;
                }
                if (emailText != null) {
                    emailLength = emailText.length();
                } else {
                    emailLength = 0;
                }
                // Example: "user@x" has length 6, so the hint is VISIBLE; null or "" gives length
                // 0, so the hint is GONE.
                emailNotEmpty = emailLength > 0;
                if (emailFlags != 0L) {
                    if (emailNotEmpty) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                emailHintVisibility = emailNotEmpty ? View.VISIBLE : View.GONE;
            } else {
                emailHintVisibility = 0;
                emailLength = 0;
                emailNotEmpty = false;
                viewModelEmailField = null;
                emailText = null;
            }
            // 0x180a adds the email validator's validState bit (0x2) to the 0x1808 triggers.
            if ((dirtyFlags & 0x180aL) != 0L) {
                FieldValidator emailValidator;
                if (viewModel != null) {
                    emailValidator = viewModel.emailValidator;
                } else {
                    emailValidator = null;
                }
                ObservableField<Boolean> emailValidState;
                if (emailValidator != null) {
                    emailValidState = emailValidator.validState;
                } else {
                    emailValidState = null;
                }
                updateRegistration(1, emailValidState);
                // safeUnbox turns a null Boolean into false, so a missing view model, validator or
                // validState counts as invalid. In that case the hint gets gold_sign_up_error and
                // bit 0x40000 is set.
                boolean emailValid = ViewDataBinding.safeUnbox(emailValidState != null ? emailValidState.get() : null);
                if ((dirtyFlags & 0x1802L) != 0L) {
                    dirtyFlags |= emailValid ? 1073741824L : 536870912L;
                }
                emailInvalid = !emailValid;
                if ((dirtyFlags & 0x180aL) != 0L) {
                    if (emailInvalid) {
                        // 0x40000 is read after this section to decide whether the email text must
                        // be read again.
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x1802L) != 0L) {
                    if (emailValid) {
                        emailHintColor = ViewDataBinding.getColorFromResource(emailHintView, R.color.gray_sign_up_hint);
                    } else {
                        emailHintColor = ViewDataBinding.getColorFromResource(emailHintView, R.color.gold_sign_up_error);
                    }
                } else {
                    emailHintColor = 0;
                }
            } else {
                emailHintColor = 0;
                emailInvalid = false;
            }
            // 0x1810 covers submitEnabled; with no view model the value unboxes to false and the
            // button stays disabled.
            if ((dirtyFlags & 0x1810L) != 0L) {
                ObservableField<Boolean> viewModelSubmitEnabled;
                if (viewModel != null) {
                    viewModelSubmitEnabled = viewModel.submitEnabled;
                } else {
                    viewModelSubmitEnabled = null;
                }
                updateRegistration(4, viewModelSubmitEnabled);
                submitEnabled = ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? viewModelSubmitEnabled.get() : null);
            } else {
                submitEnabled = false;
            }
            // 0x1884 is password validState (0x4) or passwordField (0x80), plus view model and
            // full rebind. Text and validity are always read together here, because the background
            // needs both.
            if ((dirtyFlags & 0x1884L) != 0L) {
                FieldValidator passwordValidator;
                ObservableField<String> viewModelPasswordField;
                if (viewModel != null) {
                    passwordValidator = viewModel.passwordValidator;
                    viewModelPasswordField = viewModel.passwordField;
                } else {
                    viewModelPasswordField = null;
                    passwordValidator = null;
                }
                updateRegistration(7, viewModelPasswordField);
                ObservableField<Boolean> passwordValidState;
                if (passwordValidator != null) {
                    passwordValidState = passwordValidator.validState;
                } else {
                    passwordValidState = null;
                }
                updateRegistration(2, passwordValidState);
                if (viewModelPasswordField != null) {
                    passwordText = viewModelPasswordField.get();
                } else {
                    passwordText = null;
                }
                Boolean passwordValidValue = passwordValidState != null ? passwordValidState.get() : null;
                int passwordLength = passwordText != null ? passwordText.length() : 0;
                boolean passwordValid = ViewDataBinding.safeUnbox(passwordValidValue);
                // Example: "abc" has length 3, so passwordNotEmpty is true; a null text counts as
                // length 0.
                passwordNotEmpty = passwordLength > 0;
                if ((dirtyFlags & 0x1804L) != 0L) {
                    dirtyFlags |= passwordValid ? 67108864L : 33554432L;
                }
                if ((dirtyFlags & 0x1880L) != 0L) {
                    dirtyFlags |= passwordNotEmpty ? 65536L : 32768L;
                }
                if ((dirtyFlags & 0x1884L) != 0L) {
                    dirtyFlags |= passwordNotEmpty ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x1804L) != 0L) {
                    TextView hintView;
                    int colorRes;
                    if (passwordValid) {
                        hintView = this.passwordHintView;
                        colorRes = R.color.gray_sign_up_hint;
                    } else {
                        hintView = this.passwordHintView;
                        colorRes = R.color.gold_sign_up_error;
                    }
                    passwordHintColor = ViewDataBinding.getColorFromResource(hintView, colorRes);
                } else {
                    passwordHintColor = 0;
                }
                passwordInvalid = !passwordValid;
                if ((dirtyFlags & 0x1884L) != 0L) {
                    dirtyFlags |= passwordInvalid ? 4194304L : 2097152L;
                }
                // The password hint depends only on the text: it is shown for any non-empty
                // password, valid or not.
                if ((dirtyFlags & 0x1880L) != 0L) {
                    passwordHintVisibility = passwordNotEmpty ? View.VISIBLE : View.GONE;
                } else {
                    passwordHintVisibility = 0;
                }
            } else {
                passwordText = null;
                passwordNotEmpty = false;
                passwordHintColor = 0;
                passwordInvalid = false;
                passwordHintVisibility = 0;
            }
        } else {
            // Defaults for a pass where only rememberMe changed; none of them reaches a view,
            // because each setter below checks a mask this pass missed.
            passwordHintVisibility = 0;
            submitEnabled = false;
            passwordText = null;
            loading = null;
            noConnection = null;
            passwordInvalid = false;
            emailHintVisibility = 0;
            passwordNotEmpty = false;
            errorMessage = null;
            emailInvalid = false;
            passwordHintColor = 0;
            emailHintColor = 0;
            emailText = null;
            emailLength = 0;
            emailNotEmpty = false;
            viewModelEmailField = null;
        }
        // an invalid email needs the current email text to decide on the error background
        if ((dirtyFlags & 0x40000L) != 0L) {
            // When only the validator changed, the 0x1808 branch did not run and left
            // emailNotEmpty false. Reading the text again keeps a non-empty invalid email from
            // getting the normal background. With a null view model the earlier field reference is
            // kept, and a null text falls back to emailLength.
            if (viewModel != null) {
                viewModelEmailField = viewModel.emailField;
            }
            updateRegistration(3, viewModelEmailField);
            if (viewModelEmailField != null) {
                emailText = viewModelEmailField.get();
            }
            emailNotEmpty = (emailText != null ? emailText.length() : emailLength) > 0;
            if ((dirtyFlags & 0x1808L) != 0L) {
                if (emailNotEmpty) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        }
        // Example: password "abc" and invalid gives a VISIBLE requirement and
        // bg_sign_up_edit_error. "abc" and valid gives GONE and bg_sign_up_edit. "" and invalid
        // also gives GONE and the normal background, so an empty field never shows the error
        // state.
        long passwordFlags = dirtyFlags & 0x1884L;
        Drawable passwordBackground;
        int passwordRequirementVisibility;
        if (passwordFlags != 0L) {
            boolean showPasswordRequirement;
            if (passwordNotEmpty) {
                showPasswordRequirement = passwordInvalid;
            } else {
                showPasswordRequirement = false;
            }
            // from here on passwordNotEmpty also requires an invalid password
            if (!passwordInvalid) {
                passwordNotEmpty = false;
            }
            if (passwordFlags != 0L) {
                dirtyFlags |= showPasswordRequirement ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x1884L) != 0L) {
                dirtyFlags |= passwordNotEmpty ? 268435456L : 134217728L;
            }
            passwordRequirementVisibility = showPasswordRequirement ? View.VISIBLE : View.GONE;
            Context context = passwordField.getContext();
            passwordBackground = passwordNotEmpty ? AppCompatResources.getDrawable(context, R.drawable.bg_sign_up_edit_error)
                    : AppCompatResources.getDrawable(context, R.drawable.bg_sign_up_edit);
        } else {
            passwordBackground = null;
            passwordRequirementVisibility = 0;
        }
        // Example: "a@b" with validState false keeps emailNotEmpty true and gets
        // bg_sign_up_edit_error. A valid email or an empty one gets bg_sign_up_edit.
        long emailValidatorFlags = dirtyFlags & 0x180aL;
        Drawable emailBackground;
        if (emailValidatorFlags != 0L) {
            // from here on emailNotEmpty also requires an invalid email
            if (!emailInvalid) {
                emailNotEmpty = false;
            }
            if (emailValidatorFlags != 0L) {
                dirtyFlags |= emailNotEmpty ? 16384L : 8192L;
            }
            emailBackground = emailNotEmpty ? AppCompatResources.getDrawable(this.emailField.getContext(), R.drawable.bg_sign_up_edit_error)
                    : AppCompatResources.getDrawable(this.emailField.getContext(), R.drawable.bg_sign_up_edit);
        } else {
            emailBackground = null;
        }
        // Second phase: each setter checks the same mask as the value it uses, so placeholder
        // zeros and nulls from skipped branches never reach a view.
        if ((dirtyFlags & 0x1810L) != 0L) {
            this.signInButton.setEnabled(submitEnabled);
        }
        // Listeners, text watchers and fonts depend on no variable, so they are installed only on
        // a full rebind.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.signInButton.setOnClickListener(onSubmitClickListener);
            ViewBindingAdapters.setTextFont(this.signInButton, "Montserrat-SemiBold.otf");
            // Only the inverse listener is passed, so every checked-state change runs
            // rememberMeListener.
            CompoundButtonBindingAdapter.setListeners(rememberCheckBox, null, rememberMeListener);
            this.emailField.setOnFocusChangeListener(onEmailFieldFocusListener);
            ViewBindingAdapters.setEditTextFont(this.emailField, "Montserrat-Regular.otf");
            // This lambda replaces the listener installed two lines above. On each focus change
            // the email field now calls id 1 (the view model) and then id 2 (cursor to end).
            this.emailField.setOnFocusChangeListener((v, hasFocus) -> {
                onEmailFieldFocusListener.onFocusChange(v, hasFocus);
                onEmailFocusListener.onFocusChange(v, hasFocus);
            });
            // Only the after-change slot is filled, so every edit runs emailTextListener, which
            // writes the text into viewModel.emailField.
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, emailTextListener);
            passwordField.setOnFocusChangeListener(onPasswordFocusListener);
            ViewBindingAdapters.setEditTextFont(passwordField, "Montserrat-Regular.otf");
            // Replaces the listener set just above; each focus change on passwordField calls id 3
            // (the view model) and then id 4 (cursor to end).
            passwordField.setOnFocusChangeListener((v, hasFocus) -> {
                onPasswordFocusListener.onFocusChange(v, hasFocus);
                onConfirmFocusListener.onFocusChange(v, hasFocus);
            });
            TextViewBindingAdapter.setTextWatcher(passwordField, null, null, null, passwordTextListener);
            ViewBindingAdapters.setTextFont(titleView, "Montserrat-SemiBold.otf");
            ViewBindingAdapters.setTextFont(emailHintView, "Montserrat-Regular.otf");
            ViewBindingAdapters.setTextFont(this.passwordHintView, "Montserrat-Regular.otf");
            ViewBindingAdapters.setTextFont(passwordRequirementView, "Montserrat-Regular.otf");
            // facebookButtonLayout reports id 7 and forgotPasswordText id 6, both through
            // onItemClicked.
            facebookButtonLayout.setOnClickListener(onToggleClickListener);
            forgotPasswordText.setOnClickListener(onLinkClickListener);
            ViewBindingAdapters.setTextFont(forgotPasswordText, "Montserrat-Light.otf");
        }
        if ((dirtyFlags & 0x1400L) != 0L) {
            // Applies rememberMe both as the checkbox state and, through passwordInputType, as
            // plain versus masked password entry. The input type is set only when getBuildSdkInt
            // reports 3 or more.
            CompoundButtonBindingAdapter.setChecked(rememberCheckBox, rememberMe);
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                passwordField.setInputType(passwordInputType);
            }
        }
        // Backgrounds are set under the same masks used to compute them: 0x180a for email and
        // 0x1884 for password.
        if ((dirtyFlags & 0x180aL) != 0L) {
            ViewBindingAdapter.setBackground(this.emailField, emailBackground);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            TextViewBindingAdapter.setText(this.emailField, emailText);
            emailHintView.setVisibility(emailHintVisibility);
        }
        if ((dirtyFlags & 0x1884L) != 0L) {
            ViewBindingAdapter.setBackground(passwordField, passwordBackground);
            passwordRequirementView.setVisibility(passwordRequirementVisibility);
        }
        // Writing the password text back happens only on 0x1880, so a change in password validity
        // alone leaves the field's text untouched.
        if ((dirtyFlags & 0x1880L) != 0L) {
            TextViewBindingAdapter.setText(passwordField, passwordText);
            this.passwordHintView.setVisibility(passwordHintVisibility);
        }
        // bindState receives the root layout and may get null for noConnection, errorMessage or
        // loading when the view model or one of its fields is missing. The last argument is the
        // fragment held in mSignInViewModel.
        if ((dirtyFlags & 0x1b41L) != 0L) {
            SignInFragment.bindState(this.rootLayout, noConnection, errorMessage, loading, signInViewModel);
        }
        // Hint colours are applied only when the matching validState bit (0x2 or 0x4), the view
        // model bit or the full-rebind bit is set.
        if ((dirtyFlags & 0x1802L) != 0L) {
            emailHintView.setTextColor(emailHintColor);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            this.passwordHintView.setTextColor(passwordHintColor);
        }
        // Runs the toolbar's own pending bindings at the end of every pass, whether or not this
        // pass had work for it.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    /**
     * Handles ids 5, 6 and 7: the sign-in button, forgotPasswordText and facebookButtonLayout.
     * Each case reads mViewModel when clicked, and a null view model makes the click do nothing.
     * Any other id is ignored.
     */
    @Override
    public final void onItemClicked(int id, android.view.View view) {
        switch(id) {
            case 5 : {
                // viewModel
                com.garrorix.garrorix.auth.SignInViewModel viewModel = mViewModel;
                boolean canCallViewModelOnSignInClick = viewModel != null;
                if (canCallViewModelOnSignInClick) {
                    viewModel.onSignInClick();
                }
                break;
            }
            case 6 : {
                // viewModel
                com.garrorix.garrorix.auth.SignInViewModel viewModel = mViewModel;
                boolean canCallViewModelOnForgotPasswordClick = viewModel != null;
                if (canCallViewModelOnForgotPasswordClick) {
                    viewModel.onForgotPasswordClick();
                }
                break;
            }
            case 7 : {
                // viewModel
                com.garrorix.garrorix.auth.SignInViewModel viewModel = mViewModel;
                boolean canCallViewModelOnFacebookClick = viewModel != null;
                if (canCallViewModelOnFacebookClick) {
                    viewModel.onFacebookClick();
                }
                break;
            }
        }
    }
    /**
     * Ids 1 and 3 pass the focused view to viewModel.onFieldFocusChange, skipped when no view
     * model is set. Ids 2 and 4 call ViewBindingAdapters.moveCursorToEnd with the focus flag and
     * need no view model. Because of the chained lambdas in executeBindings, the view-model call
     * runs first on each field.
     */
    @Override
    public final void onItemFocusChanged(int id, android.view.View view, boolean hasFocus) {
        switch(id) {
            case 1 : {
                // viewModel
                com.garrorix.garrorix.auth.SignInViewModel viewModel = mViewModel;
                boolean canCallViewModelOnFieldFocusChangeEmailField = viewModel != null;
                if (canCallViewModelOnFieldFocusChangeEmailField) {
                    viewModel.onFieldFocusChange(view);
                }
                break;
            }
            case 2 : {
                ViewBindingAdapters.moveCursorToEnd(view, hasFocus);
                break;
            }
            case 3 : {
                // viewModel
                com.garrorix.garrorix.auth.SignInViewModel viewModel = mViewModel;
                boolean canCallViewModelOnFieldFocusChangePasswordField = viewModel != null;
                if (canCallViewModelOnFieldFocusChangePasswordField) {
                    viewModel.onFieldFocusChange(view);
                }
                break;
            }
            case 4 : {
                ViewBindingAdapters.moveCursorToEnd(view, hasFocus);
                break;
            }
        }
    }}
