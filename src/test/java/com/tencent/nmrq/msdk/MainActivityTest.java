/*
 * Starts MainActivity under Robolectric with a launcher intent and checks what the start leaves
 * behind: the layout of surface, splash and back button, the screen kept on, the save and cache
 * folders, and the SDK hooks. Further cases cover mounted external storage, a duplicate launch
 * that finishes inside the base onCreate, and a second launch that takes over the static surface.
 * The static fields of AnI2dActivity outlive one activity, so a test clears the one it wants to
 * see set again.
 */
package com.tencent.nmrq.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.tencent.msdk.api.WGPlatform;
import com.tencent.nmrq.lib.AnI2dActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static ActivityController<MainActivity> launch() {
		// Main action plus launcher category is the intent that isMainActivityDuplicated matches
		// once the activity is also not its task's root.
		return Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
	}

	/**
	 * The content view's first child is the FrameLayout that AnI2dUIKit builds; it is null when
	 * onCreate set no content, as for a duplicate.
	 */
	private static ViewGroup layoutOf(MainActivity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return content.getChildCount() == 0 ? null : (ViewGroup) content.getChildAt(0);
	}

	@Test
	public void startShowsTheGameAndHooksUpTheSdks() {
		// Cleared first so that the assertion below proves this start created the game hall.
		AnI2dActivity.qqgamehall = null;
		MainActivity activity = launch().setup().get();

		ViewGroup layout = layoutOf(activity);
		// Children come in the order AnI2dUIKit.init adds them: surface at 0, splash at 1, back
		// button at 2. This holds only while both the splash id and the back id are nonzero.
		assertSame(AnI2dActivity.msSurface, layout.getChildAt(0));
		assertTrue(layout.getChildAt(1) instanceof ImageView);
		Button back = (Button) layout.getChildAt(2);
		assertEquals("Back", back.getText().toString());
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// Without the mounted storage state, both paths fall under the app's internal data folder
		// and end in a slash.
		String data = Environment.getDataDirectory().getPath() + "/data/com.tencent.nmrqhn";
		assertEquals(data + "/Save/", AnI2dActivity.ms_savePath);
		assertEquals(data + "/Caches/", AnI2dActivity.ms_cachesPath);
		// Both folders exist because onCreate calls mkdirs on each path.
		assertTrue(new File(AnI2dActivity.ms_savePath).isDirectory());
		assertTrue(new File(AnI2dActivity.ms_cachesPath).isDirectory());
		assertNotNull(WGPlatform.getObserver());
		assertNotNull(AnI2dActivity.qqgamehall);
		assertEquals(1, ShadowLog.getLogsForTag("QQGameHall").size());
		assertEquals("registered wx_app_id for com.tencent.nmrqhn",
				ShadowLog.getLogsForTag("WXApi").get(0).msg);

		// The button's listener finishes the activity it was built for.
		back.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void mountedExternalStorageHoldsSaveAndCaches() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		launch().setup();

		String app = Environment.getExternalStorageDirectory().getPath()
				+ "/Android/data/com.tencent.nmrqhn";
		assertEquals(app + "/Save/", AnI2dActivity.ms_savePath);
		assertEquals(app + "/Caches/", AnI2dActivity.ms_cachesPath);
		assertTrue(new File(AnI2dActivity.ms_savePath).isDirectory());
		assertTrue(new File(AnI2dActivity.ms_cachesPath).isDirectory());
	}

	@Test
	public void duplicateStopsAfterTheBaseOnCreate() {
		ActivityController<MainActivity> controller = launch();
		// Not being the task root, together with the launcher intent, makes onCreate treat this
		// activity as a duplicate.
		shadowOf(controller.get()).setIsTaskRoot(false);
		// Only create runs; the base onCreate returns right after finish, so no layout is ever
		// set.
		MainActivity activity = controller.create().get();

		assertTrue(activity.isFinishing());
		assertEquals(null, layoutOf(activity));
		// Destroying the unfinished activity checks that teardown copes with the setup it skipped.
		controller.destroy();
	}

	@Test
	public void secondStartReusesTheSurface() {
		// The surface is static, so the second launch receives the same view object.
		View surface = layoutOf(launch().setup().get()).getChildAt(0);
		MainActivity second = launch().setup().get();

		assertSame(surface, layoutOf(second).getChildAt(0));
		// init's removeView took the surface out of the first layout; without it, addView would
		// throw because a view can have only one parent.
		assertSame(layoutOf(second), surface.getParent());
	}
}
