/*
 * Carries one wake-up of the game by another app as eight public fields. Each field is set
 * unchanged from the constructor argument of the same name, in declaration order, and nothing is
 * checked or defaulted.
 */
package com.tencent.weysdk;

/**
 * A wake-up of the game by another app.
 */
public class WSdkWakeupRet
{
    public int flag;
    public int platform;
    public String media_tag_name;
    public String open_id;
    public String desc;
    public String lang;
    public String country;
    public String messageExt;

    public WSdkWakeupRet(int flag, int platform, String media_tag_name, String open_id,
            String desc, String lang, String country, String messageExt)
    {
        this.flag = flag;
        this.platform = platform;
        this.media_tag_name = media_tag_name;
        this.open_id = open_id;
        this.desc = desc;
        this.lang = lang;
        this.country = country;
        this.messageExt = messageExt;
    }
}
