/*
 * Connects a GoogleApiClient that uses this object as both of its listeners, so connection
 * outcomes come back here and reach GameCallbacks as onSignedIn or onSignInFailed. Only a sign-in
 * marked userInitiated may open the resolution screen, with request code 9001; OtD forwards that
 * screen's answer to onActivityResult. An error answer goes to the handler, which shows the error
 * dialog.
 */
package com.ralvevia.onetouchdrawing.gameservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Signs the player in to Google Play games and reports the outcome to its GameCallbacks.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	static Dialog errorDialog;

	final Activity activity;
	final GameCallbacks callbacks;
	final GoogleApiClient apiClient;
	final ErrorDialogHandler handler = new ErrorDialogHandler();
	/**
	 * Keeps the last signIn argument until the next call.
	 */
	boolean userInitiated;

	public GameHelper(Activity activity, GameCallbacks callbacks) {
		this.activity = activity;
		this.callbacks = callbacks;
		apiClient = new GoogleApiClient.Builder(activity, this, this).build();
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	/** Tries a silent sign-in. */
	public void onStart() {
		handler.post(new SignInRunnable(this));
	}

	public void onStop() {
		apiClient.disconnect();
	}

	public void signIn(boolean userInitiated) {
		this.userInitiated = userInitiated;
		apiClient.connect();
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		callbacks.onSignedIn();
	}

	/** Only a sign-in that the player asked for opens the sign-in screen. */
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		if (userInitiated && result.hasResolution()) {
			try {
				result.startResolutionForResult(activity, 9001);
				// The failure is not reported yet; once the screen answers, onActivityResult
				// either reports it or reconnects.
				return;
			} catch (IntentSender.SendIntentException e) {
				e.printStackTrace();
			}
		}
		callbacks.onSignInFailed();
	}

	/** The sign-in screen's answer: OK connects, any code but cancel shows an error dialog. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != 9001) {
			return;
		}
		if (resultCode == Activity.RESULT_OK) {
			apiClient.connect();
			return;
		}
		if (resultCode != Activity.RESULT_CANCELED) {
			// Queued on the same handler ahead of ShowDialogRunnable, so it is handled first; code
			// 10002, for example, ends in a dialog naming SIGN_IN_FAILED.
			handler.sendMessage(handler.obtainMessage(resultCode, activity));
			handler.post(new ShowDialogRunnable());
		}
		callbacks.onSignInFailed();
	}

	static Dialog createFallbackDialog(Activity activity, String text) {
		// A null listener still dismisses the dialog when OK is pressed.
		return new AlertDialog.Builder(activity).setMessage(text)
				.setNeutralButton(android.R.string.ok, null).create();
	}
}
