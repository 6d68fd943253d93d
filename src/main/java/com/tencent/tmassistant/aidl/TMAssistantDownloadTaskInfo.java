package com.tencent.tmassistant.aidl;

/**
 * One download task: state 3 is downloading, 4 finished.
 */
public class TMAssistantDownloadTaskInfo
{
  public int mState;
  public long mReceiveDataLen;
  public long mTotalDataLen;
  public String mSavePath;
}
