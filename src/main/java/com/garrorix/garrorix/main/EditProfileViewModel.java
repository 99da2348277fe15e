/*
 * Holds the editable profile as observable fields bound to the layout and saves edits through
 * UserRepository. refresh() loads the current user and a server copy; each result goes through
 * populateFields, which fills the fields with populating set and attaches change listeners only
 * 500 ms later, so loaded values don't count as edits. After that, edits set hasChanges, or
 * emailChanged for the email field, and the fragment turns either flag into an enabled save
 * button. onSaveClicked validates, then runs the profile update and the email update in sequence.
 * New avatar paths arrive through GalleryManager's path observable.
 */
package com.garrorix.garrorix.main;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.DateUtils;
import com.garrorix.garrorix.validation.EmailValidator;
import com.garrorix.garrorix.validation.FieldValidator;
import com.garrorix.garrorix.validation.PhoneValidator;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.account.api.UserRepository;
import com.garrorix.garrorix.network.error.ApiError;
import com.garrorix.garrorix.network.error.ErrorHandlerAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;
import app.picker.PickSource;
import com.tbruyelle.rxpermissions2.RxPermissions;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Also serves as the change callback for the first name, last name, birth date text, gender and
 * avatar URL fields.
 */
public class EditProfileViewModel extends Observable.OnPropertyChangedCallback {

    /**
     * The button index that means "remove the avatar" in onAvatarSourceSelected; any other index
     * requests camera permission.
     */
    private static int CAMERA_REQUEST_CODE = 2;
    public final ObservableField<String> firstName = new ObservableField<>();
    public final ObservableField<String> lastName = new ObservableField<>();
    public final ObservableField<String> email = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> avatarUrl = new ObservableField<>();
    /**
     * Sent with updateUser when the avatar changed; resetAvatar sets it to true and a new upload
     * sets it back to false.
     */
    public final ObservableField<Boolean> removeAvatar = new ObservableField<>(false);
    public final ObservableField<String> birthDateText = new ObservableField<>();
    public final ObservableField<User.Gender> gender = new ObservableField<>(User.Gender.Undefined);
    public final ObservableField<Boolean> saveSucceeded = new ObservableField<>();
    public final ObservableField<Boolean> isLoading = new ObservableField<>();
    /**
     * LiveData, so postValue can be called from any thread; the fragment shows each non-empty
     * value as a dialog.
     */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * hasChanges selects the profile update request and emailChanged the email update request;
     * either flag enables save.
     */
    public final ObservableField<Boolean> hasChanges = new ObservableField<>(false);
    public final ObservableField<Boolean> emailChanged = new ObservableField<>(false);
    public final ObservableField<Boolean> subscribed = new ObservableField<>();
    /**
     * Set false once an uploaded avatar is shown and true again when the avatar is removed.
     */
    public final ObservableBoolean showInputs = new ObservableBoolean(true);
    private FieldValidator nameValidator = new FieldValidator(firstName);
    private FieldValidator lastNameValidator = new FieldValidator(lastName);
    private FieldValidator emailValidator = new EmailValidator(email);
    private FieldValidator phoneValidator = new PhoneValidator(phone);
    /**
     * Only the name, last name and birth date validators decide isFormValid; the email and phone
     * validators only mark their views in applyFieldValidation.
     */
    private FieldValidator birthDateValidator = new FieldValidator(birthDateText);
    private UserRepository userRepository;
    private GalleryManager galleryManager;
    /**
     * Holds the load, save and upload subscriptions so cancelRequests can unsubscribe them
     * together.
     */
    private CompositeSubscription disposables;
    private Context context;
    private User user;
    private RxPermissions permissions;
    /**
     * The date that is actually sent on save; birthDateText is only its display form.
     */
    private Date birthDate;
    private final Navigator navigator;
    private AnalyticsManager analyticsManager;
    /**
     * Makes saveProfile choose updateUser, which carries the avatar data, over updateMyProfile.
     */
    private boolean avatarChanged;
    /**
     * True while populateFields writes loaded values, so the change callbacks ignore those writes.
     */
    private boolean populating;
    private SubscriptionCallback subscriptionCallback;

    public EditProfileViewModel(Context context, UserRepository userRepository, GalleryManager galleryManager,
                                RxPermissions permissions, Navigator navigator, AnalyticsManager analyticsManager) {
        this.userRepository = userRepository;
        this.galleryManager = galleryManager;
        disposables = new CompositeSubscription();
        this.context = context;
        this.permissions = permissions;
        this.navigator = navigator;
        this.analyticsManager = analyticsManager;
        // Created once so populateFields can detach and reattach the same instance.
        subscriptionCallback = new SubscriptionCallback();
    }

    private void uploadAvatarImage() {
        // Results are handled on the main thread; onAvatarUploaded treats an empty path as an
        // upload in progress.
        disposables.add(galleryManager.getPathObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAvatarUploaded, this::onUploadError));

    }

    private void attachSubscriptionListener() {
        if (null != subscriptionCallback)
            subscribed.addOnPropertyChangedCallback(subscriptionCallback);
    }

    private void detachSubscriptionListener() {
        if (null != subscriptionCallback)
            subscribed.removeOnPropertyChangedCallback(subscriptionCallback);
    }

    /**
     * Does nothing until a user has loaded. Each changed part adds one request, and concat runs
     * them one after another, profile before email; onSaveSuccess runs once for each User emitted.
     */
    private void saveProfile() {
        if (user != null) {
            isLoading.set(true);
            List<rx.Observable<User>> requests = new ArrayList<>();

            if (hasChanges.get()) {
                user.setFirstName(firstName.get());
                user.setLastName(lastName.get());
                // The server format is fixed to yyyy-MM-dd in Locale.US, e.g. 2001-03-07, whatever
                // the device locale.
                user.setBirthDate(DateUtils.formatDateInLocale(birthDate, "yyyy-MM-dd", Locale.US));
                // Gender is sent as its enum ordinal, which matches populateFields reading it back
                // by index.
                user.setGender(gender.get().ordinal());
                user.setSubscribed(subscribed.get());
                // avatarChanged picks the request that also carries the avatar URL and the removal
                // flag.
                requests.add(avatarChanged
                        ? userRepository.updateUser(user, avatarUrl.get(), removeAvatar.get())
                        : userRepository.updateMyProfile(user));
            }
            if (emailChanged.get()) {
                requests.add(userRepository.updateMyEmail(email.get()));
            }
            disposables.add(rx.Observable
                    .concat(requests)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onSaveSuccess, new ErrorHandlerAction(context) {
                        // Clears loading and posts the message; postValue delivers it to the
                        // fragment's observer on the main thread.
                        @Override public void onError(ApiError error) {
                            isLoading.set(false);
                            errorMessage.postValue(error.getMessage());
                        }
                    }));
        }
    }

    @NonNull
    private Action1<User> userLoadedAction() {
        return this::populateFields;
    }

    /**
     * The Long is the timer's tick and is not used; only the registrations matter.
     */
    private void bindChangeListeners(Long aLong) {
        firstName.addOnPropertyChangedCallback(this);
        lastName.addOnPropertyChangedCallback(this);
        // Email gets its own callback, so an email edit sets emailChanged rather than hasChanges.
        email.addOnPropertyChangedCallback(new EmailChangedCallback());
        birthDateText.addOnPropertyChangedCallback(this);
        gender.addOnPropertyChangedCallback(this);
        avatarUrl.addOnPropertyChangedCallback(this);
    }

    /**
     * A null user sends the app to the sign-up screen instead of filling the form.
     */
    private void populateFields(User user) {
        if (user != null) {
            this.user = user;
            populating = true;
            firstName.set(user.getFirstName());
            lastName.set(user.getLastName());
            email.set(user.getEmail());
            avatarUrl.set(user.getAvatarUrl());
            Date birthDate;
            if (!TextUtils.isEmpty(user.getBirthDate())) {
                birthDate = DateUtils.parseDate(user.getBirthDate());
            } else {
                // A missing birth date falls back to Date(0), the Unix epoch, so birthDateText is
                // never empty after a load.
                birthDate = new Date(0);
            }
            this.birthDate = birthDate;
            birthDateText.set(DateUtils.formatDate(birthDate, "MMMM d, yyyy"));
            // The stored integer indexes User.Gender.values(); for example, 0 gives the first
            // declared constant.
            gender.set(User.Gender.values()[user.getGender()]);
            // SubscriptionCallback does not check populating, so it is detached while the loaded
            // value is set; otherwise loading would log an analytics event and set hasChanges.
            detachSubscriptionListener();
            subscribed.set(user.isSubscribed());
            attachSubscriptionListener();
            populating = false;
            // Change tracking starts only after the loaded values have settled
            rx.Observable.timer(500L, TimeUnit.MILLISECONDS).subscribe(this::bindChangeListeners);
        } else {
            navigator.openScreen(Navigator.Destination.SignUp);
        }
    }

    /**
     * The index selects a value from PickSource.values(), so button order must match that enum's
     * order.
     */
    private void onCameraPermissionResult(int sourceIndex, Boolean isGranted) throws Exception {
        // A denied permission leaves the avatar unchanged.
        if (isGranted) {
            galleryManager.pickImage(PickSource.values()[sourceIndex]);
        }
    }

    /**
     * Null paths are ignored. An empty path means an upload is running and only shows loading; a
     * non-empty path becomes the new avatar.
     */
    private void onAvatarUploaded(String path) {
        if (path != null) {
            if (path.isEmpty()) {
                isLoading.set(true);
            } else {
                showInputs.set(false);
                isLoading.set(false);
                avatarUrl.set(path);
                removeAvatar.set(false);
                galleryManager.resetPath();
                avatarChanged = true;
            }
        }
    }

    private void onUploadError(Throwable throwable) {
        // An Rx error ends the subscription, so it subscribes again to keep receiving later avatar
        // paths.
        isLoading.set(false);
        uploadAvatarImage();
    }

    private void onSaveSuccess(User user) {
        isLoading.set(false);
        saveSucceeded.set(true);
        analyticsManager.updateUser(user);
    }

    private void loadUserProfile() {
        // Both this server refresh and loadAccountInfo's current user feed populateFields, so the
        // fields can be filled twice.
        disposables.add(userRepository.refreshUser().subscribe(userLoadedAction()));
    }

    private void loadAccountInfo() {
        disposables.add(userRepository.getCurrentUser().subscribe(userLoadedAction()));
    }

    public boolean isFormValid() {
        return nameValidator.isValid() && lastNameValidator.isValid() && birthDateValidator.isValid();
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        // After loading, any change to a bound field marks the profile as edited; nothing here
        // sets the flag back to false.
        if (!populating) hasChanges.set(true);
    }

    public void resetAvatar() {
        showInputs.set(true);
        removeAvatar.set(true);
        // On the next save, updateUser receives this empty URL together with removeAvatar true.
        avatarUrl.set("");
        avatarChanged = true;
    }

    public void applyFieldValidation(View view) {
        // Only the phone and email views are checked here; other view ids are ignored.
        switch (view.getId()) {
            case R.id.et_phone:
                ViewBindingAdapters.setHasError(((TextView) view), !phoneValidator.isValid());
                break;
            case R.id.et_email:
                ViewBindingAdapters.setHasError(((TextView) view), !emailValidator.isValid());
                break;
        }
    }

    public void setGender(User.Gender gender) {
        this.gender.set(gender);
    }

    public void onAvatarSourceSelected(int buttonId) {
        // Index 2 removes the avatar; any other index needs camera permission first and then picks
        // from PickSource at that same index.
        if (buttonId == CAMERA_REQUEST_CODE) {
            resetAvatar();
        } else {
            permissions.request(Manifest.permission.CAMERA)
                    .subscribe(granted -> onCameraPermissionResult(buttonId, granted));
        }
    }

    public void onSaveClicked() {
        if (isFormValid()) {
            saveProfile();
        } else {
            // The fragment's ErrorObserver shows this message in an error dialog.
            errorMessage.postValue(context.getString(R.string.alert_profile_editor_empty_fields));
        }
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
        // The display pattern is MMMM d, yyyy, e.g. March 7, 2001.
        birthDateText.set(DateUtils.formatDate(birthDate, "MMMM d, yyyy"));
    }

    public void refresh() {
        loadAccountInfo();
        loadUserProfile();
        // Starts listening for avatar paths; onUploadError subscribes again if the stream fails.
        uploadAvatarImage();
    }

    public void cancelRequests() {
        // clear() unsubscribes everything but leaves the composite usable, so a later refresh can
        // add new subscriptions.
        disposables.clear();
    }

    class EmailChangedCallback extends Observable.OnPropertyChangedCallback {

        @Override public void onPropertyChanged(Observable observable, int i) {
            // Only email edits set this flag, and only outside populateFields.
            if (!populating) emailChanged.set(true);
        }
    }

    class SubscriptionCallback extends Observable.OnPropertyChangedCallback {

        @Override public void onPropertyChanged(Observable observable, int i) {
            // Logs the new subscription value as text, e.g. "true", then marks the profile as
            // changed without checking populating.
            Map<String, String> params = new HashMap<>();
            params.put("news_subscription_trigger", subscribed.get().toString());
            analyticsManager.trackEvent("news_subscribed", params);
            hasChanges.set(true);
        }
    }
}
