// Stand-in for MSDK's platforms; MSDK is outside code and not part of this source.
package com.tencent.msdk.consts;

public enum EPlatform {
	ePlatform_Weixin(1), ePlatform_QQ(2);

	private final int m_value;

	EPlatform(int value) {
		m_value = value;
	}

	public int val() {
		return m_value;
	}
}
