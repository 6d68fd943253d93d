/*
 * Forwards the game's new-intent, exit and push-registration calls to one WSdkPlatform_OpenID,
 * held by a lazily created instance. setPlatform must run first, because the new-intent and push
 * calls use the held platform with no check.
 */
package com.tencent.weysdk;

import android.content.Intent;
import android.util.Log;

/**
 * The game's one entry to its sign-in platform.
 */
public class WSdkPlatform
{
    public static final String TAG = "WSdkPlatform";
    private static WSdkPlatform instance = null;
    private WSdkPlatform_OpenID platform = null;

    public static WSdkPlatform getInstance()
    {
        if (instance == null)
            instance = new WSdkPlatform();
        return instance;
    }

    public void setPlatform(int platformId, WSdkPlatform_OpenID platform)
    {
        // platformId only goes to the log. Each call replaces the held platform, and passing null
        // makes WSdkExit do nothing.
        Log.i(TAG, "setPlatform " + platformId);
        this.platform = platform;
    }

    public void WSdkOnNewIntent(Intent intent)
    {
        platform.WSdkOnNewIntent(intent);
    }

    // also runs for a duplicate instance, which sets no platform
    public void WSdkExit()
    {
        if (platform != null)
            platform.WSdkExit();
    }

    public void init_xg(String openId)
    {
        platform.init_xg(openId);
    }
}
