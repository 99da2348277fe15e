package com.garrorix.garrorix.account;

import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.session.UserLocalDataSource;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.testing.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: a session is created for a new install and restored from what the app keeps. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void anonymousSessionIsCreatedKeptAndRestored() {
        AccountRepository accounts = component().accountRepository();
        User anon = await(accounts.signUpAnonymously());
        assertTrue(anon.isAnon());
        assertNotNull(anon.getToken());

        User kept = new UserLocalDataSource(TestApp.app()).getUser();
        assertEquals(anon.getId(), kept.getId());
        User restored = await(accounts.fetchUserWithToken(kept.getId(), kept.getToken()));
        assertEquals(anon.getId(), restored.getId());
        assertEquals(anon.getToken(), component().userLocalDataSource().getUser().getToken());
    }
}
