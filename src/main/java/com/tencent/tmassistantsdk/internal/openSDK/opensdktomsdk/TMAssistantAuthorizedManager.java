package com.tencent.tmassistantsdk.internal.openSDK.opensdktomsdk;

import android.os.Handler;

import com.tencent.tmassistant.TMAssistantDownloadClient;

/**
 * Follows one authorized download: its state goes to the main handler.
 */
public class TMAssistantAuthorizedManager
{
  final String mAuthorizedInfo;
  final String mDownloadUrl;
  final Handler mMainMessageHandler;
  private final TMAssistantDownloadClient mClient = new TMAssistantDownloadClient();

  public TMAssistantAuthorizedManager(String authorizedInfo, String downloadUrl, Handler mainMessageHandler)
  {
    this.mAuthorizedInfo = authorizedInfo;
    this.mDownloadUrl = downloadUrl;
    this.mMainMessageHandler = mainMessageHandler;
  }

  TMAssistantDownloadClient getClient()
  {
    return this.mClient;
  }

  // Reports the download's state on a background thread.
  public void reportDownloadState()
  {
    new Thread(new DownloadStateReporter(this)).start();
  }
}
