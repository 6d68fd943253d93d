// Stand-in for MSDK's location result; MSDK is outside code and not part of this source.
package com.tencent.msdk.api;

public class LocationRet {
}
