/*
 * Shows album pages as a reorderable list of spreads. Each row holds two pages side by side or,
 * for a double-page template, a single image. Data comes from a SpreadList given to setSpreads,
 * and the first page's PageType ordinal is the view type that picks one of the two holder classes.
 * Drag callbacks from the advrecyclerview library move spreads inside that list and redraw rows.
 * Holders request page bitmaps from the shared PageBitmapLoader at the image view's measured size,
 * waiting for layout when the view is not yet measured, and BitmapImageTarget tags each view so
 * only its latest request is shown.
 */
package com.garrorix.garrorix.presentation.editor.album.loader;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.common.Dimensions;
import com.garrorix.garrorix.databinding.LayoutDoublePagedSpreadViewBinding;
import com.garrorix.garrorix.databinding.LayoutSpreadBinding;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

public class SpreadAdapter extends RecyclerView.Adapter<SpreadAdapter.SpreadViewHolder> implements DraggableItemAdapter<SpreadAdapter.SpreadViewHolder> {

    /**
     * Null until setSpreads is called. getItemCount reports zero while it is null, but the other
     * lookups assume it is set.
     */
    private SpreadList spreads;
    private final RecyclerView recyclerView;
    private final PageBitmapLoader bitmapLoader;
    private OnPageClickListener listener;
    /**
     * Page height over width, taken from the first page of the first spread; every holder is sized
     * from it.
     */
    private float aspectRatio;

    public SpreadAdapter(PageBitmapLoader bitmapLoader, RecyclerView recyclerView) {
        this.bitmapLoader = bitmapLoader;
        this.recyclerView = recyclerView;
        // Ids come from each spread's hashCode, so an id stays stable only while that hash stays
        // the same for a spread.
        setHasStableIds(true);
    }


    @Override
    public void onItemDragFinished(int i, int i1, boolean b) {
        // moveSpread leaves the flag at its old index while notifyItemMoved only shifts views, so
        // every row is rebound after a drop to make the selected highlight match the list.
        notifyDataSetChanged();
    }

    @Override
    public void onMoveItem(int dragIndex, int dropIndex) {
        // The backing list is reordered before the RecyclerView is told, so its next bind reads
        // the moved order; equal indices change nothing.
        if (dragIndex != dropIndex) {
            spreads.moveSpread(dragIndex, dropIndex);
            notifyItemMoved(dragIndex, dropIndex);
        }
    }

    @Override
    public void onItemDragStarted(int index) {}

    @Override
    public boolean onCheckCanDrop(int dragIndex, int dropIndex) {
        // Every drop target and every drag start is accepted, so any spread can move to any
        // position.
        return true;
    }

    @Override
    public boolean onCheckCanStartDrag(SpreadViewHolder holder, int index, int position, int yInContainer) {
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(SpreadViewHolder holder, int index) {
        return null;
    }

    @Override
    public int getItemCount() {
        return spreads == null ? 0 : spreads.getSpreadCount();
    }

    @Override
    public long getItemId(int position) {
        return spreads.getSpread(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal serves as the view type and is turned back into a PageType with
        // values() in onCreateViewHolder.
        return spreads.getSpreadType(position).ordinal();
    }

    @Override
    public void onBindViewHolder(SpreadViewHolder holder, int position) {
        holder.bind(spreads.getSpread(position), listener);
    }

    @Override
    public SpreadViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Each row is half the list's inner width: for a 1080 px list with 24 px padding on each
        // side, (1080 - 24 - 24) / 2 = 516 px. The list must already be measured here, or the
        // width is 0.
        final int width = (recyclerView.getMeasuredWidth() - recyclerView.getPaddingStart() - recyclerView.getPaddingEnd()) / 2;
        if (TemplateConfiguration.PageType.values()[viewType] == TemplateConfiguration.PageType.DoublePage) {
            final View view = layoutInflater.inflate(R.layout.layout_double_paged_spread_view, parent, false);
            return new DoublePagedSpreadViewHolder(bitmapLoader, width, aspectRatio, view);
        } else {
            final View view = layoutInflater.inflate(R.layout.layout_spread, parent, false);
            // Only regular spreads receive the selectable flag, which changes their page margins.
            return new RegularSpreadViewHolder(bitmapLoader, width, spreads.isSelectable(), aspectRatio, view);
        }
    }

    /**
     * A null list is ignored and keeps the previous spreads. A non-empty list is required, because
     * spread 0 supplies the aspect ratio; an empty one makes getSpread throw
     * IndexOutOfBoundsException.
     */
    public void setSpreads(SpreadList spreadList) {
        if (spreadList != null) {
            spreads = spreadList;
            final Dimensions dimensions = spreadList.getSpread(0).getFirst().getItem().getDimensions();
            aspectRatio = (float) (dimensions.getHeight() / dimensions.getWidth());
            notifyDataSetChanged();
        }
    }

    public void setListener(OnPageClickListener pageClickListener) {
        this.listener = pageClickListener;
        // Every row is rebound, because each holder keeps the listener it was given at bind time.
        notifyDataSetChanged();
    }

    public interface OnPageClickListener {
        void onPageClick(AlbumPage page);
    }

    /**
     * Base holder: it sizes the row and remembers the current spread and listener, so click
     * handlers and deferred loads use whatever was bound last.
     */
    static class SpreadViewHolder extends AbstractDraggableItemViewHolder {
        protected PagePair spread;
        protected OnPageClickListener listener;
        protected PageBitmapLoader bitmapLoader;

        public SpreadViewHolder(PageBitmapLoader bitmapLoader, int width, float aspectRatio, View view) {
            super(view);
            this.bitmapLoader = bitmapLoader;
            final ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            // The height is one page's height, because each page takes half the row width: for
            // width 516 and aspect ratio 1.4, 516 * 1.4 / 2 = 361.2, which truncates to 361.
            params.height = (int) ((width * aspectRatio) / 2);
            view.setLayoutParams(params);
        }

        public void bind(PagePair spread, OnPageClickListener listener) {
            // The row shows as selected when its spread holds the flagged, selected page.
            itemView.setSelected(spread.isFlagged());
            this.spread = spread;
            this.listener = listener;
        }
    }

    /**
     * Holder for two-page spreads, with a separate image and click target for each page.
     */
    private static class RegularSpreadViewHolder extends SpreadViewHolder {
        private final LayoutSpreadBinding binding;

        public RegularSpreadViewHolder(PageBitmapLoader bitmapLoader, int width, boolean isSelectable, float aspectRatio, View view) {
            super(bitmapLoader, width, aspectRatio, view);

            binding = LayoutSpreadBinding.bind(view);
            binding.leftImage.setOnClickListener(this::onLeftClick);
            binding.rightImage.setOnClickListener(this::onRightClick);

            // Margins are in pixels: 6 on the outer sides and 3 on each inner side, so the gap
            // between the two pages (3 + 3) matches the outer edges.
            if (isSelectable) {
                final LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) binding.leftImage.getLayoutParams();
                leftParams.setMargins(6, 6, 3, 6);
                binding.leftImage.setLayoutParams(leftParams);

                final LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) binding.rightImage.getLayoutParams();
                rightParams.setMargins(3, 6, 6, 6);
                binding.rightImage.setLayoutParams(rightParams);
            }
        }

        private void onLeftClick(View view) {
            if (listener != null) {
                listener.onPageClick(spread.getFirst());
            }
        }

        private void onRightClick(View view) {
            if (listener != null) {
                listener.onPageClick(spread.getSecond());
            }
        }

        @Override
        public void bind(PagePair spread, OnPageClickListener listener) {
            super.bind(spread, listener);
            // A zero size means the view has not been laid out yet, so the request waits for
            // layout instead of asking the loader for a 0 x 0 bitmap.
            if (binding.leftImage.getMeasuredHeight() != 0 && binding.leftImage.getMeasuredWidth() != 0) {
                bitmapLoader.requestPageBitmap(
                        spread.getFirst(),
                        new BitmapImageTarget(binding.leftImage),
                        binding.leftImage.getMeasuredWidth(),
                        binding.leftImage.getMeasuredHeight(),
                        "RegularSpreadViewHolder; bind; view measured");
            } else {
                binding.leftImage.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                    @Override
                    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                        // The listener removes itself first, so later layout passes do not load
                        // the page again.
                        view.removeOnLayoutChangeListener(this);
                        // The spread is read through the holder when layout happens, so a rebind
                        // before layout loads the newest spread.
                        bitmapLoader.requestPageBitmap(
                                RegularSpreadViewHolder.this.spread.getFirst(),
                                new BitmapImageTarget(binding.leftImage),
                                binding.leftImage.getMeasuredWidth(),
                                binding.leftImage.getMeasuredHeight(),
                                "RegularSpreadViewHolder; bind; view measuring result");
                    }
                });
            }
            // The right page follows the same measure-or-wait steps as the left one.
            if (binding.rightImage.getMeasuredHeight() != 0 && binding.rightImage.getMeasuredWidth() != 0) {
                bitmapLoader.requestPageBitmap(
                        spread.getSecond(),
                        new BitmapImageTarget(binding.rightImage),
                        binding.rightImage.getMeasuredWidth(),
                        binding.rightImage.getMeasuredHeight(),
                        "RegularSpreadViewHolder; bind; view measured");
            } else {
                binding.rightImage.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                    @Override
                    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                        view.removeOnLayoutChangeListener(this);
                        bitmapLoader.requestPageBitmap(
                                RegularSpreadViewHolder.this.spread.getSecond(),
                                new BitmapImageTarget(binding.rightImage),
                                binding.rightImage.getMeasuredWidth(),
                                binding.rightImage.getMeasuredHeight(),
                                "RegularSpreadViewHolder; bind; view measuring result");
                    }
                });
            }
        }
    }

    /**
     * Holder for a double-page template: its single image shows only the spread's first page, and
     * a click reports that page.
     */
    private static class DoublePagedSpreadViewHolder extends SpreadViewHolder {
        private final LayoutDoublePagedSpreadViewBinding binding;

        public DoublePagedSpreadViewHolder(PageBitmapLoader bitmapLoader, int width, float aspectRatio, View view) {
            super(bitmapLoader, width, aspectRatio, view);

            binding = LayoutDoublePagedSpreadViewBinding.bind(view);
            binding.image.setOnClickListener(this::onLeftClick);
        }

        private void onLeftClick(View view) {
            if (listener != null) {
                listener.onPageClick(spread.getFirst());
            }
        }

        @Override
        public void bind(PagePair spread, OnPageClickListener listener) {
            super.bind(spread, listener);
            // The single image uses the same measure-or-wait rule as the regular holder.
            if (binding.image.getMeasuredHeight() != 0 && binding.image.getMeasuredWidth() != 0) {
                bitmapLoader.requestPageBitmap(
                        spread.getFirst(),
                        new BitmapImageTarget(binding.image),
                        binding.image.getMeasuredWidth(),
                        binding.image.getMeasuredHeight(),
                        "DoublePagedSpreadViewHolder; bind; view measured");
            } else {
                binding.image.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                    @Override
                    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                        view.removeOnLayoutChangeListener(this);
                        bitmapLoader.requestPageBitmap(
                                DoublePagedSpreadViewHolder.this.spread.getFirst(),
                                new BitmapImageTarget(binding.image),
                                binding.image.getMeasuredWidth(),
                                binding.image.getMeasuredHeight(),
                                "DoublePagedSpreadViewHolder; bind; view measuring result");
                    }
                });
            }
        }
    }

    /**
     * Callback that writes a loaded bitmap into one ImageView, using the view's tag to tell
     * whether it is still the current request.
     */
    private static class BitmapImageTarget implements PageBitmapLoader.BitmapCallback {
        private ImageView imageView;

        public BitmapImageTarget(ImageView imageView) {
            this.imageView = imageView;
            // The newest target for a view marks itself, so an earlier request that finishes late
            // leaves the view alone.
            imageView.setTag(this);
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap) {
            if (imageView.getTag() != this) {
                return;
            }
            imageView.setImageBitmap(bitmap);
        }
    }
}
