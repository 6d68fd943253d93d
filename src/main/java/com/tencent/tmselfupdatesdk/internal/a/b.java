package com.tencent.tmselfupdatesdk.internal.a;

/**
 * A four-byte value in the zip format's order, low byte first.
 */
final class b
{
  private final long value;

  b(long value)
  {
    this.value = value;
  }

  byte[] a()
  {
    return new byte[] { (byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24) };
  }
}
