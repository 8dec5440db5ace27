/*
 * Sends empty message 0 to the game's message handler, but only when the native bridge reports an
 * ad ready.
 */
package com.ralvevia.onetouchdrawing;

class ReadyRunnable implements Runnable {
    final OtD game;

    ReadyRunnable(OtD game) {
        this.game = game;
    }

    @Override
    public void run() {
        if (game.nativeBridge.isAdReady())
            game.messageHandler.sendEmptyMessage(0);
    }
}
