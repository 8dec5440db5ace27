/* Stand-in for the saved-game server of Google Play games services: snapshots are kept in memory by
 * name; a client that is not connected gets status 4 (sign-in required). A snapshot that is open stays
 * open until it is committed or discarded, and opening it again meanwhile gets status 13 (error). It
 * reports no conflicts. */
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Snapshots {
    private final Map<String, byte[]> saved = new HashMap<String, byte[]>();
    private final Set<String> opened = new HashSet<String>();

    public PendingResult<OpenSnapshotResult> open(GoogleApiClient client, String name, boolean createIfNotFound) {
        // createIfNotFound is ignored: a missing name always opens with empty contents, whereas
        // the real service fails when it is false.
        SnapshotResult result = new SnapshotResult(client, new Snapshot(name, saved.get(name)));
        if (result.status.getStatusCode() == 0 && !opened.add(name)) {
            result = new SnapshotResult(new Status(13), null);
        }
        return new PendingResult<OpenSnapshotResult>(result);
    }

    public void discardAndClose(GoogleApiClient client, Snapshot snapshot) {
        opened.remove(snapshot.name);
    }

    public PendingResult<CommitSnapshotResult> commitAndClose(GoogleApiClient client, Snapshot snapshot,
            SnapshotMetadataChange change) {
        SnapshotResult result = new SnapshotResult(client, snapshot);
        if (result.status.getStatusCode() == 0) {
            saved.put(snapshot.name, snapshot.getSnapshotContents().data);
            opened.remove(snapshot.name);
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
            this(new Status(client.isConnected() ? 0 : 4), snapshot);
        }

        SnapshotResult(Status status, Snapshot snapshot) {
            this.status = status;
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
