/*
 * An IOException whose only addition is a constructor that passes the reason through as the
 * message.
 */
package com.privomex.util;

import java.io.IOException;

public class CEFormatException extends IOException {
	public CEFormatException(String reason) { super(reason); }
}
