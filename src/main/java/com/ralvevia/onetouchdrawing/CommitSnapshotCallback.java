/*
 * Tells the native bridge that the saved game changed, but only when a snapshot commit reports
 * status code 0; any other status is dropped without a log.
 */
package com.ralvevia.onetouchdrawing;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.snapshot.Snapshots;

/**
 * Receives the result of committing a saved-game snapshot.
 */
class CommitSnapshotCallback implements ResultCallback {
    final OtD game;

    CommitSnapshotCallback(OtD game) {
        this.game = game;
    }

    public void onCommitted(Snapshots.CommitSnapshotResult result) {
        if (result.getStatus().getStatusCode() == 0) {
            game.nativeBridge.notifySnapshotUpdated();
        }
    }

    @Override
    public void onResult(Result result) {
        // The cast expects this callback to be attached only to commit results; any other Result
        // type would throw ClassCastException here.
        onCommitted((Snapshots.CommitSnapshotResult)result);
    }
}
