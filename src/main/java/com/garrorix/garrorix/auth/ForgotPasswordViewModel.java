/*
 * Holds the recovery screen's email description, formatted from a string resource with the "email"
 * entry of the argument bundle.
 */
package com.garrorix.garrorix.auth;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.manager.AnalyticsManager;

public class ForgotPasswordViewModel extends ViewModel {

    public final ObservableField<String> emailDescription = new ObservableField<>();
    private AnalyticsManager analytics;
    private Context context;
    private Bundle args;

    public ForgotPasswordViewModel(Context context, AnalyticsManager analytics, Bundle args) {
        this.context = context;
        this.analytics = analytics;
        this.args = args;
    }

    /**
     * Package-private; each call overwrites the text. args must be non-null, and a missing "email"
     * entry gives null to the format.
     */
    void updateEmailDescription() {
        this.emailDescription.set(context.getString(R.string.sign_up_recover_email_description, args.getString("email")));
    }
}
