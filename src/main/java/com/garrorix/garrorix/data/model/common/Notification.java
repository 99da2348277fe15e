/*
 * Gson model of a notification with an ID, a message, an order ID and an event type. Each field
 * carries Expose, so it is still read when Gson is set to skip fields without that annotation.
 */
package com.garrorix.garrorix.data.model.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification
{
    /**
     * Wrapper Integer types let a missing JSON value stay null instead of becoming 0.
     */
    @Expose
    @SerializedName("ID")
    private Integer id;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("OrderID")
    private Integer orderID;

    @Expose
    @SerializedName("EventType")
    private Integer eventType;

    public Integer getEventType() {
        return eventType;
    }

    public Integer getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public Integer getOrderID() {
        return orderID;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderID(Integer orderID) {
        this.orderID = orderID;
    }
}
