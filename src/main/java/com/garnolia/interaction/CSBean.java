package com.garnolia.interaction;

/**
 * The callback object that the game's logic layer defines and hands in (in the engine, a C# proxy).
 */
public interface CSBean {

    void onSuccess(String msg, int code);

    void onFail(String msg);
}
