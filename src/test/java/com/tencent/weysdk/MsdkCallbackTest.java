/*
 * Drives the observer that MainActivity's start registers with WGPlatform, checks the lines
 * MsdkCallback logs for the game's engine under WSdkPlatformObserver.TAG, and checks the push
 * registrations logged under XGPush. The cases cover login results by platform and flag, share
 * results, a wake-up carried by a new intent, queries for one's own info and for friends, and
 * teardown clearing the observer.
 */
package com.tencent.weysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import android.content.Intent;

import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.ShareRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.remote.api.PersonInfo;
import com.tencent.msdk.remote.api.RelationRet;
import com.tencent.nmrq.msdk.MainActivity;

// MSDK's side is played through the observer that MainActivity's start hands to it.
@RunWith(RobolectricTestRunner.class)
public class MsdkCallbackTest {
	private ActivityController<MainActivity> game;
	private WGPlatformObserver msdk;

	@Before
	public void start() {
		// setup runs create, start and resume, so the observer is already registered when
		// getObserver reads it.
		game = Robolectric.buildActivity(MainActivity.class).setup();
		msdk = WGPlatform.getObserver();
	}

	private static List<String> logs(String tag) {
		List<String> msgs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			msgs.add(item.msg);
		return msgs;
	}

	private static List<String> engine() {
		return logs(WSdkPlatformObserver.TAG);
	}

	/**
	 * Both token types are filled so the log shows which one each platform picks: platform 2 logs
	 * qqsig from type 1, and platform 1 logs wxsig from type 3.
	 */
	private void login(int platform, int flag) {
		LoginRet ret = new LoginRet();
		ret.platform = platform;
		ret.flag = flag;
		ret.desc = "d";
		ret.open_id = "open";
		ret.tokens.put(1, "qqsig");
		ret.tokens.put(3, "wxsig");
		msdk.OnLoginNotify(ret);
	}

	@Test
	public void loginSuccessReachesTheGameAndRegistersPush() {
		login(2, 0);
		// A successful login logs the open id and token, and it also registers that open id for
		// push once.
		assertEquals(Arrays.asList("onLogin 0|open||qqsig|2"), engine());
		assertEquals(Arrays.asList("registered open for com.tencent.nmrqhn"), logs("XGPush"));
		// Clearing the log lets the second login's lines be counted on their own.
		ShadowLog.clear();
		login(1, 0);
		assertEquals(Arrays.asList("onLogin 0|open||wxsig|1"), engine());
		assertEquals(Arrays.asList("registered open for com.tencent.nmrqhn"), logs("XGPush"));
	}

	@Test
	public void loginFailuresMapToTheirCodes() {
		// Twelve cases yield eleven lines. Matching each logged flag in order shows that platform
		// 1 with flag 2006 logs nothing, flag 2005 logs code 6 with the open id and token, and the
		// unknown platform 7 logs its flag with an empty platform field.
		int[][] cases = { { 1, -2 }, { 2, -3 }, { 2, 1001 }, { 2, 1004 }, { 2, 9 }, { 1, 2002 },
				{ 1, 2003 }, { 1, 2000 }, { 1, 2005 }, { 1, 2006 }, { 1, 9 }, { 7, 0 } };
		for (int[] c : cases)
			login(c[0], c[1]);
		assertEquals(Arrays.asList("onLogin 5||||", "onLogin 5||||", "onLogin 2||||2",
				"onLogin 7|||d(1004)|2", "onLogin 1|||d(9)|2", "onLogin 2||||1", "onLogin 2||||1",
				"onLogin 8|||d(2000)|1", "onLogin 6|open||wxsig|1", "onLogin 1|||d(9)|1",
				"onLogin 1|||d(0)|"), engine());
		// None of these results registers push, not even the one that carries a token.
		assertEquals(0, logs("XGPush").size());
	}

	@Test
	public void shareCodesPerPlatform() {
		// Nine results yield eight lines. Flag 0 maps to 0 and flag 2 maps to 1 on both platforms,
		// each platform maps its own error flags separately, and platform 3 logs nothing.
		int[][] cases = { { 2, 0 }, { 2, 1001 }, { 2, 1004 }, { 2, 2 }, { 1, 0 }, { 1, 2002 },
				{ 1, 2000 }, { 1, 2 }, { 3, 0 } };
		for (int[] c : cases) {
			ShareRet ret = new ShareRet();
			ret.platform = c[0];
			ret.flag = c[1];
			ret.desc = "d";
			ret.extInfo = "x";
			msdk.OnShareNotify(ret);
		}
		assertEquals(Arrays.asList("onShareNotify 0|2|d|x", "onShareNotify 2|2|d|x",
				"onShareNotify 7|2|d|x", "onShareNotify 1|2|d|x", "onShareNotify 0|1|d|x",
				"onShareNotify 2|1|d|x", "onShareNotify 8|1|d|x", "onShareNotify 1|1|d|x"), engine());
	}

	@Test
	public void newIntentWakesTheGameUp() {
		// The extras reach the observer through WGPlatform.handleCallback, which requires the
		// platform key; flag is never put, so getInt yields 0, the first logged field.
		game.newIntent(new Intent().putExtra("platform", 2).putExtra("media_tag_name", "tag")
				.putExtra("open_id", "open").putExtra("desc", "d").putExtra("lang", "zh")
				.putExtra("country", "CN").putExtra("messageExt", "ext"));
		assertEquals(Arrays.asList("onWakeupNotify 0|2|tag|open|d|zh|CN|ext"), engine());
	}

	/**
	 * Gives every PersonInfo field a fixed value so each one shows in the logged line; each open
	 * id is the name followed by -id.
	 */
	private static RelationRet relation(int flag, String... names) {
		RelationRet ret = new RelationRet();
		ret.flag = flag;
		for (String name : names) {
			PersonInfo p = new PersonInfo();
			p.nickName = name;
			p.openId = name + "-id";
			p.gender = "f";
			p.pictureSmall = "s";
			p.pictureMiddle = "m";
			p.pictureLarge = "l";
			p.province = "p";
			p.city = "c";
			p.isFriend = true;
			p.distance = 1.5f;
			p.lang = "zh";
			p.country = "CN";
			ret.persons.add(p);
		}
		return ret;
	}

	@Test
	public void myInfoAndFriendsReachTheGame() {
		// In the default query state, a success logs only the first person, with code 1. A failure
		// logs one empty person with code 0.
		msdk.OnRelationNotify(relation(0, "me", "other"));
		msdk.OnRelationNotify(relation(1, "me"));
		((MsdkCallback) msdk).setQueryState(MsdkCallback.QueryState.FRIENDS_INFO);
		msdk.OnRelationNotify(relation(0, "a", "b"));
		msdk.OnRelationNotify(relation(1, "a"));
		assertEquals(Arrays.asList("onRelationNotify 1|me|me-id|f|s|m|l|p|c|true|1.5|zh|CN",
				"onRelationNotify 0|||||||||false|0.0||",
				"onRelationNotify 2|a|a-id|f|s|m|l|p|c|true|1.5|zh|CN",
				"onRelationNotify 2|b|b-id|f|s|m|l|p|c|true|1.5|zh|CN",
				"onRelationNotify 0|||||||||false|0.0||"), engine());
	}

	@Test
	public void exitReachesMsdk() {
		// The observer being null afterwards shows that destroying the activity reached
		// WGPlatform.onDestroy.
		game.destroy();
		assertNull(WGPlatform.getObserver());
	}
}
