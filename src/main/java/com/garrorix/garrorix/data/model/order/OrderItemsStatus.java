package com.garrorix.garrorix.data.model.order;

/**
 * Under Gson's default enum handling the JSON value must equal a constant name exactly. An unknown
 * name reads as null, so renaming a constant breaks parsing.
 */
public enum OrderItemsStatus
{
	Uploading,
	/**
	 * The file is uploaded.
	 **/
	Processing,
	/**
	 * The file is processed and ready for review and possibly editing.
	 **/
	Processed,
	/**
	 * There been changes made to the original upload by the user.
	 **/
	ReProcessed,
	/**
	 * The item has been accepted and will enter the shipping cycle.
	 **/
	Printing,
	/**
	 * The item has been printed and packed for shipping.
	 **/
	Printed,
	/**
	 * The order has left the premises to the shipping gateway or directly
	 * to the user.
	 **/
	Shipped,
	/**
	 * The item is on its way to the user's mailing address.
	 **/
	InTransit,
	OutForDelivery,
	DeliveryAttemptFailed,
	/**
	 * The item has reached the user's mailing address.
	 **/
	Delivered,
	/**
	 * The order has been cancelled and won't be executed.
	 **/
	Cancelled,
	Exception,
	ReadyForPickup,
	Returned,
}
