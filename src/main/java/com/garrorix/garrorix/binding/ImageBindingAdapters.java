/*
 * Loads images into views from layout attributes: resource ids, web pages, Glide for ImageView
 * URLs and Fresco for SimpleDraweeView paths. The Fresco path waits until the view has a measured
 * size. It then builds a request resized to that size with a focus point, shows an optional
 * shimmer sibling or a spinner placeholder while loading, and reports the outcome to an optional
 * ImageLoadListener. Both local file paths and full URIs are accepted through toUri.
 */
package com.garrorix.garrorix.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.data.model.common.FacePosition;

import java.io.File;

public class ImageBindingAdapters {
    public static Uri toUri(String path) {
        Uri uri = Uri.parse(path);
        if (uri.getAuthority() == null) {
            uri = Uri.fromFile(new File(path));
        }

        return uri;
    }

    /**
     * Builds the placeholder spinner with a 1 dp stroke, a 20 dp radius and the primary color. It
     * is started here, so it spins as soon as it is drawn.
     */
    static CircularProgressDrawable createProgressDrawable(Context context) {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);

        circularProgressDrawable.setStrokeWidth(LocaleUtils.dpToPx(1, context));
        circularProgressDrawable.setCenterRadius(LocaleUtils.dpToPx(20, context));
        circularProgressDrawable.setColorSchemeColors(context.getResources().getColor(R.color.colorPrimary));
        circularProgressDrawable.start();
        return circularProgressDrawable;
    }

    private static void loadImage(SimpleDraweeView imageView, ImageLoadListener imageLoadListener, String path, int width, int height, int rotation, FacePosition facePosition, boolean isEmpty) {
        // A zero width or height means the view has no laid-out size, and nothing is loaded.
        // loadImageWhenMeasured is the caller that waits for a size first.
        if (width == 0 || height == 0) {
            return;
        }

        Uri uri;
        ImageRequest request;
        // Only a non-empty path gets resize options, so Fresco decodes the image near the view's
        // measured size. An empty or null path builds a request on Uri.EMPTY that carries only the
        // rotation.
        if (!TextUtils.isEmpty(path)) {
            uri = toUri(path);

            request = ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(width, height))
                    .setRotationOptions(RotationOptions.forceRotation(rotation))
                    .build();
        } else {
            request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.EMPTY)
                    .setRotationOptions(RotationOptions.forceRotation(rotation))
                    .build();
        }

        final GenericDraweeHierarchy hierarchy = imageView.getHierarchy();

        // The parent must be a ViewGroup. A shimmer sibling, when present, stands in for the
        // placeholder while loading and is hidden again in onFinalImageSet or onFailure.
        if (((ViewGroup) imageView.getParent()).findViewById(R.id.shimmer_layout) != null) {
            ((ViewGroup) imageView.getParent()).findViewById(R.id.shimmer_layout).setVisibility(View.VISIBLE);
            imageView.setBackgroundColor(Color.TRANSPARENT);
        }
        // With no fade, the final image replaces the placeholder at once.
        hierarchy.setFadeDuration(0);
        // The focus point is a fraction of the width and height. Without face data it is the
        // centre, (0.5, 0.5); with face data it is the face's centre percentages, which Fresco's
        // focus-crop scaling keeps in view.
        PointF faceCenter = new PointF();
        if (facePosition == null) {
            faceCenter.set(0.5f, 0.5f);
        } else {
            faceCenter.set(facePosition.getCenterXPosPercent(), facePosition.getCenterYPosPercent());
        }
        hierarchy.setActualImageFocusPoint(faceCenter);


            // When the empty flag is false, any earlier placeholder is removed. A spinner replaces
            // it only when there is no shimmer sibling and there is a path to load. When the flag
            // is true, the hierarchy's current placeholder is kept.
            if (!isEmpty) {
            // set default placeholder drawable
                imageView.getHierarchy().setPlaceholderImage(null);
                if (((ViewGroup) imageView.getParent()).findViewById(R.id.shimmer_layout) == null &&
                        !TextUtils.isEmpty(path)) {
                    CircularProgressDrawable placeholder = createProgressDrawable(imageView.getContext());
                    imageView.getHierarchy().setPlaceholderImage(placeholder);
                }
            }

        // Passing the old controller lets Fresco reuse it for this view. Each callback first tells
        // the listener, if there is one, and then hides the shimmer with INVISIBLE, which keeps
        // its layout space.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        if (imageLoadListener != null) {
                            imageLoadListener.onFailure(throwable);
                        }
                        if (((ViewGroup) imageView.getParent()).findViewById(R.id.shimmer_layout) != null) {
                            ((ViewGroup) imageView.getParent()).findViewById(R.id.shimmer_layout).setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        if (imageLoadListener != null) {
                            imageLoadListener.onImageSet();
                        }
                        if (((ViewGroup) imageView.getParent()).findViewById(R.id.shimmer_layout) != null) {
                            ((ViewGroup) imageView.getParent()).findViewById(R.id.shimmer_layout).setVisibility(View.INVISIBLE);
                        }

                    }
                })
                .setOldController(imageView.getController())
                .setImageRequest(request)
                .build();
        imageView.setController(controller);
    }

    @BindingAdapter("app:src")
    public static void setImageResource(ImageView view, @DrawableRes int imageResId) {
        view.setImageResource(imageResId);
    }

    /**
     * A null or empty URL leaves the current page as it is.
     */
    @BindingAdapter("app:url")
    public static void loadWebUrl(WebView webView, String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Clears the old picture first so a stale image does not show while Glide fetches. With an
     * empty URL the view stays blank.
     */
    @BindingAdapter("app:url")
    public static void loadImageUrl(ImageView imageView, String url) {
        imageView.setImageDrawable(null);

        CircularProgressDrawable progress = createProgressDrawable(imageView.getContext());
        if (!TextUtils.isEmpty(url)) {
            Glide
                    .with(imageView.getContext())
                    .asBitmap()
                    .load(url)
                    .placeholder(progress)
                    .into(new ImageViewTarget<Bitmap>(imageView) {
                        // The custom target puts the decoded bitmap straight into the view.
                        @Override
                        protected void setResource(Bitmap resource) {
                            view.setImageBitmap(resource);
                        }
                    });

        }
    }

    /**
     * Receives Fresco controller results: onImageSet after the final image is set, and onFailure
     * with the load error.
     */
    public interface ImageLoadListener {
        void onImageSet();

        void onFailure(Throwable throwable);
    }

    /**
     * If the view already has a size, the image loads at once. Otherwise loading waits for the
     * next layout pass, and the listener removes itself first so it runs only once. If that pass
     * still reports a zero size, loadImage does nothing and no later attempt is made.
     */
    public static void loadImageWhenMeasured(SimpleDraweeView imageView, final ImageLoadListener imageLoadListener, final String path, final int rotation, final FacePosition facePosition, final boolean isEmpty) {
        int w = imageView.getMeasuredWidth();
        int h = imageView.getMeasuredHeight();
        if (w != 0 && h != 0) {
            loadImage(imageView, imageLoadListener, path, w, h, rotation, facePosition, isEmpty);
        } else {
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    loadImage((SimpleDraweeView) v, imageLoadListener, path, v.getMeasuredWidth(), v.getMeasuredHeight(), rotation, facePosition, isEmpty);
                }
            });
        }
    }

    /**
     * Because requireAll is false, unset attributes arrive as null or false, so a missing
     * showPlaceholder takes the placeholder-reset branch. Rotation is always 0 here, and the scale
     * type is applied right after the load is started or scheduled.
     */
    @BindingAdapter(requireAll = false, value = {"app:url", "app:scaleType", "app:facePosition", "app:customController", "app:showPlaceholder"})
    public static void setImage(SimpleDraweeView imageView, String path, ScalingUtils.ScaleType scaleType, FacePosition facePosition, ImageLoadListener imageLoadListener, boolean isEmpty) {
        loadImageWhenMeasured(imageView, imageLoadListener, path, 0, facePosition, isEmpty);

        if (scaleType != null) {
            imageView.getHierarchy().setActualImageScaleType(scaleType);
        }
    }

    /**
     * Loads with the face focus point only, passing no scale type, no listener and a false empty
     * flag.
     */
    public static void setImageWithFocus(SimpleDraweeView simpleDraweeView, String imagePath, FacePosition facePosition) {
        setImage(simpleDraweeView, imagePath, null, facePosition, null, false);
    }
}
