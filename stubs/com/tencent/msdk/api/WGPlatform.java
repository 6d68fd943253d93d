// Stand-in for MSDK, the sign-in and share service, which is outside code and not part of this
// source. It keeps the observer that it is given; a caller playing MSDK reaches it here.
package com.tencent.msdk.api;

import android.content.Intent;
import android.os.Bundle;

public class WGPlatform {
	private static WGPlatformObserver ms_observer = null;

	public static void setObserver(WGPlatformObserver observer) {
		ms_observer = observer;
	}

	public static WGPlatformObserver getObserver() {
		return ms_observer;
	}

	// A wake-up from another app comes as the intent's extras.
	public static boolean handleCallback(Intent intent) {
		Bundle extras = intent.getExtras();
		if (ms_observer == null || extras == null || !extras.containsKey("platform"))
			return false;
		WakeupRet ret = new WakeupRet();
		ret.flag = extras.getInt("flag");
		ret.platform = extras.getInt("platform");
		ret.media_tag_name = extras.getString("media_tag_name");
		ret.open_id = extras.getString("open_id");
		ret.desc = extras.getString("desc");
		ret.lang = extras.getString("lang");
		ret.country = extras.getString("country");
		ret.messageExt = extras.getString("messageExt");
		ms_observer.OnWakeupNotify(ret);
		return true;
	}

	public static void onDestroy() {
		ms_observer = null;
	}
}
