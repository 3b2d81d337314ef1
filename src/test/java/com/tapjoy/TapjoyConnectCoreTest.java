/*
 * Checks that connecting records a non-empty App Set ID once the main looper runs the posted
 * fetch, and that connecting again, which clears and fetches it anew, leaves the same id.
 */
package com.tapjoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TapjoyConnectCoreTest {

    @Test
    public void connectRecordsTheAppSetIdAndConnectingAgainKeepsIt() {
        Context context = RuntimeEnvironment.getApplication();
        new TapjoyConnectCore(context);
        ShadowLooper.idleMainLooper();
        String id = TapjoyConnectCore.getAppSetId();
        assertFalse(id.isEmpty());

        new TapjoyConnectCore(context);
        ShadowLooper.idleMainLooper();
        assertEquals(id, TapjoyConnectCore.getAppSetId());
    }
}
