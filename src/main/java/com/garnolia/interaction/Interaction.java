package com.garnolia.interaction;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

import java.util.Map;

/**
 * Answers the game: through the CSBean that it handed in, or through an engine message to one of
 * its game objects.
 */
public class Interaction {

    /**
     * Code 0 is BillingResponseCode.OK.
     */
    public static void Succ(CSBean csBean, String msg) {
        Succ(csBean, msg, 0);
    }

    public static void Succ(CSBean csBean, String msg, int code) {
        csBean.onSuccess(msg, code);
    }

    public static void Fail(CSBean csBean, String msg) {
        csBean.onFail(msg);
    }

    public static void Call(String gameObject, String method, String message) {
        UnityPlayer.UnitySendMessage(gameObject, method, message);
    }

    /**
     * Sends the map as JSON object text. JSONObject copies the entries, so anonymous HashMap
     * subclasses arrive whole.
     */
    public static void Call(String gameObject, String method, Map<String, Object> message) {
        Call(gameObject, method, new JSONObject(message).toString());
    }
}
