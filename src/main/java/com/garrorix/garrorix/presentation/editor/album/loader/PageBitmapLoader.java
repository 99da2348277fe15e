/*
 * Renders album pages into bitmaps off screen by laying out a preview view at the requested size
 * and drawing it onto a canvas, and renders a theme text frame into a bitmap the same way.
 * getPageBitmap hands back an Rx Observable with no caching, while requestPageBitmap caches the
 * result per page and delivers it through a BitmapCallback. Both paths gather the page's photos,
 * load each through Glide on the computation scheduler into a map keyed by path, then switch to
 * the main thread to build a theme or template preview from that map. Width, height and info are
 * stored in fields on every request and read later by loadBitmap and the create methods, so they
 * always hold the values of the latest request.
 */
package com.garrorix.garrorix.presentation.editor.album.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.garrorix.garrorix.data.manager.font.DesignFontLoader;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.common.item.themes.ColorDto;
import com.garrorix.garrorix.data.model.common.item.themes.FontDto;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeDto;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeItemFrameDto;
import com.garrorix.garrorix.data.model.editor.ThemeFrame;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumCover;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import com.garrorix.garrorix.ui.widget.autofit_edittext.AutoFitEditText;
import com.garrorix.garrorix.ui.widget.preview.PagePreview;
import com.garrorix.garrorix.ui.widget.preview.themes.ThemePagePreview;

import rx.Observable;

import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class PageBitmapLoader {
    private final Context context;
    /**
     * Cache keyed by page, found through AlbumPage's equals and hashCode; each entry keeps the
     * callback of the latest request for that page and, once loaded, its bitmap.
     */
    private Map<AlbumPage, CacheEntry> pageBitmaps = new HashMap<>();
    private String info;
    private int width;
    private int height;

    public PageBitmapLoader(Context context) {
        this.context = context;
    }

    /**
     * Recycles every cached bitmap and sets it to null, so the next requestPageBitmap for that
     * page finds no bitmap and loads it again; the entries themselves stay in the map.
     */
    public void recycleBitmaps() {
        for (CacheEntry entry : pageBitmaps.values()) {
            if (entry != null && entry.bitmap != null) {
                entry.bitmap.recycle();
                entry.bitmap = null;
            }
        }
    }

    /**
     * No caching here; the returned observable is cold, so nothing loads until it is subscribed,
     * and it uses the size stored at that point.
     */
    public Observable<Bitmap> getPageBitmap(AlbumPage page, int width, int height, String info) {
        this.info = info;
        this.width = width;
        this.height = height;
        return createBitmapObservable(page);
    }

    /**
     * Through requestPageBitmap it first receives null to clear the old image, then the cached or
     * loaded bitmap.
     */
    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap pageBitmap);
    }

    /**
     * The frame condition matches the one createPageBitmap uses for theme rendering, but a page
     * with a theme and no frames gets its photos from the photo list.
     */
    private Observable<Bitmap> createBitmapObservable(final AlbumPage page) {
        Timber.d("getBitmapObservable %s", page);
        // Theme pages take their photos from the frames, template pages from the photo list
        final List<GalleryPhoto> photos;
        // Frames with no photo are skipped, so a theme page whose frames are all empty yields an
        // empty list.
        if (page.getFrames() != null && page.getFrames().size() > 0) {
            photos = new ArrayList<>();
            for (ThemeFrame themeFrame : page.getFrames()) {
                if (themeFrame.getGalleryPhoto() != null) {
                    photos.add(themeFrame.getGalleryPhoto());
                }
            }
        } else {
            photos = page.getPhotoList();
        }
        // collect builds one LinkedHashMap keyed by photo path in list order, and a repeated path
        // keeps only its last bitmap; an empty list still emits an empty map, so the page renders
        // with no photos. subscribeOn puts the blocking Glide loads on the computation scheduler,
        // and observeOn moves rendering to the main thread, where the views are created.
        return Observable.from(photos)
                .collect(LinkedHashMap::new, this::putPhotoBitmap)
                .observeOn(AndroidSchedulers.mainThread())
                .map(it -> renderPage(page, it))
                .subscribeOn(Schedulers.computation());

    }

    public Observable<Bitmap> getTextFrameBitmap(final ThemeFrame frame, final ThemeDto theme) {
        // unsafeCreate runs the rendering synchronously on the subscribing thread each time it is
        // subscribed; the emitted value is null when the frame size or color is not found.
        return Observable.unsafeCreate(sub -> emitTextFrameBitmap(frame, theme, sub));
    }

    private void emitTextFrameBitmap(ThemeFrame themeFrame, ThemeDto theme, Subscriber sub) {
        // Any exception, such as a color string Color.parseColor can't read, is logged and sent as
        // onError, and onCompleted is then skipped.
        try {
            sub.onNext(createTextFrameBitmap(themeFrame, theme));
            sub.onCompleted();
        } catch (Exception e) {
            Timber.e(e);
            sub.onError(e);
        }
    }

    private void putPhotoBitmap(Map<String, Bitmap> map, GalleryPhoto photo) {
        // Null photos are skipped; a photo that fails to load still gets its path in the map with
        // a null bitmap.
        if (photo != null) {
            map.put(photo.getPath(), loadBitmap(photo.getPath()));
        }
    }

    private Bitmap renderPage(AlbumPage page, Map<String, Bitmap> t) {
        return createPageBitmap(t, page);
    }

    /**
     * On a cache hit the callback runs synchronously with the stored bitmap; on a miss a new entry
     * replaces any earlier one, so only the latest callback for that page receives the result.
     */
    public void requestPageBitmap(final AlbumPage page, final BitmapCallback callback, int width, int height, String info) {
        this.info = info;
        this.width = width;
        this.height = height;
        // Clear the previous bitmap before delivering a cached or newly loaded one
        callback.onBitmapLoaded(null);
        if (pageBitmaps.containsKey(page) && pageBitmaps.get(page).bitmap != null) {
            callback.onBitmapLoaded(pageBitmaps.get(page).bitmap);
        } else {
            pageBitmaps.put(page, new CacheEntry(callback));
            requestBitmap(page);
        }
    }

    private void storeBitmap(AlbumPage page, Bitmap bitmap) {
        // Runs on the main thread because of observeOn, storing the bitmap before notifying so
        // later requests hit the cache.
        pageBitmaps.get(page).bitmap = bitmap;
        pageBitmaps.get(page).callback.onBitmapLoaded(bitmap);
    }

    private static class CacheEntry {
        private BitmapCallback callback;
        private Bitmap bitmap;

        public CacheEntry(final BitmapCallback callback) {
            this.callback = callback;
        }
    }

    private void requestBitmap(final AlbumPage page) {
        // Errors are only logged, so after a failure the callback has received nothing but the
        // initial null.
        createBitmapObservable(page).subscribe(bitmap -> storeBitmap(page, bitmap), throwable -> Timber.e(throwable));
    }

    private Bitmap createPageBitmap(Map<String, Bitmap> previewPhotoList, AlbumPage page) {
        Timber.d("createBitmapFromPage %s", page);
        // A theme or any frame selects theme rendering; otherwise the page is drawn from its
        // template.
        if (page.getTheme() != null || (page.getFrames() != null && page.getFrames().size() > 0)) {
            Timber.d("createBitmapFromPage for theme %s", page.getTheme());
            return createThemeBitmap(previewPhotoList, page);
        } else {
            Timber.d("createBitmapFromPage for template %s", page.getTemplate());
            return createTemplateBitmap(previewPhotoList, page);
        }
    }

    private Bitmap createTextFrameBitmap(ThemeFrame themeFrame, ThemeDto theme) {
        Timber.d("createBitmapFromTextFrame themeFrame = %s, theme = %s", themeFrame, theme);
        ThemeItemFrameDto themeItemFrameDto = null;
        // Takes the first theme frame whose id matches the page frame's id; its text image size
        // sets the bitmap size.
        for (ThemeItemFrameDto frameDto : theme.getFrames()) {
            if (frameDto.getId() == themeFrame.getThemeItemFrameId()) {
                themeItemFrameDto = frameDto;
                break;
            }
        }
        Integer width = null;
        Integer height = null;
        if (themeItemFrameDto != null && themeItemFrameDto.getTextImageSize() != null) {
            // intValue() drops any fractional part of the size, so 120.7 becomes 120.
            width = themeItemFrameDto.getTextImageSize().getWidth().intValue();
            height = themeItemFrameDto.getTextImageSize().getHeight().intValue();
        }
        String textColor = null;

        // There is no break, so when several colors share the id the last one wins.
        for (ColorDto colorDto : theme.getColors()) {
            if (colorDto.getId() == themeFrame.getColorId()) {
                textColor = colorDto.getColor();
            }
        }

        // If the size or the color is missing, null is returned and nothing is drawn.
        if (width != null && height != null && textColor != null) {
            Timber.d("Create preview with w = %d, h = %d", width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            AutoFitEditText editText = new AutoFitEditText(context);
            // Exact specs make the measured size equal width by height, and layout must happen
            // before draw or the view draws at zero size.
            editText.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            editText.layout(0, 0, editText.getMeasuredWidth(), editText.getMeasuredHeight());

            editText.setBackgroundColor(Color.TRANSPARENT);
            editText.setGravity(Gravity.CENTER);
            // The text size is given the plain height
            editText.setTextSize(height);
            editText.setText(themeFrame.getText());
            editText.setTextColor(Color.parseColor(textColor));

            // Only the theme's first font is used; a null typeface leaves the view's default font.
            Typeface typeface = loadTypeface(theme.getFirstFont(), context);
            if (typeface != null) {
                editText.setTypeface(typeface);
            }

            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.TRANSPARENT);
            editText.draw(canvas);
            return bitmap;
        }
        return null;
    }

    /**
     * Uses a font file only if the loader reports it cached and the file exists and is not empty;
     * it loads nothing itself and returns null otherwise.
     */
    public static Typeface loadTypeface(FontDto fontDto, Context context) {
        final DesignFontLoader fontLoader = new DesignFontLoader(context);
        if (fontLoader.isFontCached(fontDto)) {
            String fileName = fontLoader.getFontName(fontDto);
            File file = fontLoader.fontFile(fileName);
            if (file.exists() && file.length() > 0) {
                return Typeface.createFromFile(file);
            }
        }
        return null;
    }

    /**
     * The first measure and layout give the view its size before the scale type, photos and title
     * are set; the second pass applies the template again and measures again so the drawn layout
     * includes them.
     */
    private Bitmap createTemplateBitmap(Map<String, Bitmap> previewPhotoList, AlbumPage page) {
        final int specWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        final int specHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

        PagePreview previewView = new PagePreview(context);
        previewView.setCanShowAddPagePhotoView(false);
        previewView.setCanShowEmptyTitle(false);
        previewView.setTemplateConfiguration(page.getTemplate());
        previewView.measure(specWidth, specHeight);
        previewView.layout(0, 0, previewView.getMeasuredWidth(), previewView.getMeasuredHeight());
        previewView.setScaleTypeWithoutResetPhotos(page.getScaleType());
        previewView.updatePhotoBitmaps(page.getPhotoList(), previewPhotoList);
        // The title is set only for a Cover template on a page that is an AlbumCover.
        if (page.getTemplate().getType().equals(TemplateConfiguration.PageType.Cover) &&
                page instanceof AlbumCover) {
            previewView.setTitle(((AlbumCover) page).getTitle());
        }
        previewView.setTemplateConfiguration(page.getTemplate());
        previewView.measure(specWidth, specHeight);
        previewView.layout(0, 0, previewView.getMeasuredWidth(), previewView.getMeasuredHeight());

        Bitmap pageBitmap;
        try {
            // Bitmap.createBitmap throws for a zero or negative size; for example width 0 gives a
            // measured width of 0, and the rethrown exception carries "width : 0" together with
            // the height and info of the latest request.
            pageBitmap = Bitmap.createBitmap(previewView.getMeasuredWidth(), previewView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            Timber.e(e);
            throw new RuntimeException(String.format("Create preview exception; width : %s, height : %s, info : %s", width, height, info), e);
        }
        Canvas canvas = new Canvas(pageBitmap);
        previewView.draw(canvas);
        return pageBitmap;
    }

    /**
     * Same two-pass layout as the template case: the item is set and measured first, then the
     * theme, frames and photo bitmaps are applied and the view is measured again before drawing.
     */
    private Bitmap createThemeBitmap(Map<String, Bitmap> previewPhotos, AlbumPage page) {
        final int specWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        final int specHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

        ThemePagePreview previewView = new ThemePagePreview(context);
        previewView.setCanShowAddPagePhotoView(false);
        previewView.setPreview(true);
        previewView.setItem(page.getItem());
        previewView.measure(specWidth, specHeight);
        previewView.layout(0, 0, previewView.getMeasuredWidth(), previewView.getMeasuredHeight());
        previewView.setTheme(page.getTheme());
        previewView.setThemeFramesWithoutBind(page.getFrames());
        previewView.setPhotosFromBitmaps(previewPhotos);
        previewView.setScaleTypeWithoutResetPhotos(page.getScaleType());
        previewView.measure(specWidth, specHeight);
        previewView.layout(0, 0, previewView.getMeasuredWidth(), previewView.getMeasuredHeight());

        Bitmap pageBitmap;
        try {
            pageBitmap = Bitmap.createBitmap(previewView.getMeasuredWidth(), previewView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            Timber.e(e);
            throw new RuntimeException(String.format("Create preview exception; width : %s, height : %s, info : %s", width, height, info), e);
        }
        Canvas canvas = new Canvas(pageBitmap);
        previewView.draw(canvas);
        return pageBitmap;
    }

    /**
     * Glide's blocking get must not run on the main thread, which the computation scheduler in
     * createBitmapObservable ensures; the image is sized to the stored width and height, and any
     * failure is logged and returns null so one bad photo doesn't fail the whole page.
     */
    private Bitmap loadBitmap(String path) {
        try {
            Timber.d("loadBitmap: path : %s", path);
            return Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .submit(width, height)
                    .get();
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }
}
