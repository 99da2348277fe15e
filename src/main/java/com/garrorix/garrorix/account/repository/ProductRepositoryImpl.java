/*
 * Keeps products in two stores, a Realm database and an ORMLite table reached through
 * DatabaseHelper, and exposes them as RxJava 1 observables. Whole-list reads go through
 * getProductObservable, which zips one Realm snapshot with every ORMLite row mapped by
 * ProductMapper and flattens the result so callers can filter by cart flag or item id. Writes go
 * to Realm only, while deletion tries Realm first and falls back to the ORMLite row. Each
 * observable opens its store only when subscribed, then closes the Realm instance or releases the
 * database helper before finishing.
 */
package com.garrorix.garrorix.account.repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garrorix.garrorix.account.api.ProductRepository;
import com.garrorix.garrorix.data.db.DatabaseHelper;
import com.garrorix.garrorix.data.db.access.DatabaseAccessor;
import com.garrorix.garrorix.data.db.util.ProductPreparer;
import com.garrorix.garrorix.data.db.table.ProductPageTable;
import com.garrorix.garrorix.data.db.table.ProductTable;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.mapper.ProductMapper;
import com.garrorix.garrorix.util.ValueHolder;

import rx.Observable;
import rx.Subscriber;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

/**
 * Inherits getDatabaseHelper and releaseDatabaseHelper from DatabaseAccessor; the ORMLite paths
 * below call them on each subscription.
 */
public class ProductRepositoryImpl extends DatabaseAccessor implements ProductRepository {
    @Inject
    public ProductRepositoryImpl(Context context) {
        super(context);
    }

    @Override
    public Observable<List<Product>> getProducts() {
        timber.log.Timber.d("getAll");
        // Products flagged as from the cart are dropped and the rest are gathered into one list,
        // Realm items ahead of ORMLite ones; an error from either store fails the whole result.
        return getProductObservable()
                .filter(item -> !item.isFromCart())
                .collect(ArrayList::new, List::add);
    }

    // Deletes the product from Realm; when it is not there, deletes it from the ORMLite table instead.
    @Override
    public Observable<Integer> getProductCount(Product product) {
        // Emits 0, not a row count, when the Realm delete succeeds; otherwise it emits the number
        // of ORMLite rows deleted, which is 0 when neither store holds the id.
        return deleteProductFromRealm(product)
                .concatMap(removedFromRealm -> resolveDeleteResult(product, removedFromRealm));
    }

    public Observable<Void> createOrUpdateProduct(final Product product) {
        timber.log.Timber.d("createOrUpdateProduct %s", product);
        // Nothing runs until subscription; the save then happens on the subscribing thread and
        // emits a single null before completing.
        return Observable.unsafeCreate(subscriber -> saveProductAsync(product, subscriber));
    }

    /**
     * Synchronized on this repository so saves through it do not interleave. The passed product is
     * changed in place: its cart flag is set, a zero id is replaced,
     * ProductPreparer.removeNullPhotos is applied, and the same object is returned after
     * copyToRealmOrUpdate inserts or overwrites the Realm record with that id.
     */
    synchronized Product saveProduct(final Product product, boolean fromCart) {
        Realm realm = Realm.getDefaultInstance();
        try {
            product.setFromCart(fromCart);
            // Create fallback id if needed
            if (product.getId() == 0) {
                // Each save of an id-0 product draws a fresh random id, which the caller's object
                // keeps afterwards.
                int modelTypeId = Math.abs((new Random()).nextInt());
                product.setId(modelTypeId);
            }
            timber.log.Timber.d("createOrUpdateProduct2 %s", product.getId());
            ProductPreparer.removeNullPhotos(product);

            realm.executeTransaction(r -> realm.copyToRealmOrUpdate(product));
        }finally {
            // Closed in finally so the instance is released even when the transaction throws.
            realm.close();
        }
        return product;
    }

    public Observable<Product> getProductById(int id) {
        // Queries ORMLite only, not Realm. The row is wrapped in ValueHolder so a missing id still
        // emits an item, which the map step turns into null instead of a Product.
        return Observable.<ValueHolder<ProductTable>>unsafeCreate(subscriber -> loadProductRow(id, subscriber))
                .map(holder -> {
                    Object value = holder.value;
                    return value == null ? null : new ProductMapper(((ProductTable) value)).map();
                })
                .doOnError(error -> {
                    timber.log.Timber.d(error);
                    FirebaseCrashlytics.getInstance().setCustomKey("logException", error.toString());
                });
    }

    public Observable<Product> getProductFromRealm(long id) {
        return Observable.unsafeCreate(subscriber -> {
          try {
              Realm realm = Realm.getDefaultInstance();
              try {
                  Product product = realm.where(Product.class).equalTo("id", id).findFirst();
                  // copyFromRealm detaches the object so it stays readable after the instance is
                  // closed below; a missing id emits null.
                  Product copy = product != null ? realm.copyFromRealm(product) : null;
                  subscriber.onNext(copy);
                  subscriber.onCompleted();
              } finally {
                  realm.close();
              }
          }catch (Exception e){
              subscriber.onError(e);
          }
        });
    }

    public Observable<List<Product>> getProductsByItemId(final int id) {
        timber.log.Timber.d("getByItemId %s", id);
        // Uses the same merged Realm and ORMLite stream as getProducts, keeping only non-cart
        // products whose item id matches.
        return getProductObservable()
                .filter(item -> item.getItem().getId() == id && !item.isFromCart())
                .collect(ArrayList::new, List::add);
    }

    @Nullable
    ProductTable findProductTable(final Product product) throws SQLException {
        // Looks the row up by the product's id, then clears each page's image list before clearing
        // the page list itself, since the pages can no longer be walked once that list is empty;
        // the photo list is cleared too. Returns null when no row has that id.
        ProductTable table = getDatabaseHelper().getProductDao().queryForId(product.getId());
        if (table != null) {
            table.getPhotoList().clear();
            for (ProductPageTable pageTable : table.getPageList()) {
                pageTable.getImageList().clear();
            }
            table.getPageList().clear();
        }
        return table;
    }

    @Nullable
    ProductTable findProductTableInHelper(final Product product, DatabaseHelper helper) throws SQLException {
        // Same lookup and clearing as findProductTable, but against the given helper so the caller
        // can use that same helper for the delete that follows.
        ProductTable table = helper.getProductDao().queryForId(product.getId());
        if (table != null) {
            table.getPhotoList().clear();
            for (ProductPageTable pageTable : table.getPageList()) {
                pageTable.getImageList().clear();
            }
            table.getPageList().clear();
        }
        return table;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Internal
    ///////////////////////////////////////////////////////////////////////////

    private void saveProductAsync(Product product, Subscriber<? super Void> subscriber) {
        try {
            // Saves with the cart flag false, so products created here are kept by getProducts and
            // getProductsByItemId.
            saveProduct(product, false);
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception error) {
            timber.log.Timber.e(error);
            subscriber.onError(error);
        }
    }

    private Observable<Integer> resolveDeleteResult(Product product, Boolean removedFromRealm) {
        // True means Realm held and deleted the record, so ORMLite is not touched.
        if (removedFromRealm) {
            return Observable.just(0);
        }
        return deleteProductObservable(product);
    }

    private void deleteProductFromOrm(Product product, Subscriber<? super Integer> subscriber) {
        try {
            DatabaseHelper helper = getDatabaseHelper();
            // An id of 0 skips the lookup and reports 0 deleted.
            int deleted = product.getId() != 0 ? deleteProductTable(product, helper) : 0;
            subscriber.onNext(deleted);
            subscriber.onCompleted();
            helper.getProductDao().closeLastIterator();
        } catch (SQLException | IOException error) {
            timber.log.Timber.e(error);
            subscriber.onError(error);
        } finally {
            // Released in finally so the helper is handed back on success and on failure.
            releaseDatabaseHelper();
        }
    }

    private void loadProductRow(int id, Subscriber<? super ValueHolder<ProductTable>> subscriber) {
        try {
            ProductTable table = getDatabaseHelper().getProductDao().queryForId(id);
            // The holder is emitted even when queryForId finds nothing.
            subscriber.onNext(new ValueHolder<>(table));
            subscriber.onCompleted();
            getDatabaseHelper().getProductDao().closeLastIterator();
        } catch (SQLException | IOException error) {
            timber.log.Timber.e(error);
            subscriber.onError(error);
        } finally {
            releaseDatabaseHelper();
        }
    }

    private void loadAllProductTableRows(Subscriber<? super ProductTable> subscriber) {
        try {
            DatabaseHelper helper = getDatabaseHelper();
            // Closes any iterator left open on the DAO before querying all rows.
            helper.getProductDao().closeLastIterator();
            List<ProductTable> tables = helper.getProductDao().queryForAll();
            for (ProductTable table : tables) {
                // Rows are emitted one at a time; loadOrmProducts maps and collects them.
                subscriber.onNext(table);
            }
            subscriber.onCompleted();
        } catch (Exception error) {
            timber.log.Timber.e(error);
            subscriber.onError(error);
        } finally {
            releaseDatabaseHelper();
        }
    }

    /**
     * Synchronized on this repository like saveProduct. Returns the DAO's deleted-row count, or 0
     * when no row matches the product id.
     */
    private synchronized int deleteProductTable(Product product, DatabaseHelper helper) throws SQLException {
        ProductTable table = findProductTableInHelper(product, helper);
        return table == null ? 0 : helper.getProductDao().delete(table);
    }

    private Observable<Integer> deleteProductObservable(Product product) {
        return Observable.unsafeCreate(subscriber -> deleteProductFromOrm(product, subscriber));
    }

    /**
     * Emits true after deleting the matching Realm record in a transaction, or false when none has
     * the id; either way one value is emitted before completion.
     */
    private Observable<Boolean> deleteProductFromRealm(Product product) {
        return Observable.unsafeCreate(subscriber -> {
            try {
                Realm realm = Realm.getDefaultInstance();
                try {
                    Product target = realm.where(Product.class)
                            .equalTo("id", product.getId())
                            .findFirst();
                    if (target != null) {
                        realm.executeTransaction(transactionRealm -> target.deleteFromRealm());
                        subscriber.onNext(Boolean.TRUE);
                    } else {
                        subscriber.onNext(Boolean.FALSE);
                    }
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            } catch (Exception error) {
                timber.log.Timber.e(error, "deleteProductFromRealm");
                subscriber.onError(error);
            }
        });
    }

    // Combines the products stored in Realm with those stored in ORMLite.
    private Observable<Product> getProductObservable() {
        // zip waits for one list from each store; both sources emit a single list, so the combiner
        // runs once. Example: 3 Realm and 2 ORMLite products give a 5-item list with the Realm
        // ones first, which concatMap turns into 5 separate emissions.
        return Observable.zip(loadRealmProducts(), loadOrmProducts(), (realmItems, dbItems) -> {
            timber.log.Timber.d("getProductObservable realm: %d items, ormLite: %d items", realmItems.size(), dbItems.size());
            List<Product> combined = new ArrayList<>();
            combined.addAll(realmItems);
            combined.addAll(dbItems);
            return combined;
        }).concatMap(Observable::from);
    }

    @NonNull
    private Observable<ProductTable> loadProductTableObservable() {
        return Observable.<ProductTable>unsafeCreate(this::loadAllProductTableRows);
    }

    private Observable<List<Product>> loadOrmProducts() {
        return loadProductTableObservable()
                .map(table -> new ProductMapper(table).map())
                .collect(ArrayList::new, List::add);
    }

    private Observable<List<Product>> loadRealmProducts() {
        return Observable.unsafeCreate(subscriber -> {
            try {
                Realm realm = Realm.getDefaultInstance();
                try {
                    RealmResults<Product> results = realm.where(Product.class).findAll();
                    // Copying out of Realm keeps the products usable after the instance closes in
                    // the finally block.
                    List<Product> products = realm.copyFromRealm(results);
                    subscriber.onNext(products);
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            } catch (Exception error) {
                subscriber.onError(error);
            }
        });
    }
}
