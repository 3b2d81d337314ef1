/*
 * Checks that a dropped connection after setup reaches the bean as a second success with code 1,
 * and that a paid onPayment afterwards still succeeds and sends one CheckOrder message, so buying
 * works after the drop.
 */
package com.garnolia.purchase;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BillingDisconnectTest {

    @Test
    public void disconnectIsReportedAndPaymentReconnects() {
        GameHost host = GameHost.start();
        GooglePayment payment = GooglePayment.getInstance();
        payment.onInit(GameHost.SHOP, host);
        // Runs the state listeners at once, so heard is complete for the next assertion.
        BillingClient.disconnectForTest();

        assertEquals(Arrays.asList("succ 0 connect to google ok",
                "succ 1 connect fail and would try before buying"), host.heard);

        BillingClient.setPaidForTest(true);
        assertEquals("success", payment.onPayment(GameHost.payment("gem", "3"), host));
        assertEquals(1, GameHost.messages("CheckOrder").size());
    }
}
