/* Stand-in for Google Play games services (a saved-game server, not rebuilt here): metadata to change
 * on commit; the stand-in keeps none. */
package com.google.android.gms.games.snapshot;

public class SnapshotMetadataChange {
    public static final SnapshotMetadataChange EMPTY_CHANGE = new SnapshotMetadataChange();
}
