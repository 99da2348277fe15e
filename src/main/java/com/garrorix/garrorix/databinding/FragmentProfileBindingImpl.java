/*
 * Keeps the account screen's labels, avatar image, check box, visibility and click handling in
 * step with an AccountViewModel and an AccountFragment. Setters and field-change callbacks only
 * set bits in mDirtyFlags under the instance lock and request a rebind. executeBindings then takes
 * and clears those bits, re-reads and re-registers just the fields whose masks match, and pushes
 * the values into the views. The check box writes back through an inverse listener, and three
 * ClickListener callbacks route taps into onItemClicked by source id.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.CommonBindingAdapters;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.main.AccountViewModel;
import com.garrorix.garrorix.main.AccountFragment;

/**
 * Binds the account screen to AccountViewModel (userInfo) and its AccountFragment (avatar). Dirty
 * bits: 0x1 name, 0x2 email, 0x4 address, 0x8 avatarUrl, 0x10 hasAddress, 0x20
 * allowDeleteUploads, 0x40 gccFlag, 0x80 logoutMessage, 0x100 canEdit, 0x200 userInfo, 0x400
 * avatar, 0x800 full rebind.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements ClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to binding array slots 9 to 14, so the array that mapBindings builds needs at
   * least 15 entries for slot 14 to fit.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 8 carry bindings and are found by tag; these only by id.
    sViewsWithIds.put(R.id.g_left, 9);
    sViewsWithIds.put(R.id.g_right, 10);
    sViewsWithIds.put(R.id.tv_edit_profile, 11);
    sViewsWithIds.put(R.id.tv_shipping_address, 12);
    sViewsWithIds.put(R.id.v_divider1, 13);
    sViewsWithIds.put(R.id.v_divider2, 14);
  }

  /**
   * Slot 0, the root layout; the logout message binding is applied to it.
   */
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Source id 1, attached to avatarContainer; in onItemClicked it calls openEditProfile.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  /**
   * Source id 2, attached to detailsContainer; in onItemClicked it calls openShippingAddress.
   */
  @Nullable
  private final View.OnClickListener mCallback2;

  /**
   * Source id 3, attached to actionButton; in onItemClicked it calls observeLogoutMessage.
   */
  @Nullable
  private final View.OnClickListener mCallback3;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with the single
   * full-rebind bit before any pass runs.
   */
  private long mDirtyFlags = -1L;

  /**
   * Writes the check box state back to userInfo.allowDeleteUploads; the view model saves the
   * profile when that field changes.
   */
  private InverseBindingListener optionCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the box's new state. With no view model or no field, the toggle is dropped and
      // nothing is written back.
      boolean callbackArg_0 = optionCheckBox.isChecked();
      AccountViewModel userInfo = mUserInfo;
      if (userInfo != null) {
        ObservableField<Boolean> userInfoAllowDeleteUploads = userInfo.getAllowDeleteUploads();
        if (userInfoAllowDeleteUploads != null) {
          userInfoAllowDeleteUploads.set(callbackArg_0);
        }
      }
    }
  };

  public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is one past the highest slot, 14, used in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Nine observed fields of the view model, registration ids 0 to 8.
    super(bindingComponent, root, 9
        , (Button) bindings[8]
        , (CheckBox) bindings[7]
        , (FrameLayout) bindings[4]
        , (FrameLayout) bindings[5]
        , (Guideline) bindings[9]
        , (Guideline) bindings[10]
        , (SimpleDraweeView) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (View) bindings[13]
        , (View) bindings[14]
        );
    // mapBindings located these views by their binding tags. The tags are cleared once the views
    // are captured.
    this.actionButton.setTag(null);
    this.optionCheckBox.setTag(null);
    this.avatarContainer.setTag(null);
    this.detailsContainer.setTag(null);
    this.avatarImage.setTag(null);
    this.labelAddress.setTag(null);
    this.labelEmail.setTag(null);
    this.labelName.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The callbacks must exist before invalidateAll, because the first pass, on the full-rebind
    // bit, attaches them to the views.
    mCallback1 = new ClickListener(this, 1);
    mCallback2 = new ClickListener(this, 2);
    mCallback3 = new ClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops any pending bits. This loses nothing, because 0x800 is in every
        // mask, so every field is re-read.
        mDirtyFlags = 0x800L;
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
    // Any other id leaves both variables untouched and returns false.
    if (24 == variableId) {
        setUserInfo((AccountViewModel) variable);
    }
    else if (7 == variableId) {
        setAvatar((AccountFragment) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUserInfo(@Nullable AccountViewModel UserInfo) {
    this.mUserInfo = UserInfo;
    synchronized(this) {
        // 0x200 is in every userInfo mask, so all nine fields are re-read and re-registered
        // against the new model on the next pass.
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setAvatar(@Nullable AccountFragment Avatar) {
    this.mAvatar = Avatar;
    synchronized(this) {
        // 0x400 appears only in the 0xe80 mask, so a new avatar reruns just the logout message
        // binding.
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Every field reports on propertyId 0, so the slot alone names the dirty bit.
    if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 8) {
        synchronized(this) {
                // The slot number is the bit index. For example, slot 5 (allowDeleteUploads) sets
                // 1 << 5 = 0x20. The 0 to 8 range keeps the shift below 0x200, so it can never
                // fake a variable or full-rebind bit.
                mDirtyFlags |= 1L << localFieldId;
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
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // for the next pass instead of being erased.
        mDirtyFlags = 0;
    }
    AccountViewModel userInfo = mUserInfo;
    AccountFragment avatar = mAvatar;
    ObservableField<String> userInfoName = null;
    ObservableField<String> userInfoEmail = null;
    ObservableField<String> userInfoAddress = null;
    ObservableField<String> userInfoAvatarUrl = null;
    ObservableField<Boolean> userInfoHasAddress = null;
    ObservableField<Boolean> userInfoAllowDeleteUploads = null;
    ObservableField<Boolean> userInfoGccFlag = null;
    ObservableField<String> userInfoLogoutMessage = null;
    ObservableBoolean userInfoCanEdit = null;
    String userInfoNameGet = null;
    String userInfoEmailGet = null;
    String userInfoAddressGet = null;
    String userInfoAvatarUrlGet = null;
    boolean userInfoHasAddressGet = false;
    boolean userInfoAllowDeleteUploadsGet = false;
    boolean userInfoGccFlagGet = false;
    String userInfoLogoutMessageGet = null;
    boolean userInfoCanEditGet = false;

    // 0xa00 is userInfo plus the full rebind: with either, every field is read again.
    if ((dirtyFlags & 0xfffL) != 0) {
        // 0xa01 is 0x800 | 0x200 | 0x1: a full rebind, a new view model, or a change to name
        // alone.
        if ((dirtyFlags & 0xa01L) != 0) {
            if (userInfo != null) {
                userInfoName = userInfo.getName();
            }
            // With no view model the field is null, and updateRegistration drops the old observer
            // on slot 0 rather than keeping a stale one.
            updateRegistration(0, userInfoName);
            if (userInfoName != null) {
                userInfoNameGet = userInfoName.get();
            }
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            if (userInfo != null) {
                userInfoEmail = userInfo.getEmail();
            }
            updateRegistration(1, userInfoEmail);
            if (userInfoEmail != null) {
                userInfoEmailGet = userInfoEmail.get();
            }
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            if (userInfo != null) {
                userInfoAddress = userInfo.getAddress();
            }
            updateRegistration(2, userInfoAddress);
            if (userInfoAddress != null) {
                userInfoAddressGet = userInfoAddress.get();
            }
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            if (userInfo != null) {
                userInfoAvatarUrl = userInfo.getAvatarUrl();
            }
            updateRegistration(3, userInfoAvatarUrl);
            if (userInfoAvatarUrl != null) {
                userInfoAvatarUrlGet = userInfoAvatarUrl.get();
            }
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            if (userInfo != null) {
                userInfoHasAddress = userInfo.getHasAddress();
            }
            updateRegistration(4, userInfoHasAddress);
            // safeUnbox turns a missing field or a null value into false, so the address label is
            // hidden in that case.
            userInfoHasAddressGet = ViewDataBinding.safeUnbox(userInfoHasAddress != null ? userInfoHasAddress.get() : null);
        }
        if ((dirtyFlags & 0xa20L) != 0) {
            if (userInfo != null) {
                userInfoAllowDeleteUploads = userInfo.getAllowDeleteUploads();
            }
            updateRegistration(5, userInfoAllowDeleteUploads);
            userInfoAllowDeleteUploadsGet = ViewDataBinding.safeUnbox(userInfoAllowDeleteUploads != null ? userInfoAllowDeleteUploads.get() : null);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            if (userInfo != null) {
                userInfoGccFlag = userInfo.getGccFlag();
            }
            updateRegistration(6, userInfoGccFlag);
            userInfoGccFlagGet = ViewDataBinding.safeUnbox(userInfoGccFlag != null ? userInfoGccFlag.get() : null);
        }
        // 0xe80 adds the avatar bit 0x400, since bindLogoutMessage also takes the fragment.
        if ((dirtyFlags & 0xe80L) != 0) {
            if (userInfo != null) {
                userInfoLogoutMessage = userInfo.getLogoutMessage();
            }
            updateRegistration(7, userInfoLogoutMessage);
            if (userInfoLogoutMessage != null) {
                userInfoLogoutMessageGet = userInfoLogoutMessage.get();
            }
        }
        // ObservableBoolean.get already returns a primitive, so unlike the Boolean fields this
        // needs no safeUnbox.
        if ((dirtyFlags & 0xb00L) != 0) {
            if (userInfo != null) {
                userInfoCanEdit = userInfo.getCanEdit();
            }
            updateRegistration(8, userInfoCanEdit);
            if (userInfoCanEdit != null) {
                userInfoCanEditGet = userInfoCanEdit.get();
            }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x800L) != 0) {
        // Listeners are attached only on a full rebind. They do not depend on either variable,
        // because the callbacks look up mUserInfo when clicked.
        this.actionButton.setOnClickListener(mCallback3);
        this.avatarContainer.setOnClickListener(mCallback1);
        this.detailsContainer.setOnClickListener(mCallback2);
        // No checked-change listener of its own is passed, so a toggle only triggers the inverse
        // write-back into allowDeleteUploads.
        CompoundButtonBindingAdapter.setListeners(this.optionCheckBox, (CompoundButton.OnCheckedChangeListener)null, optionCheckBoxandroidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0xa01L) != 0) {
        TextViewBindingAdapter.setText(this.labelName, userInfoNameGet);
    }
    if ((dirtyFlags & 0xa02L) != 0) {
        TextViewBindingAdapter.setText(this.labelEmail, userInfoEmailGet);
    }
    if ((dirtyFlags & 0xa04L) != 0) {
        TextViewBindingAdapter.setText(this.labelAddress, userInfoAddressGet);
    }
    if ((dirtyFlags & 0xa08L) != 0) {
        ImageBindingAdapters.setImage(this.avatarImage, userInfoAvatarUrlGet, null, null, null, false);
    }
    if ((dirtyFlags & 0xa10L) != 0) {
        CommonBindingAdapters.setVisibleElseGone(this.labelAddress, userInfoHasAddressGet);
    }
    if ((dirtyFlags & 0xa20L) != 0) {
        // The library adapter skips the call when the box already shows this state, so writing
        // back the same value does not loop.
        CompoundButtonBindingAdapter.setChecked(this.optionCheckBox, userInfoAllowDeleteUploadsGet);
    }
    if ((dirtyFlags & 0xa40L) != 0) {
        CommonBindingAdapters.setVisibleElseGone(this.optionCheckBox, userInfoGccFlagGet);
    }
    if ((dirtyFlags & 0xe80L) != 0) {
        // Receives both the message and the fragment; it reruns whenever either the message field,
        // the view model or the avatar changes.
        AccountFragment.bindLogoutMessage(this.mboundView0, userInfoLogoutMessageGet, avatar);
    }
    if ((dirtyFlags & 0xb00L) != 0) {
        // When canEdit is false the avatar container is disabled, so callback 1 and its
        // openEditProfile call are not reached by taps.
        this.avatarContainer.setEnabled(userInfoCanEditGet);
    }
  }

  // callback impls
  @Override
  public final void onItemClicked(int sourceId, View callbackArg_0) {
    // The view model is read at click time; with none set, a click does nothing.
    AccountViewModel userInfo = mUserInfo;
    if (userInfo == null) {
        return;
    }
    // Source ids other than 1 to 3 fall through and do nothing.
    switch(sourceId) {
        case 1:
            userInfo.openEditProfile();
            break;
        case 2:
            userInfo.openShippingAddress();
            break;
        case 3:
            userInfo.observeLogoutMessage();
            break;
    }
  }
}
