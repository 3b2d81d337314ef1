/*
 * Stand-in for Google Play services' App Set API (com.google.android.gms.appset), which is not
 * served on Maven Central: only the members that TJAppSetId calls. The id is made once per app
 * install and kept in the app's SharedPreferences, with the app scope.
 */
package com.google.android.gms.appset;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class AppSetIdClient {

    private final Context context;

    AppSetIdClient(Context context) {
        this.context = context;
    }

    public Task<AppSetIdInfo> getAppSetIdInfo() {
        SharedPreferences preferences = context.getSharedPreferences("app_set_id", Context.MODE_PRIVATE);
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("id", id).apply();
        }
        return new Task<>(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
    }
}
