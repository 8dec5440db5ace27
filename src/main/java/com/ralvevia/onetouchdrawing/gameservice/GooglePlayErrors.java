/*
 * Turns errors into text: a localized message looked up by array index, or a fixed name looked up
 * by code.
 */
package com.ralvevia.onetouchdrawing.gameservice;

import android.content.Context;

import com.ralvevia.onetouchdrawing.R;

/**
 * Names the errors that Google Play games reports.
 */
class GooglePlayErrors {
	/** The error message at index which; 0 is the generic sign-in failure. */
	static String getErrorName(Context context, int which) {
		return context.getResources().getStringArray(R.array.play_errors)[which];
	}

	static String getErrorString(int code) {
		switch (code) {
			case 10002:
				return "SIGN_IN_FAILED";
			case 10003:
				return "LICENSE_FAILED";
			case 10004:
				return "APP_MISCONFIGURED";
			default:
				// Any other code gives its number; for example, 42 gives "unknown error 42".
				return "unknown error " + code;
		}
	}
}
