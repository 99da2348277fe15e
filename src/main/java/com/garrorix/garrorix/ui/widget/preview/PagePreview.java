/*
 * Renders one album page from a TemplateConfiguration as percent-positioned item views inside a
 * PercentRelativeLayout. Layered items also get colored frames drawn behind that container, and
 * cover pages get a resizable title text view on top. rebuildPreview clears and rebuilds every
 * child, reusing cached item views by index; it runs from setTemplateConfiguration and once after
 * the first size change. Sizes, paddings and frames are computed from the view's current size, so
 * a rebuild before layout produces zero offsets. setPhotos, updatePhotoBitmaps,
 * setLowQualityPhotos and the scale-type setters then walk the built pages by index through the
 * hierarchy page, frame container (child 0), then image view (child 0) and warning container
 * (child 1). Clicks and drops are turned into page indices and passed to the registered listeners.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.ui.util.DebouncedClickListener;
import com.garrorix.garrorix.util.DragReorderHelper;
import com.garrorix.garrorix.ui.image.ImageMatrixFactory;
import com.garrorix.garrorix.data.model.common.LowResType;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.ItemConfiguration;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import com.garrorix.garrorix.ui.widget.AutoResizeTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the drop listener of its own DragReorderHelper, so drops on page views come
 * back through onItemDropped.
 */
public class PagePreview extends FrameLayout implements DragReorderHelper.DropListener {
    /**
     * Item views inflated so far, kept across rebuilds and reused by item index; the list only
     * grows, so switching to a template with fewer items leaves the extra views cached but
     * detached.
     */
    private final List<View> pageViews = new ArrayList<>();
    /**
     * Frame views created for layered items, also kept across rebuilds; they are fetched by item
     * index but appended in creation order.
     */
    private final List<FramedView> frameViews = new ArrayList<>();
    /**
     * Inflated from layout_album_page_view in initViews; it holds one child per template item, so
     * its child indices are the page indices used by every public update method.
     */
    private PercentRelativeLayout pagesContainer;
    private TemplateConfiguration templateConfiguration;
    private PreviewPageViewListener previewPageViewListener;
    private QualityViewListener qualityViewListener;
    private OnItemsOrderChangedListener itemsOrderChangedListener;
    private TitleClickListener titleClickListener;
    /**
     * Last list passed to setPhotos or updatePhotoBitmaps; while null, the add-photo checks treat
     * every slot as empty.
     */
    private List<GalleryPhoto> photos;
    private String title;
    private DebouncedClickListener addPhotoClickAction;
    private DebouncedClickListener coverTitleClickAction;
    /**
     * Read in updateAddPagePhotoViews, so a change shows at the next photo update or rebuild.
     */
    private boolean canShowAddPagePhotoView;
    private boolean canShowEmptyTitle;
    /**
     * Read only while items are built, so a change takes effect at the next rebuild.
     */
    private boolean itemsReorderingEnabled;
    /**
     * Blocks further item clicks while a page click is being notified; it is reset in
     * notifyPageClicked.
     */
    private boolean itemClickPending = false;
    /**
     * Tracks drop zones and draggables; cleared at each rebuild and refilled by createPageView
     * only while reordering is enabled.
     */
    private DragReorderHelper layoutHelper = new DragReorderHelper();
    /**
     * Passed to ImageBindingAdapters.setImage for every photo load in setPhotos.
     */
    ImageBindingAdapters.ImageLoadListener customController;
    /**
     * Set on the first onSizeChanged so the padding and the deferred rebuild there happen once per
     * view instance.
     */
    boolean layoutInitialized;

    public PagePreview(@NonNull Context context) {
        this(context, null);
    }

    public PagePreview(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagePreview(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutHelper.setDropListener(this);
        // initViews must run before applyPagePadding, which dereferences pagesContainer;
        // templateConfiguration is still null here, so only the container padding is reset.
        initViews();
        applyPagePadding(false);
    }

    /**
     * Positions one template item. Layout percentages, rotation and padding come from the item
     * configuration, and the first child gets crop padding. Layered items get a frame behind the
     * container. The view is then appended to pagesContainer so updateAddPagePhotoViews finds it
     * at the same index. A null currentView means a fresh inflate, which is also cached.
     */
    private View createPageView(View currentView, TemplateConfiguration template, int index, boolean isSinglePage) {
        final ItemConfiguration itemConfiguration = template.getItem(index);

        View view = currentView;
        if (view == null) {
            view = inflate(getContext(), R.layout.layout_preview_item, null);
            TextView addPagePhotoTextView = view.findViewById(R.id.tv_add_page_photo);
            ViewBindingAdapters.setTextFont(addPagePhotoTextView, "Montserrat-SemiBold.otf");
            pageViews.add(view);
        }

        // resize and move like it should on template page preview
        PercentRelativeLayout.LayoutParams params = new PercentRelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width, height, x and y are fractions of the container, so x 0.5 with width 0.5 fills the
        // right half; with LTR forced in initViews the start margin is the left margin.
        PercentLayoutHelper.PercentLayoutInfo info = params.getPercentLayoutInfo();
        info.heightPercent = itemConfiguration.getHeight();
        info.widthPercent = itemConfiguration.getWidth();
        info.startMarginPercent = itemConfiguration.getX();
        info.topMarginPercent = itemConfiguration.getY();
        view.setLayoutParams(params);

        view.setRotation(itemConfiguration.getRotation());

        // set padding if single page of double page template is displaying
        int itemPadding;
        // rebuildPreview passes isSinglePage as "not a cover", so every non-cover item gets 1% of
        // the measured height. On covers, layer 0 items get none and layered items get 2%. With a
        // measured height of 900 that is 9 px and 18 px.
        if (isSinglePage) {
            itemPadding = (int) (getMeasuredHeight() * 0.01F);
        } else {
            if (itemConfiguration.getLayer() == 0) {
                itemPadding = 0;
            } else {
                itemPadding = (int) (getMeasuredHeight() * 0.02F);
            }
        }

        view.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);

        // crop defined at configuration
        ViewGroup viewGroup = (ViewGroup) view;
        View child = viewGroup.getChildAt(0);
        if (child != null) {
            // All four crop fractions scale by the view height, not the width; with height 800 a
            // cropLeft of 0.05 insets the content 40 px from the start.
            int startCorrectionPadding = (int) (itemConfiguration.getCropLeft() * getHeight());
            int endCorrectionPadding = (int) (itemConfiguration.getCropRight() * getHeight());
            int topCorrectionPadding = (int) (itemConfiguration.getCropTop() * getHeight());
            int bottomCorrectionPadding = (int) (itemConfiguration.getCropBottom() * getHeight());
            child.setPadding(startCorrectionPadding, topCorrectionPadding, endCorrectionPadding, bottomCorrectionPadding);

            // The click listener and drag registration are attached only while reordering is
            // enabled, so with it disabled item clicks are not reported either.
            if (itemsReorderingEnabled) {
                child.setOnClickListener(addPhotoClickAction);
                layoutHelper.attachDropZone(viewGroup);
                layoutHelper.addDraggable(child);
            }
        }

        View iv_add_cover_photo = view.findViewById(R.id.iv_add_cover_photo);
        if (iv_add_cover_photo != null) {
            iv_add_cover_photo.setVisibility(shouldShowAddCoverPhoto(template, index) ? View.VISIBLE : View.GONE);
        }

        if (itemConfiguration.getLayer() != 0) {
            // Reuses the frame cached at this index when there is one, otherwise creates and
            // caches a new FramedView.
            FramedView frame = index < frameViews.size() ? frameViews.get(index) : null;
            if (frame == null) {
                frame = new FramedView(getContext());
                frameViews.add(frame);
            }
            // Frame bounds mirror the item's percent layout in pixels, measured against the width
            // inside horizontal padding and the full height; width 1000 with 100 px padding per
            // side and item width 0.5 gives a 400 px wide frame.
            int width = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
            int height = getMeasuredHeight();
            LayoutParams frameLayoutParams = new LayoutParams(
                    (int) (itemConfiguration.getWidth() * width),
                    (int) (itemConfiguration.getHeight() * height));
            frameLayoutParams.setMarginStart((int) (itemConfiguration.getX() * width));
            frameLayoutParams.topMargin = (int) (itemConfiguration.getY() * height);
            // The frame stroke is a third of the item padding, and the layer value doubles as the
            // color resource id of the frame.
            frame.setFrameSize(itemPadding / 3F);
            frame.setFrameColor(ContextCompat.getColor(getContext(), itemConfiguration.getLayer()));
            frame.setLayoutParams(frameLayoutParams);
            frame.setRotation(itemConfiguration.getRotation());
            // Inserting before the last child keeps every frame below pagesContainer, which
            // rebuildPreview re-adds before any item is built, so frames draw behind the item
            // views.
            addView(frame, getChildCount() - 1);
        }

        pagesContainer.addView(view);

        // Must follow addView, because updateAddPagePhotoViews looks the view up by its index in
        // pagesContainer.
        updateAddPagePhotoViews(template, index);

        return view;
    }

    /**
     * Returns the position of v among pagesContainer's direct children, or -1 if it is not one.
     */
    private int indexOfPageView(View v) {
        for (int i = 0; i < pagesContainer.getChildCount(); i++) {
            if (v == pagesContainer.getChildAt(i)) {
                return i;
            }
        }
        return -1;
    }

    @Nullable
    private View getCachedPageView(int index) {
        // A null result makes createPageView inflate and cache a new view for this index.
        return index < pageViews.size() ? pageViews.get(index) : null;
    }

    private int indexOfContainerChild(View v) {
        for (int i = 0; i < pagesContainer.getChildCount(); i++) {
            if (pagesContainer.getChildAt(i) == v) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Pads the pages container with preview_page_padding or zero. When a template is set, an
     * editable template also pads this view horizontally by half the width-height difference: 1200
     * by 800 gives 200 px per side and an 800 px square content area.
     */
    private void applyPagePadding(boolean shouldApply) {
        int padding = 0;
        if (shouldApply) {
            padding = getResources().getDimensionPixelSize(R.dimen.preview_page_padding);
        }
        pagesContainer.setPadding(
                padding, padding,
                padding, padding);

        if (templateConfiguration != null) {
            if (templateConfiguration.isEditable()) {
                int halfPadding = (int) ((getWidth() - getHeight()) / 2F);
                setPadding(halfPadding, 0, halfPadding, 0);
            } else {
                setPadding(0, 0, 0, 0);
            }
        }
    }

    private void initViews() {
        // Forcing LTR makes the start margins set on items, frames and the title resolve to the
        // left edge regardless of locale.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        itemsReorderingEnabled = true;
        canShowAddPagePhotoView = true;
        canShowEmptyTitle = true;
        inflate(getContext(), R.layout.layout_album_page_view, this);
        pagesContainer = findViewById(R.id.container);
        coverTitleClickAction = new DebouncedClickListener(300) {
            @Override
            public void onDebouncedClick(View v) {
                notifyTitleClicked();
            }
        };

        // Attached to each item's first child; its parent is the page view, whose index in
        // pagesContainer becomes the reported page index.
        addPhotoClickAction = new DebouncedClickListener(300) {
            @Override
            public void onDebouncedClick(View v) {
                if (itemClickPending) {
                    return;
                }

                View parent = (View) v.getParent();
                // A view that is no longer in pagesContainer, such as one detached by a rebuild,
                // yields -1 and the click is ignored.
                int pageIndex = indexOfContainerChild(parent);
                if (pageIndex != -1) {
                    itemClickPending = true;
                    notifyPageClicked(pageIndex);
                }
            }
        };
    }

    private void onQualityClicked(LowResType lowResType, View v) {
        if (qualityViewListener != null) {
            qualityViewListener.onQualityClick(lowResType);
        }
    }

    private void notifyPageClicked(int pageIndex) {
        if (previewPageViewListener != null) {
            previewPageViewListener.onPageClicked(this, pageIndex);
        }
        itemClickPending = false;
    }

    private void notifyTitleClicked() {
        if (titleClickListener != null) {
            titleClickListener.onTitleClicked(title);
        }
    }

    /**
     * True only on cover templates, and there only when photos were never set or the slot at index
     * exists and is null. An empty list or an index past the end hides the add-cover view; photos
     * [a, null] shows it for index 1 only.
     */
    private boolean shouldShowAddCoverPhoto(TemplateConfiguration template, int index) {
        return template.getType() == TemplateConfiguration.PageType.Cover && (photos == null || (photos.size() > 0 && index < photos.size() && photos.get(index) == null));
    }

    /**
     * Also stores the configuration as the current template. A non-zero getColumns value is used
     * as a background drawable resource; otherwise back covers get white and every other type the
     * gallery stub gray.
     */
    private void setBackground(TemplateConfiguration configuration) {
        this.templateConfiguration = configuration;

        if (configuration.getColumns() != 0) {
            setBackgroundResource(configuration.getColumns());
        } else {
            if (configuration.getType() == TemplateConfiguration.PageType.BackCover) {
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_gallery_photo_stub_background));
            }
        }
    }

    /**
     * The add-photo group shows on single and double page templates when the slot has no photo (no
     * list, index past its end or a null entry) and showing is allowed. The text label
     * additionally needs the current template to have exactly one item.
     */
    private void updateAddPagePhotoViews(TemplateConfiguration configuration, int index) {
        // update add photo layout views if they are required
        TemplateConfiguration.PageType type = configuration.getType();
        boolean isNeedToShow = (type == TemplateConfiguration.PageType.SinglePage || configuration.getType() == TemplateConfiguration.PageType.DoublePage) &&
                (photos == null || index >= photos.size() || photos.get(index) == null) && canShowAddPagePhotoView;

        View iv_add_page_photo_group = pagesContainer.getChildAt(index).findViewById(R.id.ll_add_page_photo);
        if (iv_add_page_photo_group != null) {
            iv_add_page_photo_group.setVisibility(isNeedToShow ? VISIBLE : GONE);
        }
        View tv_add_page_photo = pagesContainer.getChildAt(index).findViewById(R.id.tv_add_page_photo);
        if (tv_add_page_photo != null) {
            tv_add_page_photo.setVisibility(isNeedToShow && templateConfiguration.getItems().size() == 1 ? VISIBLE : GONE);
        }
    }

    /**
     * Both views are looked up among pagesContainer's direct children, and the listener hears of a
     * move only when both are found, with their container indices as from and to.
     */
    @Override
    public void onItemDropped(View draggableItemView, View dropZone) {
        int from = indexOfPageView(draggableItemView);
        int to = indexOfPageView(dropZone);
        if (from != -1 && to != -1 && itemsOrderChangedListener != null) {
            itemsOrderChangedListener.onItemsOrderChanged(from, to);
        }
    }

    /**
     * The first size change is the earliest point where width and height are known. It applies the
     * editable padding and schedules one rebuild on the next layout, so item sizes, crops and the
     * title, all computed from the dimensions, are non-zero. Later size changes do not rebuild.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (layoutInitialized) {
            return;
        }
        layoutInitialized = true;

        if (templateConfiguration != null) {
            if (templateConfiguration.isEditable()) {
                int halfPadding = (int) ((getWidth() - getHeight()) / 2F);
                setPadding(halfPadding, 0, halfPadding, 0);
            } else {
                setPadding(0, 0, 0, 0);
            }

            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                           int oldRight, int oldBottom) {
                    // Removing itself first makes this a one-shot rebuild.
                    removeOnLayoutChangeListener(this);
                    rebuildPreview(templateConfiguration);
                }
            });
        }
    }

    /**
     * Shows already decoded bitmaps, looked up in map by each photo's path, on the first
     * min(photos, pages) pages; a missing bitmap still reaches setImageBitmap and leaves that page
     * without an image.
     */
    public synchronized void updatePhotoBitmaps(List<GalleryPhoto> photos, Map<String, Bitmap> map) {
        this.photos = photos;

        final int count = Math.min(photos.size(), pagesContainer.getChildCount());
        for (int i = 0; i < count; ++i) {
            // page view
            ViewGroup page = (ViewGroup) pagesContainer.getChildAt(i);
            if (page == null) {
                continue;
            }
            // frame container
            ViewGroup frame = (ViewGroup) page.getChildAt(0);
            if (frame == null) {
                continue;
            }
            // image view
            SimpleDraweeView draweeView = (SimpleDraweeView) frame.getChildAt(0);
            if (draweeView == null) {
                continue;
            }
            Bitmap bitmap = map.get(photos.get(i) == null ? null : photos.get(i).getPath());

            if (bitmap != null) {
                // In MATRIX mode, which setScaleTypeWithoutResetPhotos picks for Fill, the bitmap
                // is placed through a centered matrix built from the view size, bitmap size and
                // face position; any other mode is switched to FIT_CENTER.
                if (draweeView.getScaleType() == ImageView.ScaleType.MATRIX) {
                    Matrix matrix = ImageMatrixFactory.createCenteredMatrix(draweeView.getWidth(), draweeView.getHeight(), bitmap.getWidth(),
                            bitmap.getHeight(), photos.get(i).getFacePosition());
                    draweeView.setImageMatrix(matrix);
                } else {
                    draweeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }
            draweeView.setImageBitmap(bitmap);

            View iv_add_cover_photo = pagesContainer.getChildAt(i).findViewById(R.id.iv_add_cover_photo);
            if (iv_add_cover_photo != null) {
                iv_add_cover_photo.setVisibility(shouldShowAddCoverPhoto(templateConfiguration, i) ? VISIBLE : GONE);
            }
            updateAddPagePhotoViews(templateConfiguration, i);
        }
    }

    public void setCanShowAddPagePhotoView(boolean canShowAddPagePhotoView) {
        this.canShowAddPagePhotoView = canShowAddPagePhotoView;
    }

    public void setCanShowEmptyTitle(boolean canShowEmptyTitle) {
        this.canShowEmptyTitle = canShowEmptyTitle;
    }

    public void setCustomController(ImageBindingAdapters.ImageLoadListener customController) {
        this.customController = customController;
    }

    public void setItemsReorderingEnabled(boolean enable) {
        itemsReorderingEnabled = enable;
    }

    /**
     * invalidPhotos is keyed by page index. The warning container, the frame's second child, is
     * visible whenever an entry exists. AVERAGE inflates the average badge, any other value except
     * NONE the poor badge, and NONE leaves the container visible but empty. A click reports the
     * entry, which is null for pages without one.
     */
    public void setLowQualityPhotos(SparseArray<LowResType> invalidPhotos) {
        if (pagesContainer == null) {
            return;
        }

        for (int i = 0; i < pagesContainer.getChildCount(); i++) {
            LowResType lowResolutionPhoto = invalidPhotos.get(i);
            final ViewGroup page = (ViewGroup) pagesContainer.getChildAt(i);
            if (page == null) {
                continue;
            }

            final ViewGroup frameLayout = (ViewGroup) page.getChildAt(0);
            if (frameLayout == null) {
                continue;
            }
            ViewGroup resolutionWarning = (ViewGroup) frameLayout.getChildAt(1);
            if (resolutionWarning == null) {
                continue;
            }

            // Old badge content is removed first so repeated calls don't stack inflated layouts.
            resolutionWarning.removeAllViews();
            resolutionWarning.setVisibility(lowResolutionPhoto != null ? VISIBLE : GONE);
            if (lowResolutionPhoto != null && lowResolutionPhoto != LowResType.NONE) {
                final int resId;
                if (lowResolutionPhoto == LowResType.AVERAGE) {
                    resId = R.layout.layout_quality_average;
                } else {
                    resId = R.layout.layout_quality_poor;
                }
                inflate(getContext(), resId, resolutionWarning);
            }
            resolutionWarning.setOnClickListener(v -> onQualityClicked(lowResolutionPhoto, v));
        }
    }

    public void setOnItemsOrderChangedListener(OnItemsOrderChangedListener l) {
        this.itemsOrderChangedListener = l;
    }

    /**
     * Starts a load through ImageBindingAdapters for each page that has a photo slot, passing path
     * and face position (both null for an empty slot), then refreshes the add-photo views; a null
     * list is ignored and keeps the previous photos.
     */
    public synchronized void setPhotos(List<GalleryPhoto> photos) {
        if (photos == null) {
            return;
        }

        this.photos = photos;

        // Records the calling thread's name as a Crashlytics custom key, so crash reports show
        // which thread last called this.
        FirebaseCrashlytics.getInstance().setCustomKey("logException", "setPhotos thread : " + Thread.currentThread().getName());

        final int count = Math.min(photos.size(), pagesContainer.getChildCount());
        for (int i = 0; i < count; ++i) {
            // page view
            ViewGroup page = (ViewGroup) pagesContainer.getChildAt(i);
            if (page == null) {
                continue;
            }
            // frame container
            ViewGroup frame = (ViewGroup) page.getChildAt(0);
            if (frame == null) {
                continue;
            }
            // image view
            SimpleDraweeView draweeView = (SimpleDraweeView) frame.getChildAt(0);
            if (draweeView == null) {
                continue;
            }
            ImageBindingAdapters.setImage(draweeView,
                    photos.get(i) == null ? null : photos.get(i).getPath(),
                    null,
                    photos.get(i) == null ? null : photos.get(i).getFacePosition(), customController, false);

            View iv_add_cover_photo = pagesContainer.getChildAt(i).findViewById(R.id.iv_add_cover_photo);
            iv_add_cover_photo.setVisibility(shouldShowAddCoverPhoto(templateConfiguration, i) ? VISIBLE : GONE);

            updateAddPagePhotoViews(templateConfiguration, i);
        }
    }

    public void setPreviewPageViewListener(PreviewPageViewListener listener) {
        this.previewPageViewListener = listener;
    }

    public void setQualityViewListener(QualityViewListener qualityViewListener) {
        this.qualityViewListener = qualityViewListener;
    }

    /**
     * Only the first page's image hierarchy gets the new scale type: Fill maps to FOCUS_CROP and
     * anything else to FIT_CENTER. Stored photos are then reloaded through setPhotos so the change
     * shows.
     */
    public synchronized void setScaleType(AlbumPage.ScaleType itemScaleType) {
        if (pagesContainer.getChildCount() == 0) {
            return;
        }

        final ViewGroup view = (ViewGroup) pagesContainer.getChildAt(0);
        final ViewGroup frame = (ViewGroup) view.getChildAt(0);
        final SimpleDraweeView imageView = (SimpleDraweeView) frame.getChildAt(0);

        GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
        hierarchy.setActualImageScaleType(itemScaleType == AlbumPage.ScaleType.Fill ? ScalingUtils.ScaleType.FOCUS_CROP : ScalingUtils.ScaleType.FIT_CENTER);
        imageView.setHierarchy(hierarchy);

        if (photos != null) {
            setPhotos(photos);
        }
    }

    /**
     * Changes only the first page's ImageView scale type, Fill to MATRIX and anything else to
     * FIT_CENTER, and keeps the current image; updatePhotoBitmaps reads this mode to choose
     * between a face-centered matrix and FIT_CENTER.
     */
    public synchronized void setScaleTypeWithoutResetPhotos(AlbumPage.ScaleType itemScaleType) {
        if (pagesContainer.getChildAt(0) == null) {
            return;
        }

        final ViewGroup view = (ViewGroup) pagesContainer.getChildAt(0);
        final ViewGroup frame = (ViewGroup) view.getChildAt(0);
        final ImageView imageView = (ImageView) frame.getChildAt(0);

        imageView.setScaleType(itemScaleType == AlbumPage.ScaleType.Fill ? ImageView.ScaleType.MATRIX : ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * A null configuration is ignored, and dragging is enabled only when the template has more
     * than one item.
     */
    public synchronized void setTemplateConfiguration(TemplateConfiguration configuration) {
        if (configuration == null) {
            return;
        }

        this.templateConfiguration = configuration;

        rebuildPreview(this.templateConfiguration);
        layoutHelper.setDragEnabled(templateConfiguration.getItemCount() > 1);
    }

    /**
     * The title view is the last child only on cover pages after rebuildPreview; otherwise the
     * title is just stored and applied by the next rebuild.
     */
    public void setTitle(String title) {
        this.title = title;
        if (getChildCount() > 1 && getChildAt(getChildCount() - 1) instanceof AutoResizeTextView) {
            AutoResizeTextView textView = (AutoResizeTextView) getChildAt(getChildCount() - 1);
            textView.setText(this.title);
            textView.resetTextSize();
            textView.resizeText();
        }
    }

    public void setTitleClickListener(TitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    /**
     * Rebuilds every child for the configuration. Dimensions read here come from the current size,
     * so a call before layout gives zero offsets until the rebuild scheduled from onSizeChanged.
     */
    public synchronized void rebuildPreview(TemplateConfiguration configuration) {
        if (configuration == null) {
            return;
        }

        setBackground(configuration);

        if (getChildCount() == 2) {
            removeViewAt(1);
        }
        // removeAllViews drops the old frames and title; pagesContainer goes back in first, so
        // frames added during item creation land before it.
        removeAllViews();

        addView(pagesContainer);
        pagesContainer.removeAllViews();

        boolean isCover = configuration.getType() == TemplateConfiguration.PageType.Cover;

        // Covers get no container padding, while every other type gets preview_page_padding and is
        // built with isSinglePage true.
        applyPagePadding(!isCover);

        // Drop zones and draggables are registered again per item in createPageView.
        layoutHelper.clearDraggables();

        for (int i = 0; i < configuration.getItemCount(); ++i) {
            createPageView(getCachedPageView(i), configuration, i, !isCover);
        }

        if (configuration.getType() == TemplateConfiguration.PageType.Cover) {
            TextView textView = new AutoResizeTextView(getContext());

            LayoutParams params ;
            // Configuration fields double as title settings, all scaled by view height. A selected
            // template takes its title width from getPaddingRight, otherwise the title spans the
            // width. getPaddingLeft gives the top margin and getPaddingTop the start margin;
            // height 1000 with getPaddingLeft 0.1 puts the title 100 px down.
            if (configuration.isSelected()) {
                params = new LayoutParams(
                        (int) (configuration.getPaddingRight() * getHeight()),
                        LayoutParams.WRAP_CONTENT);
            } else {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            params.topMargin = (int) (configuration.getPaddingLeft() * getHeight());
            params.setMarginStart((int) (configuration.getPaddingTop() * getHeight()));
            textView.setLayoutParams(params);
            textView.setHint(R.string.common_place_your_text_here);

            // getVersion and getPageNumber are used as color resource ids, getRatio as text size
            // per pixel of height, getOrder as gravity and getName as the font name.
            if (configuration.getVersion() != 0) {
                textView.setBackgroundColor(ContextCompat.getColor(getContext(), configuration.getVersion()));
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, configuration.getRatio() * getHeight());
            textView.setGravity(configuration.getOrder());
            textView.setTextColor(ContextCompat.getColor(getContext(), configuration.getPageNumber()));
            textView.setHintTextColor(ContextCompat.getColor(getContext(), configuration.getPageNumber()));
            textView.setMaxLines(3);
            int textViewPadding = getResources().getDimensionPixelSize(R.dimen.cover_title_padding);
            textView.setPadding(0, textViewPadding, 0, textViewPadding);
            ViewBindingAdapters.setTextFont(textView, configuration.getName());
            textView.setText(title);
            textView.setOnClickListener(coverTitleClickAction);
            // INVISIBLE rather than GONE keeps the title's space in the layout when an empty title
            // is hidden.
            textView.setVisibility(canShowEmptyTitle || !TextUtils.isEmpty(title) ? VISIBLE : INVISIBLE);
            addView(textView);
        }
        // Posts a layout request so the rebuilt children are measured on a later pass of the
        // message queue.
        post(this::requestLayout);
    }

    /**
     * Receives this view and the index of the clicked page within the container.
     */
    public interface PreviewPageViewListener {
        void onPageClicked(View view, int position);
    }

    public interface QualityViewListener {
        void onQualityClick(LowResType lowResType);
    }

    /**
     * from and to are the container indices of the dragged item and of the drop target.
     */
    public interface OnItemsOrderChangedListener {
        void onItemsOrderChanged(int from, int to);
    }

    public interface TitleClickListener {
        void onTitleClicked(String title);
    }
}
