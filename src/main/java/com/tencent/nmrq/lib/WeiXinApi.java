/*
 * Reads the WeChat app id from the string resources, creates the API for the given activity and
 * registers that id, all during construction.
 */
package com.tencent.nmrq.lib;

import android.app.Activity;

import com.tencent.mm.api.WXApi;
import com.tencent.nmrqhn.R;

// ----------------------------------------------------------------------
// Registers the app with WeChat.
public class WeiXinApi {
	private WXApi m_api;

	public WeiXinApi(Activity activity) {
		String appId = activity.getString(R.string.wx_app_id);
		m_api = WXApi.create(activity);
		m_api.registerApp(appId);
	}
}
