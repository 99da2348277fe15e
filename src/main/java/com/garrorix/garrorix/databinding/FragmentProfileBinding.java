/*
 * Typed binding for the fragment_profile layout: final fields give direct access to its button,
 * check box, containers, guidelines, avatar image, labels and dividers, and two bindable fields
 * carry an AccountViewModel and an AccountFragment. Callers obtain it from the static inflate
 * methods, which inflate R.layout.fragment_profile and return the subclass instance, and then pass
 * data in through setUserInfo and setAvatar, which the subclass implements.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.main.AccountViewModel;
import com.garrorix.garrorix.main.AccountFragment;

/**
 * Binds fragment_profile to a nullable AccountViewModel and a nullable AccountFragment.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final CheckBox optionCheckBox;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final FrameLayout detailsContainer;

  /**
   * Guidelines are ConstraintLayout positioning helpers that draw nothing; exposing them lets code
   * read or move them at run time.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * A Fresco SimpleDraweeView, so the avatar is loaded from a URI through Fresco instead of being
   * set on a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView labelProfile2;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @Bindable
  protected AccountViewModel mUserInfo;

  /**
   * Holds an AccountFragment rather than a view model; null until assigned.
   */
  @Bindable
  protected AccountFragment mAvatar;

  /**
   * Parameter order has to match the order in which the subclass passes the found views; swapping
   * two arguments of the same type, such as the two Guidelines or the two dividers, would still
   * compile but bind the wrong views.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, CheckBox optionCheckBox, FrameLayout avatarContainer,
      FrameLayout detailsContainer, Guideline startGuideline, Guideline endGuideline,
      SimpleDraweeView avatarImage, TextView labelAddress, TextView labelEmail, TextView labelName,
      TextView labelPhone, TextView labelProfile2, View firstDivider, View secondDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.optionCheckBox = optionCheckBox;
    this.avatarContainer = avatarContainer;
    this.detailsContainer = detailsContainer;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.avatarImage = avatarImage;
    this.labelAddress = labelAddress;
    this.labelEmail = labelEmail;
    this.labelName = labelName;
    this.labelPhone = labelPhone;
    this.labelProfile2 = labelProfile2;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  /**
   * Default-component overload; it delegates to the deprecated overload below.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the explicit component and the fragment_profile layout id to inflateInternal, which
   * returns the matching binding subclass.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Both setters accept null per their annotations, so a profile can be bound before either value
   * exists.
   */
  public abstract void setAvatar(@Nullable AccountFragment avatar);

  public abstract void setUserInfo(@Nullable AccountViewModel userInfo);
}
