/*
 * Hides the system UI again whenever a dialog using this listener is cancelled, such as by the
 * back button.
 */
package com.ralvevia.onetouchdrawing;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    final OtD game;

    CancelListener(OtD game) { this.game = game; }

    @Override
    public void onCancel(DialogInterface dialog) {
        game.hideSystemUi();
    }
}
