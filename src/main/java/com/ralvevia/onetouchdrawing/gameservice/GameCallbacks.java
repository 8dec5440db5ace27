/*
 * Hooks called when a sign-in attempt succeeds or fails.
 */
package com.ralvevia.onetouchdrawing.gameservice;

public interface GameCallbacks {

	void onSignedIn();

	void onSignInFailed();
}
