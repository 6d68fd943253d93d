/*
 * Checks, each time it runs, the download task for the manager's mDownloadUrl and reports it to
 * mMainMessageHandler. State 3 sends what 6 with received and total lengths in a Bundle, and state
 * 4 sends what 0, arg1 1 and the saved path. It then bumps one counter in the TipsInfoLog obtained
 * for mAuthorizedInfo and passes the log back to g.h().a. Exceptions are printed and swallowed.
 */
package com.tencent.tmassistantsdk.internal.openSDK.opensdktomsdk;

import android.os.Bundle;
import android.os.Message;

import com.tencent.tmassistant.aidl.TMAssistantDownloadTaskInfo;
import com.tencent.tmassistantsdk.internal.c.g;
import com.tencent.tmassistantsdk.internal.protocol.jce.TipsInfoLog;

class DownloadStateReporter implements Runnable
{
  final TMAssistantAuthorizedManager authorizedManager;

  DownloadStateReporter(TMAssistantAuthorizedManager manager)
  {
    this.authorizedManager = manager;
  }

  @Override
  public void run()
  {
    try
    {
      TMAssistantDownloadTaskInfo taskInfo = this.authorizedManager.getClient().a(this.authorizedManager.mDownloadUrl);
      if (taskInfo != null)
      {
        if (taskInfo.mState == 3)
        {
          // download in progress: report received and total length
          Message message = new Message();
          message.what = 6;
          Bundle bundle = new Bundle();
          bundle.putLong("receiveDataLen", taskInfo.mReceiveDataLen);
          bundle.putLong("totalDataLen", taskInfo.mTotalDataLen);
          message.setData(bundle);
          this.authorizedManager.mMainMessageHandler.sendMessage(message);
        }
        else if (taskInfo.mState == 4)
        {
          // download finished: hand over the saved file path
          Message message = new Message();
          message.what = 0;
          message.arg1 = 1;
          message.obj = taskInfo.mSavePath;
          this.authorizedManager.mMainMessageHandler.sendMessage(message);
        }
      }
      // Every case other than a present task in state 4, including a null task, counts as a
      // download tip rather than an install tip.
      if ((taskInfo != null) && (taskInfo.mState == 4))
      {
        TipsInfoLog tipsInfoLog = g.h().a(this.authorizedManager.mAuthorizedInfo);
        tipsInfoLog.installTipsCount++;
        g.h().a(tipsInfoLog);
      }
      else
      {
        TipsInfoLog tipsInfoLog = g.h().a(this.authorizedManager.mAuthorizedInfo);
        tipsInfoLog.downloadTipsCount++;
        g.h().a(tipsInfoLog);
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
}
