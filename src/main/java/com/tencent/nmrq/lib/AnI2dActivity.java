package com.tencent.nmrq.lib;

import java.io.File;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.qqgame.QQGameHall;

// ----------------------------------------------------------------------
// Base of the game's activity. The subclass sets the flags, names and paths before calling
// onCreate. The surface and the game hall are static: they outlive one instance.
public class AnI2dActivity extends Activity {
	public static String TAG = "AnI2dActivity";
	public static boolean IsDebug = false;
	public static boolean UsingGLES1 = false;
	public static String ms_appPath;
	public static String ms_savePath;
	public static String ms_cachesPath;
	public static String ms_appName;
	public static String ms_i2dAppLibName;
	public static I2dSurface msSurface = null;
	public static QQGameHall qqgamehall = null;

	public AnI2dUIKit m_UIKit;
	public WeiXinApi m_WeiXinApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isMainActivityDuplicated()) {
			Log.i(TAG, "duplicated instance, finish");
			finish();
			return;
		}
		Log.i(TAG, ms_appName + " debug=" + IsDebug + " gles1=" + UsingGLES1 + " app="
				+ ms_appPath + " save=" + ms_savePath + " caches=" + ms_cachesPath);
		// the game's native engine
		System.loadLibrary(ms_i2dAppLibName);
		new File(ms_savePath).mkdirs();
		new File(ms_cachesPath).mkdirs();
	}

	// A second copy started by the launcher over a running game: not its task's root.
	protected boolean isMainActivityDuplicated() {
		Intent intent = getIntent();
		return !isTaskRoot() && intent != null
				&& Intent.ACTION_MAIN.equals(intent.getAction())
				&& intent.hasCategory(Intent.CATEGORY_LAUNCHER);
	}
}
