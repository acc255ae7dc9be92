/*
 * Holds a VIP address as a length-prefixed byte array, set directly or read from a stream.
 */
package com.renmeno.tibero.jdbc.msg;

import com.renmeno.tibero.jdbc.comm.TbStreamDataReader;

import java.sql.SQLException;

public class TbVipAddr {

  public byte[] vip;
  public int vipLen;

  public void set(byte[] vip, int vipLen) {
    this.vip = vip;
    this.vipLen = vipLen;
  }

  public void deserialize(TbStreamDataReader reader) throws SQLException {
    this.vipLen = reader.readInt32();
    if (vipLen != 0) {
      this.vip = new byte[vipLen];
      reader.readPadBytes(this.vip, 0, vipLen);
    } else {
      // An empty address still takes four stream bytes, which are skipped so later reads stay
      // aligned.
      reader.moveReadOffset(4);
      this.vip = new byte[0];
    }
  }

}
