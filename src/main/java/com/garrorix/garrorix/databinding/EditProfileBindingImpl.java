/*
 * Keeps the edit-profile form and its view model in step in both directions. The setters and the
 * observable change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock, reads only the affected view-model fields,
 * re-registers their observers and pushes the values into the views. Edits in the text fields and
 * the checkbox flow back through the InverseBindingListener fields into the view model's
 * ObservableFields, which sets dirty bits again. Focus, click and radio events arrive through the
 * three callback methods, keyed by the source id each listener got in the constructor, and go to
 * whichever view model or fragment is bound at that moment.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.common.User;

/**
 * Binds the edit-profile form to an EditProfileViewModel (userProfile) and an EditProfileFragment
 * (fragment). Each observable gets a bit in mDirtyFlags (mapping at the end of the class).
 * executeBindings pushes only dirty values to views. The three callback interfaces route view
 * events back to this class by source id.
 */
public class EditProfileBindingImpl extends EditProfileBinding implements com.garrorix.garrorix.listeners.FocusChangeListener.FocusCallback, com.garrorix.garrorix.listeners.ClickListener.ClickCallback, com.garrorix.garrorix.listeners.RadioCheckedListener.RadioCallback  {

    /**
     * There are no included layouts, so mapBindings has no include sections to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view that is only located by id a fixed slot in the bindings array, from 20 to
     * 34; slots 0 to 19 are filled for the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: g_left goes to slot 20, and bindings[20] is handed to the base constructor as
        // the first Guideline. Changing a number here without changing the constructor's casts
        // would put the wrong view in that field or make the cast fail.
        sViewsWithIds.put(R.id.g_left, 20);
        sViewsWithIds.put(R.id.g_right, 21);
        sViewsWithIds.put(R.id.fl_avatar, 22);
        sViewsWithIds.put(R.id.v_frame1, 23);
        sViewsWithIds.put(R.id.v_frame2, 24);
        sViewsWithIds.put(R.id.v_frame3, 25);
        sViewsWithIds.put(R.id.v_frame4, 26);
        sViewsWithIds.put(R.id.v_divider, 27);
        sViewsWithIds.put(R.id.v_frame5, 28);
        sViewsWithIds.put(R.id.v_frame6, 29);
        sViewsWithIds.put(R.id.v_divider1, 30);
        sViewsWithIds.put(R.id.v_divider2, 31);
        sViewsWithIds.put(R.id.v_divider3, 32);
        sViewsWithIds.put(R.id.v_divider4, 33);
        // v_bottom takes 34, the highest slot, which is why mapBindings is asked for 35 entries.
        sViewsWithIds.put(R.id.v_bottom, 34);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * This view only receives a font, in the one-time block of executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // callbacks
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback23;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback19;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback27;
    /**
     * The two click callbacks carry source ids 4 (label) and 1 (avatar), which match the cases in
     * onItemClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback24;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback20;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback25;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback31;
    /**
     * The only radio callback has source id 6, is attached to genderGroup and is handled by
     * onRadioChecked whatever its id.
     */
    @Nullable
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback29;
    // listeners
    private InverseBindingListener agreeCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        // It is attached to agreeCheckBox as its inverse listener in the one-time block, so it
        // runs when the user toggles the box. isChecked is auto-boxed before the set call. With no
        // view model or no subscribed field, the toggle is dropped.
        @Override
        public void onChange() {
            // Inverse of userProfile.subscribed.get()
            //         is userProfile.subscribed.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = agreeCheckBox.isChecked();
            // localize variables for thread safety
            // userProfile != null
            boolean userProfileJavaLangObjectNull = false;
            // userProfile.subscribed != null
            boolean userProfileSubscribedJavaLangObjectNull = false;
            // userProfile.subscribed
            androidx.databinding.ObservableField<java.lang.Boolean> userProfileSubscribed = null;
            // userProfile
            com.garrorix.garrorix.main.EditProfileViewModel userProfile = mUserProfile;



            userProfileJavaLangObjectNull = (userProfile) != (null);
            if (userProfileJavaLangObjectNull) {




                userProfileSubscribed = userProfile.subscribed;

                userProfileSubscribedJavaLangObjectNull = (userProfileSubscribed) != (null);
                if (userProfileSubscribedJavaLangObjectNull) {




                    userProfileSubscribed.set(((java.lang.Boolean) callbackArg_0));
                }
            }
        }
    };
    /**
     * Runs on each text change in label, through the watcher set in executeBindings. getTextString
     * turns the view's CharSequence into a String, or null when the text is null, and that value
     * is stored in birthDateText.
     */
    private InverseBindingListener labelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userProfile.birthDateText.get()
            //         is userProfile.birthDateText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(label);
            // localize variables for thread safety
            // userProfile.birthDateText
            androidx.databinding.ObservableField<java.lang.String> userProfileBirthDateText = null;
            // userProfile.birthDateText != null
            boolean userProfileBirthDateTextJavaLangObjectNull = false;
            // userProfile != null
            boolean userProfileJavaLangObjectNull = false;
            // userProfile
            com.garrorix.garrorix.main.EditProfileViewModel userProfile = mUserProfile;



            userProfileJavaLangObjectNull = (userProfile) != (null);
            if (userProfileJavaLangObjectNull) {




                userProfileBirthDateText = userProfile.birthDateText;

                userProfileBirthDateTextJavaLangObjectNull = (userProfileBirthDateText) != (null);
                if (userProfileBirthDateTextJavaLangObjectNull) {




                    userProfileBirthDateText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Writing into the field fires onFieldChange for slot 2, sets flag 2 and schedules a rebind
     * that calls setText on this same view. TextViewBindingAdapter.setText skips unchanged text,
     * which keeps the round trip from looping.
     */
    private InverseBindingListener firstNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userProfile.email.get()
            //         is userProfile.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            // localize variables for thread safety
            // userProfile.email != null
            boolean userProfileEmailJavaLangObjectNull = false;
            // userProfile.email
            androidx.databinding.ObservableField<java.lang.String> userProfileEmail = null;
            // userProfile != null
            boolean userProfileJavaLangObjectNull = false;
            // userProfile
            com.garrorix.garrorix.main.EditProfileViewModel userProfile = mUserProfile;



            userProfileJavaLangObjectNull = (userProfile) != (null);
            if (userProfileJavaLangObjectNull) {




                userProfileEmail = userProfile.email;

                userProfileEmailJavaLangObjectNull = (userProfileEmail) != (null);
                if (userProfileEmailJavaLangObjectNull) {




                    userProfileEmail.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Built like the listeners above: the view model reference is copied into a local once, and
     * each link of the chain is null-checked before the set, so an unbound view model simply drops
     * the edit.
     */
    private InverseBindingListener lastNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userProfile.firstName.get()
            //         is userProfile.firstName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            // localize variables for thread safety
            // userProfile != null
            boolean userProfileJavaLangObjectNull = false;
            // userProfile.firstName != null
            boolean userProfileFirstNameJavaLangObjectNull = false;
            // userProfile
            com.garrorix.garrorix.main.EditProfileViewModel userProfile = mUserProfile;
            // userProfile.firstName
            androidx.databinding.ObservableField<java.lang.String> userProfileFirstName = null;



            userProfileJavaLangObjectNull = (userProfile) != (null);
            if (userProfileJavaLangObjectNull) {




                userProfileFirstName = userProfile.firstName;

                userProfileFirstNameJavaLangObjectNull = (userProfileFirstName) != (null);
                if (userProfileFirstNameJavaLangObjectNull) {




                    userProfileFirstName.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * The value is stored exactly as getTextString returns it; nothing here trims or validates it.
     */
    private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userProfile.phone.get()
            //         is userProfile.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // userProfile != null
            boolean userProfileJavaLangObjectNull = false;
            // userProfile.phone != null
            boolean userProfilePhoneJavaLangObjectNull = false;
            // userProfile.phone
            androidx.databinding.ObservableField<java.lang.String> userProfilePhone = null;
            // userProfile
            com.garrorix.garrorix.main.EditProfileViewModel userProfile = mUserProfile;



            userProfileJavaLangObjectNull = (userProfile) != (null);
            if (userProfileJavaLangObjectNull) {




                userProfilePhone = userProfile.phone;

                userProfilePhoneJavaLangObjectNull = (userProfilePhone) != (null);
                if (userProfilePhoneJavaLangObjectNull) {




                    userProfilePhone.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * This listener only moves text from view to model. The model-to-view direction is the setText
     * call guarded by mask 0xc10 in executeBindings.
     */
    private InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userProfile.lastName.get()
            //         is userProfile.lastName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // userProfile.lastName != null
            boolean userProfileLastNameJavaLangObjectNull = false;
            // userProfile != null
            boolean userProfileJavaLangObjectNull = false;
            // userProfile
            com.garrorix.garrorix.main.EditProfileViewModel userProfile = mUserProfile;
            // userProfile.lastName
            androidx.databinding.ObservableField<java.lang.String> userProfileLastName = null;



            userProfileJavaLangObjectNull = (userProfile) != (null);
            if (userProfileJavaLangObjectNull) {




                userProfileLastName = userProfile.lastName;

                userProfileLastNameJavaLangObjectNull = (userProfileLastName) != (null);
                if (userProfileLastNameJavaLangObjectNull) {




                    userProfileLastName.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    // dirty flags, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the view tree under root and fills a 35-slot array, indices 0 to 34, using
     * the layout's binding tags and sViewsWithIds, then hands the array to the private
     * constructor.
     */
    public EditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * mDirtyFlags starts at -1 (all bits set), but the invalidateAll call at the end replaces it
     * with 0x800. The first executeBindings therefore sees only the initial flag, and because
     * every mask tests 0x800, every value is still read and every view set.
     */
    private EditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots this binding tracks, matching localFieldId 0 to 8 in
        // onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 9
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[6]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            );
        // Clears the tag mapBindings used to locate each bound view, so the tag does not stay on
        // the view.
        this.agreeCheckBox.setTag(null);
        this.label.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        // bindings[0] is the ScrollView root and bindings[2] a TextView; both are kept as private
        // fields of this class.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.maleRadio.setTag(null);
        this.femaleRadio.setTag(null);
        this.genderGroup.setTag(null);
        this.avatar.setTag(null);
        this.heading.setTag(null);
        this.subheading.setTag(null);
        this.hint.setTag(null);
        this.errorText.setTag(null);
        this.counter.setTag(null);
        this.caption.setTag(null);
        this.helperText.setTag(null);
        this.footer.setTag(null);
        // setRootTag links the root view to this binding, which is how the binding is found again
        // from the view.
        setRootTag(root);
        // listeners
        mCallback23 = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 7);
        // Source ids: 2 is lastNameInput focus, 3 phoneInput focus, 5 label focus, 7 and 8
        // firstNameInput focus, 9 and 10 emailInput focus, 1 avatar click, 4 label click and 6 the
        // gender radio group. The views are attached in the one-time block of executeBindings.
        mCallback19 = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 3);
        mCallback27 = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 8);
        mCallback30 = new com.garrorix.garrorix.listeners.ClickListener(this, 4);
        mCallback28 = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        mCallback24 = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 9);
        mCallback20 = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 5);
        mCallback25 = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 2);
        mCallback31 = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 10);
        mCallback29 = new com.garrorix.garrorix.listeners.RadioCheckedListener(this, 6);
        // Called after all callbacks are assigned; the rebind it requests attaches them to the
        // views in the 0x800 block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending bits are dropped. This costs nothing because 0x800
        // is in every mask and forces a full pass.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including flag 9 alone after setFragment, even though that pass
        // changes no view.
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
        // 23 and 24 are the ids of the fragment and userProfile variables, the same ids passed to
        // notifyPropertyChanged in the setters. An object of the wrong type throws
        // ClassCastException at the cast.
        if (23 == variableId) {
            setFragment((com.garrorix.garrorix.main.EditProfileFragment) variable);
        }
        else if (24 == variableId) {
            setUserProfile((com.garrorix.garrorix.main.EditProfileViewModel) variable);
        }
        else {
            // An unknown id is not an error; false tells the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.garrorix.garrorix.main.EditProfileFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Only flag 9 is set, and no mask in executeBindings includes 0x200. Replacing
            // fragment therefore updates no view; fragment is read only when a click or focus
            // event arrives.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding object, not of the view model, under property id 23.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setUserProfile(@Nullable com.garrorix.garrorix.main.EditProfileViewModel UserProfile) {
        // Flag 10 is in every mask in executeBindings, so a new view model rereads all nine fields
        // and moves each updateRegistration slot onto its observables. Passing null unregisters
        // every slot and leaves texts null, check states false and the avatar URL null.
        this.mUserProfile = UserProfile;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Called when a registered observable notifies. localFieldId is the slot given to
     * updateRegistration, and each slot sets the flag bit with the same number. Unknown slots
     * return false, which requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserProfileGender((androidx.databinding.ObservableField<com.garrorix.garrorix.data.model.common.User.Gender>) object, fieldId);
            case 1 :
                return onChangeUserProfileBirthDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUserProfileEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeUserProfilePhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeUserProfileLastName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeUserProfileAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeUserProfileFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeUserProfileShowInputs((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeUserProfileSubscribed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that ObservableField and ObservableBoolean send on set.
     * Any other id is ignored and returns false, so no rebind is requested; the same pattern
     * repeats for every slot below.
     */
    private boolean onChangeUserProfileGender(androidx.databinding.ObservableField<com.garrorix.garrorix.data.model.common.User.Gender> UserProfileGender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }
    private boolean onChangeUserProfileBirthDateText(androidx.databinding.ObservableField<java.lang.String> UserProfileBirthDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserProfileEmail(androidx.databinding.ObservableField<java.lang.String> UserProfileEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserProfilePhone(androidx.databinding.ObservableField<java.lang.String> UserProfilePhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserProfileLastName(androidx.databinding.ObservableField<java.lang.String> UserProfileLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserProfileAvatarUrl(androidx.databinding.ObservableField<java.lang.String> UserProfileAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserProfileFirstName(androidx.databinding.ObservableField<java.lang.String> UserProfileFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * showInputs shares the 0xca0 mask with avatarUrl, so a change to either one reloads the
     * avatar with both current values.
     */
    private boolean onChangeUserProfileShowInputs(androidx.databinding.ObservableBoolean UserProfileShowInputs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 8 only drives agreeCheckBox; the 0xd00 mask tests it together with flags 10 and 11.
     */
    private boolean onChangeUserProfileSubscribed(androidx.databinding.ObservableField<java.lang.Boolean> UserProfileSubscribed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A change that arrives while the
        // views are being updated sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidAttrStringUserProfileFirstNameGet = null;
        java.lang.String androidAttrStringUserProfileBirthDateTextGet = null;
        java.lang.String autoEmail = null;
        // Read once, so every block below works on the same view model even if setUserProfile runs
        // at the same time.
        com.garrorix.garrorix.main.EditProfileViewModel userProfile = mUserProfile;
        com.garrorix.garrorix.data.model.common.User.Gender userProfileGenderGetEnumShowAsDrawable = null;
        boolean androidAttr = false;
        boolean userProfileSubscribedGet = false;
        androidx.databinding.ObservableBoolean userProfileShowInputs = null;
        java.lang.String autoPhone = null;
        boolean androidAttr1 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> userProfileSubscribed = null;
        androidx.databinding.ObservableField<com.garrorix.garrorix.data.model.common.User.Gender> userProfileGender = null;
        androidx.databinding.ObservableField<java.lang.String> userProfileBirthDateText = null;
        androidx.databinding.ObservableField<java.lang.String> userProfileEmail = null;
        androidx.databinding.ObservableField<java.lang.String> userProfilePhone = null;
        androidx.databinding.ObservableField<java.lang.String> userProfileLastName = null;
        java.lang.String autoLastName = null;
        androidx.databinding.ObservableField<java.lang.String> userProfileAvatarUrl = null;
        java.lang.String autoAvatarUrlImageViewRoundingTest = null;
        androidx.databinding.ObservableField<java.lang.String> userProfileFirstName = null;
        boolean autoGenders = false;

        // 0xdff is every flag except 9 (fragment), which no view value depends on.
        if ((dirtyFlags & 0xdffL) != 0) {


            // Example: typing in the field bound to email sets only 0x4. 0x4 & 0xdff passes, while
            // 0x4 & 0xc01 is 0, so only the 0xc04 block reads a value and only its matching
            // setText runs below.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (userProfile != null) {
                        // read userProfile.gender
                        userProfileGender = userProfile.gender;
                    }
                    // Registration uses whatever userProfileGender holds, null included. Null
                    // removes the observer from slot 0, so a missing view model or field stops
                    // gender updates.
                    updateRegistration(0, userProfileGender);


                    // A null field or null value leaves the local null, so both comparisons below
                    // are false and both radio buttons end up unchecked.
                    if (userProfileGender != null) {
                        // read userProfile.gender.get()
                        userProfileGenderGetEnumShowAsDrawable = userProfileGender.get();
                    }


                    // read userProfile.gender.get() == Gender.Female
                    androidAttr = (userProfileGenderGetEnumShowAsDrawable) == (com.garrorix.garrorix.data.model.common.User.Gender.Female);
                    // read userProfile.gender.get() == Gender.Male
                    autoGenders = (userProfileGenderGetEnumShowAsDrawable) == (com.garrorix.garrorix.data.model.common.User.Gender.Male);
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    // A null view model or field leaves the text null, which
                    // TextViewBindingAdapter.setText applies as empty text.
                    if (userProfile != null) {
                        // read userProfile.birthDateText
                        userProfileBirthDateText = userProfile.birthDateText;
                    }
                    updateRegistration(1, userProfileBirthDateText);


                    if (userProfileBirthDateText != null) {
                        // read userProfile.birthDateText.get()
                        androidAttrStringUserProfileBirthDateTextGet = userProfileBirthDateText.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (userProfile != null) {
                        // read userProfile.email
                        userProfileEmail = userProfile.email;
                    }
                    updateRegistration(2, userProfileEmail);


                    if (userProfileEmail != null) {
                        // read userProfile.email.get()
                        autoEmail = userProfileEmail.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (userProfile != null) {
                        // read userProfile.phone
                        userProfilePhone = userProfile.phone;
                    }
                    updateRegistration(3, userProfilePhone);


                    if (userProfilePhone != null) {
                        // read userProfile.phone.get()
                        autoPhone = userProfilePhone.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (userProfile != null) {
                        // read userProfile.lastName
                        userProfileLastName = userProfile.lastName;
                    }
                    updateRegistration(4, userProfileLastName);


                    if (userProfileLastName != null) {
                        // read userProfile.lastName.get()
                        autoLastName = userProfileLastName.get();
                    }
            }
            // Both observables are read and registered together, and a change in either slot (0x20
            // or 0x80) passes this mask.
            if ((dirtyFlags & 0xca0L) != 0) {

                    if (userProfile != null) {
                        // read userProfile.avatarUrl
                        userProfileAvatarUrl = userProfile.avatarUrl;
                        // read userProfile.showInputs
                        userProfileShowInputs = userProfile.showInputs;
                    }
                    updateRegistration(5, userProfileAvatarUrl);
                    updateRegistration(7, userProfileShowInputs);


                    if (userProfileAvatarUrl != null) {
                        // read userProfile.avatarUrl.get()
                        autoAvatarUrlImageViewRoundingTest = userProfileAvatarUrl.get();
                    }


                    // A null showInputs field leaves androidAttr1 false.
                    if (userProfileShowInputs != null) {
                        // read userProfile.showInputs.get()
                        androidAttr1 = userProfileShowInputs.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (userProfile != null) {
                        // read userProfile.firstName
                        userProfileFirstName = userProfile.firstName;
                    }
                    updateRegistration(6, userProfileFirstName);


                    if (userProfileFirstName != null) {
                        // read userProfile.firstName.get()
                        androidAttrStringUserProfileFirstNameGet = userProfileFirstName.get();
                    }
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (userProfile != null) {
                        // read userProfile.subscribed
                        userProfileSubscribed = userProfile.subscribed;
                    }
                    updateRegistration(8, userProfileSubscribed);


                    // safeUnbox turns a null Boolean into false, so a subscribed field holding
                    // null unchecks the box instead of throwing.
                    if (userProfileSubscribed != null) {
                        // read userProfile.subscribed.get()
                        userProfileSubscribedGet = androidx.databinding.ViewDataBinding.safeUnbox(userProfileSubscribed.get());
                    }
            }
        }
        // setChecked only touches the box when its state differs, so writing back the value the
        // inverse listener just stored does not re-trigger it.
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, userProfileSubscribedGet);
        }
        // Runs only when flag 11 is set, which only invalidateAll does. Listeners, watchers and
        // fonts are therefore attached once, not on every field change.
        if ((dirtyFlags & 0x800L) != 0) {

            // Passes no plain OnCheckedChangeListener, only the inverse listener, so toggles are
            // reported only to subscribed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, agreeCheckBoxandroidCheckedAttrChanged);
            this.label.setOnClickListener(mCallback30);
            this.label.setOnFocusChangeListener(mCallback20);
            // Fonts are named by asset file name and applied through ViewBindingAdapters. Views
            // passed as TextView use setTextFont, and the EditTexts use setEditTextFont.
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.label, "Montserrat-Regular.otf");
            // The three null callbacks add no extra watchers. The InverseBindingListener passed
            // last fires on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.label, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, labelandroidTextAttrChanged);
            this.firstNameInput.setOnFocusChangeListener(mCallback23);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setEditTextFont(this.firstNameInput, "Montserrat-Regular.otf");
            this.firstNameInput.setOnFocusChangeListener(mCallback27);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameInputandroidTextAttrChanged);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setEditTextFont(this.lastNameInput, "Montserrat-Regular.otf");
            this.lastNameInput.setOnFocusChangeListener(mCallback25);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameInputandroidTextAttrChanged);
            this.emailInput.setOnFocusChangeListener(mCallback24);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setEditTextFont(this.emailInput, "Montserrat-Regular.otf");
            this.emailInput.setOnFocusChangeListener(mCallback31);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setEditTextFont(this.phoneInput, "Montserrat-Regular.otf");
            this.phoneInput.setOnFocusChangeListener(mCallback19);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.mboundView2, "Montserrat-Bold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.maleRadio, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.femaleRadio, "Montserrat-Medium.otf");
            // The inverse listener slot is null here, so checks in genderGroup reach the view
            // model only through mCallback29 and onRadioChecked.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.genderGroup, mCallback29, (androidx.databinding.InverseBindingListener)null);
            // Clicks on the avatar go to source 1, which opens the photo source dialog when a
            // fragment is bound.
            this.avatar.setOnClickListener(mCallback28);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.heading, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.subheading, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.hint, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.errorText, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.counter, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.caption, "Montserrat-Regular.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.helperText, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.footer, "Montserrat-Medium.otf");
        }
        // Each text view is refreshed only when its own field, the view model or the initial flag
        // is dirty.
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, androidAttrStringUserProfileBirthDateTextGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, autoEmail);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, androidAttrStringUserProfileFirstNameGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, autoPhone);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, autoLastName);
        }
        // Both radio states are set in one block because both come from the single gender value.
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.maleRadio, androidAttr);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.femaleRadio, autoGenders);
        }
        if ((dirtyFlags & 0xca0L) != 0) {

            // The three null arguments are the same on every call; only the URL and the showInputs
            // value vary.
            com.garrorix.garrorix.binding.ImageBindingAdapters.setImage(this.avatar, autoAvatarUrlImageViewRoundingTest, null, null, null, androidAttr1);
        }
    }
    // callback impls
    @Override
    public final void onItemFocusChanged(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // userProfile
        com.garrorix.garrorix.main.EditProfileViewModel userProfile = mUserProfile;
        // fragment
        com.garrorix.garrorix.main.EditProfileFragment fragment = mFragment;



        // sourceId is the id given to each FocusChangeListener in the constructor, and
        // callbackArg_1 is the new focus state. fragment and userProfile were read once above;
        // when the target is null, the event is a no-op.
        switch (sourceId) {
            // Cases 2 and 3 only adjust the cursor and need neither the fragment nor the view
            // model.
            case 2: {
                com.garrorix.garrorix.binding.ViewBindingAdapters.moveCursorToEnd(callbackArg_0, callbackArg_1);
                break;
            }
            case 3: {
                com.garrorix.garrorix.binding.ViewBindingAdapters.moveCursorToEnd(callbackArg_0, callbackArg_1);
                break;
            }
            // Passes both the view and the new focus state to the fragment; nothing happens when
            // no fragment is bound.
            case 5: {

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onBirthDateFocusChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Validation runs on every focus change, gained or lost, because callbackArg_1 is not
            // checked. Cases 7 and 9 only validate, while 8 and 10 also move the cursor.
            case 7: {

                if (userProfile != null) {
                    userProfile.applyFieldValidation(callbackArg_0);
                }
                break;
            }
            case 8: {
                if (userProfile != null) {
                    userProfile.applyFieldValidation(callbackArg_0);
                }
                // moveCursorToEnd runs even when no view model is bound, since only the validation
                // call is guarded.
                com.garrorix.garrorix.binding.ViewBindingAdapters.moveCursorToEnd(callbackArg_0, callbackArg_1);
                break;
            }
            case 9: {

                if (userProfile != null) {
                    userProfile.applyFieldValidation(callbackArg_0);
                }
                break;
            }
            case 10: {
                if (userProfile != null) {
                    userProfile.applyFieldValidation(callbackArg_0);
                }
                com.garrorix.garrorix.binding.ViewBindingAdapters.moveCursorToEnd(callbackArg_0, callbackArg_1);
                break;
            }
        }
    }
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.garrorix.garrorix.main.EditProfileFragment fragment = mFragment;



        // Source 1 is the avatar and 4 the label. With no fragment bound, the click is ignored.
        switch (sourceId) {
            case 1: {

                // The check reads the local copy taken at entry, so a fragment replaced during the
                // call is still the one used for this event.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.showPhotoSourceDialog();
                }
                break;
            }
            case 4: {

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.openBirthDatePicker();
                }
                break;
            }
        }
    }
    /**
     * callbackArg_1 is the id of the checked RadioButton. R.id.rb_female gives Female, and any
     * other id, including -1 when the group is cleared, gives Male.
     */
    @Override
    public final void onRadioChecked(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // userProfile
        com.garrorix.garrorix.main.EditProfileViewModel userProfile = mUserProfile;
        // userProfile != null
        boolean userProfileJavaLangObjectNull = false;



        // Without a view model the check is not recorded, and the radio views keep the state the
        // user set until the next gender rebind.
        userProfileJavaLangObjectNull = (userProfile) != (null);
        if (userProfileJavaLangObjectNull) {

            if(callbackArg_1 == R.id.rb_female){
                userProfile.setGender(callbackArg_1 == R.id.rb_female ? User.Gender.Female : User.Gender.Male);
            }
            else {
                userProfile.setGender(callbackArg_1 == R.id.rb_female ? User.Gender.Female : User.Gender.Male);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): userProfile.gender
        flag 1 (0x2L): userProfile.birthDateText
        flag 2 (0x4L): userProfile.email
        flag 3 (0x8L): userProfile.phone
        flag 4 (0x10L): userProfile.lastName
        flag 5 (0x20L): userProfile.avatarUrl
        flag 6 (0x40L): userProfile.firstName
        flag 7 (0x80L): userProfile.showInputs
        flag 8 (0x100L): userProfile.subscribed
        flag 9 (0x200L): fragment
        flag 10 (0x400L): userProfile
        flag 11 (0x800L): initial bindings
    flag mapping end*/
}
