/*
 * Shows the recovery-email-sent screen, binding a ForgotPasswordViewModel (variable 24) and a
 * ForgotPasswordFragment (variable 7). The setters and the email-description change handler OR
 * bits into mDirtyFlags. executeBindings copies and clears those bits under the lock, then
 * re-reads and re-registers emailDescription and writes it into messageText. A full rebind also
 * attaches the click listener and font. Clicks arrive at onItemClicked, which asks the fragment to
 * go back.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.auth.ForgotPasswordFragment;
import com.garrorix.garrorix.auth.ForgotPasswordViewModel;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.listeners.ClickListener;

/**
 * Binding for the "recovery email sent" screen. Dirty bits: 0x1 email description, 0x2 view
 * model, 0x4 fragment, 0x8 full rebind.
 */
public class FragmentForgotPassSentBinding extends ForgotPassSentBinding implements ClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 and 2 (description and button) are found by tag, the icon and the title by id.
    sViewsWithIds.put(R.id.iv_email_sent, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Routes button clicks to onItemClicked with source id 1.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  /**
   * Starting at -1 marks every bit dirty until the constructor's invalidateAll replaces it with
   * 0x8.
   */
  private long mDirtyFlags = -1L;

  public FragmentForgotPassSentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the slot count, root 0 through index 4, and it must cover every index the private
    // constructor reads from bindings.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentForgotPassSentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field: the view model's email description.
    super(bindingComponent, root, 1
        , (Button) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        );
    this.button.setTag(null);
    this.messageText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so the 0x8 pass attaches a non-null listener.
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. Since 0x8 is inside mask 0xb, the next pass re-reads the
        // description and also reapplies the listener and font.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
    // These ids match the ones passed to notifyPropertyChanged in the setters. Any other id
    // returns false, and a value of the wrong type fails the cast.
    if (24 == variableId) {
        setViewModel((ForgotPasswordViewModel) variable);
    }
    else if (7 == variableId) {
        setSecondaryViewModel((ForgotPasswordFragment) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ForgotPasswordViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // 0x2 is inside mask 0xb, so a new view model re-reads and re-registers its
        // emailDescription.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setSecondaryViewModel(@Nullable ForgotPasswordFragment SecondaryViewModel) {
    // Read only when the button is clicked, so no rebind is needed.
    this.secondaryViewModel = SecondaryViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelEmailDescription((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelEmailDescription(ObservableField<String> ViewModelEmailDescription, int fieldId) {
    // Only field id 0, the whole-value notification, marks the text dirty. Other ids return false.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ForgotPasswordViewModel viewModel = this.viewModel;
    ObservableField<String> viewModelEmailDescription = null;
    String viewModelEmailDescriptionGet = null;

    // 0xb is 0x8|0x2|0x1 and leaves out 0x4, because the fragment is read only at click time. For
    // example, calling setSecondaryViewModel alone leaves 0x4, and both sections are skipped.
    if ((dirtyFlags & 0xbL) != 0) {
        if (viewModel != null) {
            // read viewModel.emailDescription
            viewModelEmailDescription = viewModel.emailDescription;
        }
        // Registering null clears slot 0, so a replaced view model's field stops sending changes.
        updateRegistration(0, viewModelEmailDescription);

        if (viewModelEmailDescription != null) {
            // read viewModel.emailDescription.get()
            viewModelEmailDescriptionGet = viewModelEmailDescription.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x8L) != 0) {
        this.button.setOnClickListener(mCallback1);
        ViewBindingAdapters.setTextFont(this.messageText, "Montserrat-Regular.otf");
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // With no view model or no field, the text is set to null.
        TextViewBindingAdapter.setText(this.messageText, viewModelEmailDescriptionGet);
    }
  }

  // callback impls
  @Override
  public final void onItemClicked(int sourceId, View callbackArg_0) {
    // The fragment is read at click time; with none set, a click does nothing.
    ForgotPasswordFragment secondaryViewModel = this.secondaryViewModel;
    if (secondaryViewModel != null) {
        secondaryViewModel.goBack();
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.emailDescription
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): secondaryViewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
