// Stand-in for WeChat's API, which is outside code and not part of this source.
package com.tencent.mm.api;

import android.content.Context;
import android.util.Log;

public class WXApi {
	private Context m_context;

	private WXApi(Context context) {
		m_context = context;
	}

	public static WXApi create(Context context) {
		return new WXApi(context);
	}

	public void registerApp(String appId) {
		Log.i("WXApi", "registered " + appId + " for " + m_context.getPackageName());
	}
}
