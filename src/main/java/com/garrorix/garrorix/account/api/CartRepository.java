package com.garrorix.garrorix.account.api;

import com.garrorix.garrorix.data.model.cart.CartItem;

import java.util.List;

import i.e_2;

public interface CartRepository {
	e_2<List<CartItem>> getCartItems();

	e_2<Void> replaceCartItems(List<CartItem> cartItems);

	e_2<Void> addCartItem(CartItem cartItem);

	e_2<Void> removeCartItem(CartItem cartItem);

	e_2<List<CartItem>> observeCartItems();

	long getLastUpdateTime();

	/**
	 * Varargs, so a call with no items at all is accepted.
	 */
	e_2<Void> addCartItems(CartItem... cartItems);
}
