/*
 * Stand-in for Google Play services' App Set API (com.google.android.gms.appset), which is not
 * served on Maven Central: only the members that TJAppSetId calls.
 */
package com.google.android.gms.appset;

public class AppSetIdInfo {

    public static final int SCOPE_APP = 1;

    private final String id;
    private final int scope;

    AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    public String getId() {
        return id;
    }

    public int getScope() {
        return scope;
    }
}
