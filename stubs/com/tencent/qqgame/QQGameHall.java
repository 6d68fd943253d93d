// Stand-in for the QQ game hall, which is outside code and not part of this source.
package com.tencent.qqgame;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class QQGameHall {
	private Activity m_activity;
	private Intent m_intent;

	public QQGameHall(Activity activity, Intent intent) {
		m_activity = activity;
		m_intent = intent;
	}

	public void launch() {
		Log.i("QQGameHall", "launched " + m_activity.getPackageName() + " with " + m_intent);
	}
}
