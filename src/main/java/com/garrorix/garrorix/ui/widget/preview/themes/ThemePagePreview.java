/*
 * A FrameLayout that lays out a theme's photo, text and ready-made frames inside an inner
 * container, scaling each frame from the item's dimensions to this view's measured size. setTheme
 * and size changes run updateTheme, which does nothing until setItem has been called. updateTheme
 * rebuilds the container when the theme id changes, then creates or reuses one view per frame,
 * tagged with the frame id, and posts refreshFrames. bindFrames then fills those views from the
 * ThemeFrame list given to setThemeFramesWithoutBind, using the bitmap map or image URLs for
 * photos. Clicks, text edits, drops and changes to the list of text controls reach callers through
 * the nested listener interfaces.
 */
package com.garrorix.garrorix.ui.widget.preview.themes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.util.DragReorderHelper;
import com.garrorix.garrorix.data.model.common.Dimensions;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.LowResType;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.common.item.themes.ColorDto;
import com.garrorix.garrorix.data.model.common.item.themes.FrameType;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeDto;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeItemFrameDto;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeTextCursorPosition;
import com.garrorix.garrorix.data.model.editor.ThemeFrame;
import com.garrorix.garrorix.databinding.LayoutPreviewItemNewBinding;
import com.garrorix.garrorix.presentation.editor.album.loader.PageBitmapLoader;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.ui.widget.autofit_edittext.AutoFitEditText;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;

public class ThemePagePreview extends FrameLayout implements
        View.OnClickListener, DragReorderHelper.DropListener {

    /**
     * The int passed as position is the int tag of the clicked view's parent, which for a frame's
     * own views is the frame id, or -1 when no int tag is found.
     */
    public static interface FrameClickListener {
        void onFrameClick(View view, int position);
    }

    public static interface TextClickListener {
        void onTextClick(int themeItemFrameId);
    }

    public static interface TextChangedListener {
        void onTextChanged(int themeItemFrameId, String text);
    }

    public static interface ItemsOrderChangedListener {
        void onItemsOrderChanged(int targetPosition, int sourcePosition);
    }

    public static interface QualityViewListener {
        void onQualityClick(LowResType lowResType);
    }

    /**
     * Called with the live textControls list after a theme reset and after frames are created for
     * an editable theme.
     */
    public static interface TextControlsChangeListener {
        void onTextControlsChanged(ThemePagePreview view, List<TextControl> textControls);
    }

    private AddPagePhotoClickListener addPagePhotoClickListener;
    private FrameLayout container;
    private ThemeDto theme;
    private List<GalleryPhoto> photos;
    private FrameClickListener frameClickListener;
    private ItemsOrderChangedListener itemsOrderChangedListener;
    /**
     * Keys are taken from the array's size at insert time, so photo frames get consecutive keys 0,
     * 1, 2 in the order they are created.
     */
    private SparseArray<Integer> photoFrameIds = new SparseArray<>(); // position -> id

    /**
     * Keyed by frame id; the untitled single frame is stored under -1, and a theme reset clears
     * it.
     */
    SparseArray<ViewDataBinding> frameBindings = new SparseArray<>();
    private List<ThemeFrame> frames;
    private int themeId;
    SparseArray<LowResType> lowQualityPhotos = new SparseArray<>();
    private QualityViewListener qualityViewListener;
    private Item item;
    private boolean previewMode;
    /**
     * Keyed by gallery photo path; bindFrames prefers a bitmap from here over loading the path as
     * a URL.
     */
    private Map<String, Bitmap> photoBitmaps;
    private DragReorderHelper dragReorderHelper = new DragReorderHelper();
    private boolean itemsReorderingEnabled;
    private TextClickListener textClickListener;
    private TextChangedListener textChangedListener;

    public ThemePagePreview(@NonNull Context context) {
        this(context, null);
    }

    public ThemePagePreview(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run before setPagePadding because padding is applied to the container it
     * inflates.
     */
    public ThemePagePreview(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragReorderHelper.setRootView(this);
        dragReorderHelper.setDragEnabled(true);
        dragReorderHelper.setDropListener(this);
        initView();
        setPagePadding(false);
        this.frames = new ArrayList<>();
    }


    /**
     * Clears all draggables first, so each pass registers only Photo frames that currently hold a
     * photo. Each ThemeFrame is matched to its view by the frame id tag; frames with no view yet,
     * for example before the first updateTheme, are skipped.
     */
    private void bindFrames() {
        Timber.d("bindData");
        dragReorderHelper.clearDraggables();
        for (ThemeFrame frame : this.frames) {
            Timber.d("update frame %s", frame);
            View view = container.findViewWithTag(frame.getThemeItemFrameId());
            if (view == null) {
                Timber.d("view not found");
                continue;
            }
            Timber.d("view successfully found");
            // Ready and Photo frames share the preview item layout, so both contain sdv_photo and
            // the add-photo stub.
            if (frame.getType() == FrameType.Ready.ordinal() || frame.getType() == FrameType.Photo.ordinal()) {
                ViewGroup viewGroup = (ViewGroup) view;
                SimpleDraweeView sdvPhoto = viewGroup.findViewById(R.id.sdv_photo);
                final GenericDraweeHierarchy hierarchy = sdvPhoto.getHierarchy();
                // Every bind resets the scale type to CENTER_CROP, which replaces whatever
                // setScaleType set earlier.
                ScalingUtils.ScaleType actualScaleType = ScalingUtils.ScaleType.CENTER_CROP;
                hierarchy.setActualImageScaleType(actualScaleType);
                sdvPhoto.setHierarchy(hierarchy);
                sdvPhoto.setScaleType(ImageView .ScaleType.CENTER_CROP);

                LowResType qualityType = null;
                FrameLayout viewLowQualityWarning = viewGroup.findViewById(R.id.view_low_quality_warning);
                // The warning holder is emptied on every bind so repeated binds don't stack
                // inflated warning layouts.
                viewLowQualityWarning.setVisibility(GONE);
                viewLowQualityWarning.removeAllViews();
                // Only AVERAGE and POOR show a warning, and never in preview mode; any other value
                // leaves the holder hidden.
                if (frame.getLowResType() == LowResType.AVERAGE.ordinal()
                        || frame.getLowResType() == LowResType.POOR.ordinal()) {
                    if (!previewMode) {
                        viewLowQualityWarning.setVisibility(VISIBLE);
                        qualityType = frame.getLowResType() == LowResType.POOR.ordinal() ? LowResType.POOR : LowResType.AVERAGE;
                        int layout = (qualityType == LowResType.AVERAGE) ? R.layout.layout_quality_average : R.layout.layout_quality_poor;
                        LowResType finalQualityType = qualityType;
                        FrameLayout.inflate(getContext(), layout, viewLowQualityWarning);
                        viewLowQualityWarning.setOnClickListener(v -> onQualityWarningClick(finalQualityType, v));
                    }
                }
                LinearLayout stubAddPagePhoto = viewGroup.findViewById(R.id.ll_add_page_photo);
                if (frame.getGalleryPhoto() != null) {
                    String path = frame.getGalleryPhoto().getPath();
                    Timber.d("bindData path = %s, frame = %s", path, frame);
                    Bitmap bitmap = null;
                    // A path mapped to a null bitmap also falls back to URL loading.
                    if (photoBitmaps != null && photoBitmaps.containsKey(path)) {
                        bitmap = photoBitmaps.get(path);
                    }
                    if (bitmap != null) {
                        Timber.d("set bitmap to frame %d", frame.getThemeItemFrameId());
                        sdvPhoto.setImageBitmap(bitmap);
                    } else {
                        Timber.d("set url to frame %d", frame.getThemeItemFrameId());
                        ImageBindingAdapters.loadImageUrl(sdvPhoto, path);
                    }
                    stubAddPagePhoto.setVisibility(GONE);

                    // Only Photo frames become clickable and draggable; each one is registered
                    // both as a drop zone and as a draggable.
                    if (frame.getType() == FrameType.Photo.ordinal()) {
                        sdvPhoto.setOnClickListener(this);
                        dragReorderHelper.attachDropZone(viewGroup);
                        dragReorderHelper.addDraggable(sdvPhoto);
                    }
                } else if (frame.getType() == FrameType.Photo.ordinal()) {
                    // An empty Photo frame clears its image and stops taking clicks; clicks go to
                    // the add-photo stub instead, and this.onClick reports the stub's parent tag.
                    sdvPhoto.setImageURI((String) null);
                    sdvPhoto.setOnClickListener(null);
                    sdvPhoto.setClickable(false);
                    stubAddPagePhoto.setOnClickListener(this);
                    if (frame.isEditMode() || previewMode) {
                        stubAddPagePhoto.setVisibility(GONE);
                    } else {
                        stubAddPagePhoto.setVisibility(VISIBLE);
                    }
                }
            } else if (frame.getType() == FrameType.Text.ordinal()) {
                // Text frames are created as a tagged AutoFitEditText with no wrapper, so the
                // tagged view is the edit text itself.
                AutoFitEditText editText = (AutoFitEditText) view;

                String color = null;
                // The first theme color whose id matches the frame's color id wins; with no match
                // the text keeps its current color, which at creation is the theme's first color.
                for (ColorDto colorDto : theme.getColors()) {
                    if (colorDto.getId() == frame.getColorId()) {
                        color = colorDto.getColor();
                        break;
                    }
                }
                if (color != null) {
                    editText.setTextColor(Color.parseColor(color));
                    editText.setHintTextColor(Color.parseColor(color));
                }

                if (frame.getText() != null) {
                    // This setText also fires the TextWatcher added at creation. Outside preview
                    // mode the text is then reported once more directly, so textChangedListener
                    // must be set before such frames are bound.
                    editText.setText(frame.getText());
                    if (!previewMode) {
                        textChangedListener.onTextChanged(frame.getThemeItemFrameId(), frame.getText());
                    }
                    // Places the cursor after the last character.
                    editText.setSelection(editText.getText().length());
                }

                // On a non-editable theme the touch listener returns true and consumes every
                // touch, so the field never gets focus. Otherwise it reports the click and returns
                // false so the edit text still handles the touch.
                editText.setOnTouchListener((v, event) -> onFrameTouch(frame, v, event));
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                if (frame.isEditMode()) {
                    // Taking focus also clears the hint through the focus listener set at
                    // creation.
                    editText.requestFocus();
                }
            }
        }
    }

    private boolean onFrameTouch(ThemeFrame frame, View view, MotionEvent event) {
        // textClickListener must be set whenever the theme is editable, since it is called without
        // a null check.
        if (!theme.isEditable()) {
            return true;
        }
        textClickListener.onTextClick(frame.getThemeItemFrameId());
        return false;
    }

    private void refreshFrames() {
        // Called from a post in updateTheme, so binding runs after the views created in that pass
        // have been added.
        requestLayout();
        bindFrames();
    }

    private void onAddPagePhotoClicked() {
    }

    private void onQualityWarningClick(LowResType lowResType, View view) {
        if (qualityViewListener != null) {
            qualityViewListener.onQualityClick(lowResType);
        }
    }

    private class AddPagePhotoClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            onAddPagePhotoClicked();
        }
    }

    public void setItem(Item item) {
        Timber.d("setItem %s", item);
        this.item = item;
    }

    public void setTextClickListener(TextClickListener listener) {
        this.textClickListener = listener;
    }

    public void setTextChangedListener(TextChangedListener listener) {
        textChangedListener = listener;
    }

    /**
     * The constructor enables dragging, so reordering is on until this is called with false.
     */
    public void setItemsReorderingEnabled(boolean enabled) {
        itemsReorderingEnabled = enabled;
        dragReorderHelper.setDragEnabled(enabled);
    }

    public void setLowQualityPhotos(SparseArray<LowResType> lowQualityPhotosIndexes) {
        Timber.d("setLowQualityPhotos lowQualityPhotosIndexes = %s", lowQualityPhotosIndexes);
        this.lowQualityPhotos = lowQualityPhotosIndexes;
    }

    public void setOnItemsOrderChangedListener(ItemsOrderChangedListener listener) {
        this.itemsOrderChangedListener = listener;
    }

    public synchronized void setPhotos(@Nullable List<GalleryPhoto> photos) {
        Timber.d("setPhotos photos = %s", photos);
        // A null list keeps the previous photos.
        if (photos == null) {
            return;
        }
        Timber.d("setPhotos size = %d", photos.size());
        this.photos = photos;
    }

    /**
     * photosBitmaps must not be null because its key set is logged. The map is kept by reference;
     * it is bound at once only when frames have already been set, otherwise on the next bind.
     */
    public synchronized void setPhotosFromBitmaps(Map<String, Bitmap> photosBitmaps) {
        Timber.d("setPhotosFromBitmaps %s", photosBitmaps.keySet());
        this.photoBitmaps = photosBitmaps;
        if (frames.size() > 0) {
            bindFrames();
        }
    }

    /**
     * Read during frame creation and binding: preview mode hides hints, quality warnings and the
     * add-photo stub, and skips the extra text report in bindFrames.
     */
    public void setPreview(boolean previewMode) {
        this.previewMode = previewMode;
    }

    public void setPreviewPageViewListener(FrameClickListener listener) {
        this.frameClickListener = listener;
    }

    public void setQualityViewListener(QualityViewListener qualityViewListener) {
        this.qualityViewListener = qualityViewListener;
    }

    public void setCanShowAddPagePhotoView(boolean canShow) {
    }

    /**
     * Relies on a SimpleDraweeView being the first child of the first frame. Fill maps to
     * FOCUS_CROP; any other value, including null, maps to FIT_CENTER. The next bindFrames resets
     * photo frames to CENTER_CROP.
     */
    public synchronized void setScaleType(AlbumPage.ScaleType scaleType) {
        Timber.d("setScaleType scaleType = %s", scaleType != null ? scaleType.name() : null);
        if (container.getChildCount() == 0) {
            return;
        }
        ViewGroup pageItem = (ViewGroup) container.getChildAt(0);
        final SimpleDraweeView sdvPhoto = (SimpleDraweeView) pageItem.getChildAt(0);

        final GenericDraweeHierarchy hierarchy3 = sdvPhoto.getHierarchy();
        ScalingUtils.ScaleType actualScaleType = scaleType == AlbumPage.ScaleType.Fill ?
                ScalingUtils.ScaleType.FOCUS_CROP : ScalingUtils.ScaleType.FIT_CENTER;
        hierarchy3.setActualImageScaleType(actualScaleType);
        sdvPhoto.setHierarchy(hierarchy3);

        if (photos != null) {
            setPhotos(photos);
        }
    }

    public synchronized void setScaleTypeWithoutResetPhotos(AlbumPage.ScaleType scaleType) {
    }

    /**
     * Nothing is built until setItem has been called; setItem itself does not trigger updateTheme.
     */
    public synchronized void setTheme(ThemeDto theme) {
        Timber.d("setTheme %s", theme);
        this.theme = theme;
        updateTheme();
    }

    /**
     * Copies into the view's own list without binding; the frames are applied at the next
     * refreshFrames or setPhotosFromBitmaps.
     */
    public void setThemeFramesWithoutBind(List<ThemeFrame> frames) {
        this.frames.clear();
        this.frames.addAll(frames);
    }

    /**
     * Scales the theme font size by the ratio of this view's measured height to the item height.
     * If font size divided by item height comes to 0.04, a view measured 500 high gets 20.
     */
    private float scaleFontSize(ThemeItemFrameDto frame, Dimensions sizeRatios) {
        Timber.d("getAndroidFontSize %s", frame.getFontSize().getAndroidFontSize());
        Timber.d("dimensionsHeight %s", sizeRatios.getHeight());
        Timber.d("getMeasuredHeight %s", this.getMeasuredHeight());
        return (float) (frame.getFontSize().getAndroidFontSize() / sizeRatios.getHeight() *
                this.getMeasuredHeight());
    }

    /**
     * Used only when there is no theme: one preview item the size of this view, tagged and keyed
     * -1. It is inflated without a parent, so its layout params are set before it is added.
     */
    private void createSingleFrameView() {
        Timber.d("createSingleFrameView");

        LayoutPreviewItemNewBinding binding = LayoutPreviewItemNewBinding.inflate(LayoutInflater.from(getContext()), null,
                false);
        LayoutParams containerParams = new LayoutParams(getMeasuredWidth(), this.getMeasuredHeight());
        binding.getRoot().setLayoutParams(containerParams);
        ThemePreviewState state = new ThemePreviewState();
        // ThemePreviewState's fields are static, so every preview built here shares the same
        // values.
        binding.setViewModel(state);
        ViewBindingAdapters.setTextFont(binding.label, "Montserrat-SemiBold.otf");

        int photoFrameId = -1;
        frameBindings.put(photoFrameId, binding);

        View view = binding.getRoot();
        view.setX(0);
        view.setY(0);
        view.setTag(photoFrameId);
        container.addView(view);
    }

    private void addTextControl(EditText editText, ThemeItemFrameDto frame) {
        if (frame.getTextCursorPosition() != null) {
            // Only frames with a cursor position get a control, and the stored int must be a valid
            // index into ThemeTextCursorPosition.values(). textControls must already exist;
            // updateTheme's reset branch creates it.
            textControls.add(new TextControl(frame.getId(), editText,
                    ThemeTextCursorPosition.values()[frame.getTextCursorPosition()]));
        }
    }

    /**
     * Sorts a copy of the theme's frames and adds views in that order, so later frames draw on
     * top, and findViewPosition counts them from the top. A view already tagged with the frame id
     * is resized and moved rather than rebuilt; after a theme reset none exist, so every view is
     * new.
     */
    private void createThemeFrameViews() {
        Timber.d("createThemeFramesViews");

        // item is non-null here because updateTheme returns before calling this when it is null.
        Dimensions dimensions = item.getDimensions();
        List<ThemeItemFrameDto> sortedFrames = new ArrayList<>(theme.getFrames());
        Collections.sort(sortedFrames);
        Timber.d("frames size = %d", theme.getFrames().size());
        for (int i = 0; i < sortedFrames.size(); i++) {
            ThemeItemFrameDto frame = sortedFrames.get(i);
            int photoFrameId = frame.getId();

            double widthRatio = frame.getFrame().getWidth() / dimensions.getWidth();
            double heightRatio = frame.getFrame().getHeight() / dimensions.getHeight();
            Timber.d("theme frame size: widthRatio = %.2f, heightRatio  = %.2f", widthRatio, heightRatio);
            // Sizes come from ratios of the item's dimensions. A widthRatio of 0.5 on a view
            // measured 720 wide gives a width of 360, and the int cast drops any fraction.
            LayoutParams params = new LayoutParams((int) (this.getMeasuredWidth() * widthRatio),
                    (int) (this.getMeasuredHeight() * heightRatio));

            double xRatio = frame.getFrame().getX() / dimensions.getWidth();
            double yRatio = frame.getFrame().getY() / dimensions.getHeight();
            float x = (float) (this.getMeasuredWidth() * xRatio);
            float y = (float) (this.getMeasuredHeight() * yRatio);
            Timber.d("theme frame position ratios: x = %.2f, y  = %.2f", xRatio, yRatio);
            Timber.d("theme frame position coords: x = %.2f, y  = %.2f", x, y);

            View existingView = container.findViewWithTag(photoFrameId);
            if (existingView != null) {
                // Clearing focus before resizing also restores a text frame's hint through its
                // focus listener.
                View focusView = existingView.findFocus();
                if (focusView != null) {
                    focusView.clearFocus();
                }
                Timber.d("Reuse view");
                existingView.setLayoutParams(params);
                existingView.setX(x);
                existingView.setY(y);
                // Reused text frames get a font size recomputed for the new height; reused photo
                // and ready frames are only resized and moved.
                if (existingView instanceof AutoFitEditText) {
                    float androidFontSize = scaleFontSize(frame, dimensions);
                    Timber.d("theme frame android font size2= %.2f", androidFontSize);
                    AutoFitEditText editText = (AutoFitEditText) existingView;
                    editText.setTextSize(androidFontSize);
                    // When the frame does not adjust its text, the minimum size is set to the
                    // computed size itself.
                    if (!frame.isAdjustText()) {
                        editText.setMinTextSize(androidFontSize);
                    }
                }
            } else { // New View
                switch (frame.getTypeEnum()) {
                    case Photo:
                        // Inflated with attachToParent true, so the item is already inside the
                        // container and needs no addView.
                        ViewDataBinding binding = LayoutPreviewItemNewBinding.inflate(LayoutInflater.from(getContext()), container,
                                true);

                        binding.getRoot().setLayoutParams(params);
                        binding.getRoot().setX(x);
                        binding.getRoot().setY(y);
                        frameBindings.put(photoFrameId, binding);

                        binding.getRoot().setTag(photoFrameId);
                        photoFrameIds.put(photoFrameIds.size(), photoFrameId);
                        break;
                    case Text:
                        AutoFitEditText editText = new AutoFitEditText(getContext());
                        editText.setLayoutParams(params);
                        editText.setX(x);
                        editText.setY(y);
                        editText.setAllCaps(true);
                        // Limits input to the frame's maximum number of characters.
                        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(frame.getMaxSymbols()) });
                        editText.setGravity(Gravity.CENTER);

                        // The theme must have at least one color; bindFrames later replaces this
                        // with the frame's own color.
                        String color = theme.getColors().get(0).getColor();
                        Timber.d("theme frame placeholder color = %s", color);
                        if (StringUtils.isNotEmpty(color)) {
                            editText.setTextColor(Color.parseColor(color));
                            editText.setHintTextColor(Color.parseColor(color));
                        }

                        float androidFontSize = scaleFontSize(frame, dimensions);
                        Timber.d("theme frame android font size= %.2f", androidFontSize);
                        editText.setTextSize(androidFontSize);
                        if (!frame.isAdjustText()) {
                            editText.setMinTextSize(androidFontSize);
                        }

                        // A null typeface leaves the default font.
                        Typeface typeface = PageBitmapLoader.loadTypeface(theme.getFirstFont(), getContext());
                        if (typeface != null) {
                            editText.setTypeface(typeface);
                        }

                        String textHint = "";

                        // A placeholder, when present, becomes the hint. Without one, the frame's
                        // text becomes the initial text and, outside preview mode, the hint as
                        // well. Both getPlaceholder and getText must return objects.
                        if (frame.getPlaceholder().getLocalizedText() == null) {
                            if (frame.getText().getLocalizedText() != null) {
                                if (!previewMode) {
                                    textHint = frame.getText().getLocalizedText();
                                    editText.setHint(frame.getText().getLocalizedText());
                                }
                                editText.setText(frame.getText().getLocalizedText());
                            }
                        } else {
                            if (!previewMode) {
                                textHint = frame.getPlaceholder().getLocalizedText();
                                editText.setHint(frame.getPlaceholder().getLocalizedText());
                            }
                        }
                        String finalTextHint = textHint;
                        // The hint is hidden while focused and put back on blur; in preview mode
                        // the stored hint is an empty string.
                        editText.setOnFocusChangeListener((v, hasFocus) -> {
                            if (hasFocus) {
                                editText.setHint("");
                            } else {
                                editText.setHint(finalTextHint);
                            }
                        });

                        // The watcher is added after the initial setText above, so that text is
                        // not reported, but any later setText, including the ones in bindFrames,
                        // is.
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                Timber.d("AutoFitEditText onTextChanged: %s", s.toString());
                                if (textChangedListener != null) {
                                    textChangedListener.onTextChanged(photoFrameId, s.toString());
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });

                        // Only editable themes register text controls.
                        if (theme.isEditable()) {
                            addTextControl(editText, frame);
                        }

                        editText.setTag(photoFrameId);
                        container.addView(editText);
                        break;
                    // Ready frames use the same layout as Photo frames but are not recorded in
                    // photoFrameIds, and bindFrames never makes them clickable or draggable.
                    case Ready:
                        if (frame.getPhoto() != null) {
                            if (frame.getPhoto().getImage() != null) {
                                Timber.d("theme frame with image %s", frame.getPhoto().getImage().getUrl());
                            }
                        }
                        ViewDataBinding binding2 = LayoutPreviewItemNewBinding.inflate(LayoutInflater.from(getContext()),
                                container, true);
                        binding2.getRoot().setLayoutParams(params);
                        binding2.getRoot().setLayoutParams(params);
                        binding2.getRoot().setX(x);
                        binding2.getRoot().setY(y);
                        frameBindings.put(photoFrameId, binding2);
                        binding2.getRoot().setTag(photoFrameId);
                        break;
                }
            }
        }

        // Stored so that the next updateTheme for the same theme reuses views instead of
        // resetting.
        themeId = theme.getId();
    }

    @Override
    public void onClick(View v) {
        int position = getParentViewTag(v);
        Timber.d("onClick position = %d", position);
        notifyFrameClick(position);
    }

    private void notifyFrameClick(int indexPos) {
        if (frameClickListener != null) {
            Timber.d("notifyFrameClick position = %d", indexPos);
            frameClickListener.onFrameClick(this, indexPos);
        }
    }

    /**
     * Positions count from the topmost child. Nothing is reported if either view is not a direct
     * child of container. DragReorderHelper hands over the slot dropped onto first, so the
     * listener hears the target's position first and the source's second.
     */
    @Override
    public void onItemDropped(View droppedItem, View dropTarget) {
        int droppedPosition = findViewPosition(droppedItem);
        int targetPosition = findViewPosition(dropTarget);
        if (droppedPosition == -1 || targetPosition == -1) {
            return;
        }
        if (itemsOrderChangedListener != null) {
            itemsOrderChangedListener.onItemsOrderChanged(droppedPosition, targetPosition);
        }
    }

    /**
     * A null parent, a missing tag that fails to unbox, or a tag that is not an Integer all return
     * -1.
     */
    private int getParentViewTag(View v) {
        View result = (View) v.getParent();
        int tag;
        try {
            tag = (int) result.getTag();
        } catch (NullPointerException | ClassCastException exception) {
            Timber.d(exception, "getViewTag: tag not found");
            return -1;
        }
        return tag;
    }

    /**
     * The child list is reversed so the last child added, the one drawn on top, is 0. With
     * children A, B, C, C gets 0, B gets 1, A gets 2; a view that is not a direct child of the
     * container gives -1.
     */
    private int findViewPosition(View findView) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            children.add(container.getChildAt(i));
        }
        Collections.reverse(children);
        for (int i = 0; i < children.size(); i++) {
            if (findView == children.get(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The constructor passes false, so the container starts with zero padding.
     */
    private void setPagePadding(boolean activate) {
        int padding = activate ? getResources().getDimensionPixelSize(R.dimen.preview_page_padding) : 0;
        container.setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Timber.d("onSizeChanged w = %d, h = %d, oldW = %d, oldH = %d", w, h, oldw, oldh);
        // Frame sizes come from the measured size, so frames are rebuilt only when the size
        // actually changes and neither side is zero. A one-shot layout listener, which removes
        // itself before running, repeats the update after the next layout pass.
        if ((w != oldw || h != oldh) && w != 0 && h != 0) {
            updateTheme();

            this.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    ThemePagePreview.this.removeOnLayoutChangeListener(this);
                    updateTheme();
                }
            });
        }
    }

    private void initView() {
        // Forces left-to-right layout whatever the locale, then inflates the page layout into this
        // view.
        this.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        itemsReorderingEnabled = true;
        FrameLayout.inflate(getContext(), R.layout.layout_preview_page_view, this);
        container = findViewById(R.id.container);
        addPagePhotoClickListener = new AddPagePhotoClickListener();
    }

    private synchronized void updateTheme() {
        // A null theme is only logged and leads to the single-frame path below; a null item stops
        // the update.
        if (theme == null) {
            Timber.w("theme == null");
        }
        if (item == null) {
            Timber.w("item == null");
            return;
        }
        // When exactly two children exist, only the first, the container, is kept.
        if (getChildCount() == 2) {
            removeViewAt(1);
        }
        // Resets whenever the theme is null or its id differs from the last one built, so with no
        // theme the single frame is recreated on every call. The reset empties the bindings and
        // text controls and notifies the listener with the emptied list.
        if (theme == null || themeId != theme.getId()) {
            Timber.d("Reset view");
            removeAllViews();
            addView(container);
            container.removeAllViews();
            this.frameBindings.clear();
            if (textControls != null) {
                textControls.clear();
            } else {
                textControls = new ArrayList<>();
            }
            notifyTextControlsChanged();
        }
        if (theme != null) {
            createThemeFrameViews();
            // A non-editable theme swaps in a new empty list without notifying; an editable one
            // notifies with the controls just added.
            if (!theme.isEditable()) {
                setTextControls(null);
            } else {
                notifyTextControlsChanged();
            }
        } else {
            createSingleFrameView();
        }
        // Binding is posted so it runs after this call returns, once the views added above are in
        // place.
        this.post(() -> {
            refreshFrames();
        });
    }

    ////////////// Text Editing
    private List<TextControl> textControls;
    /**
     * Returns the live list, not a copy; it is null until the first reset in updateTheme.
     */
    public List<TextControl> getTextControls() {
        return textControls;
    }

    /**
     * Keeps the given list by reference, turns null into a new empty list and does not notify the
     * listener.
     */
    public void setTextControls(List<TextControl> textControls) {
        this.textControls = textControls;
        if (this.textControls == null) {
            this.textControls = new ArrayList<>();
        }
    }

    private TextControlsChangeListener textControlsChangeListener;

    private void notifyTextControlsChanged() {
        if (textControlsChangeListener != null) {
            textControlsChangeListener.onTextControlsChanged(this, textControls);
        }
    }

    public void setTextControlsChangeListener(TextControlsChangeListener listener) {
        this.textControlsChangeListener = listener;
    }
}
