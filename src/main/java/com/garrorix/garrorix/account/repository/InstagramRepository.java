package com.garrorix.garrorix.account.repository;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.instagram.InstagramActivity;
import com.garrorix.garrorix.data.model.common.gallery.GalleryObject;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.instagram.InstagramDataItemResponse;
import com.garrorix.garrorix.data.model.instagram.InstagramDataResponse;
import com.garrorix.garrorix.data.network.service.InstagramApiService;
import com.garrorix.garrorix.data.network.service.InstagramTokenApiService;
import com.garrorix.garrorix.util.NetworkHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * The user's Instagram photos. login opens InstagramActivity on the instagram_auth_url setting's
 * authorize page; the activity hands back the code, which is exchanged for an access token kept in
 * preferences. Photos come a page at a time; the cursor is the next-page address of the last page.
 */
public class InstagramRepository {
    private static final String PREFERENCES = "INSTAGRAM_PREFS";
    private static final String TOKEN_KEY = "ACCESS_TOKEN";

    private final Context context;
    private final InstagramApiService apiService;
    private final InstagramTokenApiService tokenApiService;
    private final SharedPreferences preferences;
    private PublishSubject<Void> loginResult = PublishSubject.create();
    private String nextPageUrl;
    private boolean lastPageLoaded;

    public InstagramRepository(Context context, InstagramApiService apiService, InstagramTokenApiService tokenApiService) {
        this.context = context;
        this.apiService = apiService;
        this.tokenApiService = tokenApiService;
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private String getToken() {
        return preferences.getString(TOKEN_KEY, null);
    }

    private String getRedirectUri() {
        return context.getString(R.string.instagram_redirect_uri);
    }

    private List<GalleryObject> keepPage(InstagramDataResponse page) {
        nextPageUrl = page.getPagination() != null ? page.getPagination().getNextUrl() : null;
        lastPageLoaded = nextPageUrl == null;
        List<GalleryObject> photos = new ArrayList<>();
        if (page.getData() != null) {
            for (InstagramDataItemResponse item : page.getData()) {
                GalleryObject photo = toGalleryObject(item);
                if (photo != null) {
                    photos.add(photo);
                }
            }
        }
        return photos;
    }

    /**
     * Videos can't be printed and give null. An album shows its first part; its other parts are
     * listed for albumPhotos.
     */
    private GalleryObject toGalleryObject(InstagramDataItemResponse item) {
        if ("VIDEO".equals(item.getType())) {
            return null;
        }
        GalleryPhoto photo = new GalleryPhoto(item.getMediaUrl());
        photo.setSource("Instagram");
        GalleryObject galleryObject = new GalleryObject(photo);
        if (item.getChildren() != null) {
            galleryObject.setListOfGalleryIds(item.getChildren().getData());
        }
        return galleryObject;
    }

    public boolean isLoggedIn() {
        return getToken() != null;
    }

    /**
     * Emits once the code the login page gave has been exchanged for a token; completes empty when
     * the login is cancelled.
     */
    public Observable<Void> login() {
        loginResult = PublishSubject.create();
        String authUrl = NetworkHelper.getAddress(context, R.string.instagram_auth_url, "garrorix.instagram.auth.url")
                + "authorize?client_id=" + context.getString(R.string.instagram_client_id)
                + "&redirect_uri=" + getRedirectUri() + "&scope=user_profile,user_media&response_type=code";
        context.startActivity(new Intent(context, InstagramActivity.class)
                .putExtra("instagram_auth_url", authUrl)
                .putExtra("callback_url_key", getRedirectUri())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return loginResult;
    }

    public void saveAccessCode(String code) {
        PublishSubject<Void> result = loginResult;
        tokenApiService.getInstagramUserToken(context.getString(R.string.instagram_client_id),
                context.getString(R.string.instagram_client_secret), "authorization_code", getRedirectUri(), code)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    preferences.edit().putString(TOKEN_KEY, response.getAccess_token()).apply();
                    result.onNext(null);
                    result.onCompleted();
                }, result::onError);
    }

    public void cancelLogin() {
        loginResult.onCompleted();
    }

    public void logout() {
        preferences.edit().remove(TOKEN_KEY).apply();
        resetPagination();
    }

    public void resetPagination() {
        nextPageUrl = null;
        lastPageLoaded = false;
    }

    /**
     * The first page of the user's photos.
     */
    public Observable<List<GalleryObject>> loginAndFetchPhotos() {
        return apiService.getPhotos(getToken()).map(this::keepPage);
    }

    /**
     * The page after the last one loaded (the first after a reset); nothing once the last page is
     * in.
     */
    public Observable<List<GalleryObject>> fetchNextPhotos() {
        if (lastPageLoaded) {
            return Observable.empty();
        }
        return nextPageUrl == null ? loginAndFetchPhotos() : apiService.getPhotosNextUrl(nextPageUrl).map(this::keepPage);
    }

    /**
     * One part of an album.
     */
    public Observable<GalleryObject> albumPhotos(String mediaId) {
        return apiService.getAlbumPhotos(mediaId, getToken()).map(this::toGalleryObject);
    }
}
