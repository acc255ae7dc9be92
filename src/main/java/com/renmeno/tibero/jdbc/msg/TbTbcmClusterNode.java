/*
 * Holds one cluster node's id, local value, port, address bytes and name, filled either directly
 * through set or by deserialize reading them in a fixed order from a stream reader.
 */
package com.renmeno.tibero.jdbc.msg;

import com.renmeno.tibero.jdbc.comm.TbStreamDataReader;

import java.sql.SQLException;

public class TbTbcmClusterNode {

  public int id;
  public int local;
  public int clusterPort;
  public byte[] clusterAddr;
  public int clusterAddrLen;
  public String name;

  /**
   * Stores the given array reference as is; clusterAddrLen is not checked against the array's
   * length.
   */
  public void set(int id, int local, int clusterPort, byte[] clusterAddr, int clusterAddrLen,
      String name) {
    this.id = id;
    this.local = local;
    this.clusterPort = clusterPort;
    this.clusterAddr = clusterAddr;
    this.clusterAddrLen = clusterAddrLen;
    this.name = name;
  }

  public void deserialize(TbStreamDataReader reader) throws SQLException {
    this.id = reader.readInt32();
    this.local = reader.readInt32();
    this.clusterPort = reader.readInt32();
    this.clusterAddrLen = reader.readInt32();
    if (clusterAddrLen != 0) {
      this.clusterAddr = new byte[clusterAddrLen];
      reader.readPadBytes(this.clusterAddr, 0, clusterAddrLen);
    } else {
      // A zero address length still occupies four bytes in the stream, so skipping them keeps the
      // following name length read aligned.
      reader.moveReadOffset(4);
      this.clusterAddr = new byte[0];
    }

    // The name is length-prefixed and read as padded, database-decoded text.
    int nameLen = reader.readInt32();
    this.name = reader.readDBDecodedPadString(nameLen);
  }

}
