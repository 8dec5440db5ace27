/*
 * Holds, in one process-wide instance, what the Java side reports to the game as counters, flags
 * and lists, and answers the game's SKU lookups with fixed strings. Its package-visible fields let
 * the tests read and reset this state.
 */
package com.ralvevia.onetouchdrawing;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Java side's half of the link to the native game: keeps what billing, ads and saved games hand
 * to the game, and answers what the game asks.
 */
public class NativeBridge {
    private static final NativeBridge instance = new NativeBridge();

    /** The items handed to the game, in order. */
    final List<Integer> purchased = new ArrayList<Integer>();
    /** The items the player owns. */
    final Set<Integer> owned = new HashSet<Integer>();
    /**
     * Counts refused purchases; nothing here resets it.
     */
    int billingUnavailable;
    boolean adReady;
    int adsShown;
    int[] savedGame;
    int snapshotUpdates;

    public static NativeBridge getInstance() {
        return instance;
    }

    public String getStarCoin1Sku() {
        return "star_coin_1";
    }

    public String getStarCoin2Sku() {
        return "star_coin_2";
    }

    public String getStarCoin3Sku() {
        return "star_coin_3";
    }

    public String getRemoveAdsSku() {
        return "remove_ads";
    }

    /**
     * Appends, so handing over the same item twice lists it twice, while recordPurchase's set
     * keeps it once.
     */
    public void notifyPurchased(int item) {
        purchased.add(item);
    }

    public void recordPurchase(int item) {
        owned.add(item);
    }

    public void notifyBillingUnavailable() {
        billingUnavailable++;
    }

    public void notifyAdLoaded() {
        adReady = true;
    }

    public void notifyAdShowing() {
        // Showing uses up the loaded ad until the next notifyAdLoaded.
        adReady = false;
        adsShown++;
    }

    public boolean isAdReady() {
        return adReady;
    }

    public void applySavedGame(int data0, int data1, int data2, int data3, int data4, int source) {
        savedGame = new int[] {data0, data1, data2, data3, data4, source};
    }

    public void notifySnapshotUpdated() {
        snapshotUpdates++;
    }

    /** Loads the saved game again. */
    public void retry() {
        // Needs OtD.onCreate to have run, since OtD.game is null until then.
        new LoadDataTask(OtD.game).execute();
    }
}
