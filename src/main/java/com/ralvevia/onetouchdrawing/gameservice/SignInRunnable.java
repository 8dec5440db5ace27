/*
 * Calls signIn(false) on the GameHelper given at construction when run.
 */
package com.ralvevia.onetouchdrawing.gameservice;

class SignInRunnable implements Runnable {
	final GameHelper helper;
	SignInRunnable(GameHelper helper) {
		this.helper = helper;
	}

	@Override
	public void run() {
		helper.signIn(false);
	}
}
