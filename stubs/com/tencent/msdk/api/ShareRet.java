// Stand-in for MSDK's share result; MSDK is outside code and not part of this source.
package com.tencent.msdk.api;

public class ShareRet {
	public int flag;
	public int platform;
	public String desc;
	public String extInfo;
}
