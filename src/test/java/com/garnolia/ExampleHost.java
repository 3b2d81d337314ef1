/*
 * Runs the purchase and App Set ID paths once under Robolectric and prints each result instead of
 * asserting it: it sets the engine's activity and a printing CSBean, calls onInit,
 * getAllNonConsumable and onPayment in that order, then connects TapjoyConnectCore.
 */
package com.garnolia;

import android.app.Activity;

import com.garnolia.interaction.CSBean;
import com.garnolia.purchase.GooglePayment;
import com.tapjoy.TapjoyConnectCore;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The example: does the host's part, as the game engine and the app would, under Robolectric (the
 * Android host here). Run it with: mvn test -Dtest=ExampleHost
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    @Test
    public void run() {
        // Sends android.util.Log output, Tool's lines included, to standard output.
        ShadowLog.stream = System.out;
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        CSBean bean = new CSBean() {
            @Override
            public void onSuccess(String msg, int code) {
                System.out.println("bean success: " + msg + " (code " + code + ")");
            }

            @Override
            public void onFail(String msg) {
                System.out.println("bean fail: " + msg);
            }
        };
        GooglePayment payment = GooglePayment.getInstance();
        String shop = "[{\"itemId\":\"gem\",\"type\":0,\"googlePlayId\":\"play.gem\"},"
                + "{\"itemId\":\"vip\",\"type\":1,\"googlePlayId\":\"play.vip\"},"
                + "{\"itemId\":\"month\",\"type\":2,\"googlePlayId\":\"play.month\"}]";
        System.out.println("onInit: " + payment.onInit(shop, bean));
        System.out.println("getAllNonConsumable: " + payment.getAllNonConsumable(bean));
        // setPaidForTest is never called here, so the stub store answers this flow with
        // USER_CANCELED unless it was set earlier in the process.
        System.out.println("onPayment: " + payment.onPayment(
                "{\"itemId\":\"gem\",\"envId\":\"en\",\"cpOrderId\":\"cp1\",\"gameOrderId\":1024}", bean));

        new TapjoyConnectCore(UnityPlayer.currentActivity);
        // The constructor only posts the fetch; without idling the main looper it has not run, and
        // getAppSetId still gives what it held before.
        ShadowLooper.idleMainLooper();
        System.out.println("App Set ID: " + TapjoyConnectCore.getAppSetId());
    }
}
