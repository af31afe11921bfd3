/*
 * Unchecked exception that records a Date and a Calendar; the constructor joins both, by their
 * toString forms, with three looked-up text pieces into the message, then keeps them in final
 * fields.
 */
package com.mojang.authlib.minecraft;

import java.util.Calendar;
import java.util.Date;

import ru.oblavan.launcher.StringConstants;
import ru.oblavan.launcher.AppConstants;

public class InsecureTextureException$OutdatedTextureException extends InsecureTextureException {
	private final Date validFrom;
	private final Calendar limit;
	public static boolean initialized;

	public InsecureTextureException$OutdatedTextureException(Date validFrom, Calendar limit) {
		// String concatenation writes a null validFrom or limit as the text null instead of
		// throwing.
		super(AppConstants.resolve("", 1930863037) + validFrom + StringConstants.decode("", -1695812250) + limit + StringConstants.decode("", -302127103));
		this.validFrom = validFrom;
		this.limit = limit;
	}
}
