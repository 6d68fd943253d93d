// Stand-in for the push service behind WSdkPlatform.init_xg, which is outside code and not part
// of this source.
package com.tencent.xg;

import android.content.Context;
import android.util.Log;

public class XGPush {
	public static void registerPush(Context context, String account) {
		Log.i("XGPush", "registered " + account + " for " + context.getPackageName());
	}
}
