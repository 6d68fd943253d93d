package com.tencent.weysdk;

/**
 * A share result for the game: platform 2 is QQ, 1 Weixin.
 */
public class WSdkShareRet
{
    public int flag;
    public int platform;
    public String desc;
    public String extInfo;

    public WSdkShareRet(int flag, int platform, String desc, String extInfo)
    {
        this.flag = flag;
        this.platform = platform;
        this.desc = desc;
        this.extInfo = extInfo;
    }
}
