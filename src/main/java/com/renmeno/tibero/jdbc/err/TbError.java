/*
 * Wraps a driver error code and message in an SQLException with no SQL state.
 */
package com.renmeno.tibero.jdbc.err;

import java.sql.SQLException;

public class TbError {

	public static SQLException newSQLException(int code, String message) {
		return new SQLException(message, null, code);
	}

}
