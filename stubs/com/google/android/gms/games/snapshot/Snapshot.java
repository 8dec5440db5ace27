/* Stand-in for Google Play games services (a saved-game server, not rebuilt here): one saved game. */
package com.google.android.gms.games.snapshot;

public class Snapshot {
    final String name;
    private final SnapshotContents contents = new SnapshotContents();

    Snapshot(String name, byte[] data) {
        this.name = name;
        contents.writeBytes(data == null ? new byte[0] : data);
    }

    public SnapshotContents getSnapshotContents() {
        return contents;
    }
}
