/*
 * Starts an ApiServer on a free port for each test and stops it afterwards. It walks one client
 * through anonymous sign-in, sign-up, a profile address, a staged image upload, an order, a coupon
 * and payment. Every JSON call goes through call, which sends the saved token once one exists and
 * fails on any status but 200.
 */
package com.garrorix.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Smoke check of the replacement API server's own rules: order totals, and payment left unpaid. */
public class ApiServerTest {

    private static final MediaType JSON = MediaType.parse("application/json");
    private final OkHttpClient http = new OkHttpClient();
    private ApiServer server;
    /**
     * Stays null for the first call and is then sent as the "token" header on every later call.
     */
    private String token;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which server.url() then reports.
        server = ApiServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void orderTotalComesFromLinesShippingAndCouponAndPaymentStaysUnpaid() throws IOException {
        // OkHttp needs a body for POST, so an empty one is sent. The token is still null here, so
        // this request goes out without a header.
        JsonObject anon = call("POST", "api/v2/users/create-anon", RequestBody.create(null, new byte[0]));
        token = anon.get("Token").getAsString();
        // Sign-up passes the AnonId from the anonymous sign-in.
        call("POST", "api/v2/users/signup", new FormBody.Builder().add("FirstName", "Ann").add("LastName", "Lee")
                .add("Email", "ann@example.com").add("Password", "secret1").add("ConfirmPassword", "secret1").add("Language", "0")
                .add("AnonId", anon.get("AnonId").getAsString()).add("AcceptedPolicyVersion", "3").build());
        // The address uses CountryID 1, the same country the order names for shipping.
        call("PUT", "api/v2/users/profile", RequestBody.create(JSON,
                "{\"AddressType\":1,\"Address\":{\"CountryID\":1,\"City\":\"Austin\",\"Line1\":\"1 Main St\",\"Phone\":\"+15125550100\"}}"));
        // The content type is URL-encoded as image%2Fjpeg so that its slash stays inside one path
        // segment.
        JsonObject stage = call("GET", "api/v2/uploads/create-stage/image%2Fjpeg/photo.jpg", null);
        // The bytes go straight to the returned UploadUrl with the ACL header the stage gave. This
        // goes through http rather than call, because the answer is not JSON and needs no token.
        Request put = new Request.Builder().url(stage.get("UploadUrl").getAsString()).header("x-amz-acl", stage.get("ACL").getAsString())
                .put(RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})).build();
        try (Response response = http.newCall(put).execute()) {
            assertEquals(200, response.code());
        }
        // This upload id serves as the preview for both order lines.
        int upload = stage.get("UploadID").getAsInt();

        // canvas 29 USD discounted to 24, two mugs at 12 with gift wrap at 3 each; US shipping 7 + 1 for the second product
        JsonObject order = call("POST", "api/v5/orders", RequestBody.create(JSON, "{\"CountryId\":1,\"PaymentType\":3,\"Items\":["
                + "{\"ItemID\":1301,\"Quantity\":1,\"Preview\":" + upload + "},"
                + "{\"ItemID\":1501,\"Quantity\":2,\"Preview\":" + upload + ",\"IsGiftWrap\":true,\"GiftWrapDesignID\":1}]}"));
        int id = order.get("ID").getAsInt();
        // Worked totals: items 24 + 2x12 = 48, gift wrap 2x3 = 6, shipping 7 + 1 = 8. That is 62
        // before the coupon, and the asserted discount of 6.2 is a tenth of it, leaving 55.8.
        order = call("POST", "api/v4/orders/discount/" + id, RequestBody.create(JSON, "{\"Coupons\":[\"WELCOME10\"]}"));
        assertEquals(48, order.get("ItemsPrice").getAsDouble(), 0.001);
        assertEquals(6, order.get("GiftWrapPrice").getAsDouble(), 0.001);
        assertEquals(8, order.get("ShippingPrice").getAsDouble(), 0.001);
        assertEquals(6.2, order.get("Discount").getAsDouble(), 0.001);
        assertEquals(55.8, order.get("TotalPrice").getAsDouble(), 0.001);

        // With PaymentType 3 the pay call returns a PaypalOrder with the same total, yet the order
        // stays unpaid.
        JsonObject payment = call("POST", "api/v4/orders/pay/" + id, RequestBody.create(JSON, "{}"));
        assertEquals(55.8, payment.getAsJsonObject("PaypalOrder").get("TotalPrice").getAsDouble(), 0.001);
        assertFalse(call("GET", "api/v4/orders/" + id, null).get("IsPaid").getAsBoolean());
        // Only this server-side call marks the order paid in this test.
        server.markPaid(id);
        assertTrue(call("GET", "api/v4/orders/" + id, null).get("IsPaid").getAsBoolean());
    }

    private JsonObject call(String method, String path, RequestBody body) throws IOException {
        // Paths are appended to server.url() as given, with no leading slash.
        Request.Builder request = new Request.Builder().url(server.url() + path).method(method, body);
        if (token != null) request.header("token", token);
        try (Response response = http.newCall(request.build()).execute()) {
            String text = response.body().string();
            // The response body is the failure message, so a wrong status shows what the server
            // said.
            assertEquals(text, 200, response.code());
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }
}
