// Stand-in for MSDK's person; MSDK is outside code and not part of this source.
package com.tencent.msdk.remote.api;

public class PersonInfo {
	public String nickName;
	public String openId;
	public String gender;
	public String pictureSmall;
	public String pictureMiddle;
	public String pictureLarge;
	public String province;
	public String city;
	public boolean isFriend;
	public float distance;
	public String lang;
	public String country;
}
