/*
 * Holds one process-wide list of activities behind a lazily created instance: getInstance builds
 * it on the first call, and addActivity appends each activity as given, duplicates included.
 */
package com.tencent.nmrq.lib;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;

// ----------------------------------------------------------------------
// Keeps the game's activities.
public class ActivityMgr {
	private static ActivityMgr ms_instance = null;
	private List<Activity> m_activities = new ArrayList<Activity>();

	public static ActivityMgr getInstance() {
		if (ms_instance == null)
			ms_instance = new ActivityMgr();
		return ms_instance;
	}

	public void addActivity(Activity activity) {
		m_activities.add(activity);
	}
}
