/*
 * Sets up the game's main activity. Before super.onCreate it fills inherited fields: debug mode,
 * GL version, app and library names, and the save and cache directories. After it, a duplicate
 * instance returns at once. Otherwise it registers an SDK platform, builds or reuses the shared
 * I2dSurface, sizes the UI kit to the display and shows its layout. It then starts QQGameHall once
 * and records itself in g_MainActivityInstance and ActivityMgr. The other lifecycle methods log,
 * call the superclass, and on destroy or a new intent forward to WSdkPlatform.
 */
package com.tencent.nmrq.msdk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.tencent.nmrq.lib.ActivityMgr;
import com.tencent.nmrq.lib.AnI2dActivity;
import com.tencent.nmrq.lib.AnI2dUIKit;
import com.tencent.nmrq.lib.I2dSurface;
import com.tencent.nmrq.lib.WeiXinApi;
import com.tencent.qqgame.QQGameHall;
import com.tencent.weysdk.WSdkPlatform;
import com.tencent.weysdk.WSdkPlatform_OpenID;

// ----------------------------------------------------------------------
public class MainActivity extends AnI2dActivity {
	/**
	 * Both suffixes begin and end with a slash. With a mounted card and package p, the save path
	 * is the external root plus /Android/data/p/Save/.
	 */
	private static final String CACHES_PATH = "/Caches/";
	private static final String SAVE_PATH = "/Save/";
	public static String TAG = "MainActivity";
	public static MainActivity g_MainActivityInstance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "-----onCreate-----");
		// Everything up to super.onCreate only assigns fields, so these values are already in
		// place while the superclass's onCreate runs.
		IsDebug = false;
		UsingGLES1 = true;

		// get app path
		ms_appPath = "";

		// get path
		String packageName = this.getPackageName();
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		// Only the exact MEDIA_MOUNTED state picks external storage; a read-only or missing card
		// falls back to getDataDirectory() plus /data/<package>/.
		if (sdCardExist) {
			// app/save
			ms_savePath = Environment.getExternalStorageDirectory().getPath()
					+ "/Android/data/" + packageName + SAVE_PATH;
			// app/cache
			ms_cachesPath = Environment.getExternalStorageDirectory().getPath()
					+ "/Android/data/" + packageName + CACHES_PATH;
		} else {
			// app/save
			ms_savePath = Environment.getDataDirectory().getPath() + "/data/"
					+ packageName + SAVE_PATH;
			// app/cache
			ms_cachesPath = Environment.getDataDirectory().getPath() + "/data/"
					+ packageName + CACHES_PATH;
		}

		ms_appName = "nmrq";
		ms_i2dAppLibName = "nmrq";

		super.onCreate(savedInstanceState);
		// On a duplicate, all the SDK setup, surface, content view and registrations below are
		// skipped.
		if (isMainActivityDuplicated())
			return;

		// <!-- WeysSDK serials begin-->
		WSdkPlatform_OpenID sdkPlatform = new WSdkPlatform_OpenID();
		sdkPlatform.init(this, this);
		WSdkPlatform.getInstance().setPlatform(17, sdkPlatform);
		// <!-- WeysSDK serials end-->

		// SCREEN ON
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// create surface
		if (msSurface == null) {
			Log.i(TAG, "onCreate  new I2dSurface");
			msSurface = new I2dSurface(this);
		} else {
			Log.i(TAG, "onCreate   I2dSurface exists.");
		}
		SurfaceHolder holder = msSurface.getHolder();
		holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);

		// screen width & height
		int _width = this.getWindow().getWindowManager().getDefaultDisplay()
				.getWidth();
		int _height = this.getWindow().getWindowManager().getDefaultDisplay()
				.getHeight();

		// ui kit
		m_UIKit = AnI2dUIKit.getInstance();
		// *****************************************************************************
		// resource IDs
		// for QQGame Start!

		int splashId = this.getResources().getIdentifier("splash", "drawable",
				packageName);
		// getIdentifier returns 0 when no resource of that name and type exists, and that 0 is
		// passed to init unchanged.
		int backname = this.getResources().getIdentifier("back", "string",
				packageName);
		// for QQGame End!
		// *****************************************************************************
		m_UIKit.init(this, msSurface, _width, _height, splashId, backname);

		// for QQGame Start
		// set i2d content view
		this.setContentView(m_UIKit.getLayoutView());

		// Exceptions from both construction and launch are dropped. If the constructor throws,
		// qqgamehall stays null and a later onCreate tries again.
		if (qqgamehall == null) {
			try {
				qqgamehall = new QQGameHall(this, this.getIntent());
				Log.d(TAG, "QQGame Init in Main Activity");
				qqgamehall.launch();
			} catch (Exception e) {
			}

		}
		// for QQGame End

		// for WeiXin Start
		g_MainActivityInstance = this;
		m_WeiXinApi = new WeiXinApi(this);
		// for WeiXin End

		ActivityMgr.getInstance().addActivity(this);

	}

	@Override
	protected void onResume() {
		Log.i(TAG, "-----onResume-----");
		super.onResume();
	}

	@Override
	protected void onPause() {
		Log.i(TAG, "-----onPause-----");
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		Log.i(TAG, "-----onDestroy-----");
		super.onDestroy();
		WSdkPlatform.getInstance().WSdkExit();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		try {
			Log.i(TAG, "-----onNewIntent-----");
			super.onNewIntent(intent);
			// setIntent makes later getIntent calls see the new intent; any exception in this
			// block, including from the SDK call, is swallowed.
			this.setIntent(intent);
			WSdkPlatform.getInstance().WSdkOnNewIntent(intent);
		} catch (Exception e) {
		}
	}
}
