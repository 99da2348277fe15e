/*
 * Rx map step with a side effect: it passes the stored bundle, the install id and the incoming
 * user to AnalyticsManager.trackUserDetails, then returns the same user so the chain continues.
 */
package com.garrorix.garrorix.data.manager;

import android.os.Bundle;

import com.garrorix.garrorix.data.model.common.User;

import rx.functions.Func1;

public final class UserBundleAction implements Func1<User, User> {

    public final Bundle bundle;
    public final String installId;
    public final AnalyticsManager manager;

    public UserBundleAction(AnalyticsManager manager, Bundle bundle, String installId) {
        this.manager = manager;
        this.bundle = bundle;
        this.installId = installId;
    }

    @Override
    public final User call(User user) {

        manager.trackUserDetails(bundle, installId, user);

        return user;
    }
}
