/*
 * Keeps the cart in two stores: rows in SQL tables reached through the database helper's DAOs, and
 * CartItemSingle records in Realm. Reads zip both stores into one list and push it into a
 * BehaviorSubject that getCartItems hands out. Adds write only to Realm. Deletes remove the Realm
 * record first and then the SQL rows. After writes and deletes the class cancels or schedules the
 * reminder, depending on whether the cart now holds anything. Every Observable here is built with
 * unsafeCreate, so its work runs on the subscribing thread and starts only when subscribed.
 */
package com.garrorix.garrorix.account.repository;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garrorix.garrorix.data.db.access.DatabaseAccessor;
import com.garrorix.garrorix.data.db.util.ProductPreparer;
import com.garrorix.garrorix.data.db.table.CartTable;
import com.garrorix.garrorix.data.db.table.ProductTable;
import com.garrorix.garrorix.data.manager.ReminderScheduler;
import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.data.model.cart.CartItemCollection;
import com.garrorix.garrorix.data.model.cart.CartItemSingle;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.presentation.ordering.cart.mapper.CartItemMapper;

import rx.Observable;
import rx.Subscriber;

import io.realm.RealmResults;
import io.realm.Realm;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class CartLocalDataSource extends DatabaseAccessor implements com.garrorix.garrorix.account.api.CartRepository {
    /**
     * Cancelled after items are saved, and scheduled when a re-read finds the cart empty.
     */
    private ReminderScheduler reminderScheduler;

    /**
     * Holds the latest merged cart list and is fed only from observeCartItems through
     * emitCartItems, so it has no value until observeCartItems has been subscribed at least once.
     */
    private rx.subjects.BehaviorSubject<List<CartItem>> cartItems;
    /**
     * Used only to find the ProductTable row that is deleted together with its cart row.
     */
    private ProductRepositoryImpl productTableMapper;

    @Inject
    public CartLocalDataSource(Context context, ProductRepositoryImpl productTableMapper, ReminderScheduler reminderScheduler) {
        super(context);
        this.productTableMapper = productTableMapper;
        this.cartItems = rx.subjects.BehaviorSubject.create();
        this.reminderScheduler = reminderScheduler;
    }

    /**
     * Looks up each item by id and deletes it in its own transaction, skipping ids with no record.
     * It emits a single null for the whole array, which is what deleteCartItems chains the SQL
     * deletion on.
     */
    private void deleteRealmCartItems(CartItem[] items, Subscriber subscriber) {
        try (Realm realm = Realm.getDefaultInstance()) {

            for (CartItem cartItem : items) {
                CartItemSingle realmCartItem = realm.where(CartItemSingle.class).equalTo("id", cartItem.getId()).findFirst();
                if (realmCartItem != null) {
                    realm.executeTransaction(realm1 -> realmCartItem.deleteFromRealm());
                }
            }

            subscriber.onNext(null);
            subscriber.onCompleted();

            // The emptiness check re-reads both stores after completion has been signalled, which
            // also refreshes the cart subject.
            if (isCartEmpty()) {
                reminderScheduler.scheduleReminder();
            }
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    private void emitCartItems(List<CartItem> cartItemsList) {
        // A null list is replaced with an empty one, so subscribers of getCartItems never receive
        // null.
        cartItems.onNext(cartItemsList == null ? new ArrayList<>() : cartItemsList);
    }

    /**
     * Blocks on a full re-read. A failed read is turned into an empty stream, so firstOrDefault
     * yields null and this returns false; a failed read therefore never schedules the reminder.
     */
    private boolean isCartEmpty() {
        List<CartItem> items = observeCartItems().toBlocking().firstOrDefault(null);
        return items != null && items.isEmpty();
    }

    private void queryCartTables(Subscriber subscriber) {
        try {
            // Closes any iterator the DAO left open before running a fresh query.
            getDatabaseHelper().getCartDao().closeLastIterator();

            List<CartTable> cartTables = getDatabaseHelper().getCartDao().queryForAll();
            if (cartTables == null) {
                cartTables = new ArrayList<>();
            }

            List<CartItem> cartItems = new ArrayList<>();
            for (CartTable cartTable : cartTables) {
                // Each cart row becomes a CartItem through CartItemMapper; a null or empty table
                // yields an empty list rather than an error.
                cartItems.add(new CartItemMapper(cartTable).map());
            }
            subscriber.onNext(cartItems);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        } finally {
            // The helper is released after both success and error.
            releaseDatabaseHelper();
        }
    }

    /**
     * A CartItemCollection is expanded, and each child is updated by its own id. Any other item is
     * updated directly.
     */
    private void updateCartItemAsync(CartItem item, Subscriber subscriber) {
        try {
            if (item instanceof CartItemCollection) {
                for (CartItem cartItem : ((CartItemCollection) item).getCartItemList()) {
                    updateCartItemRecord(cartItem);
                }
            } else {
                updateCartItemRecord(item);
            }

            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    private void updateCartItemsAsync(List<CartItem> cartItems, Subscriber subscriber) {
        try {
            for (CartItem item : cartItems) {
                updateCartItemRecord(item);
            }

            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * Changes the caller's Product in place rather than a copy: it gets a fresh random id from
     * Math.abs(nextInt()), is flagged as coming from the cart, and is passed through
     * ProductPreparer.removeNullPhotos before being attached.
     */
    private CartItemSingle toCartItemSingle(CartItem cartItem) {
        CartItemSingle realmItem = new CartItemSingle();

        Product product = cartItem.getProduct();
        product.setId(Math.abs(new Random().nextInt()));
        product.setFromCart(true);
        ProductPreparer.removeNullPhotos(product);

        realmItem.setId(cartItem.getId());
        realmItem.setPreviewUrl(cartItem.getPreviewUrl());
        realmItem.setProduct(product);
        realmItem.setProductQuantity(cartItem.getProductQuantity());
        realmItem.setIsGiftWrap(cartItem.getIsGiftWrap());
        realmItem.setGiftNotes(cartItem.getGiftNotes());
        realmItem.setGiftDesignId(cartItem.getGiftDesignId());

        return realmItem;
    }

    /**
     * Rewrites only the gift-wrap flag, the gift notes and the gift design id. Quantity and
     * product stay as they are, and an id with no Realm record is a no-op.
     */
    private void updateCartItemRecord(CartItem item) {
        try (Realm realm = Realm.getDefaultInstance()) {
            CartItemSingle realmCartItem = realm.where(CartItemSingle.class).equalTo("id", item.getId()).findFirst();
            if (realmCartItem != null) {
                realm.executeTransaction(realm1 -> {
                    realmCartItem.setIsGiftWrap(item.getIsGiftWrap());
                    realmCartItem.setGiftNotes(item.getGiftNotes());
                    realmCartItem.setGiftDesignId(item.getGiftDesignId());
                });
            }
        }
    }

    /**
     * An id of 0 counts as never saved and gets a random id. Any other id is upserted by
     * copyToRealmOrUpdate, so saving an item with id 42 overwrites the existing record 42.
     */
    private void saveProduct(CartItem cartItem) {
        try (Realm realm = Realm.getDefaultInstance()) {
            CartItemSingle realmCartItem = toCartItemSingle(cartItem);
            if (realmCartItem.getId() == 0) {
                realmCartItem.setId(Math.abs(new Random().nextInt()));
            }

            timber.log.Timber.d("createOrUpdateProduct1 %s", realmCartItem.getId());

            realm.executeTransaction(realm1 -> realm.copyToRealmOrUpdate(realmCartItem));
        }
    }

    private Observable<Void> deleteSqlCartItemsObservable(CartItem... items) {
        return Observable.unsafeCreate(subscriber -> deleteSqlCartItems(items, subscriber));
    }

    private Observable<Void> deleteRealmCartItemsObservable(CartItem... items) {
        return Observable.unsafeCreate(subscriber -> deleteRealmCartItems(items, subscriber));
    }

    private Observable<List<CartItem>> queryCartTablesObservable() {
        return Observable.unsafeCreate(this::queryCartTables);
    }

    /**
     * The results are copied out of Realm with copyFromRealm, so the emitted list stays usable
     * after the instance is closed in the finally block.
     */
    private Observable<List<CartItem>> queryRealmCartItemsObservable() {
        return Observable.<List<CartItem>>unsafeCreate(subscriber -> {
            Realm realm = Realm.getDefaultInstance();


            try {
                realm.executeTransaction(realm1 -> {
                    RealmResults<CartItemSingle> all = realm1.where(CartItemSingle.class).findAll();

                    List<CartItem> cartItems = new ArrayList<>();
                    cartItems.addAll(realm1.copyFromRealm(all));

                    subscriber.onNext(cartItems);
                    subscriber.onCompleted();
                });
            } catch (Exception e) {
                subscriber.onError(e);
            } finally {
                realm.close();
            }
        });
    }

    /**
     * Signals completion first. It then blocks on a re-read so the cart subject reflects the new
     * record, and cancels the reminder because the cart is no longer empty.
     */
    private void saveCartItem(CartItem item, Subscriber subscriber) {
        try {
            saveProduct(item);

            subscriber.onNext(null);
            subscriber.onCompleted();

            observeCartItems().toBlocking().subscribe();
            reminderScheduler.cancelReminder();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * Behaves like saveCartItem, but saves the whole list before signalling completion and runs a
     * single refresh afterwards.
     */
    private void saveCartItems(List<CartItem> cartItems, Subscriber subscriber) {
        try {
            for (CartItem item : cartItems) {
                saveProduct(item);
            }

            subscriber.onNext(null);
            subscriber.onCompleted();

            observeCartItems().toBlocking().subscribe();
            reminderScheduler.cancelReminder();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * The Void from the Realm step is ignored; it only sequences the SQL deletion after it.
     */
    private Observable deleteCartItemsAfterRemoval(CartItem[] items, Void aVoid) {
        return deleteSqlCartItemsObservable(items);
    }

    /**
     * For each item, loads the cart row by id and the matching product row through
     * productTableMapper, then deletes the product row before the cart row.
     */
    private void deleteSqlCartItems(CartItem[] items, Subscriber subscriber) {
        try {
            for (CartItem item : items) {
                CartTable cartTable = getDatabaseHelper().getCartDao().queryForId(item.getId());
                ProductTable productTable = productTableMapper.findProductTable(item.getProduct());

                getDatabaseHelper().getProductDao().delete(productTable);
                getDatabaseHelper().getCartDao().delete(cartTable);
            }

            subscriber.onNext(null);
            subscriber.onCompleted();

            if (isCartEmpty()) {
                reminderScheduler.scheduleReminder();
            }
        } catch (SQLException e) {
            subscriber.onError(e);
        } finally {
            releaseDatabaseHelper();
        }
    }

    /**
     * Runs on the IO batch from CartRepository: adds are saved first, then removals go through
     * deleteCartItems. Errors are logged and swallowed, so one failure drops the rest of the
     * batch. The finally block always checks for an empty cart. removedItems may be null, but
     * addedItems must not be.
     */
    protected void persistChanges(ArrayList<CartItem> addedItems, ArrayList<CartItem> removedItems) {
        try {
            for (CartItem cartItem : addedItems) {
                saveProduct(cartItem);
            }
            if (removedItems != null) {
                // Blocks until both the Realm deletion and the SQL deletion have emitted their
                // single null.
                deleteCartItems(removedItems.toArray(new CartItem[removedItems.size()])).toBlocking().first();
            }

            // A batch that adds items and also removes every item first cancels the reminder here,
            // then schedules it again in the finally block once the cart reads as empty.
            if (!addedItems.isEmpty()) {
                reminderScheduler.cancelReminder();
            }
        } catch (Exception e) {
            timber.log.Timber.e(e);
        } finally {
            if (isCartEmpty()) {
                reminderScheduler.scheduleReminder();
            }
            releaseDatabaseHelper();
        }
    }

    /**
     * Applies the gift fields for each list entry as given; unlike updateCartItem, a
     * CartItemCollection in the list is not expanded into its children.
     */
    public Observable<Void> updateCartItems(List<CartItem> items) {
        return Observable.unsafeCreate(subscriber -> updateCartItemsAsync(items, subscriber));
    }

    @Override
    public Observable<List<CartItem>> getCartItems() {
        // Returns the subject itself, so callers see every later refresh. A caller that subscribes
        // before any read receives nothing.
        return cartItems;
    }

    @Override
    public Observable<Void> addCartItems(List<CartItem> items) {
        timber.log.Timber.d("addCartItems %s", items);
        // Items are written to Realm only; the SQL tables are only read and deleted from in this
        // class.
        return Observable.unsafeCreate(subscriber -> saveCartItems(items, subscriber));
    }

    @Override
    public Observable<Void> addCartItem(CartItem item) {
        timber.log.Timber.d("addCartItem %s", item);
        return Observable.unsafeCreate(subscriber -> saveCartItem(item, subscriber));
    }

    @Override
    public Observable<Void> updateCartItem(CartItem item) {
        // Rewrites the gift fields of the item's records. Records are deleted only through
        // deleteCartItems.
        return Observable.unsafeCreate(subscriber -> updateCartItemAsync(item, subscriber));
    }

    @Override
    public Observable<List<CartItem>> observeCartItems() {
        timber.log.Timber.d("getCartItems");
        // Each source emits once, so zip emits one list with the SQL rows first. For example, 2
        // rows and 3 Realm records give a list of 5, in that order.
        return Observable.zip(queryCartTablesObservable(), queryRealmCartItemsObservable(), (tableItems, realmItems) -> {
            final List<CartItem> newlist = new ArrayList<>();
            newlist.addAll(tableItems);
            newlist.addAll(realmItems);
            return newlist;
        })
                .doOnError(throwable -> {
                    timber.log.Timber.e(throwable);
                    FirebaseCrashlytics.getInstance().setCustomKey("logException", throwable.toString());
                })
                .onErrorResumeNext(Observable.empty())
                .doOnNext(this::emitCartItems);
    }

    @Override
    public long getLastUpdateTime() {
        try {
            // Returns the number of rows in the cart table, or 0 when the count throws
            // SQLException.
            return getDatabaseHelper().getCartDao().countOf();
        } catch (SQLException e) {
            timber.log.Timber.d(e);
            return 0;
        } finally {
            releaseDatabaseHelper();
        }
    }

    @Override
    public Observable<Void> deleteCartItems(CartItem... items) {
        // concatMap starts the SQL deletion only after the Realm step has emitted. If the Realm
        // step reports an error, no SQL rows are touched.
        return deleteRealmCartItemsObservable(items).concatMap(aVoid -> deleteCartItemsAfterRemoval(items, aVoid));
    }
}
