package com.tencent.weysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.msdk.api.WGPlatform;
import com.tencent.xg.XGPush;

/**
 * Signs in through MSDK: its callbacks reach the game through MsdkCallback.
 */
public class WSdkPlatform_OpenID
{
    private Context context;

    public void init(Activity activity, Context context)
    {
        this.context = context;
        WGPlatform.setObserver(new MsdkCallback());
    }

    public void WSdkOnNewIntent(Intent intent)
    {
        WGPlatform.handleCallback(intent);
    }

    public void WSdkExit()
    {
        WGPlatform.onDestroy();
    }

    // registers the signed-in account for push
    public void init_xg(String openId)
    {
        XGPush.registerPush(context, openId);
    }
}
