// Stand-in for the app store's download service, which is outside code and not part of this
// source. A caller playing the service puts its tasks in, by URL.
package com.tencent.tmassistant;

import java.util.HashMap;
import java.util.Map;

import com.tencent.tmassistant.aidl.TMAssistantDownloadTaskInfo;

public class TMAssistantDownloadClient
{
  public static final Map<String, TMAssistantDownloadTaskInfo> tasks = new HashMap<String, TMAssistantDownloadTaskInfo>();

  // the task for that URL, or null
  public TMAssistantDownloadTaskInfo a(String url)
  {
    return tasks.get(url);
  }
}
