/*
 * Shows the error dialog last stored in GameHelper.errorDialog.
 */
package com.ralvevia.onetouchdrawing.gameservice;

// Shows error dialog
class ShowDialogRunnable implements Runnable {
	@Override
	public void run() {
		GameHelper.errorDialog.show();
	}
}
