/*
 * Keeps an in-memory cart list that changes at once on add, update and delete. Adds and deletes
 * are queued as change events and persisted later in batches on the IO scheduler. Updates go
 * straight to the local source. Because the list mirrors the local source's subject, any re-read
 * from storage overwrites the in-memory list.
 */
package com.garrorix.garrorix.account.repository;

import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.data.model.cart.CartItemCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

public class CartRepository implements com.garrorix.garrorix.account.api.CartRepository {
    /**
     * The current in-memory cart that callers observe.
     */
    private rx.subjects.BehaviorSubject<List<CartItem>> cartItems;
    /**
     * Queue of pending add and remove events waiting to be persisted.
     */
    private rx.subjects.PublishSubject<CartChange> changes;
    private CartLocalDataSource localSource;

    @Inject
    public CartRepository(CartLocalDataSource localSource) {
        this.localSource = localSource;
        cartItems = rx.subjects.BehaviorSubject.create();
        // Every list the local source emits, for example after a save or a blocking re-read,
        // replaces this list.
        this.localSource.getCartItems().subscribe(cartItems);

        changes = rx.subjects.PublishSubject.create();

        // Collect changes until none arrive for a second, then persist the batch
        changes.buffer(changes.debounce(1, TimeUnit.SECONDS))
                .observeOn(Schedulers.io())
                .subscribe(this::flushChanges);
    }

    /**
     * Items with id 0 are always appended. Any other item replaces the first element it equals in
     * place, or is appended when no such element exists. Like the other mutators, this copies the
     * current value, which is null until the local source has emitted once, and copying null
     * throws NullPointerException.
     */
    private List<CartItem> mergeItems(List<CartItem> items) {
        List<CartItem> newList = new ArrayList<>(cartItems.getValue());
        for (CartItem item : items) {
            if (item.getId() == 0 || !newList.contains(item)) {
                newList.add(item);
            } else {
                for (int i = 0; i < newList.size(); i++) {
                    if (newList.get(i).equals(item)) {
                        newList.set(i, item);
                        break;
                    }
                }
            }
        }
        return newList;
    }

    /**
     * All additions in the batch are persisted before all removals, whatever order they arrived
     * in. An item added and then removed within the same second is therefore saved first and then
     * deleted.
     */
    private void flushChanges(List<CartChange> changes) {
        ArrayList<CartItem> addedItems = new ArrayList<>();
        ArrayList<CartItem> removedItems = new ArrayList<>();

        for (CartChange cartChange : changes) {
            if (cartChange instanceof AddedChange) {
                addedItems.addAll(cartChange.getItems());
            } else if (cartChange instanceof RemovedChange) {
                removedItems.addAll(cartChange.getItems());
            }
        }

        localSource.persistChanges(addedItems, removedItems);
    }

    /**
     * An item with no equal element in the list is skipped.
     */
    private void replaceItem(List<CartItem> newList, CartItem item) {
        // Removing and re-inserting at the same index swaps in the new instance without changing
        // its position.
        int index = newList.indexOf(item);
        if (index < 0) {
            return;
        }
        newList.remove(item);
        newList.add(index, item);
    }

    @Override
    public rx.Observable<List<CartItem>> getCartItems() {
        // Buffers emissions for subscribers that request slowly, so no list update is dropped.
        return cartItems.onBackpressureBuffer();
    }

    @Override
    public rx.Observable<Void> addCartItems(List<CartItem> items) {
        List<CartItem> mergeItems = mergeItems(items);
        cartItems.onNext(mergeItems);
        changes.onNext(new AddedChange(items));
        // Completes at once with a null value; the write to storage happens later in the next
        // batch.
        return rx.Observable.fromCallable(CartAddCallable.INSTANCE);
    }

    @Override
    public rx.Observable<Void> addCartItem(CartItem item) {
        return addCartItems(Collections.singletonList(item));
    }

    @Override
    public rx.Observable<Void> updateCartItem(CartItem cartItem) {
        // Updates are not batched; the local source call below writes them when the returned
        // Observable is subscribed.
        ArrayList<CartItem> newList = new ArrayList<>(cartItems.getValue());

        if (cartItem instanceof CartItemCollection) {
            cartItem.setIsGiftWrap(cartItem.getIsGiftWrap());
            cartItem.setGiftNotes(cartItem.getGiftNotes());
            cartItem.setGiftDesignId(cartItem.getGiftDesignId());

            for (CartItem item : ((CartItemCollection) cartItem).getCartItemList()) {
                replaceItem(newList, item);
            }
        } else {
            replaceItem(newList, cartItem);
        }

        cartItems.onNext(newList);
        return localSource.updateCartItem(cartItem);
    }

    @Override
    public rx.Observable<List<CartItem>> observeCartItems() {
        return localSource.observeCartItems();
    }

    @Override
    public long getLastUpdateTime() {
        return localSource.getLastUpdateTime();
    }

    @Override
    public rx.Observable<Void> deleteCartItems(CartItem... items) {
        List<CartItem> newList = new ArrayList<>(cartItems.getValue());
        // Items are matched by equals, and every equal element is removed.
        newList.removeAll(new ArrayList<>(Arrays.asList(items)));
        cartItems.onNext(newList);
        changes.onNext(new RemovedChange(Arrays.asList(items)));

        return rx.Observable.fromCallable(CartRemoveCallable.INSTANCE);
    }

    private static class AddedChange extends CartChange {
        public AddedChange(List<CartItem> items) {
            super(items);
        }
    }

    private static class RemovedChange extends CartChange {
        public RemovedChange(List<CartItem> items) {
            super(items);
        }
    }

    /**
     * Holds the items of one queued change; the subclass type tells flushChanges whether they were
     * added or removed.
     */
    private static class CartChange {
        private List<CartItem> items;

        public CartChange(List<CartItem> items) {
            this.items = items;
        }

        public List<CartItem> getItems() {
            return items;
        }
    }
}
