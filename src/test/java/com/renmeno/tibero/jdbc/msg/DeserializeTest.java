/*
 * Feeds hand-built big-endian messages to deserialize methods through one shared reader. Each
 * object must consume exactly its own bytes, including padding and the space empty fields take,
 * for the next read to line up.
 */
package com.renmeno.tibero.jdbc.msg;

import static org.junit.Assert.*;

import com.renmeno.tibero.jdbc.comm.TbStreamDataReader;
import java.nio.ByteBuffer;
import org.junit.Test;

public class DeserializeTest {

  @Test
  public void readsTwoClusterNodesInTurn() throws Exception {
    ByteBuffer b = ByteBuffer.allocate(64);
    // First node: 16 bytes of ints, 4 address bytes, then a 5-byte name padded to 8, ending at
    // byte 32.
    b.putInt(1).putInt(1).putInt(8629).putInt(4).put(new byte[] {10, 0, 0, 7});
    b.putInt(5).put("node1".getBytes()).put(new byte[3]);
    // Second node has an empty address and name; three zero words follow its address length and
    // put 99 at byte 60, so reading 99 back shows this node used exactly 28 bytes.
    b.putInt(2).putInt(0).putInt(8630).putInt(0).putInt(0).putInt(0).putInt(0).putInt(99);
    TbStreamDataReader reader = new TbStreamDataReader(b.array());
    TbTbcmClusterNode node = new TbTbcmClusterNode();
    node.deserialize(reader);
    assertEquals(1, node.id);
    assertEquals(1, node.local);
    assertEquals(8629, node.clusterPort);
    assertEquals(4, node.clusterAddrLen);
    assertArrayEquals(new byte[] {10, 0, 0, 7}, node.clusterAddr);
    assertEquals("node1", node.name);
    node.deserialize(reader);
    assertEquals(2, node.id);
    assertEquals(0, node.local);
    assertEquals(8630, node.clusterPort);
    assertEquals(0, node.clusterAddrLen);
    assertArrayEquals(new byte[0], node.clusterAddr);
    assertEquals("", node.name);
    assertEquals(99, reader.readInt32());
  }

  @Test
  public void readsVipAddressesInTurn() throws Exception {
    ByteBuffer b = ByteBuffer.allocate(40);
    // A 6-byte address padded to 8, then an empty entry spanning 8 bytes (zero length plus one
    // zero word), so the third length sits at byte 20.
    b.putInt(6).put(new byte[] {1, 2, 3, 4, 5, 6, 0, 0}).putInt(0).putInt(0);
    b.putInt(4).put(new byte[] {9, 8, 7, 6});
    TbStreamDataReader reader = new TbStreamDataReader(b.array());
    TbVipAddr vip = new TbVipAddr();
    vip.deserialize(reader);
    assertEquals(6, vip.vipLen);
    assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, vip.vip);
    vip.deserialize(reader);
    assertEquals(0, vip.vipLen);
    assertArrayEquals(new byte[0], vip.vip);
    vip.deserialize(reader);
    assertEquals(4, vip.vipLen);
    assertArrayEquals(new byte[] {9, 8, 7, 6}, vip.vip);
  }

}
