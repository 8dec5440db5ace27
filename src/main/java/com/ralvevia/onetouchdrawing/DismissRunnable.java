/*
 * Runs on the GL thread after RetryClickListener queues it, and asks the native bridge to retry
 * through that listener's game.
 */
package com.ralvevia.onetouchdrawing;

class DismissRunnable implements Runnable {
    final RetryClickListener parent;

    DismissRunnable(RetryClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.game.nativeBridge.retry();
    }
}
