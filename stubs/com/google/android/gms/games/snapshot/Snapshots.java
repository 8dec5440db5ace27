/* Stand-in for the saved-game server of Google Play games services: snapshots are kept in memory by
 * name; a client that is not connected gets status 4 (sign-in required). It reports no conflicts. */
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public class Snapshots {
    private final Map<String, byte[]> saved = new HashMap<String, byte[]>();

    public PendingResult<OpenSnapshotResult> open(GoogleApiClient client, String name, boolean createIfNotFound) {
        return new PendingResult<OpenSnapshotResult>(new SnapshotResult(client, new Snapshot(name, saved.get(name))));
    }

    public PendingResult<CommitSnapshotResult> commitAndClose(GoogleApiClient client, Snapshot snapshot,
            SnapshotMetadataChange change) {
        SnapshotResult result = new SnapshotResult(client, snapshot);
        if (result.status.getStatusCode() == 0) {
            saved.put(snapshot.name, snapshot.getSnapshotContents().data);
        }
        return new PendingResult<CommitSnapshotResult>(result);
    }

    public interface OpenSnapshotResult extends Result {
        Snapshot getSnapshot();
    }

    public interface CommitSnapshotResult extends Result {
    }

    static class SnapshotResult implements OpenSnapshotResult, CommitSnapshotResult {
        final Status status;
        final Snapshot snapshot;

        SnapshotResult(GoogleApiClient client, Snapshot snapshot) {
            this.status = new Status(client.isConnected() ? 0 : 4);
            this.snapshot = snapshot;
        }

        public Status getStatus() {
            return status;
        }

        public Snapshot getSnapshot() {
            return snapshot;
        }
    }
}
