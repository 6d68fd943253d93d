package com.tencent.tmassistantsdk.internal.protocol.jce;

/**
 * How often the download and install tips were given for one authorized info.
 */
public class TipsInfoLog
{
  public String authorizedInfo;
  public int downloadTipsCount = 0;
  public int installTipsCount = 0;

  public TipsInfoLog(String authorizedInfo)
  {
    this.authorizedInfo = authorizedInfo;
  }
}
