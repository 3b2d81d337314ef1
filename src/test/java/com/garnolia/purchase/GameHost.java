package com.garnolia.purchase;

import android.app.Activity;

import com.garnolia.interaction.CSBean;
import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the game's part in the tests: the engine's activity, a CSBean that records what it hears,
 * and the engine messages that reached MixManager.
 */
class GameHost implements CSBean {

    /**
     * Two consumables of type 0, so tests sharing one process can each buy one of their own, plus
     * one item of type 1 and one of type 2.
     */
    static final String SHOP = "[{\"itemId\":\"gem\",\"type\":0,\"googlePlayId\":\"play.gem\"},"
            + "{\"itemId\":\"coin\",\"type\":0,\"googlePlayId\":\"play.coin\"},"
            + "{\"itemId\":\"vip\",\"type\":1,\"googlePlayId\":\"play.vip\"},"
            + "{\"itemId\":\"month\",\"type\":2,\"googlePlayId\":\"play.month\"}]";

    /**
     * Each callback in arrival order, as "succ <code> <msg>" or "fail <msg>".
     */
    final List<String> heard = new ArrayList<>();

    static GameHost start() {
        // Tool reads the activity from this field, so tests call start before touching
        // GooglePayment.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        return new GameHost();
    }

    @Override
    public void onSuccess(String msg, int code) {
        heard.add("succ " + code + " " + msg);
    }

    @Override
    public void onFail(String msg) {
        heard.add("fail " + msg);
    }

    /**
     * The game order id is spliced in unquoted, so payment("gem", "3") sends the number 3 as
     * gameOrderId.
     */
    static String payment(String itemId, String gameOrderId) {
        return "{\"itemId\":\"" + itemId + "\",\"envId\":\"en\",\"cpOrderId\":\"cp1\",\"gameOrderId\":" + gameOrderId + "}";
    }

    /**
     * Collects the payloads of captured UnityPlayer log lines for one method:
     * "MixManager.CheckOrder {...}" gives "{...}" for messages("CheckOrder").
     */
    static List<String> messages(String method) {
        String prefix = "MixManager." + method + " ";
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            if (item.msg.startsWith(prefix)) {
                found.add(item.msg.substring(prefix.length()));
            }
        }
        return found;
    }
}
