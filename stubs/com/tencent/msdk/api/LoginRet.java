// Stand-in for MSDK's login result; MSDK is outside code and not part of this source.
package com.tencent.msdk.api;

import java.util.HashMap;
import java.util.Map;

public class LoginRet {
	public int flag;
	public int platform;
	public String desc;
	public String open_id;
	// token values by type
	public Map<Integer, String> tokens = new HashMap<Integer, String>();

	public String getTokenByType(int type) {
		return tokens.get(type);
	}
}
