/*
 * Retrofit interface for the order lifecycle: create or update an order from OrderRequestInfo,
 * list or fetch orders, change item quantities, apply a discount, choose gift-wrap designs, pay,
 * verify a PayPal payment and check upload state. Several calls return the server's Order after
 * the change.
 */
package com.garrorix.garrorix.data.network.service;

import com.garrorix.garrorix.data.model.order.CouponsRequestParam;
import com.garrorix.garrorix.data.model.order.GiftWrapDesign;
import com.garrorix.garrorix.data.model.order.IsUploadedResult;
import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.data.model.order.OrderChangeQuantityDto;
import com.garrorix.garrorix.data.model.order.OrderRequestInfo;
import com.garrorix.garrorix.data.model.order.PaymentResult;

import rx.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface OrderApiService {

	@POST("api/v5/orders")
	Observable<Order> create(@Body OrderRequestInfo body);

	@PUT("api/v5/orders/{id}")
	Observable<Order> update(@Path("id") int id, @Body OrderRequestInfo body);

	/**
	 * Both numbers become path segments with take first; for example take 20 and skip 40 request
	 * api/v4/orders/20/40.
	 */
	@GET("api/v4/orders/{take}/{skip}")
	Observable<List<Order>> getOrders(@Path("take") int take, @Path("skip") int skip);

	@GET("api/v4/orders/{id}")
	Observable<Order> getOrder(@Path("id") int id);

	/**
	 * The PayPal id goes in the form field PayID, while orderId and trackingId fill the path, the
	 * latter in the segment named transactionId.
	 */
	@FormUrlEncoded
	@POST("api/v4/orders/verify-paypal/{orderId}/{transactionId}")
	Observable<PaymentResult> verifyPaypal(@Path("orderId") int orderId, @Path("transactionId") int trackingId, @Field("PayID") String payId);

	@POST("api/v4/orders/discount/{id}")
	Observable<Order> setDiscount(@Path("id") int id, @Body CouponsRequestParam couponsRequestParam);

	@GET("api/v4/orders/is-uploaded/{id}")
	Observable<IsUploadedResult> isUploaded(@Path("id") int id);

	@POST("api/v5/orders/items-qty/{id}")
	Observable<Order> itemsQty(@Path("id") int id, @Body() OrderChangeQuantityDto changeQuantity);

	/**
	 * The leading slash resolves this path from the host root, unlike the relative order paths.
	 */
	@GET("/api/v1/gift-wraps")
	Observable<List<GiftWrapDesign>> getGiftWrapDesign();

	@POST("api/v4/orders/pay/{id}")
	Observable<PaymentResult> pay(@Path("id") int id, @Body CouponsRequestParam couponsRequestParam);
}
