/*
 * Checks the ISO-8859-1 converters. Each end argument is an absolute index, and conversion stops
 * at whichever of the source or destination end comes first. An encoder overflow throws only after
 * writing what fits.
 */
package com.renmeno.tibero.jdbc.data.charset;

import static org.junit.Assert.*;

import java.sql.SQLException;
import org.junit.Test;

public class ISO88591ConverterTest {

	@Test
	public void decodesEveryByteAndStopsAtEitherEnd() {
		byte[] src = new byte[256];
		for (int i = 0; i < 256; i++) src[i] = (byte) i;
		char[] dst = new char[256];
		ISO88591ByteToCharConverter conv = new ISO88591ByteToCharConverter();
		assertEquals(256, conv.convert(src, 0, 256, dst, 0, 256));
		for (int i = 0; i < 256; i++) assertEquals(i, dst[i]);
		// Destination span 1..3 holds two chars, so only source bytes 0 and 1 are decoded.
		assertEquals(2, conv.convert(src, 0, 256, dst, 1, 3));
		assertEquals(3, conv.convert(src, 5, 8, dst, 0, 256));
	}

	@Test
	public void encodesCharArrayAndStringAtOffset() throws SQLException {
		ISO88591CharToByteConverter conv = new ISO88591CharToByteConverter();
		byte[] out = new byte[8];
		// Source indices 1..3 are encoded into out[2..4]; U+0141 comes out as 0x41, its low byte.
		assertEquals(3, conv.convCharArr(new char[] {'x', 'A', '\u00e9', '\u0141'}, 1, 4, out, 2, 8));
		assertArrayEquals(new byte[] {0, 0, 'A', (byte) 0xE9, 0x41, 0, 0, 0}, out);
		assertEquals(2, conv.convString("xyz", 1, 3, out, 6, 8));
		assertArrayEquals(new byte[] {'y', 'z'}, new byte[] {out[6], out[7]});
	}

	@Test
	public void overflowThrowsAtAbsoluteEndKeepingWrittenBytes() {
		ISO88591CharToByteConverter conv = new ISO88591CharToByteConverter();
		byte[] out = new byte[20];
		try {
			// Output span 10..12 fits "ab", so 'c' overflows; out[11] holding 'b' shows that bytes
			// already written survive the exception.
			conv.convCharArr("abc".toCharArray(), 0, 3, out, 10, 12);
			fail();
		} catch (SQLException e) {
			assertEquals(-590714, e.getErrorCode());
			assertEquals("Conversion buffer overflow", e.getMessage());
			assertEquals('b', out[11]);
		}
		try {
			conv.convString("def", 0, 3, out, 10, 12);
			fail();
		} catch (SQLException e) {
			assertEquals(-590714, e.getErrorCode());
			assertEquals('e', out[11]);
		}
	}

}
