/*
 * Declares cart item storage: reading, observing, adding, updating and deleting items as rx
 * Observables, plus a synchronous last-update time.
 */
package com.garrorix.garrorix.account.api;

import com.garrorix.garrorix.data.model.cart.CartItem;

import java.util.List;

import rx.Observable;

public interface CartRepository {
	Observable<List<CartItem>> getCartItems();

	Observable<Void> addCartItems(List<CartItem> cartItems);

	Observable<Void> addCartItem(CartItem cartItem);

	Observable<Void> updateCartItem(CartItem cartItem);

	Observable<List<CartItem>> observeCartItems();

	long getLastUpdateTime();

	Observable<Void> deleteCartItems(CartItem... cartItems);
}
