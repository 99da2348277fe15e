package com.garrorix.garrorix.data.network.service;

import com.garrorix.garrorix.data.model.order.CouponsRequestParam;
import com.garrorix.garrorix.data.model.order.GiftWrapDesign;
import com.garrorix.garrorix.data.model.order.IsUploadedResult;
import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.data.model.order.OrderChangeQuantityDto;
import com.garrorix.garrorix.data.model.order.OrderRequestInfo;
import com.garrorix.garrorix.data.model.order.PaymentResult;

import i.e_2;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface OrderApiService {

	/**
	 * Creation and update use v5 while reads use v4; both take OrderRequestInfo.
	 */
	@POST("api/v5/orders")
	e_2<Order> create(@Body OrderRequestInfo body);

	@PUT("api/v5/orders/{id}")
	e_2<Order> update(@Path("id") int id, @Body OrderRequestInfo body);

	/**
	 * take comes before skip in the path; swapping the arguments changes the page returned.
	 */
	@GET("api/v4/orders/{take}/{skip}")
	e_2<List<Order>> getOrders(@Path("take") int take, @Path("skip") int skip);

	@GET("api/v4/orders/{id}")
	e_2<Order> getOrder(@Path("id") int id);

	/**
	 * The trackingId argument fills the transactionId segment; PayID is sent form-encoded.
	 */
	@FormUrlEncoded
	@POST("api/v4/orders/verify-paypal/{orderId}/{transactionId}")
	e_2<PaymentResult> verifyPaypal(@Path("orderId") int orderId, @Path("transactionId") int trackingId, @Field("PayID") String payId);

	@POST("api/v4/orders/discount/{id}")
	e_2<Order> setDiscount(@Path("id") int id, @Body CouponsRequestParam couponsRequestParam);

	@GET("api/v4/orders/is-uploaded/{id}")
	e_2<IsUploadedResult> isUploaded(@Path("id") int id);

	@POST("api/v5/orders/items-qty/{id}")
	e_2<Order> itemsQty(@Path("id") int id, @Body() OrderChangeQuantityDto changeQuantity);

	/**
	 * Root-relative path, unlike the others here, so any base URL path is dropped.
	 */
	@GET("/api/v1/gift-wraps")
	e_2<List<GiftWrapDesign>> getGiftWrapDesign();

	@POST("api/v4/orders/pay/{id}")
	e_2<PaymentResult> pay(@Path("id") int id, @Body CouponsRequestParam couponsRequestParam);
}
