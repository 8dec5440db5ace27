package com.ralvevia.onetouchdrawing.gameservice;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesUtil;

/** Builds the error dialog for a Google Play services error code. */
class ErrorDialogHandler extends Handler {
	@Override
	public void handleMessage(Message message) {
		// message.what carries the services error code, and message.obj must be an Activity or the
		// cast throws.
		int what = message.what;
		Activity activity = (Activity) message.obj;

		// Call GooglePlayServicesUtil to get an error dialog (null if none
		// is available for this code)
		GameHelper.errorDialog = GooglePlayServicesUtil.getErrorDialog(what,
				activity,
				9002, null);
		// Some codes have no standard dialog, so a fallback dialog is always left in errorDialog.
		if (GameHelper.errorDialog == null) {
			Log.e("GameHelper",
					"No standard error dialog available. Making fallback dialog.");
			GameHelper.errorDialog = GameHelper
					.createFallbackDialog(
							activity,
							GooglePlayErrors.getErrorName(activity, 0) + " "
									+ GooglePlayErrors.getErrorString(what));
		}
	}
}
