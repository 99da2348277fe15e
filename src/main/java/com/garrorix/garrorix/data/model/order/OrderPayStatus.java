package com.garrorix.garrorix.data.model.order;

/**
 * Under Gson's default enum handling the constant names are the wire values, so keep their
 * spelling and case.
 */
public enum OrderPayStatus
{
	/**
	 * The user has signed in and added a product to the cart on the app or
	 * website.
	 **/
	Cart,
	/**
	 * To signify that the order has just been initiated and is currently being
	 * dealt with by the backend servers.
	 **/
	New,
	/**
	 * Either the user has attempted to pay and the backend is processing the
	 * transaction.
	 **/
	Processing,
	/**
	 * The order is paid and is being processed.
	 **/
	Paid,
	/**
	 * Either the user has attempted to pay but the transaction failed.
	 **/
	Failed,
	/**
	 * The user has requested money return.
	 **/
	Refund,
	/**
	 * The order has been cancelled and won't be executed.
	 **/
	Cancelled,
	PostPaid,
	Rejected;
}
