/*
 * Holds the Facebook gallery tab's state and its photo list as observable fields for data binding.
 * observeSelectedPhotos subscribes to the gallery manager's photo stream and appends each batch
 * without duplicates. If no photos are held yet, it then checks the login state and requests a
 * page. login() either starts a login whose token is stored before a page is requested, or sets
 * loginRequired when there is no network. onScrolledToEnd only asks the gallery manager for
 * another page; this class receives photos only through the observeSelectedPhotos subscription.
 */
package com.garrorix.garrorix.gallery.facebook;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.facebook.AccessToken;
import com.garrorix.garrorix.data.facebook.FacebookLoginHelper;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.gallery.GalleryViewModel;
import com.garrorix.garrorix.gallery.PhotoSelectionManager;
import com.garrorix.garrorix.gallery.PickerViewModel;
import com.garrorix.garrorix.network.error.ApiError;
import com.garrorix.garrorix.network.error.ErrorHandlerAction;
import com.garrorix.garrorix.util.NetworkHelper;

import java.util.List;

import javax.inject.Inject;

public class FacebookGalleryViewModel extends PickerViewModel {

    /**
     * Starts out logged out with the empty state shown; loginRequired and errorMessage start as
     * null.
     */
    public final ObservableField<Boolean> isLoggedIn = new ObservableField<>(false);
    public final ObservableField<Boolean> showEmptyState = new ObservableField<>(true);
    /**
     * Set to true by login() when offline; the fragment sets it back to null once the message is
     * shown.
     */
    public final ObservableField<Boolean> loginRequired = new ObservableField<>();
    /**
     * Set from API errors in observeSelectedPhotos; the fragment clears it to null after showing
     * the dialog.
     */
    public final ObservableField<String> errorMessage = new ObservableField<>();
    private FacebookLoginHelper facebookSession;
    private GalleryManager galleryManager;

    @Inject
    public FacebookGalleryViewModel(Context context,
                                    GalleryViewModel viewModel,
                                    FacebookLoginHelper facebookSession,
                                    GalleryManager galleryManager,
                                    PhotoSelectionManager selectionManager,
                                    AnalyticsManager analyticsManager,
                                    Bundle params) {
        super(context, viewModel, selectionManager, analyticsManager, params);
        this.facebookSession = facebookSession;
        this.galleryManager = galleryManager;
    }

    /**
     * When logged in, the empty state stays shown until photos arrive and a page is requested;
     * when logged out, both flags are false.
     */
    private void refreshLoginState() {
        if (facebookSession.isLoggedIn()) {
            isLoggedIn.set(true);
            showEmptyState.set(true);
            reloadGallery();
        } else {
            isLoggedIn.set(false);
            showEmptyState.set(false);
        }
    }

    private void onAccessTokenReceived(AccessToken token) {
        // Makes the received token the SDK-wide current token before the tab is marked logged in
        // and a page is requested.
        AccessToken.setCurrentAccessToken(token);
        isLoggedIn.set(true);
        showEmptyState.set(true);
        reloadGallery();
    }

    // Adds only photos that are not in the list yet.
    private void appendPhotos(List<GalleryPhoto> photos) {
        // contains uses the photos' equals, so a repeated photo is kept once: holding [A, B] and
        // receiving [B, C] leaves [A, B, C].
        for (int i = 0; i < photos.size(); i++) {
            if (!selectedPhotos.contains(photos.get(i)))
                selectedPhotos.add(photos.get(i));
        }
        // The empty state follows the whole held list, not the batch, so an empty batch after
        // earlier photos leaves it hidden.
        showEmptyState.set(selectedPhotos.isEmpty());
    }

    private void reloadGallery() {
        galleryManager.loadNextFacebookPage();
    }

    public void onScrolledToEnd() {
        reloadGallery();
    }

    public void login() {
        // When offline, no login is attempted and only loginRequired changes.
        if (NetworkHelper.isNetworkConnected(context)) {
            facebookSession.login()
                    .subscribe(this::onAccessTokenReceived);
        } else {
            loginRequired.set(true);
        }
    }

    void observeSelectedPhotos() {
        // Each batch goes to appendPhotos, and an API error sets errorMessage for the fragment to
        // show; the subscription is kept in the inherited subscriptions collection.
        subscriptions.add(
                galleryManager.resetFacebookPhotos()
                        .subscribe(this::appendPhotos, new ErrorHandlerAction(context) {
                            @Override
                            public void onError(ApiError error) {
                                errorMessage.set(error.getMessage());
                            }
                        }));
        // When photos are already held at this point, the login state is not refreshed and no page
        // is requested.
        if (selectedPhotos.isEmpty()) {
            refreshLoginState();
        }
    }
}
