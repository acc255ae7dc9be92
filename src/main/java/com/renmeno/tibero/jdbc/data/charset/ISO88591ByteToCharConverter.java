package com.renmeno.tibero.jdbc.data.charset;

/**
 *	ISO8859-1 to Unicode
 */
public class ISO88591ByteToCharConverter {
	public int convert(byte[] src, int srcOffset, int srcEnd, char[] dst, int dstOffset, int dstEnd) {
		int i = srcOffset;
		int j = dstOffset;
		
		// Stops at whichever buffer ends first; leftover input shows only through the returned
		// count.
		while (i < srcEnd && j < dstEnd) {
			// bytes are unsigned code points 0x00-0xFF
			dst[j++] = (char)(src[i++] & 0xFF);
		}
		
		return (j - dstOffset);
	}
	
}
