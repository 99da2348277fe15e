/*
 * Hosts one product-specific PreviewView, chosen from the ProductShape on the first setPreviewType
 * call, and forwards lifecycle, screenshot, color, page and layout calls to it. Every forwarding
 * method does nothing while no preview exists, which is the case until setPreviewType runs and
 * stays so for a shape the switch does not handle. The preview type itself is applied to the child
 * in a posted task after the child has been added.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.ui.widget.preview.heat_mugs.HeatMugPreviewView;
import com.garrorix.garrorix.ui.widget.preview.heat_mugs.HeatMugPreview;

import rx.Observable;

import timber.log.Timber;

import java.util.List;

public class ProductPreview extends FrameLayout {
    private PreviewView currentPreview;

    public ProductPreview(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductPreview(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Maps each shape to a preview class, with several shapes sharing a class; an unhandled shape
     * returns before addView, leaving no child and no preview.
     */
    private void initPreviewLayout(ProductShape previewType) {
        Timber.d("initPreviewLayout: previewType : %s", previewType);
        switch (previewType) {
            case Circle:
            case Rect:
            case CornersRect:
                currentPreview = new MaskedPagePreview(getContext());
                break;
            case HeartCoaster:
                currentPreview = new PillowPreview(getContext());
                break;
            case Bottle:
                currentPreview = new BottlePreview(getContext());
                break;
            case Bag:
                currentPreview = new BagPreviewView(getContext());
                break;
            case Mug:
                currentPreview = new MugPreview(getContext());
                break;
            case MagicMugBirthDay:
                currentPreview = new HeatMugPreviewView(getContext());
                break;
            case MagicMugLove:
                currentPreview = new HeatMugPreview(getContext());
                break;
            case Pillow:
            case Magnet:
                currentPreview = new PillowMagnetPreview(getContext());
                break;
            case MagicPillow:
                currentPreview = new MagicPillowPreview(getContext());
                break;
            case Plaque:
                currentPreview = new PlaquePreview(getContext());
                break;
            case DesktopClock:
                currentPreview = new DesktopPlaquePreview(getContext());
                break;
            case RoundNecklace:
                currentPreview = new MeshMaskPreview(getContext());
                break;
            case SquareNecklace:
                currentPreview = new MeshPreview(getContext());
                break;
            case Cases:
                currentPreview = new CasePreview(getContext());
                break;
            case Keychain:
                currentPreview = new DoublePagePreview(getContext());
                break;
            case CharmBracelet:
                currentPreview = new CharmBraceletPreview(getContext());
                break;
            case PhotoFrame:
                currentPreview = new PhotoFramePreview(getContext());
                break;
            case TShirt:
                currentPreview = new AlbumPagePreview(getContext());
                break;
            case BagTag:
                currentPreview = new MugSpreadPreview(getContext());
                break;
            case Fleece:
                currentPreview = new BagPreview(getContext());
                break;
            case DoorHanger:
                currentPreview = new SideBySidePreview(getContext());
                break;
            default:
                return;
        }
        addView(currentPreview);
    }

    private boolean hasPreview() {
        return currentPreview != null;
    }

    private void applyPreviewType(ProductShape previewType) {
        currentPreview.setPreviewType(previewType);
    }

    /**
     * Data-binding adapter for app:itemColor; it forwards to setColor, so it has no effect until a
     * preview exists.
     */
    @BindingAdapter("app:itemColor")
    public static void bindItemColor(ProductPreview view, String itemColor) {
        view.setColor(itemColor);
    }

    /**
     * onStart and onStop map to the preview's onShown and onHidden.
     */
    public void onStart() {
        if (hasPreview()) {
            currentPreview.onShown();
        }
    }

    public void onStop() {
        if (hasPreview()) {
            currentPreview.onHidden();
        }
    }

    /**
     * Without a preview the Observable emits a single null instead of a bitmap, so subscribers
     * must handle null.
     */
    public Observable<Bitmap> getScreenShot() {
        if (hasPreview()) {
            return currentPreview.getScreenShot();
        }
        return Observable.just(null);
    }

    /**
     * Resets the preview through its clearState.
     */
    public void refresh() {
        if (hasPreview()) {
            currentPreview.clearState();
        }
    }

    public void setAspectRatio(float width) {
        if (hasPreview()) {
            currentPreview.setAspectRatio(width);
        }
    }

    public void setColor(String itemColor) {
        if (hasPreview()) {
            currentPreview.setColor(itemColor);
        }
    }

    public void setForeground(int drawable) {
        if (hasPreview()) {
            currentPreview.setForeground(drawable);
        }
    }

    public void setPages(List<AlbumPage> pages) {
        if (hasPreview()) {
            currentPreview.setPages(pages);
        }
    }

    /**
     * Only a call made while there are no children creates a preview, so a later call with another
     * shape keeps the existing class and only changes its type. If the shape was unhandled no
     * child was added, and the next call tries again.
     */
    public void setPreviewType(ProductShape previewType) {
        if (getChildCount() == 0) {
            initPreviewLayout(previewType);
        }

        if (hasPreview()) {
            // The type is applied in a posted task, after this call and after the addView in
            // initPreviewLayout.
            post(() -> applyPreviewType(previewType));
        }
    }

    public void setRotated(boolean isRotated) {
        if (hasPreview()) {
            currentPreview.setRotated(isRotated);
        }
    }
}
