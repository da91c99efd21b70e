/*
 * The abstract contract a channel implementation fills in. The game activity forwards each Android
 * lifecycle callback with itself as the argument. The game's own requests (init, login, account
 * switch, logout, payment, exit, role data, toolbar, local pushes) arrive as separate calls that
 * carry text payloads or simple flags. GetChannel and GetVersion return strings chosen by the
 * implementation.
 */
package com.soldaren.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * What the game activity calls on the channel SDK: its lifecycle and the game's requests.
 */
public abstract class MoleSDKApi {
    /**
     * Each lifecycle method receives the activity as a parameter rather than at construction, so
     * an implementation that needs it outside these calls must keep its own reference.
     */
    public abstract void onCreate(Activity activity, Bundle savedInstanceState);

    public abstract void onStart(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onNewIntent(Activity activity, Intent intent);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onConfigurationChanged(Activity activity, Configuration newConfig);

    public abstract void InitSDK();

    public abstract void Login();

    public abstract void SwitchAccount();

    public abstract void Logout();

    public abstract void PayItem(String data);

    public abstract void ExitGame();

    public abstract void SubmitGameData(String data);

    public abstract void ShowToolBar(boolean show);

    public abstract String GetChannel();

    public abstract String GetVersion();

    public abstract void AddLocalPush(Context context, String pushInfo);

    public abstract void RemoveLocalPush(Context context, String pushId);

    public abstract void RemoveAllLocalPush(Context context);
}
