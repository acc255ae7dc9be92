/*
 * Encodes the first command-line argument as ISO-8859-1 bytes and decodes them back. It then uses
 * those bytes as the name in a hand-built cluster-node message and prints the fields
 * TbTbcmClusterNode reads from it.
 */
import com.renmeno.tibero.jdbc.comm.TbStreamDataReader;
import com.renmeno.tibero.jdbc.data.charset.ISO88591ByteToCharConverter;
import com.renmeno.tibero.jdbc.data.charset.ISO88591CharToByteConverter;
import com.renmeno.tibero.jdbc.msg.TbTbcmClusterNode;
import java.nio.ByteBuffer;

public class Example {

	public static void main(String[] args) throws Exception {
		String text = args[0];
		// ISO-8859-1 uses one byte per char, so the text length is the byte count.
		byte[] bytes = new byte[text.length()];
		int n = new ISO88591CharToByteConverter().convString(text, 0, text.length(), bytes, 0, bytes.length);
		System.out.println("encoded: " + n + " bytes");
		char[] chars = new char[n];
		new ISO88591ByteToCharConverter().convert(bytes, 0, n, chars, 0, n);
		System.out.println("decoded: " + new String(chars));

		ByteBuffer msg = ByteBuffer.allocate(28 + n);
		// Fields in stream order: id, local flag, port, address length 4, the four address bytes,
		// name length, then the name.
		msg.putInt(1).putInt(1).putInt(8629).putInt(4).put(new byte[] {127, 0, 0, 1}).putInt(n).put(bytes);
		TbTbcmClusterNode node = new TbTbcmClusterNode();
		node.deserialize(new TbStreamDataReader(msg.array()));
		System.out.println("node: id=" + node.id + " local=" + node.local + " port=" + node.clusterPort
				+ " addrLen=" + node.clusterAddrLen + " name=" + node.name);
	}

}
