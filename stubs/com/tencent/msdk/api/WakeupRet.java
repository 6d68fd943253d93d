// Stand-in for MSDK's wake-up result; MSDK is outside code and not part of this source.
package com.tencent.msdk.api;

public class WakeupRet {
	public int flag;
	public int platform;
	public String media_tag_name;
	public String open_id;
	public String desc;
	public String lang;
	public String country;
	public String messageExt;
}
