/*
 * Holds the album preview tab's views: a CurlView, a progress bar and a label. It also holds a
 * Handler and an AlbumViewModel as bindable variables, which subclasses assign through the
 * abstract setters. Callers get an instance from inflate, which builds
 * R.layout.layout_album_preview_tab and returns it as this type. The three-argument inflate passes
 * DataBindingUtil's default component on to the four-argument form.
 */
package com.garrorix.garrorix.databinding;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.editor.album.AlbumViewModel;
import com.garrorix.garrorix.ui.curl.CurlView;

public abstract class AlbumPreviewTabBinding extends ViewDataBinding {
    @NonNull
    public final CurlView curlView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView label;
    /**
     * Only a subclass's setHandler assigns this field, so getHandler returns null until that
     * setter has run.
     */
    @Bindable
    protected Handler mHandler;
    @Bindable
    protected AlbumViewModel mAlbum;

    /**
     * The view arguments are stored in declaration order, so each one must match the field it
     * lands in.
     */
    protected AlbumPreviewTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CurlView curlView, ProgressBar progressBar, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.curlView = curlView;
        this.progressBar = progressBar;
        this.label = label;
    }

    public @Nullable Handler getHandler() {
        return mHandler;
    }

    public abstract void setHandler(@Nullable Handler handler);

    public abstract void setAlbum(@Nullable AlbumViewModel album);

    @NonNull
    public static AlbumPreviewTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the inflater uses root only for layout parameters and does
        // not add the view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlbumPreviewTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlbumPreviewTabBinding>inflateInternal(inflater, R.layout.layout_album_preview_tab, root, attachToRoot, component);
    }
}
