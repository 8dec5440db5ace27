/* Stand-in for Google Play games services (a saved-game server, not rebuilt here). */
package com.google.android.gms.games;

import com.google.android.gms.games.snapshot.Snapshots;

public final class Games {
    public static final Snapshots Snapshots = new Snapshots();
}
