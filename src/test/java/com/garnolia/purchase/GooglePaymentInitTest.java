/*
 * Checks onInit: an empty shop list answers failed and toasts an error, while a full shop reports
 * one connect success and redelivers owned purchases, sending the consumable with a numeric
 * profile id to CheckOrder and only the subscription's order id to QuerySubscription.
 */
package com.garnolia.purchase;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.BillingClient;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GooglePaymentInitTest {

    @Test
    public void initReportsSetupAndRedeliversOwnedPurchases() throws Exception {
        GameHost host = GameHost.start();
        GooglePayment payment = GooglePayment.getInstance();
        assertEquals("failed", payment.onInit("[]", host));
        assertEquals("onInit Can not found the ShopItem, Please contact us!", ShadowToast.getTextOfLatestToast());

        // Added before the second onInit, whose redelivery the assertions below check.
        BillingClient.addOwnedPurchaseForTest(BillingClient.SkuType.INAPP, "play.gem", "GPA.7", "7", false);
        // A profile id that is not a number is skipped, and subscriptions only report their ids.
        BillingClient.addOwnedPurchaseForTest(BillingClient.SkuType.INAPP, "play.coin", "GPA.8", "abc", false);
        // The assertion expects "GPA.1..2" to arrive as "GPA.1", the text before the first "..".
        BillingClient.addOwnedPurchaseForTest(BillingClient.SkuType.SUBS, "play.month", "GPA.1..2", "9", false);
        assertEquals("success", payment.onInit(GameHost.SHOP, host));

        assertEquals(Collections.singletonList("succ 0 connect to google ok"), host.heard);
        List<String> orders = GameHost.messages("CheckOrder");
        assertEquals(1, orders.size());
        JSONObject gem = new JSONObject(orders.get(0));
        // itemType 0 matches the gem's shop type 0.
        assertEquals(Arrays.asList(0, "play.gem", "GPA.7"), Arrays.asList(gem.get("itemType"), gem.get("productId"), gem.get("orderId")));
        assertEquals("7", new JSONObject(gem.getString("originalJson")).getString("obfuscatedProfileId"));
        assertEquals(Collections.singletonList("[\"GPA.1\"]"), GameHost.messages("QuerySubscription"));
    }
}
