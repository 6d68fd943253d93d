/*
 * Runs TMAssistantAuthorizedManager.reportDownloadState against tasks put into
 * TMAssistantDownloadClient.tasks, then checks the message posted to the main handler and the tips
 * counters kept in the g store. The report runs on its own thread, so the helper polls the
 * counters and then drains the main looper before any assertion.
 */
package com.tencent.tmassistantsdk.internal.openSDK.opensdktomsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.tmassistant.TMAssistantDownloadClient;
import com.tencent.tmassistant.aidl.TMAssistantDownloadTaskInfo;
import com.tencent.tmassistantsdk.internal.c.g;
import com.tencent.tmassistantsdk.internal.protocol.jce.TipsInfoLog;

@RunWith(RobolectricTestRunner.class)
public class DownloadStateReporterTest {
  private final List<Message> messages = new ArrayList<Message>();
  private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      // The message is copied with obtain because the looper recycles the original once
      // handleMessage returns.
      messages.add(Message.obtain(msg));
    }
  };

  // Reports the task under a URL of its own and waits for the tips counter.
  private TipsInfoLog report(String authorizedInfo, TMAssistantDownloadTaskInfo task) throws Exception {
    // A distinct key per case keeps the shared task map and the g store from mixing one case's
    // entries with another's.
    String url = "apk:" + authorizedInfo;
    TMAssistantDownloadClient.tasks.put(url, task);
    new TMAssistantAuthorizedManager(authorizedInfo, url, mainHandler).reportDownloadState();
    // Polls every 10 ms for up to 10 seconds until either counter moves; until the reporter stores
    // its update, g.a returns a fresh log with both counts at zero.
    long end = System.currentTimeMillis() + 10000;
    TipsInfoLog log = g.h().a(authorizedInfo);
    while (log.downloadTipsCount + log.installTipsCount == 0 && System.currentTimeMillis() < end) {
      Thread.sleep(10);
      log = g.h().a(authorizedInfo);
    }
    // The reporter posts from its own thread, and idling the main looper delivers that message to
    // handleMessage before the caller asserts.
    shadowOf(Looper.getMainLooper()).idle();
    return log;
  }

  /**
   * 300 of 1000 bytes received and a fixed save path, so each asserted value traces back to this
   * helper.
   */
  private static TMAssistantDownloadTaskInfo task(int state) {
    TMAssistantDownloadTaskInfo task = new TMAssistantDownloadTaskInfo();
    task.mState = state;
    task.mReceiveDataLen = 300;
    task.mTotalDataLen = 1000;
    task.mSavePath = "/sdcard/game.apk";
    return task;
  }

  @Test
  public void downloadingSendsBothLengthsAndCountsADownloadTip() throws Exception {
    TipsInfoLog log = report("downloading", task(3));
    assertEquals(1, messages.size());
    assertEquals(6, messages.get(0).what);
    assertEquals(300, messages.get(0).getData().getLong("receiveDataLen"));
    assertEquals(1000, messages.get(0).getData().getLong("totalDataLen"));
    assertEquals(1, log.downloadTipsCount);
    assertEquals(0, log.installTipsCount);
  }

  @Test
  public void finishedSendsTheSavedPathAndCountsAnInstallTip() throws Exception {
    TipsInfoLog log = report("finished", task(4));
    assertEquals(1, messages.size());
    assertEquals(0, messages.get(0).what);
    assertEquals(1, messages.get(0).arg1);
    assertEquals("/sdcard/game.apk", messages.get(0).obj);
    assertEquals(0, log.downloadTipsCount);
    assertEquals(1, log.installTipsCount);
  }

  @Test
  public void noTaskOrAnotherStateSendsNothingAndCountsADownloadTip() throws Exception {
    // A null task and state 2 both post nothing yet each still counts a download tip. Of the
    // states tried, only 4 counts an install tip.
    assertEquals(1, report("none", null).downloadTipsCount);
    assertEquals(1, report("paused", task(2)).downloadTipsCount);
    assertEquals(0, messages.size());
  }
}
