// Stand-in for the game's native engine library, which receives the platform results; the engine
// is not part of this source. Each method logs every value that it receives.
package com.tencent.weysdk;

import android.util.Log;

public class WSdkPlatformObserver
{
    public static final String TAG = "WSdkPlatformObserver";

    public static void onLogin(int code, String user, String reserved, String sig, byte[] info)
    {
        Log.i(TAG, "onLogin " + code + "|" + user + "|" + reserved + "|" + sig + "|" + new String(info));
    }

    public static void onShareNotify(WSdkShareRet ret)
    {
        Log.i(TAG, "onShareNotify " + ret.flag + "|" + ret.platform + "|" + ret.desc + "|" + ret.extInfo);
    }

    public static void onWakeupNotify(WSdkWakeupRet ret)
    {
        Log.i(TAG, "onWakeupNotify " + ret.flag + "|" + ret.platform + "|" + ret.media_tag_name + "|"
                + ret.open_id + "|" + ret.desc + "|" + ret.lang + "|" + ret.country + "|" + ret.messageExt);
    }

    public static void onRelationNotify(int count, WSdkPersonInfo p)
    {
        Log.i(TAG, "onRelationNotify " + count + "|" + p.nickName + "|" + p.openId + "|" + p.gender + "|"
                + p.pictureSmall + "|" + p.pictureMiddle + "|" + p.pictureLarge + "|" + p.province + "|"
                + p.city + "|" + p.isFriend + "|" + p.distance + "|" + p.lang + "|" + p.country);
    }
}
