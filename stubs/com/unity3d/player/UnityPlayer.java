/*
 * Stand-in for the game engine's player class (com.unity3d.player.UnityPlayer), which the engine
 * ships and is not served on Maven Central. It holds the two members that the plug-in uses, and its
 * engine message only writes to the log what would reach the game.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

    /**
     * The activity that the engine runs in; the host sets it.
     */
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("UnityPlayer", gameObject + "." + methodName + " " + message);
    }
}
