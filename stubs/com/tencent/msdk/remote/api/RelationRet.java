// Stand-in for MSDK's relation result; MSDK is outside code and not part of this source.
package com.tencent.msdk.remote.api;

import java.util.ArrayList;
import java.util.List;

public class RelationRet {
	public int flag;
	public List<PersonInfo> persons = new ArrayList<PersonInfo>();
}
