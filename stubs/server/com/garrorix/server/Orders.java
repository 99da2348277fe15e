/*
 * Part of the replacement API server (see ApiServer): orders (create, update, quantities, list,
 * read), coupons, shipping rates, upload checks and payment. Every total is worked out again from
 * the order's lines, its country's shipping terms in catalogue.json, the payment type and the
 * coupons. Payment charges nothing: hosted pages, card tokens and PayPal leave the order unpaid
 * until ApiServer.markPaid (a test's call) marks it paid; cash on delivery places it as paid
 * (PayStatus PostPaid, shown Pending), the money being collected on delivery. A placed order is
 * shipped only by ApiServer.ship (a test's call): it gets a parcel code and a tracking page.
 */
package com.garrorix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every order in memory by id, and handle routes each call to a step that edits the caller's
 * Order and answers with view. An order stays open to line, coupon and payment-type changes until
 * pay or markPaid places it. view works out the amounts again on each call.
 */
final class Orders {

    /** PaymentType in declaration order. */
    static final int KNET = 0, CYBERSOURCE = 1, COD = 2, PAYPAL = 3, LIQPAY = 4, CHECKOUT = 5, CHECKOUT_EU = 6;
    private static final String[] PAYMENT_FLAGS = {"IsKnet", "IsCybersource", "IsCoD", "IsPaypal", "IsLiqpay", "IsCheckout", "IsCheckoutEU"};
    private static final int[] NOT_ALLOWED = {ApiServer.Failure.KNET_NOT_ALLOWED, ApiServer.Failure.CYBERSOURCE_NOT_ALLOWED,
            ApiServer.Failure.COD_NOT_ALLOWED, ApiServer.Failure.PAYPAL_NOT_ALLOWED, ApiServer.Failure.LIQPAY_NOT_ALLOWED,
            ApiServer.Failure.CHECKOUT_NOT_ALLOWED, ApiServer.Failure.CHECKOUT_NOT_ALLOWED};
    /** OrderPayStatus and DisplayStatus values used here. */
    private static final int PAY_CART = 0, PAY_NEW = 1, PAY_PROCESSING = 2, PAY_PAID = 3, PAY_POST_PAID = 7;
    private static final String[] DISPLAY = {"Processing", "Printing", "Shipped", "Unsuccessful", "Refunded", "Rejected",
            "Cancelled", "Pending", "Created", "Returned", "Delivered", "OnHold"};
    private static final int SHOWN_PROCESSING = 0, SHOWN_SHIPPED = 2, SHOWN_PENDING = 7, SHOWN_CREATED = 8;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    static final class Order {
        int id, userId, countryId, paymentType = -1, payStatus = PAY_CART, shown = SHOWN_CREATED, paypalTransaction;
        boolean paid;
        String createdAt, paymentDate, transactionId, paymentId, trackingCode;
        final List<JsonObject> lines = new ArrayList<>();
        final List<String> coupons = new ArrayList<>();
        JsonObject address = new JsonObject();
    }

    private final ApiServer server;
    private final Map<Integer, Order> byId = new LinkedHashMap<>();
    private int nextId = 1, nextLine = 1, nextFrame = 1, nextTransaction = 5001;

    Orders(ApiServer server) {
        this.server = server;
    }

    boolean handle(ApiServer.Call c) {
        if (c.is("POST", "api/v5/orders")) {
            Accounts.Account user = server.accounts.user(c);
            Order order = new Order();
            order.id = nextId;
            order.userId = user.id;
            order.createdAt = LocalDateTime.now().format(DATE);
            setLines(order, user, c.json());
            nextId++;
            byId.put(order.id, order);
            c.json(view(order));
        } else if (c.is("PUT", "api/v5/orders/*")) {
            Order order = open(c);
            setLines(order, server.accounts.user(c), c.json());
            c.json(view(order));
        } else if (c.is("POST", "api/v5/orders/items-qty/*")) {
            Order order = open(c);
            changeQuantities(order, c.json());
            c.json(view(order));
        } else if (c.is("GET", "api/v4/orders/is-uploaded/*")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("isUploaded", uploaded(own(c, c.intArg(0))));
            c.json(answer);
        } else if (c.is("GET", "api/v4/orders/*/*")) {
            int userId = server.accounts.user(c).id, take = c.intArg(0), skip = c.intArg(1);
            JsonArray page = new JsonArray();
            // newest first
            byId.values().stream().filter(o -> o.userId == userId)
                    .sorted((a, b) -> b.id - a.id).skip(skip).limit(take).forEach(o -> page.add(view(o)));
            c.json(page);
        } else if (c.is("GET", "api/v4/orders/*")) {
            c.json(view(own(c, c.intArg(0))));
        } else if (c.is("POST", "api/v4/orders/discount/*")) {
            Order order = open(c);
            setCoupons(order, c.json());
            c.json(view(order));
        } else if (c.is("POST", "api/v5/shipping/calculate-rate/*/*")) {
            Order order = open(c);
            order.paymentType = paymentType(c.intArg(1));
            c.json(view(order));
        } else if (c.is("POST", "api/v5/shipping/payment-link/calculate-rate/*")) {
            int userId = server.accounts.user(c).id;
            Order order = byId.values().stream().filter(o -> o.userId == userId && !placed(o))
                    .reduce((a, b) -> b).orElseThrow(() -> new ApiServer.Failure(ApiServer.Failure.OBJECT_NOT_FOUND, "No open order"));
            order.paymentType = paymentType(c.intArg(0));
            c.json(view(order));
        } else if (c.is("POST", "api/v4/orders/pay/*")) {
            c.json(pay(open(c), c.json()));
        } else if (c.is("POST", "api/v4/orders/verify-paypal/*/*")) {
            Order order = own(c, c.intArg(0));
            if (order.paymentType != PAYPAL || order.paypalTransaction == 0 || order.paypalTransaction != c.intArg(1)) {
                throw new ApiServer.Failure(ApiServer.Failure.OBJECT_NOT_FOUND, "No PayPal payment " + c.args[1] + " for this order");
            }
            String payId = c.form().get("PayID");
            if (payId == null || payId.isEmpty()) throw new ApiServer.Failure(ApiServer.Failure.MODEL, "No PayPal payment id");
            // PayPal's own confirmation decides; until a test marks the order paid it waits
            order.paymentId = payId;
            order.transactionId = String.valueOf(order.paypalTransaction);
            order.payStatus = PAY_PROCESSING;
            JsonObject answer = new JsonObject();
            answer.add("Order", view(order));
            c.json(answer);
        } else if (c.is("GET", "pay/*/*") && !c.args[1].matches("\\d+")) {
            // the gateway's result and cancel pages: the shopper is back, the order still waits for
            // the gateway's confirmation
            String id = c.query.getOrDefault("order", "");
            Order order = id.matches("\\d+") ? byId.get(Integer.parseInt(id)) : null;
            if (order != null && !order.paid && order.payStatus == PAY_NEW && c.args[1].matches("result|response")) order.payStatus = PAY_PROCESSING;
            c.send(200, "text/html; charset=utf-8", "<html><body><p>" + (c.args[1].matches("result|response")
                    ? "Thank you. The payment is being confirmed." : "The payment was stopped.") + "</p></body></html>");
        } else if (c.is("GET", "track/*")) {
            Order order = byId.values().stream().filter(o -> c.args[0].equals(o.trackingCode)).findFirst().orElse(null);
            if (order == null) return false;
            c.send(200, "text/html; charset=utf-8", "<html><head><title>Parcel " + order.trackingCode + "</title></head><body><h1>Parcel "
                    + order.trackingCode + "</h1><p>Order " + reference(order) + " has left the print shop and is on its way to you.</p></body></html>");
        } else if (c.is("GET", "pay/*/*")) {
            Order order = byId.get(c.intArg(1));
            if (order == null) return false;
            c.send(200, "text/html; charset=utf-8", gatewayPage(c.args[0], order));
        } else {
            return false;
        }
        return true;
    }

    void markPaid(int orderId) {
        Order order = byId.get(orderId);
        if (order == null) throw new IllegalArgumentException("No order " + orderId);
        order.paid = true;
        order.payStatus = PAY_PAID;
        order.shown = SHOWN_PROCESSING;
        order.paymentDate = LocalDateTime.now().format(DATE);
        server.accounts.notify(order.userId, order.id, 1, "Order " + reference(order) + " is paid and goes to print.");
    }

    void ship(int orderId) {
        Order order = byId.get(orderId);
        if (order == null || !placed(order)) throw new IllegalArgumentException("No placed order " + orderId);
        order.trackingCode = "GXP" + ApiServer.randomHex(4).toUpperCase();
        order.shown = SHOWN_SHIPPED;
        server.accounts.notify(order.userId, order.id, 3, "Order " + reference(order) + " is shipped: parcel " + order.trackingCode + ".");
    }

    void moveOwner(int from, int to) {
        for (Order order : byId.values()) if (order.userId == from) order.userId = to;
    }

    private Order own(ApiServer.Call c, int id) {
        int userId = server.accounts.user(c).id;
        Order order = byId.get(id);
        if (order == null) throw new ApiServer.Failure(ApiServer.Failure.OBJECT_NOT_FOUND, "Order " + id + " not found");
        if (order.userId != userId) throw new ApiServer.Failure(ApiServer.Failure.WRONG_OBJECT_ACCESS, "This is another user's order");
        return order;
    }

    /** The caller's order from the first path argument, still open to changes. */
    private Order open(ApiServer.Call c) {
        Order order = own(c, c.intArg(0));
        if (placed(order)) throw new ApiServer.Failure(ApiServer.Failure.ORDER_WAS_PAID, "This order is already placed");
        return order;
    }

    private static boolean placed(Order order) {
        return order.paid || order.payStatus == PAY_POST_PAID;
    }

    private int paymentType(int type) {
        if (type < KNET || type > CHECKOUT_EU) throw new ApiServer.Failure(ApiServer.Failure.MODEL, "Unknown payment type " + type);
        return type;
    }

    /** Replaces the order's lines with those of an OrderRequestInfo, checking every item and upload. */
    private void setLines(Order order, Accounts.Account user, JsonObject request) {
        JsonElement countryId = request.get("CountryId");
        JsonObject country = server.catalog.country(countryId == null || countryId.isJsonNull() ? user.countryId : countryId.getAsInt());
        int cid = country.get("ID").getAsInt();
        JsonArray items = request.has("Items") && request.get("Items").isJsonArray() ? request.getAsJsonArray("Items") : new JsonArray();
        if (items.size() == 0) throw new ApiServer.Failure(ApiServer.Failure.ORDER_CREATE_FAILED, "The order has no items");
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject in = e.getAsJsonObject();
            JsonObject item = server.catalog.items.get(in.has("ItemID") ? in.get("ItemID").getAsInt() : 0);
            if (item == null || !server.catalog.availableIn(item, cid)) {
                throw new ApiServer.Failure(ApiServer.Failure.PRODUCT_NOT_AVAILABLE, "A product in your cart is not available in "
                        + country.getAsJsonObject("Name").get("en").getAsString());
            }
            int quantity = in.has("Quantity") ? in.get("Quantity").getAsInt() : 0;
            if (quantity < 1) throw new ApiServer.Failure(ApiServer.Failure.MODEL, "Quantity must be at least 1");
            JsonObject line = new JsonObject();
            line.addProperty("ID", nextLine++);
            line.addProperty("OrderID", order.id);
            line.add("ItemID", item.get("ID"));
            line.addProperty("ProductID", 0);
            line.addProperty("Quantity", quantity);
            int preview = in.has("Preview") ? in.get("Preview").getAsInt() : 0;
            server.uploads.own(user.id, preview);
            line.addProperty("PreviewID", preview);
            setGiftWrap(line, in, item, country);
            JsonArray uploads = new JsonArray();
            if (in.has("Uploads") && in.get("Uploads").isJsonArray()) {
                for (JsonElement u : in.getAsJsonArray("Uploads")) uploads.add(page(line, u.getAsJsonObject(), user.id));
            }
            line.add("Uploads", uploads);
            lines.add(line);
        }
        order.countryId = cid;
        keepAddress(order, user);
        order.lines.clear();
        order.lines.addAll(lines);
        if (request.has("PaymentType") && !request.get("PaymentType").isJsonNull()) order.paymentType = paymentType(request.get("PaymentType").getAsInt());
    }

    /** The order keeps the address it is sent to: the user's, when it is made and when it is paid. */
    private static void keepAddress(Order order, Accounts.Account user) {
        order.address = new JsonObject();
        int type = user.profile.has("AddressType") ? user.profile.get("AddressType").getAsInt() : 0;
        order.address.addProperty("AddressType", type);
        if (user.addressCountry() != 0) order.address.add(Accounts.ADDRESS_KEYS[type], user.profile.get(Accounts.ADDRESS_KEYS[type]));
    }

    private void setGiftWrap(JsonObject line, JsonObject in, JsonObject item, JsonObject country) {
        boolean wrap = in.has("IsGiftWrap") && !in.get("IsGiftWrap").isJsonNull() && in.get("IsGiftWrap").getAsBoolean();
        line.addProperty("IsGiftWrap", wrap);
        if (!wrap) return;
        if (!Catalog.flag(country, "IsGiftWrap") || !Catalog.flag(item, "IsGiftWrap")) {
            throw new ApiServer.Failure(ApiServer.Failure.GIFT_WRAP_NOT_AVAILABLE, "Gift wrap is not available for " + item.getAsJsonObject("Title").get("en").getAsString());
        }
        JsonElement design = in.get("GiftWrapDesignID");
        if (design != null && !design.isJsonNull() && design.getAsInt() != 0) {
            if (!server.catalog.hasGiftWrap(design.getAsInt())) throw new ApiServer.Failure(ApiServer.Failure.OBJECT_NOT_FOUND, "Unknown gift wrap " + design);
            line.add("GiftWrapDesignID", design);
            line.add("GiftWrapDesign", server.catalog.giftWrap(design.getAsInt()));
        }
        if (in.has("GiftWrapNotes")) line.add("GiftWrapNotes", in.get("GiftWrapNotes"));
    }

    /** One Upload of the request as the OrderItemUpload the app reads back. */
    private JsonObject page(JsonObject line, JsonObject in, int userId) {
        JsonObject page = new JsonObject();
        int pageId = nextFrame++;
        page.addProperty("ID", pageId);
        page.add("OrderItemID", line.get("ID"));
        for (String key : new String[]{"PageNumber", "PageNumberSecond", "Cover"}) if (in.has(key)) page.add(key, in.get(key));
        page.addProperty("UseMargin", in.has("ThemeItemID"));
        JsonArray frames = new JsonArray();
        if (in.has("Frames") && in.get("Frames").isJsonArray()) {
            for (JsonElement f : in.getAsJsonArray("Frames")) {
                JsonObject from = f.getAsJsonObject();
                JsonObject frame = new JsonObject();
                frame.addProperty("ID", nextFrame++);
                frame.addProperty("OrderItemUploadID", pageId);
                frame.addProperty("X", num(from, "X"));
                frame.addProperty("Y", num(from, "Y"));
                frame.addProperty("Width", num(from, "W"));
                frame.addProperty("Height", num(from, "H"));
                frame.addProperty("Rotate", num(from, "Rotate"));
                frame.addProperty("IsSecondPage", from.has("IsSecondPage") && !from.get("IsSecondPage").isJsonNull() && from.get("IsSecondPage").getAsBoolean());
                for (String key : new String[]{"Crop", "Face"}) if (from.has(key)) frame.add(key, from.get(key));
                int uploadId = from.has("UploadID") && !from.get("UploadID").isJsonNull() ? from.get("UploadID").getAsInt() : 0;
                if (uploadId != 0) server.uploads.own(userId, uploadId);
                frame.addProperty("UploadID", uploadId);
                frames.add(frame);
            }
        }
        page.add("Frames", frames);
        return page;
    }

    private void changeQuantities(Order order, JsonObject request) {
        for (JsonElement e : request.getAsJsonArray("OrderItems")) {
            JsonObject change = e.getAsJsonObject();
            JsonObject line = order.lines.stream().filter(l -> l.get("ID").getAsInt() == change.get("id").getAsInt()).findFirst()
                    .orElseThrow(() -> new ApiServer.Failure(ApiServer.Failure.WRONG_ORDER_ITEM_ID, "No line " + change.get("id") + " in this order"));
            if (change.has("Quantity") && !change.get("Quantity").isJsonNull()) {
                if (change.get("Quantity").getAsInt() < 1) throw new ApiServer.Failure(ApiServer.Failure.MODEL, "Quantity must be at least 1");
                line.add("Quantity", change.get("Quantity"));
            }
            JsonObject item = server.catalog.items.get(line.get("ItemID").getAsInt());
            line.remove("GiftWrapDesignID");
            line.remove("GiftWrapDesign");
            setGiftWrap(line, change, item, server.catalog.country(order.countryId));
        }
    }

    private void setCoupons(Order order, JsonObject request) {
        List<String> codes = new ArrayList<>();
        if (request.has("Coupons") && request.get("Coupons").isJsonArray()) {
            for (JsonElement e : request.getAsJsonArray("Coupons")) {
                String code = e.getAsString().trim().toUpperCase();
                JsonObject coupon = server.catalog.coupons.get(code);
                if (coupon == null) throw new ApiServer.Failure(ApiServer.Failure.COUPON_TEMPLATE_NOT_FOUND, "The code " + e.getAsString() + " is not valid");
                if (coupon.has("Expires") && LocalDateTime.now().toLocalDate().isAfter(java.time.LocalDate.parse(coupon.get("Expires").getAsString()))) {
                    throw new ApiServer.Failure(ApiServer.Failure.COUPON_EXPIRED, "The code " + code + " has expired");
                }
                if (!codes.contains(code)) codes.add(code);
            }
        }
        order.coupons.clear();
        order.coupons.addAll(codes);
    }

    private boolean uploaded(Order order) {
        for (JsonObject line : order.lines) {
            if (!server.uploads.isUploaded(line.get("PreviewID").getAsInt())) return false;
            for (JsonElement page : line.getAsJsonArray("Uploads")) {
                for (JsonElement frame : page.getAsJsonObject().getAsJsonArray("Frames")) {
                    int id = frame.getAsJsonObject().get("UploadID").getAsInt();
                    if (id != 0 && !server.uploads.isUploaded(id)) return false;
                }
            }
        }
        return true;
    }

    /** Starts the payment the order's type needs; only cash on delivery marks the order paid. */
    private JsonObject pay(Order order, JsonObject request) {
        if (request.has("Coupons") && request.get("Coupons").isJsonArray()) setCoupons(order, request);
        if (order.paymentType < 0) throw new ApiServer.Failure(ApiServer.Failure.MODEL, "Choose a payment method");
        JsonObject country = server.catalog.country(order.countryId);
        if (!Catalog.flag(country, PAYMENT_FLAGS[order.paymentType])) {
            throw new ApiServer.Failure(NOT_ALLOWED[order.paymentType], "This payment method is not available in " + country.getAsJsonObject("Name").get("en").getAsString());
        }
        if (!uploaded(order)) throw new ApiServer.Failure(ApiServer.Failure.ORDER_IS_NOT_UPLOADED, "The photos of this order are still uploading");
        Accounts.Account user = server.accounts.byId(order.userId);
        if (user.addressCountry() == 0) throw new ApiServer.Failure(ApiServer.Failure.NOT_VALID_ADDRESS, "Add a delivery address first");
        keepAddress(order, user);
        JsonObject answer = new JsonObject();
        switch (order.paymentType) {
            case COD:
                // placed and settled as far as the app goes: the money is collected on delivery
                order.paid = true;
                order.payStatus = PAY_POST_PAID;
                order.shown = SHOWN_PENDING;
                server.accounts.notify(order.userId, order.id, 2, "Order " + reference(order) + " is placed; pay on delivery.");
                answer.add("Order", view(order));
                break;
            case PAYPAL:
                order.payStatus = PAY_NEW;
                order.paypalTransaction = nextTransaction++;
                JsonObject paypal = new JsonObject();
                JsonObject totals = view(order);
                paypal.addProperty("InvoiceNumber", reference(order) + "-" + order.paypalTransaction);
                paypal.addProperty("TransactionID", order.paypalTransaction);
                paypal.add("Currency", totals.get("Currency"));
                paypal.add("TotalPrice", totals.get("TotalPrice"));
                paypal.addProperty("OrderID", order.id);
                answer.add("PaypalOrder", paypal);
                break;
            case CHECKOUT:
            case CHECKOUT_EU:
                JsonObject card = request.has("CheckoutCom") && request.get("CheckoutCom").isJsonObject() ? request.getAsJsonObject("CheckoutCom") : new JsonObject();
                String token = Accounts.str(card, "CardToken");
                if (token.isEmpty() && Accounts.str(card, "CardId").isEmpty()) throw new ApiServer.Failure(ApiServer.Failure.CARD_IS_NOT_ALLOWED, "No card was given");
                order.paymentId = token.isEmpty() ? Accounts.str(card, "CardId") : token;
                order.payStatus = PAY_NEW;
                answer.addProperty("url", server.base + "/pay/checkout-com/" + order.id);
                break;
            default:
                order.payStatus = PAY_NEW;
                answer.addProperty("url", server.base + "/pay/" + new String[]{"knet", "cybersource", "", "", "liqpay"}[order.paymentType] + "/" + order.id);
        }
        return answer;
    }

    private String gatewayPage(String gateway, Order order) {
        JsonObject totals = view(order);
        String done;
        switch (gateway) {
            case "checkout-com":
                // the app waits for "checkout-com/response" followed by "?cko-session-id="
                done = "response?cko-session-id=sid_" + ApiServer.randomHex(8) + "&order=" + order.id;
                break;
            case "liqpay":
                done = "response?order=" + order.id;
                break;
            default:
                done = "result?order=" + order.id;
        }
        return "<html><body><h1>" + gateway + "</h1><p>Order " + reference(order) + ": " + totals.get("TotalPrice") + " "
                + Catalog.currency(server.catalog.country(order.countryId)).toUpperCase() + "</p>"
                + "<p><a id=\"pay\" href=\"" + server.base + "/pay/" + gateway + "/" + done + "\">Pay</a> "
                + "<a id=\"cancel\" href=\"" + server.base + "/pay/" + gateway + "/cancelled?order=" + order.id + "\">Cancel</a></p></body></html>";
    }

    private static String reference(Order order) {
        return String.format("GX%06d", order.id);
    }

    /** The Order the app reads, with every amount worked out from the lines now. */
    JsonObject view(Order order) {
        JsonObject country = server.catalog.country(order.countryId);
        String cur = Catalog.currency(country);
        JsonObject shipping = country.getAsJsonObject("Shipping");
        double itemsPrice = 0, wrapPrice = 0;
        int quantity = 0;
        boolean allUploaded = uploaded(order);
        JsonArray items = new JsonArray();
        for (JsonObject line : order.lines) {
            JsonObject item = server.catalog.items.get(line.get("ItemID").getAsInt());
            int q = line.get("Quantity").getAsInt();
            double unit = server.catalog.unitPrice(item, cur);
            itemsPrice += unit * q;
            if (line.get("IsGiftWrap").getAsBoolean()) wrapPrice += server.catalog.giftWrapPrice(cur) * q;
            quantity += q;
            JsonObject out = line.deepCopy();
            int previewId = out.remove("PreviewID").getAsInt();
            JsonObject preview = new JsonObject();
            preview.addProperty("ID", previewId);
            preview.addProperty("Url", server.uploads.url(previewId));
            preview.addProperty("ThumbnailSmallUrl", server.uploads.url(previewId));
            preview.addProperty("Status", server.uploads.isUploaded(previewId) ? 2 : 0);
            out.add("Preview", preview);
            out.add("Currency", country.get("Currency"));
            out.addProperty("Price", Catalog.round(unit * q, cur));
            out.addProperty("Status", allUploaded ? 1 : 0);
            items.add(out);
        }
        // a parcel per order, and a little more for each further product in it
        double shippingNet = order.lines.isEmpty() ? 0 : shipping.get("Base").getAsDouble() + shipping.get("PerProduct").getAsDouble() * (order.lines.size() - 1);
        double freeOver = shipping.get("FreeOver").getAsDouble();
        if (freeOver > 0 && itemsPrice >= freeOver) shippingNet = 0;
        double codFee = order.paymentType == COD ? shipping.get("CodFee").getAsDouble() : 0;

        JsonArray coupons = new JsonArray();
        double discount = 0;
        for (String code : order.coupons) {
            JsonObject coupon = server.catalog.coupons.get(code);
            coupons.add(coupon);
            double base;
            switch (coupon.get("ApplyLevel").getAsInt()) {
                case 0: base = shippingNet; break;
                case 1: base = itemsPrice; break;
                case 3: base = wrapPrice; break;
                default: base = itemsPrice + wrapPrice + shippingNet;
            }
            double value = coupon.get("ValueType").getAsInt() == 0 ? base * coupon.get("Value").getAsDouble() / 100
                    : coupon.get("Value" + cur.toUpperCase()).getAsDouble();
            discount += Math.min(value, base);
        }
        discount = Catalog.round(Math.min(discount, itemsPrice + wrapPrice + shippingNet), cur);
        double tax = Catalog.round((itemsPrice + wrapPrice + shippingNet - discount) * shipping.get("VatPercent").getAsDouble() / 100, cur);
        double shippingPrice = shippingNet + tax;
        double total = itemsPrice + wrapPrice + shippingPrice + codFee - discount;

        JsonObject o = new JsonObject();
        o.addProperty("ID", order.id);
        o.addProperty("ReferenceNumber", reference(order));
        o.addProperty("CreatedAt", order.createdAt);
        o.addProperty("ArrivingDate", LocalDateTime.parse(order.createdAt, DATE).plus(shipping.get("Days").getAsLong(), ChronoUnit.DAYS).format(DATE));
        if (order.paymentDate != null) o.addProperty("PaymentDate", order.paymentDate);
        if (order.paymentType >= 0) o.addProperty("PaymentType", order.paymentType);
        o.addProperty("PayStatus", order.payStatus);
        o.addProperty("IsPaid", order.paid);
        o.addProperty("IsDeleted", false);
        o.addProperty("DisplayedStatus", order.shown);
        JsonObject statusText = new JsonObject();
        statusText.addProperty("en", DISPLAY[order.shown]);
        o.add("DisplayStatusText", statusText);
        if (order.transactionId != null) o.addProperty("TransactionID", order.transactionId);
        if (order.paymentId != null) o.addProperty("PaymentID", order.paymentId);
        if (order.trackingCode != null) {
            o.addProperty("TrackingCode", order.trackingCode);
            o.addProperty("TrackingInfo", server.base + "/track/" + order.trackingCode);
        }
        o.add("Currency", country.get("Currency"));
        o.addProperty("Quantity", quantity);
        o.addProperty("TotalWeight", 0);
        o.addProperty("ItemsPrice", Catalog.round(itemsPrice, cur));
        o.addProperty("GiftWrapPrice", Catalog.round(wrapPrice, cur));
        o.addProperty("ShippingPriceNet", Catalog.round(shippingNet, cur));
        o.addProperty("TaxCost", tax);
        o.addProperty("ShippingPrice", Catalog.round(shippingPrice, cur));
        o.addProperty("ClearanceCost", 0);
        o.addProperty("CODFee", Catalog.round(codFee, cur));
        o.addProperty("Discount", discount);
        o.addProperty("TotalPrice", Catalog.round(total, cur));
        o.addProperty("TotalPriceNet", Catalog.round(total - tax, cur));
        o.add("Coupons", coupons);
        o.add("Items", items);
        o.add("CustomerService", country.get("CustomerService"));
        order.address.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    private static double num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }
}
