package com.renmeno.tibero.jdbc.comm;

import com.renmeno.tibero.jdbc.data.charset.ISO88591ByteToCharConverter;

/**
 * Reads a received message from its start. A field of len bytes takes len rounded up to a
 * multiple of 4 in the stream.
 */
public class TbStreamDataReader {

  private final byte[] buf;
  private int offset;

  public TbStreamDataReader(byte[] buf) {
    this.buf = buf;
  }

  public int readInt32() {
    int v = ((buf[offset] & 0xFF) << 24) | ((buf[offset + 1] & 0xFF) << 16)
        | ((buf[offset + 2] & 0xFF) << 8) | (buf[offset + 3] & 0xFF);
    offset += 4;
    return v;
  }

  public void readPadBytes(byte[] dst, int dstOffset, int len) {
    System.arraycopy(buf, offset, dst, dstOffset, len);
    moveReadOffset((len + 3) & ~3);
  }

  public void moveReadOffset(int n) {
    offset += n;
  }

  /** An empty string still takes 4 bytes in the stream. */
  public String readDBDecodedPadString(int len) {
    char[] chars = new char[len];
    new ISO88591ByteToCharConverter().convert(buf, offset, offset + len, chars, 0, len);
    moveReadOffset(len == 0 ? 4 : (len + 3) & ~3);
    return new String(chars);
  }

}
