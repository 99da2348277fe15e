/*
 * Drives the password-recovery form. Every change to the email field reruns the email validator
 * and stores the verdict in canSubmit. recoverPassword calls the repository on the io scheduler
 * and delivers the result on the main thread. On success it clears loading, records an analytics
 * event with the email and fires recovered; on failure it clears loading and puts the API error
 * text into errorMessage. Only one request is tracked at a time, and the owner must call dispose
 * to cancel one still in flight.
 */
package com.garrorix.garrorix.auth;

import android.content.Context;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.garrorix.garrorix.validation.EmailValidator;
import com.garrorix.garrorix.validation.FieldValidator;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.account.api.UserRepository;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.network.error.ApiError;
import com.garrorix.garrorix.network.error.ErrorHandlerAction;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

public class ForgotPasswordPresenter extends Observable.OnPropertyChangedCallback {

    public final ObservableField<String> email = new ObservableField<>();
    /**
     * Stays null until the email first changes, because only the change callback updates it.
     */
    public final ObservableField<Boolean> canSubmit = new ObservableField<>();
    /**
     * Carries no value; notifyChange alone signals that recovery succeeded.
     */
    public final ObservableField recovered = new ObservableField<>();
    public final ObservableField<Boolean> loading = new ObservableField<>();
    public final ObservableField<String> errorMessage = new ObservableField<>();

    private UserRepository authRepository;
    private FieldValidator emailValidator;
    private AnalyticsManager analytics;
    private Context context;

    private Subscription subscription;

    public ForgotPasswordPresenter(Context context, AccountRepository authRepository, AnalyticsManager analytics) {
        emailValidator = new EmailValidator(this.email);
        // Every set of email, including clearEmail, reruns validation through onPropertyChanged.
        this.email.addOnPropertyChangedCallback(this);
        this.authRepository = authRepository;
        this.analytics = analytics;
        this.context = context;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        updateCanSubmit();
    }

    private void updateCanSubmit() {
        canSubmit.set(emailValidator.isValid());
    }

    private void onRecoverySuccess(Void response) {
        loading.set(false);
        trackRecovery();
        recovered.notifyChange();
    }

    private void trackRecovery() {
        Map<String, String> data = new HashMap<>();
        data.put("email", email.get());
        analytics.trackEvent("forgot_password_recovered", data);

    }

    private void unsubscribeRequest() {
        // Skips the case where no request was ever made (null) or the last one already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void recoverPassword() {
        loading.set(true);
        // Cancels the earlier request first, so its callbacks can't clear loading or set an error
        // while the newer request runs.
        unsubscribeRequest();
        subscription = authRepository.recoverPassword(email.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRecoverySuccess, new ErrorHandlerAction(context) {
                    @Override
                    public void onError(ApiError error) {
                        loading.set(false);
                        errorMessage.set(error.getMessage());
                    }
                });
    }

    public void clearEmail() {
        // Sets an empty string rather than null; the change callback then recomputes canSubmit.
        this.email.set("");
    }

    public void dispose() {
        unsubscribeRequest();
    }
}
