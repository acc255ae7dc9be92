package com.renmeno.tibero.jdbc.data.charset;

import com.renmeno.tibero.jdbc.err.TbError;

import java.sql.SQLException;

/**
 *	Unicode to ISO8859-1
 */
public class ISO88591CharToByteConverter {

	public int convCharArr(char [] i_pInBuf, int i_nInBufOffset, int i_nInBufEnd,
						   byte [] o_pOutBuf, int i_nOutBufOffset, int i_nOutBufEnd) throws SQLException {
		int newOffset;

		newOffset = i_nOutBufOffset;

		/*
		 * convert CHAR to byte array
		 */
		for (int i=i_nInBufOffset; i<i_nInBufEnd ;i++ ) {
			// The cast keeps only the low 8 bits, so chars above 0xFF wrap; U+0141 is written as
			// 0x41.
			byte b = (byte) i_pInBuf[i];
			
			// check buffer overflow
			if (newOffset + 1 > i_nOutBufEnd){ 
				// The end is an absolute index into o_pOutBuf: offset 10 and end 12 allow
				// two bytes. Bytes already written stay when this throws.
				throw TbError.newSQLException(-590714, "Conversion buffer overflow");
			}

			o_pOutBuf[newOffset++] = b;
		}

		return newOffset - i_nOutBufOffset;
	}

	public int convString(String i_pInBuf, int i_nInBufOffset, int i_nInBufEnd,
						   byte[] o_pOutBuf, int i_nOutBufOffset, int i_nOutBufEnd) throws SQLException
	{
		int newOffset;

		newOffset = i_nOutBufOffset;

		for (int i=i_nInBufOffset; i<i_nInBufEnd ;i++ ) {
			byte b = (byte) i_pInBuf.charAt(i);
			
			// check buffer overflow
			if (newOffset + 1 > i_nOutBufEnd){ 
				throw TbError.newSQLException(-590714, "Conversion buffer overflow");
			}

			o_pOutBuf[newOffset++] = b;
		}

		return newOffset - i_nOutBufOffset;
	}

}
