/*
 * Feeds a RecyclerView from an optional header, a list of items and an optional footer, inflating
 * each row with data binding. The header sits at position 0 and the footer at the last position.
 * Rows in between get a type from an ItemTypeResolver, and that type selects the descriptor used
 * to inflate them. Each view holder gets its own copy of that descriptor, which the layout
 * receives as a variable and which keeps the bound value and position.
 */
package com.garrorix.garrorix.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.data.model.common.SubCategory;

import java.util.Collections;
import java.util.List;

/**
 * A generic adapter designed to support custom layouts and views through data binding mechanism.
 * The adapter supports a single header plus various optional elements for the rest of the items.
 * @param <H> header value type
 * @param <I> item value type
 * @param <F> footer value type
 */
public class HeaderFooterAdapter<H, I, F> extends RecyclerView.Adapter<HeaderFooterAdapter.BindingViewHolder> {

    /**
     * onCreateViewHolder maps these ids to the header and footer descriptors, so item type ids
     * from a resolver must avoid 0 and -2.
     */
    public static final int HEADER_TYPE_ID = 0;
    public static final int FOOTER_TYPE_ID = -2;

    /**
     * A null list and an empty list both give no item rows.
     */
    protected List<I> items;
    private H header;
    private F footer;
    private ItemDescriptor<H> headerType;
    private ItemTypeResolver<I> typeResolver;
    private ItemDescriptor<F> footerType;

    public HeaderFooterAdapter() {
    }

    /**
     * Creates an adapter
     *
     * @param headerDescriptor optional header descriptor
     * @param typeResolver     the item type resolver. May not be null.
     */
    public HeaderFooterAdapter(ItemDescriptor<H> headerDescriptor, ItemTypeResolver<I> typeResolver) {
        this.headerType = headerDescriptor;
        this.typeResolver = typeResolver;
    }

    /**
     * Creates an adapter for header plus first item type
     *
     * @param headerDescriptor optional header descriptor
     * @param itemDescriptor   specification of the first of possibly multiple item types
     */
    public HeaderFooterAdapter(ItemDescriptor<H> headerDescriptor,
                               ItemDescriptor<I> itemDescriptor) {
        this.headerType = headerDescriptor;
        this.typeResolver = new SingleTypeResolver<>(itemDescriptor);
    }

    public HeaderFooterAdapter(ItemDescriptor<H> headerDescriptor,
                               ItemDescriptor<I> itemDescriptor,
                               ItemDescriptor<F> footerDescriptor) {
        this.headerType = headerDescriptor;
        this.typeResolver = new SingleTypeResolver<>(itemDescriptor);
        this.footerType = footerDescriptor;
    }

    @Override
    public int getItemCount() {
        // Each non-null part adds rows: 1 for a header, 1 for a footer and the list size for
        // items. A header, 3 items and a footer give 5; a header and footer with null items give
        // 2; a header alone gives 1.
        if (header == null && items == null && footer == null) {
            // no data
            return 0;
        }
        if (items != null || header != null) {
            // there are items or the header
            if (footer != null || items != null) {
                if (header == null && footer == null) {
                    // only items
                    return items.size();
                }
                if (items == null) {
                    // header and footer
                    return 2;
                }
                if (header != null && footer != null) {
                    // header, items and footer
                    return 2 + items.size();
                } else {
                    // header or footer plus items
                    return 1 + items.size();
                }
            }
        }
        // only header or only footer
       return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer rows are found by position. Every other row asks the resolver, passing
        // the row's index into items.
        if (header != null && position == 0) {
            return HEADER_TYPE_ID;
        } else if (footer != null && position == getItemCount() - 1){
            return FOOTER_TYPE_ID;
        }
        return typeResolver.resolveType(items, toDataIndex(position));
    }

    public List<I> getItems() {
        return items;
    }

    /**
     * Shifts by one whenever a header or footer exists; with a header, position 3 reads items[2].
     */
    protected int toDataIndex(int position) {
        if (header != null || footer != null) {
            return position - 1;
        }
        return position;
    }

    // rebinds every position with a non-null payload
    public void refresh() {
        // A non-null payload lets RecyclerView's default item animator reuse the bound holder
        // instead of crossfading to a new one.
        notifyItemRangeChanged(0, getItemCount(), new Object());
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        if (getItemViewType(position) == HEADER_TYPE_ID) {
            holder.bind(header);
        } else if (getItemViewType(position) == FOOTER_TYPE_ID) {
            holder.bind(footer);
        } else {
            holder.bind(items.get(toDataIndex(position)));
        }
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        final ItemDescriptor<?> itemDescriptor;

        if (viewType == HEADER_TYPE_ID) {
            // Copying gives each holder its own value and position and leaves the constructor's
            // descriptor as a template.
            itemDescriptor = headerType.copy();
        } else if (viewType == FOOTER_TYPE_ID) {
            itemDescriptor = footerType.copy();
        } else {
            itemDescriptor = typeResolver.itemTypeAt(viewType).copy();
        }

        // Inflated without attaching, because RecyclerView adds the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, itemDescriptor.getLayoutId(), parent, false);
        // generated data binding variable id that receives the descriptor
        binding.setVariable(24, itemDescriptor);
        return new BindingViewHolder(binding, itemDescriptor);
    }

    @NonNull
    public void refreshItem(int position) {
        // Rebinds only that adapter position, which already counts a header row.
        notifyItemChanged(position);
    }

    public void setItems(List<I> items) {
        // Judged by the first element, a list of SubCategory values is sorted in place before use.
        // This also reorders the caller's list, and every element must then be a SubCategory.
        if (items != null && items.size() > 0 && items.get(0) instanceof SubCategory) {
            Collections.sort((List<SubCategory>) items);
        }
        this.items = items;

        notifyDataSetChanged();

    }

    /**
     * Holds per-row state shared with the layout: the layout id to inflate, the value from the
     * last bind and the row's adapter position. copy must return a fresh instance, because
     * onCreateViewHolder gives each holder its own.
     */
    public static abstract class ItemDescriptor<T> {
        private int layoutId;
        private T value;
        private int position;

        public ItemDescriptor(int layoutId) {
            this.layoutId = layoutId;
        }

        public T getValue() {
            return value;
        }

        public int getLayoutId() {
            return layoutId;
        }

        public int getPosition() {
            return position;
        }

        public void setValue(T value) {
            this.value = value;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void bind(T value) {
            setValue(value);
        }

        public abstract ItemDescriptor<T> copy();
    }

    /**
     * resolveType receives the index into items, not the adapter position. The int it returns is
     * passed to itemTypeAt when a holder is inflated.
     */
    public interface ItemTypeResolver<T> {
        int resolveType(List<T> items, int position);

        ItemDescriptor<T> itemTypeAt(int index);
    }

    /**
     * Gives every item type 1 and the same descriptor, whatever the list or index.
     */
    private static class SingleTypeResolver<T> implements ItemTypeResolver<T> {
        private final ItemDescriptor<T> itemType;

        public SingleTypeResolver(ItemDescriptor<T> itemType) {
            this.itemType = itemType;
        }

        @Override
        public int resolveType(List<T> items, int position) {
            return 1;
        }

        @Override
        public ItemDescriptor<T> itemTypeAt(int index) {
            return itemType;
        }
    }

    /**
     * Pairs a row view with its own descriptor copy. The binding is null when the holder is built
     * from a plain view.
     */
    public static class BindingViewHolder<T> extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;
        private ItemDescriptor<T> itemDescriptor;

        public BindingViewHolder(ViewDataBinding binding, ItemDescriptor<T> itemDescriptor) {
            super(binding.getRoot());
            this.itemDescriptor = itemDescriptor;
            this.binding = binding;
        }

        public BindingViewHolder(View view, ItemDescriptor<T> itemDescriptor) {
            super(view);
            this.itemDescriptor = itemDescriptor;
        }

        public void bind(T value) {
            // getAdapterPosition can return -1 (NO_POSITION) while adapter changes are pending.
            // executePendingBindings then applies the new value to the views immediately instead
            // of on the next frame.
            itemDescriptor.setPosition(getAdapterPosition());
            itemDescriptor.bind(value);

            if (binding != null) {
                binding.executePendingBindings();
            }
        }
    }
}
