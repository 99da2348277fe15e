package com.garrorix.garrorix.data.dropbox;

import com.garrorix.garrorix.ui.activity.BaseActivity;

import javax.inject.Inject;

/**
 * The screen the Dropbox account is linked through: when it comes back to the front after the
 * authorisation, the repository builds its client from the new session and the screen closes,
 * so the Dropbox tab below reloads its link state.
 */
public class DropboxActivity extends BaseActivity {

    @Inject
    public DropboxRepository dropboxRepository;

    @Override
    protected void initialize() {
        getComponent().injectDropboxActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        dropboxRepository.initializeClient();
        finish();
    }
}
