/*
 * Wraps Android logging under one tag, formatting each message with String.format. LogShowError
 * also shows the error to the player as a long toast on the engine's activity, which
 * UnityPlayer.currentActivity must already hold.
 */
package com.garnolia.interaction;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

public class Tool {

    private static final String TAG = "Garnolia";

    public static void Log(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void LogError(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }

    /**
     * Logs the error and also shows it to the player.
     */
    public static void LogShowError(String format, Object... args) {
        final String msg = String.format(format, args);
        Log.e(TAG, msg);
        final Activity activity = GetCurrActivity();
        // A toast may only be shown from the UI thread, so it is posted there; the message was
        // already logged on the caller's thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The activity that the engine runs in.
     */
    public static Activity GetCurrActivity() {
        return UnityPlayer.currentActivity;
    }
}
