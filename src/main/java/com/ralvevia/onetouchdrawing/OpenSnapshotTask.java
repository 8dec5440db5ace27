/*
 * Writes the given save data to the named snapshot in two steps. doInBackground opens the snapshot
 * with a blocking await, creating it if it is missing. onPostExecute then runs on the UI thread,
 * resolves the open result through the game and writes the data to the snapshot that comes back.
 */
package com.ralvevia.onetouchdrawing;

import android.os.AsyncTask;

import com.ralvevia.onetouchdrawing.gameservice.SaveData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.Snapshots;

/**
 * Task for opening the saved-game snapshot in the background and writing the given data to it.
 */
class OpenSnapshotTask extends AsyncTask<Void, Void, Snapshots.OpenSnapshotResult> {
    final OtD game;

    OpenSnapshotTask(OtD game, SaveData data) {
        this.game = game;
        this.data = data;
    }

    /**
     * Captured at construction and read only in onPostExecute, after the open has finished.
     */
    private final SaveData data;

    protected Snapshots.OpenSnapshotResult openSnapshot(Void... voids) {
        return Games.Snapshots.open(game.gamesHelper.getApiClient(),
                game.savedGameName, true).await();
    }

    protected void onSnapshotOpened(Snapshots.OpenSnapshotResult result) {
        // Resolution and writing happen on the UI thread, after the blocking open has completed on
        // the worker thread.
        Snapshot snapshot = game.resolveSnapshot(result, 0);
        game.writeSnapshot(snapshot, data);
    }

    @Override
    protected Snapshots.OpenSnapshotResult doInBackground(Void... params) {
        return openSnapshot(params);
    }

    @Override
    protected void onPostExecute(Snapshots.OpenSnapshotResult snapshotResult) {
        onSnapshotOpened(snapshotResult);
    }
}
