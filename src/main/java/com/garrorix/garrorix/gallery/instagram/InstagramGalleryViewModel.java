/*
 * Holds the Instagram gallery tab's state and photo list as observable fields and fills the list
 * from the Instagram repository with RxJava. reload resets the repository's pagination and the
 * list, then, if logged in, requests the next page. Each response is flattened into single items.
 * Every item's own photo is added first, then each child id listed on it is fetched as an album
 * photo and added as well. login checks connectivity and asks the repository to log in; on success
 * it sends an analytics attribute and loads photos through loginAndFetchPhotos. The first request
 * is subscribed on the IO scheduler, and results move to the main thread before any step touches
 * the list.
 */
package com.garrorix.garrorix.gallery.instagram;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.account.repository.InstagramRepository;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.model.common.gallery.GalleryObject;
import com.garrorix.garrorix.data.model.instagram.InstagramDataItemResponse;
import com.garrorix.garrorix.gallery.GalleryViewModel;
import com.garrorix.garrorix.gallery.PhotoSelectionManager;
import com.garrorix.garrorix.gallery.PickerViewModel;
import com.garrorix.garrorix.network.error.ApiError;
import com.garrorix.garrorix.network.error.ErrorHandlerAction;
import com.garrorix.garrorix.util.NetworkHelper;

import rx.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.schedulers.Schedulers;
import rx.Observable;

public class InstagramGalleryViewModel extends PickerViewModel {

    /**
     * Set true when a load starts, and set false on any error or when logged out.
     */
    public final ObservableField<Boolean> isLoadingMore = new ObservableField<>(false);
    /**
     * Starts true; refreshLoginState sets it false, and each added photo sets it to whether the
     * list is empty.
     */
    public final ObservableField<Boolean> showEmptyState = new ObservableField<>(true);
    /**
     * Set to true by login() when offline; the fragment clears it to null after showing the
     * message.
     */
    public final ObservableField<Boolean> loginRequired = new ObservableField<>();
    private InstagramRepository instagramSession;

    @Inject
    public InstagramGalleryViewModel(GalleryViewModel viewModel,
                                     InstagramRepository instagramSession,
                                     Context context,
                                     PhotoSelectionManager selectionManager,
                                     AnalyticsManager analyticsManager,
                                     Bundle params) {
        super(context, viewModel, selectionManager, analyticsManager, params);
        this.instagramSession = instagramSession;
    }

    /**
     * Both branches hide the empty state; only the logged-in branch marks loading and requests the
     * next page.
     */
    private void refreshLoginState() {
        if (instagramSession.isLoggedIn()) {
            isLoadingMore.set(true);
            showEmptyState.set(false);
            loadNextPage();
        } else {
            isLoadingMore.set(false);
            showEmptyState.set(false);
        }
    }

    // Emits every loaded item, then loads the children listed for each of them.
    private void loadInitialPhotos() {
        // Trace: a response [P1, P2] where P1 lists child ids c1 and c2 adds P1 and P2, fetches
        // the albums for c1 and c2, and appendPhoto adds each returned child; an error anywhere
        // ends the whole chain and runs onError.
        subscriptions.add(instagramSession.loginAndFetchPhotos()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(Observable::from)
                .flatMap(this::addPhotoAndFetchChildren)
                .flatMap(this::fetchChildPhotos)
                .subscribe(
                        this::appendPhoto,
                        new ErrorHandlerAction(context) {
                            @Override
                            public void onError(ApiError error) {
                                showEmptyState.set(false);
                                isLoadingMore.set(false);
                            }
                        }));
    }

    /**
     * Adds the parent photo, then returns its child ids as a stream; an empty id list completes at
     * once, so only the parent is added.
     */
    private Observable<InstagramDataItemResponse.ChildrenDataClass> addPhotoAndFetchChildren(GalleryObject photo) {
        selectedPhotos.add(photo.getGalleryPhoto());
        showEmptyState.set(selectedPhotos.isEmpty());
        return Observable.from(photo.getListOfGalleryIds());
    }

    /**
     * Makes one album request for each child id.
     */
    private Observable<GalleryObject> fetchChildPhotos(InstagramDataItemResponse.ChildrenDataClass childrenDataClass) {
        return instagramSession.albumPhotos(childrenDataClass.getId());
    }

    /**
     * Null results are skipped, but showEmptyState is still refreshed from the whole list.
     */
    private void appendPhoto(GalleryObject photo) {
        if (photo != null) selectedPhotos.add(photo.getGalleryPhoto());
        showEmptyState.set(selectedPhotos.isEmpty());
    }

    public void loadMore() {
        loadNextPage();
    }

    /**
     * The paging counterpart of addPhotoAndFetchChildren; it also marks loading for every parent
     * item.
     */
    private Observable<InstagramDataItemResponse.ChildrenDataClass> appendPhotoAndFetchIds(GalleryObject photo) {
        isLoadingMore.set(true);
        selectedPhotos.add(photo.getGalleryPhoto());
        showEmptyState.set(selectedPhotos.isEmpty());
        return Observable.from(photo.getListOfGalleryIds());
    }

    private Observable<GalleryObject> fetchNextChildPhotos(InstagramDataItemResponse.ChildrenDataClass childrenDataClass) {
        return instagramSession.albumPhotos(childrenDataClass.getId());
    }

    /**
     * Unlike appendPhoto, this leaves showEmptyState alone, because the parent step has already
     * set it.
     */
    private void addPhotoIfPresent(GalleryObject photo) {
        if (photo != null) selectedPhotos.add(photo.getGalleryPhoto());
    }

    /**
     * Runs when the repository's login emits; the emitted value is ignored, and the empty state is
     * shown until photos arrive.
     */
    private void onAccessCleared(Void isCleared) {
        clearInstagramAccess();
        isLoadingMore.set(true);
        showEmptyState.set(true);
        loadInitialPhotos();

    }

    private void loadNextPage() {
        // Continues from the repository's pagination position, which reload resets; failures hide
        // the empty state and clear the loading flag.
        subscriptions.add(instagramSession.fetchNextPhotos()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(Observable::from)
                .flatMap(this::appendPhotoAndFetchIds)
                .flatMap(this::fetchNextChildPhotos)
                .subscribe(
                        this::addPhotoIfPresent,
                        new ErrorHandlerAction(context) {
                            @Override
                            public void onError(ApiError error) {
                                showEmptyState.set(false);
                                isLoadingMore.set(false);
                            }
                        }));
    }

    /**
     * When offline, no login is attempted and only loginRequired changes.
     */
    public void login() {
        if (NetworkHelper.isNetworkConnected(context)) {
            requestAccessCheck();
        } else {
            loginRequired.set(true);
        }
    }

    /**
     * A successful login goes to onAccessCleared; a login error hides the empty state and clears
     * loading.
     */
    private void requestAccessCheck() {
        subscriptions.add(instagramSession.login()
                .subscribe(
                        this::onAccessCleared,
                        new ErrorHandlerAction(context) {
                            @Override
                            public void onError(ApiError error) {
                                showEmptyState.set(false);
                                isLoadingMore.set(false);
                            }
                        }));
    }

    /**
     * Sends a single user attribute whose value is null; HashMap allows null values.
     */
    private void clearInstagramAccess() {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("instagram access", null);
        analytics.updateMoEngageUserAttributes(attributes);
    }

    /**
     * Pagination is reset before the list is cleared, so the next page request starts again from
     * the beginning; after clear() the list is empty, so refreshLoginState runs on every call.
     */
    public void reload() {
        instagramSession.resetPagination();
        selectedPhotos.clear();
        if (selectedPhotos.isEmpty()) {
            refreshLoginState();
        }
    }
}
