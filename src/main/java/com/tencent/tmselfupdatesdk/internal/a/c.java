package com.tencent.tmselfupdatesdk.internal.a;

/**
 * A two-byte value in the zip format's order, low byte first.
 */
final class c
{
  private final int value;

  c(int value)
  {
    this.value = value;
  }

  c(byte[] bytes)
  {
    this.value = (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8);
  }

  byte[] a()
  {
    return new byte[] { (byte) value, (byte) (value >> 8) };
  }

  int b()
  {
    return value;
  }
}
