/*
 * Lists and fetches photos from the user's Dropbox. listFolder gathers a folder's entries,
 * splitEntries keeps subfolders and image files, toGalleryFolders turns subfolders into gallery
 * folders, and loadPhoto downloads one image and measures it. All of these share the client field,
 * which initializeClient builds from the stored token, so it must have run, directly or through
 * isLoggedIn, before a listing or download.
 */
package com.garrorix.garrorix.data.dropbox;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;

import com.dropbox.core.DbxException;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.android.Auth;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.FolderMetadata;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.common.gallery.GalleryFolder;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The user's Dropbox through the Dropbox client. startDropboxActivity opens Dropbox's sign-in; the
 * token it gives is kept in preferences the next time the link is checked. Photos are downloaded
 * into the cache folder before they are shown.
 */
public class DropboxRepository {
    private static final String PREFERENCES = "DROPBOX_PREFS";
    private static final String TOKEN_KEY = "ACCESS_TOKEN";

    private final Context context;
    private final SharedPreferences preferences;
    /**
     * Null while no token is stored; replaced on each initializeClient call.
     */
    private DbxClientV2 client;

    public DropboxRepository(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * The suffix test ignores case, so "IMG.JPG" and "a.png" count while "a.gif" doesn't.
     */
    private static boolean isImage(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png");
    }

    private GalleryPhoto download(FileMetadata entry) throws DbxException, IOException {
        // The cache name joins the file's id and its name, so files with the same name in
        // different folders get different cache files.
        File file = new File(new File(context.getCacheDir(), "dropbox"), entry.getId().replace(':', '_') + "_" + entry.getName());
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                client.files().download(entry.getPathLower(), entry.getRev()).download(out);
            } catch (Exception e) {
                // A failed download removes the partial file; otherwise the exists check above
                // would serve it next time.
                file.delete();
                throw e;
            }
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the image's dimensions are read, without decoding its pixels into memory.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        GalleryPhoto photo = new GalleryPhoto(file.getAbsolutePath(), bounds.outWidth, bounds.outHeight);
        photo.setSource("Dropbox");
        return photo;
    }

    /**
     * Builds the client for the kept token, taking the one a finished sign-in left first.
     */
    public void initializeClient() {
        // The token from a just-finished sign-in is stored first, so the read below picks it up;
        // without one, the earlier stored token is used.
        String token = Auth.getOAuth2Token();
        if (token != null) {
            preferences.edit().putString(TOKEN_KEY, token).apply();
        }
        token = preferences.getString(TOKEN_KEY, null);
        client = token == null ? null
                : new DbxClientV2(DbxRequestConfig.newBuilder(context.getString(R.string.app_name)).build(), token);
    }

    public boolean isLoggedIn() {
        // A missing client triggers another attempt on each call, so a sign-in that finished
        // meanwhile is seen here.
        if (client == null) {
            initializeClient();
        }
        return client != null;
    }

    public void startDropboxActivity() {
        Auth.startOAuth2Authentication(context, context.getString(R.string.dropbox_app_key));
    }

    /**
     * Every entry of the folder ("" is the root), following the listing's continuation.
     */
    public Observable<List<Metadata>> listFolder(String path) {
        // fromCallable defers the requests until subscription, and an exception from them goes to
        // the subscriber's onError.
        return Observable.fromCallable(() -> {
            List<Metadata> entries = new ArrayList<>();
            ListFolderResult result = client.files().listFolder(path);
            entries.addAll(result.getEntries());
            // Follows the cursor until Dropbox reports no more entries, so a listing returned in
            // three pages comes back as one list.
            while (result.getHasMore()) {
                result = client.files().listFolderContinue(result.getCursor());
                entries.addAll(result.getEntries());
            }
            return entries;
        });
    }

    /**
     * The folders, and the files that are photos.
     */
    public Pair<List<FolderMetadata>, List<FileMetadata>> splitEntries(List<Metadata> entries) {
        List<FolderMetadata> folders = new ArrayList<>();
        List<FileMetadata> files = new ArrayList<>();
        for (Metadata entry : entries) {
            if (entry instanceof FolderMetadata) {
                folders.add((FolderMetadata) entry);
            } else if (entry instanceof FileMetadata && isImage(entry.getName())) {
                files.add((FileMetadata) entry);
            }
        }
        return new Pair<>(folders, files);
    }

    public List<GalleryFolder> toGalleryFolders(List<FolderMetadata> folders) {
        List<GalleryFolder> galleryFolders = new ArrayList<>();
        for (FolderMetadata folder : folders) {
            GalleryFolder galleryFolder = new GalleryFolder(folder.getName(), folder.getPathLower(), 0);
            galleryFolder.setOriginalPath(folder.getPathLower());
            galleryFolders.add(galleryFolder);
        }
        return galleryFolders;
    }

    public Observable<Pair<FileMetadata, GalleryPhoto>> loadPhoto(FileMetadata entry) {
        // The metadata travels with the photo so the subscriber can tell which entry each result
        // belongs to.
        return Observable.fromCallable(() -> new Pair<>(entry, download(entry)));
    }
}
