/*
 * Opens the named saved-game snapshot on a background thread, reads five integer fields from it
 * and hands them to the native bridge, then reacts to the status code on the UI thread.
 * doInBackground blocks on the Games API through await, which is why this work runs as an
 * AsyncTask and not on the main thread. onPostExecute receives whatever loadData returned and
 * chooses a reaction. The shared game object supplies the API client, the snapshot name and the
 * native bridge.
 */
package com.ralvevia.onetouchdrawing;

import android.os.AsyncTask;
import android.util.Log;

import com.ralvevia.onetouchdrawing.gameservice.SaveData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.Snapshots;

import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Task for retrieving the current game data in the background.
 */
class LoadDataTask extends AsyncTask<Void, Void, Integer> {
    final OtD game;

    LoadDataTask(OtD game) { this.game = game; }

    protected Integer loadData(Void... values) {
        // The true argument lets open create the snapshot when none exists yet; await blocks this
        // worker thread until the result arrives.
        Snapshots.OpenSnapshotResult resolveResult =
                Games.Snapshots.open(game.gamesHelper.getApiClient(),
                        game.savedGameName,
                        true).await();
        int statusCode = resolveResult.getStatus().getStatusCode();
        if (statusCode == 0) {
            Snapshot snapshot = resolveResult.getSnapshot();
            SaveData data = null;
            try {
                data = new SaveData(snapshot.getSnapshotContents().readFully());
            } catch (IOException e) {
                e.printStackTrace();
                return 4002;
            } finally {
                // The finally block runs before the 4002 return too, so a failed read still
                // discards and closes the snapshot.
                Games.Snapshots.discardAndClose(game.gamesHelper.getApiClient(), snapshot);
            }
            Integer data0 = (Integer)data.getData().get("data0");
            Integer data1 = (Integer)data.getData().get("data1");
            Integer data2 = (Integer)data.getData().get("data2");
            Integer data3 = (Integer)data.getData().get("data3");
            Integer data4 = (Integer)data.getData().get("data4");
            // All five keys must be present; if any is missing, 4000 is returned and onDataLoaded
            // shows the load error instead of applying partial data.
            if (data0 != null && data1 != null && data2 != null && data3 != null && data4 != null) {
				game.nativeBridge.applySavedGame(data0, data1, data2, data3, data4, 1);
			} else {
				return 4000;
			}
            // data2 is already known to be non-null, so unboxing cannot throw; a value of 0 queues
            // removeBannerAd on the GL thread.
            if (data2 == 0) {
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new SyncRunnable(this));
            }
            game.nativeBridge.notifySnapshotUpdated();
        } else {
            Log.e("OtD", "Error while loading: " + statusCode);
        }
        // For example, a read with all five keys returns 0, which onDataLoaded ignores, while a
        // failed open returns the service's own code.
        return statusCode;
    }

    protected void onDataLoaded(Integer result) {
        if (result == 4000) {
            game.showLoadError();
        } else if (result == 4002) {
            Log.i("OtD", "Error: Snapshot contents unavailable");
        } else if (result == 4005) {
            Log.i("OtD", "Error: Snapshot folder unavailable");
        }
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return loadData(params);
    }

    @Override
    protected void onPostExecute(Integer statusCode) {
        onDataLoaded(statusCode);
    }
}
