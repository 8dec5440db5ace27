/*
 * Any button click queues a DismissRunnable on the Cocos2d-x GL thread, so the native retry runs
 * there and not on the UI thread that delivered the click.
 */
package com.ralvevia.onetouchdrawing;

import android.content.DialogInterface;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Handles a click on the dialog button by queueing a retry on the GL thread.
 */
class RetryClickListener implements DialogInterface.OnClickListener {
    final OtD game;

    RetryClickListener(OtD game) { this.game = game; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new DismissRunnable(this));
    }
}
