/*
 * Loads a Dropbox folder's contents for the picker and exposes them as observable lists and flags
 * for data binding. loadFolder lists the current path on an IO thread and splits the entries into
 * folders and files. It publishes the folders at once and keeps the files in dropboxEntries.
 * loadNextPage then turns the next five files into GalleryPhoto items, using photoCache to skip
 * photos already fetched. openFolder pushes onto pathStack and sets currentPath, and the fragment
 * pops them when stepping up. initState must run before any load, because it creates the stack,
 * entry list and cache that the other methods read.
 */
package com.garrorix.garrorix.presentation.dropbox.gallery;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.FolderMetadata;
import com.garrorix.garrorix.data.dropbox.DropboxRepository;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.model.common.gallery.GalleryFileItem;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.gallery.GalleryViewModel;
import com.garrorix.garrorix.gallery.PhotoItemListener;
import com.garrorix.garrorix.gallery.PhotoSelectionManager;
import com.garrorix.garrorix.gallery.PickerViewModel;
import com.garrorix.garrorix.util.Pair;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.inject.Inject;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class DropboxGalleryViewModel extends PickerViewModel
        implements PhotoItemListener, GalleryFolderViewModel.FolderNavigator {


    public final ObservableField<Boolean> linked = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> empty = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> noConnectionError = new ObservableField<>();
    public final ObservableField<Boolean> loading = new ObservableField<>();
    public final ObservableField<String> errorMessage = new ObservableField<>();
    public final ObservableList<GalleryFileItem> folders = new ObservableArrayList<>();
    public final ObservableList<GalleryFileItem> photos = new ObservableArrayList<>();
    /**
     * Package-private because the fragment pops it when stepping up; it is null until initState
     * creates it.
     */
    Stack<String> pathStack;

    /**
     * Next page to load, starting at 1; loadPageItems reads it under this object's lock and
     * loadFolder resets it under the same lock.
     */
    private int page = 1;
    /**
     * Static, so a new loadFolder or loadNextPage sees subscriptions started by any instance of
     * this class.
     */
    private static Subscription folderSubscription;
    private static Subscription pageSubscription;
    private DropboxRepository dropboxClient;
    /**
     * Files of the current folder in listing order; loadPageItems copies slices of it page by
     * page.
     */
    private List<FileMetadata> dropboxEntries;
    /**
     * Keyed by lower-case Dropbox path; loadFolder clears the entry list but not this map, so
     * fetched photos carry over across folders.
     */
    private Map<String, GalleryPhoto> photoCache;
    String currentPath = "";

    @Inject
    public DropboxGalleryViewModel(
            Context context,
            GalleryViewModel viewModelParent,
            PhotoSelectionManager photoSelectionHelper,
            AnalyticsManager analytics,
            DropboxRepository dropboxClient,
            Bundle arguments) {
        super(context, viewModelParent, photoSelectionHelper, analytics, arguments);
        this.dropboxClient = dropboxClient;
        // The repository's client is set up as soon as the view model is built.
        this.dropboxClient.initializeClient();

    }

    // Pages hold five entries each; page numbers start at 1.
    private void loadPageItems(final Subscriber<? super List<FileMetadata>> subscriber) {
        List<FileMetadata> pageItems = new ArrayList<>();
        synchronized (this) {
            // Example: page 3 with 12 entries gives a start of 10 and an end of min(15, 12) = 12,
            // so entries 10 and 11 are emitted.
            int startIndex = this.page * 5 - 5;
            int endIndex = Math.min(this.page * 5, dropboxEntries.size());
            Timber.d("load images %d from %d", startIndex, endIndex);
            while (startIndex < endIndex) {
                pageItems.add(dropboxEntries.get(startIndex));
                startIndex = startIndex + 1;
            }
        }
        subscriber.onNext(pageItems);
        subscriber.onCompleted();
    }

    /**
     * Builds one observable per entry: cached photos as immediate values and the rest as
     * repository downloads. Zipping them keeps the entries' order and emits the list only after
     * every download finishes, so one failure fails the whole page.
     */
    private Observable<List<Pair<FileMetadata, GalleryPhoto>>> toPhotoItems(List<FileMetadata> entries) {
        final List<Observable<Pair<FileMetadata, GalleryPhoto>>> items = new ArrayList<>();

        for (final FileMetadata entry : entries) {
            final String path = entry.getPathLower();
            if (photoCache.containsKey(path)) {
                items.add(Observable.just(new Pair<>(entry, photoCache.get(path))));
            } else {
                items.add(dropboxClient.loadPhoto(entry));
            }
        }
        return Observable.zip(items, args -> {
            final List<Pair<FileMetadata, GalleryPhoto>> result = new ArrayList<>();
            for (Object entry : args) {
                result.add((Pair<FileMetadata, GalleryPhoto>) entry);
            }
            return result;
        });
    }

    void refreshLinkState() {
        // linked starts FALSE, so the first call checks the login; once linked is true, repeated
        // resumes do nothing.
        if (this.linked.get()) return;
        if (dropboxClient.isLoggedIn()) {
            this.linked.set(true);
            loadFolder();
        } else {
            this.empty.set(false);
            this.linked.set(false);
        }
    }

    void loadFolder() {
        // Cancels any listing or page load still running, so its late results cannot land in the
        // lists cleared below.
        if (folderSubscription != null && !folderSubscription.isUnsubscribed()) {
            folderSubscription.unsubscribe();
        }
        if (pageSubscription != null && !pageSubscription.isUnsubscribed()) {
            pageSubscription.unsubscribe();
        }

        folders.clear();
        photos.clear();
        synchronized (this) {
            dropboxEntries.clear();
            // Reset under the same lock that loadPageItems uses on the IO thread.
            this.page = 1;
        }
        loading.set(true);

        folderSubscription = dropboxClient.listFolder(currentPath)
                .map(dropboxClient::splitEntries)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Pair<List<FolderMetadata>, List<FileMetadata>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        loading.set(false);
                        unsubscribe();
                    }

                    @Override
                    public void onNext(Pair<List<FolderMetadata>, List<FileMetadata>> entries) {
                        loading.set(false);
                        // empty becomes true only for an empty top-level folder; an empty
                        // subfolder leaves it false.
                        if (entries.first().isEmpty()
                                && entries.second().isEmpty()
                                && DropboxGalleryViewModel.this.pathStack.empty()) {
                            empty.set(true);
                        } else {
                            empty.set(false);
                        }

                        folders.addAll(DropboxGalleryViewModel.this.dropboxClient.toGalleryFolders(entries.first()));
                        synchronized (DropboxGalleryViewModel.this) {
                            dropboxEntries.addAll(entries.second());
                        }
                        // Starts the first page, since page was reset to 1 above.
                        loadNextPage();
                        this.unsubscribe();
                    }
                });

    }

    void loadNextPage() {
        Timber.d("loadNextPage() page = %d, images = %d", this.page, this.dropboxEntries.size());
        if (pageSubscription != null && !pageSubscription.isUnsubscribed()) {
            Timber.d("Not all subscriptions unsubscribed!");
            return;
        }
        // Example: with 10 entries and page 3, 10 <= 10, so nothing loads; this check also keeps
        // loadPageItems from building an empty page.
        if (dropboxEntries.size() <= (this.page - 1) * 5) {
            Timber.d("There are no images at %d page", this.page);
            return;
        }
        // The loading flag is raised only for a folder's first page, so later pages load without
        // it.
        if (photos.isEmpty()) {
            loading.set(true);
        }

        pageSubscription = Observable
                .<List<FileMetadata>>unsafeCreate(subscriber -> loadPageItems(subscriber))
                .concatMap(entries -> toPhotoItems(entries))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Pair<FileMetadata, GalleryPhoto>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        loading.set(false);
                        unsubscribe();
                    }

                    @Override
                    public void onNext(List<Pair<FileMetadata, GalleryPhoto>> pageLoaded) {
                        // page advances only after a page arrives, so after a failure the next
                        // call asks for the same page again.
                        page++;
                        for (Pair<FileMetadata, GalleryPhoto> entry : pageLoaded) {
                            // Each photo is cached by lower-case path, so reopening the folder
                            // reuses it instead of downloading again.
                            photoCache.put(entry.first().getPathLower(), entry.second());
                            photos.add(entry.second());
                        }
                        loading.set(false);

                        // Unsubscribing marks this subscription finished, which lets the next
                        // loadNextPage call proceed.
                        this.unsubscribe();
                    }
                });

    }

    public void unlinkAccount() {
        this.dropboxClient.startDropboxActivity();
    }

    void initState() {
        pathStack = new Stack<>();
        dropboxEntries = new ArrayList<>();
        photoCache = new HashMap<>();
        refreshLinkState();
    }

    @Override
    public void openFolder(String path) {
        // Sets the path and pushes it before loading; the fragment's isProgressLocked undoes this
        // by popping.
        currentPath = path;
        pathStack.push(path);
        loadFolder();
    }
}
