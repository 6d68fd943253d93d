package com.tencent.tmassistantsdk.internal.c;

import java.util.HashMap;
import java.util.Map;

import com.tencent.tmassistantsdk.internal.protocol.jce.TipsInfoLog;

/**
 * The tips log store, in memory, by authorized info.
 */
public class g
{
  private static g a = null;
  private final Map<String, TipsInfoLog> b = new HashMap<String, TipsInfoLog>();

  public static synchronized g h()
  {
    if (a == null)
      a = new g();
    return a;
  }

  // the kept log, or a new one with zero counts
  public synchronized TipsInfoLog a(String authorizedInfo)
  {
    TipsInfoLog log = b.get(authorizedInfo);
    return log != null ? log : new TipsInfoLog(authorizedInfo);
  }

  public synchronized void a(TipsInfoLog log)
  {
    b.put(log.authorizedInfo, log);
  }
}
