/*
 * Hides the system UI again when any dialog button using this listener is clicked; the button
 * index is ignored.
 */
package com.ralvevia.onetouchdrawing;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
    final OtD game;

    NegativeClickListener(OtD game) { this.game = game; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        game.hideSystemUi();
    }
}
