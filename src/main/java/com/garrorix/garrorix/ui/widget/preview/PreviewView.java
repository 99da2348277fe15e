/*
 * Base for product preview views: subclasses build themselves in initViews during construction,
 * take pages through setPages, and set previewReady once their image has loaded. Screenshots
 * render the whole view onto a white bitmap and are delivered through a subject that getScreenShot
 * replaces on each call. The optional hooks do nothing by default.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

import rx.Observable;
import rx.subjects.PublishSubject;

import java.util.List;

public abstract class PreviewView extends FrameLayout {
    /**
     * Set by subclasses when loading finishes; getScreenShot reads it to decide whether to emit at
     * once.
     */
    protected boolean previewReady;

    public PreviewView(@NonNull Context context) {
        this(context, null);
    }

    public PreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Null until getScreenShot is first called; subclasses check it before posting emitScreenShot.
     */
    protected PublishSubject<Bitmap> screenShotSubject;

    public PreviewView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs inside the superclass constructor, before subclass field initializers, so a
        // subclass field set here must not also have an initializer, or the initializer overwrites
        // it.
        initViews();
    }

    protected abstract void initViews();

    public void clearState() {
    }

    public void setForeground(int drawable) {
    }

    public void setColor(String color) {
    }

    public void setRotated(boolean rotated) {
    }

    public void onHidden() {
    }

    public void onShown() {
    }

    public void setPreviewType(ProductShape type){
    }

    protected Bitmap createBlankBitmap() {
        // Sized to the current view, so the view must be laid out; Bitmap.createBitmap rejects a
        // zero width or height.
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // An opaque white background, so transparent parts of the preview come out white.
        b.setHasAlpha(false);
        b.eraseColor(Color.WHITE);
        return b;
    }

    protected void emitScreenShot() {
        // Requires screenShotSubject to be set, which getScreenShot does before it posts this.
        screenShotSubject.onNext(drawToBitmap());
    }

    protected Bitmap drawToBitmap() {
        Bitmap result = createBlankBitmap();
        Canvas canvas = new Canvas(result);
        // draw renders the background, children and the subclass overlays from dispatchDraw, just
        // as on screen.
        draw(canvas);
        return result;
    }

    /**
     * Each call replaces the subject. If the preview is already ready it emits once the caller has subscribed (posted); otherwise
     * the subclass emits when loading finishes.
     */
    public Observable<Bitmap> getScreenShot() {
        screenShotSubject = PublishSubject.create();
        if (previewReady) {
            post(this::emitScreenShot);
        }
        return screenShotSubject;
    }

    public void setAspectRatio(float ratio) {
    }

    public abstract void setPages(List<AlbumPage> pages);
}
