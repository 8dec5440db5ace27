/*
 * Shows the sign-in dialog for every message it handles, ignoring the message's what and
 * arguments.
 */
package com.ralvevia.onetouchdrawing;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final OtD game;

    RefreshHandler(OtD game) {
        this.game = game;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        game.showSignInDialog();
    }
}
