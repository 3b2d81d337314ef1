/*
 * Buys shop items through onPayment on a store set to paid, then checks the CheckOrder payload,
 * consuming and acknowledging by purchase token, and two inputs that must fail.
 */
package com.garnolia.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * GooglePayment initialises once per process, so each test buys an item of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class GooglePaymentPurchaseTest {

    private GameHost host;
    private GooglePayment payment;

    @Before
    public void openShop() {
        host = GameHost.start();
        payment = GooglePayment.getInstance();
        // Setup callbacks go to this separate GameHost, so host.heard starts empty and holds only
        // what each test's own calls produce.
        payment.onInit(GameHost.SHOP, new GameHost());
        // The flag is static on the stub store and stays set for later tests.
        BillingClient.setPaidForTest(true);
    }

    private JSONObject buy(String itemId) throws Exception {
        assertEquals("success", payment.onPayment(GameHost.payment(itemId, "1024"), host));
        List<String> orders = GameHost.messages("CheckOrder");
        // The last message is this purchase's, since the log also holds earlier ones in the test.
        return new JSONObject(orders.get(orders.size() - 1));
    }

    /**
     * Builds the confirm payload from the order, as {"purchaseToken":…,"orderId":…}.
     */
    private static String confirmation(JSONObject order) throws Exception {
        return new JSONObject().put("purchaseToken", order.getString("purchaseToken"))
                .put("orderId", order.getString("orderId")).toString();
    }

    @Test
    public void paidPurchaseReachesCheckOrder() throws Exception {
        JSONObject order = buy("gem");

        assertEquals(Arrays.asList(0, "play.gem"), Arrays.asList(order.get("itemType"), order.get("productId")));
        assertTrue(order.getString("orderId").startsWith("GPA."));
        JSONObject originalJson = new JSONObject(order.getString("originalJson"));
        // Game order id 1024 is sent as both the profile and the account id.
        assertEquals("1024", originalJson.getString("obfuscatedProfileId"));
        assertEquals("1024", originalJson.getString("obfuscatedAccountId"));
        assertEquals(order.getString("purchaseToken"), originalJson.getString("purchaseToken"));
        assertTrue(host.heard.isEmpty());
    }

    @Test
    public void consumedItemCanBeBoughtAgain() throws Exception {
        JSONObject order = buy("coin");

        assertEquals("success", payment.onConfirmOrderConsume(confirmation(order), host));
        assertEquals(Collections.singletonList("succ 0 success"), host.heard);
        // Consuming removed the purchase from the stub store, so this flow for coin is not refused
        // as ITEM_ALREADY_OWNED and a second CheckOrder message follows.
        payment.onPayment(GameHost.payment("coin", "1025"), host);
        assertEquals(2, GameHost.messages("CheckOrder").size());
    }

    @Test
    public void nonConsumableAndSubscriptionAreAcknowledged() throws Exception {
        for (String itemId : Arrays.asList("vip", "month")) {
            JSONObject order = buy(itemId);
            // Shop types 1 and 2 both come back as itemType 1.
            assertEquals(1, order.getInt("itemType"));
            assertEquals("success", payment.onConfirmOrderUnConsume(confirmation(order), host));
        }
        assertEquals(Arrays.asList("succ 0 success", "succ 0 success"), host.heard);
    }

    @Test
    public void paymentWithoutNumericGameOrderIdFails() {
        // Without gameOrderId the bean hears "Json Resolve Error" and no flow starts.
        assertEquals("failed", payment.onPayment("{\"itemId\":\"gem\",\"envId\":\"en\",\"cpOrderId\":\"cp1\"}", host));

        assertEquals(Collections.singletonList("fail Json Resolve Error"), host.heard);
        assertTrue(GameHost.messages("CheckOrder").isEmpty());
    }

    @Test
    public void confirmingAnUnknownTokenTellsTheBeanNothing() {
        String unknown = "{\"purchaseToken\":\"unknown\",\"orderId\":\"GPA.0\"}";
        // The stub answers an unknown token with ITEM_NOT_OWNED; the test expects neither bean
        // callback to fire.
        payment.onConfirmOrderConsume(unknown, host);
        payment.onConfirmOrderUnConsume(unknown, host);

        assertTrue(host.heard.isEmpty());
    }
}
