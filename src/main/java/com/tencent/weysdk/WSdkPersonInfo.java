/*
 * Carries one person's profile as public fields. The no-argument constructor keeps the
 * empty-string defaults, while the full constructor copies all twelve arguments in declaration
 * order, so a null argument replaces its default.
 */
package com.tencent.weysdk;

/**
 * A player or a friend for the game. WSdkPersonInfo() leaves every field empty.
 */
public class WSdkPersonInfo
{
    public String nickName = "";
    public String openId = "";
    public String gender = "";
    public String pictureSmall = "";
    public String pictureMiddle = "";
    public String pictureLarge = "";
    public String province = "";
    public String city = "";
    /**
     * These two have no initializer, so the empty constructor leaves them false and 0.0, which is
     * how an empty person prints in the game's relation log.
     */
    public boolean isFriend;
    public float distance;
    public String lang = "";
    public String country = "";

    public WSdkPersonInfo()
    {
    }

    public WSdkPersonInfo(String nickName, String openId, String gender, String pictureSmall,
            String pictureMiddle, String pictureLarge, String province, String city,
            boolean isFriend, float distance, String lang, String country)
    {
        this.nickName = nickName;
        this.openId = openId;
        this.gender = gender;
        this.pictureSmall = pictureSmall;
        this.pictureMiddle = pictureMiddle;
        this.pictureLarge = pictureLarge;
        this.province = province;
        this.city = city;
        this.isFriend = isFriend;
        this.distance = distance;
        this.lang = lang;
        this.country = country;
    }
}
