/*
 * Checks getAllNonConsumable: "{}" before any owned purchase, and after onInit sees an
 * acknowledged vip it maps itemId to itemId, as {"vip":"vip"}, while sending nothing to CheckOrder
 * for it.
 */
package com.garnolia.purchase;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NonConsumableTest {

    @Test
    public void listsAcknowledgedNonConsumablesOnceSeen() {
        GameHost host = GameHost.start();
        GooglePayment payment = GooglePayment.getInstance();
        assertEquals("{}", payment.getAllNonConsumable(host));

        BillingClient.addOwnedPurchaseForTest(BillingClient.SkuType.INAPP, "play.vip", "GPA.5", "5", true);
        payment.onInit(GameHost.SHOP, host);

        assertEquals("{\"vip\":\"vip\"}", payment.getAllNonConsumable(host));
        assertEquals(0, GameHost.messages("CheckOrder").size());
    }
}
