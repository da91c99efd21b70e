/*
 * Stand-in for the Unity engine's player view, which no registry serves. It shows one solid
 * shape with a word on it, and logs what the engine is told and each message sent to the game
 * (tag "Unity"), so that a run and a test can read them.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.InputEvent;
import android.widget.TextView;

public class UnityPlayer extends TextView {
    private static final String TAG = "Unity";

    public UnityPlayer(Activity activity) {
        super(activity);
        setBackgroundColor(Color.rgb(34, 34, 34));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setText("Unity");
        setFocusable(true);
        Log.i(TAG, "player created");
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Unity would deliver this to the named game object's method, whereas this stub only logs
        // it.
        Log.i(TAG, "UnitySendMessage " + gameObject + "." + method + " " + message);
    }

    public void start() {
        Log.i(TAG, "start");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void stop() {
        Log.i(TAG, "stop");
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }

    public void configurationChanged(Configuration newConfig) {
        Log.i(TAG, "configurationChanged " + newConfig.orientation);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "windowFocusChanged " + hasFocus);
    }

    public void lowMemory() {
        Log.i(TAG, "lowMemory");
    }

    /** The engine takes every key and touch it is given. */
    public boolean injectEvent(InputEvent event) {
        Log.i(TAG, "injectEvent " + event);
        return true;
    }
}
