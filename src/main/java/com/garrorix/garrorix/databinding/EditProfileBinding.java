/*
 * Abstract base binding for the fragment_edit_profile layout. It holds final references to the
 * layout's input fields, gender radio buttons, avatar, text labels, guidelines and twelve
 * separator views, plus two bindable variables: the profile view model and the hosting fragment.
 * The static inflate methods inflate that layout through ViewDataBinding and cast the result to
 * this type. The concrete subclass created there supplies the views to the constructor and
 * implements both setters.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.main.EditProfileFragment;
import com.garrorix.garrorix.main.EditProfileViewModel;

public abstract class EditProfileBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final TextView label;

    @NonNull
    public final EditText firstNameInput;

    @NonNull
    public final EditText lastNameInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final FrameLayout container;

    /**
     * Guidelines only position other views inside a ConstraintLayout and draw nothing themselves.
     */
    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final RadioButton maleRadio;

    @NonNull
    public final RadioButton femaleRadio;

    @NonNull
    public final RadioGroup genderGroup;

    /**
     * Avatar image as a SimpleDraweeView, the image view of the Fresco library.
     */
    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final TextView heading;

    @NonNull
    public final TextView subheading;

    @NonNull
    public final TextView hint;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView counter;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final TextView footer;

    @NonNull
    public final View separator1;

    @NonNull
    public final View separator2;

    @NonNull
    public final View separator3;

    @NonNull
    public final View separator4;

    @NonNull
    public final View separator5;

    @NonNull
    public final View separator6;

    @NonNull
    public final View separator7;

    @NonNull
    public final View separator8;

    @NonNull
    public final View separator9;

    @NonNull
    public final View separator10;

    @NonNull
    public final View separator11;

    @NonNull
    public final View separator12;

    /**
     * Bindable variable for the profile view model, visible to subclasses; setUserProfile is the
     * public way to change it.
     */
    @Bindable
    protected EditProfileViewModel mUserProfile;

    /**
     * The hosting EditProfileFragment, which the click and focus handlers call.
     */
    @Bindable
    protected EditProfileFragment mFragment;

    /**
     * Called by the concrete subclass with the views it found in the inflated layout, in exactly
     * this parameter order; _localFieldCount is passed on to ViewDataBinding as the number of
     * observable slots the subclass registers.
     */
    protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox agreeCheckBox, TextView label, EditText firstNameInput, EditText lastNameInput,
        EditText emailInput, EditText phoneInput, FrameLayout container, Guideline topGuideline,
        Guideline bottomGuideline, RadioButton maleRadio, RadioButton femaleRadio,
        RadioGroup genderGroup, SimpleDraweeView avatar, TextView heading, TextView subheading,
        TextView hint, TextView errorText, TextView counter, TextView caption, TextView helperText,
        TextView footer, View separator1, View separator2, View separator3, View separator4,
        View separator5, View separator6, View separator7, View separator8, View separator9,
        View separator10, View separator11, View separator12) {
      super(_bindingComponent, _root, _localFieldCount);
      this.agreeCheckBox = agreeCheckBox;
      this.label = label;
      this.firstNameInput = firstNameInput;
      this.lastNameInput = lastNameInput;
      this.emailInput = emailInput;
      this.phoneInput = phoneInput;
      this.container = container;
      this.topGuideline = topGuideline;
      this.bottomGuideline = bottomGuideline;
      this.maleRadio = maleRadio;
      this.femaleRadio = femaleRadio;
      this.genderGroup = genderGroup;
      this.avatar = avatar;
      this.heading = heading;
      this.subheading = subheading;
      this.hint = hint;
      this.errorText = errorText;
      this.counter = counter;
      this.caption = caption;
      this.helperText = helperText;
      this.footer = footer;
      this.separator1 = separator1;
      this.separator2 = separator2;
      this.separator3 = separator3;
      this.separator4 = separator4;
      this.separator5 = separator5;
      this.separator6 = separator6;
      this.separator7 = separator7;
      this.separator8 = separator8;
      this.separator9 = separator9;
      this.separator10 = separator10;
      this.separator11 = separator11;
      this.separator12 = separator12;
    }

    /**
     * Abstract so that the concrete binding for this layout supplies the update logic; null is
     * allowed.
     */
    public abstract void setUserProfile(@Nullable EditProfileViewModel userProfile);

    public abstract void setFragment(@Nullable EditProfileFragment fragment);

    /**
     * Uses the application-wide default DataBindingComponent from DataBindingUtil, which is null
     * when none has been set.
     */
    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // inflateInternal inflates R.layout.fragment_edit_profile and returns the binding mapped to
      // that layout; the cast holds only if that binding extends EditProfileBinding. With
      // attachToRoot false, root only supplies layout params.
      return (EditProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
    }
}
