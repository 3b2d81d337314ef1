/*
 * Stand-in for Google Play services' App Set API (com.google.android.gms.appset), which is not
 * served on Maven Central: only the members that TJAppSetId calls.
 */
package com.google.android.gms.appset;

import android.content.Context;

public class AppSet {

    public static AppSetIdClient getClient(Context context) {
        return new AppSetIdClient(context);
    }
}
