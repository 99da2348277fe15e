/*
 * Abstract data binding for the fragment_sign_up layout: it holds the form's views, which are text
 * inputs, checkboxes, a PasswordEditText, several containers and texts and an included
 * ToolbarBinding, as final fields, plus three bindable values, a SignUpViewModel, the
 * SignUpFragment and a passwordVisible flag. A concrete subclass supplies the two setters and
 * passes the located views to the constructor, and the inflate overloads create it through
 * ViewDataBinding.inflateInternal with the fragment_sign_up layout id.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.auth.SignUpFragment;
import com.garrorix.garrorix.auth.SignUpViewModel;
import com.garrorix.garrorix.ui.widget.PasswordEditText;

public abstract class FragmentSignUpBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final CheckBox showPasswordCheckBox;

  @NonNull
  public final CheckBox consentCheckBox;

  @NonNull
  public final FrameLayout passwordContainer;

  @NonNull
  public final TextView birthDateInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText lastNameInput;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final PasswordEditText passwordInput;

  /**
   * Child binding for the included toolbar layout; the toolbar's own views are reached through
   * this object.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final FrameLayout birthdayContainer;

  @NonNull
  public final FrameLayout alternativeActionContainer;

  @NonNull
  public final FrameLayout genderContainer;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView consentText;

  @Bindable
  protected SignUpViewModel viewModel;

  @Bindable
  protected SignUpFragment fragment;

  /**
   * A primitive boolean, so it reads false until a value is written.
   */
  @Bindable
  protected boolean passwordVisible;

  /**
   * Parameters are matched by position, and several carry names unlike the field they fill, so
   * views must be passed in exactly this order; for example the argument named emailLabel ends up
   * in birthDateInput.
   */
  protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerFrame, Button submitButton, CheckBox termsCheckBox,
      CheckBox newsletterCheckBox, CheckBox rememberCheckBox, FrameLayout passwordContainer,
      TextView emailLabel, EditText emailInput, EditText nameInput, EditText phoneInput,
      PasswordEditText passwordInput, ToolbarBinding includedToolbar, FrameLayout avatarContainer,
      FrameLayout birthdayContainer, FrameLayout countryContainer, FrameLayout genderContainer,
      TextView titleView, TextView subtitleView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFrame = containerFrame;
    // submitButton is stored as signUpButton; code outside this class sees only the field names.
    this.signUpButton = submitButton;
    this.termsCheckBox = termsCheckBox;
    // newsletterCheckBox fills showPasswordCheckBox and rememberCheckBox fills consentCheckBox.
    this.showPasswordCheckBox = newsletterCheckBox;
    this.consentCheckBox = rememberCheckBox;
    this.passwordContainer = passwordContainer;
    this.birthDateInput = emailLabel;
    this.emailInput = emailInput;
    // nameInput fills lastNameInput and phoneInput fills firstNameInput.
    this.lastNameInput = nameInput;
    this.firstNameInput = phoneInput;
    this.passwordInput = passwordInput;
    this.includedToolbar = includedToolbar;
    this.avatarContainer = avatarContainer;
    this.birthdayContainer = birthdayContainer;
    // countryContainer is stored as alternativeActionContainer, and further down titleView and
    // footerView become termsText and consentText.
    this.alternativeActionContainer = countryContainer;
    this.genderContainer = genderContainer;
    this.termsText = titleView;
    this.subtitleView = subtitleView;
    this.consentText = footerView;
  }

  public abstract void setFormViewModel(@Nullable SignUpViewModel formViewModel);

  /**
   * Takes a SignUpFragment, the same type as the bindable fragment field.
   */
  public abstract void setCountryViewModel(@Nullable SignUpFragment countryViewModel);

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; prefer it to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSignUpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
  }
}
