/*
 * Application subclass that publishes itself through the static instance before any activity is
 * created, and builds the shared OkHttpClient and the intent that opens MainActivity.
 */
package com.master44.goldendragon;

import android.app.Application;
import android.content.Intent;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class RemoteConnect extends Application {
    public static RemoteConnect instance;
    public static JSONObject dragonConfig;

    public OkHttpClient httpClient;
    public Intent mainIntent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        httpClient = new OkHttpClient();
        // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a non-activity context, and
        // LaunchTest checks for it.
        mainIntent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
