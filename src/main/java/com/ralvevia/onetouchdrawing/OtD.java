/*
 * Runs the game activity: onCreate wires up ads, Google Play games sign-in and the billing store,
 * then lifecycle calls and activity results are forwarded to them. The native engine calls the
 * static methods from its own thread, so they reach UI work through runOnUiThread and depend on
 * the static game field set in onCreate. A successful sign-in loads the saved game, and a failed
 * one queues ReadyRunnable on the GL thread. The listener and task classes that hold this activity
 * share its dialogs, snapshot writing and system UI hiding.
 */
package com.ralvevia.onetouchdrawing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;
import com.ralvevia.onetouchdrawing.billing.Store;
import com.ralvevia.onetouchdrawing.gameservice.GameCallbacks;
import com.ralvevia.onetouchdrawing.gameservice.GameHelper;
import com.ralvevia.onetouchdrawing.gameservice.SaveData;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The game activity. Its static methods are the entry points that the native game calls.
 */
public class OtD extends Cocos2dxActivity implements PurchaseListener, GameCallbacks, DialogInterface.OnClickListener {
    static OtD game;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    AdView adView;
    NativeBridge nativeBridge;
    GameHelper gamesHelper;
    String savedGameName = "savedGame";
    RefreshHandler messageHandler;
    BillingManager billingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, because the static entry points and NativeBridge.retry reach the activity
        // only through this field.
        game = this;
        nativeBridge = NativeBridge.getInstance();
        messageHandler = new RefreshHandler(this);
        gamesHelper = new GameHelper(this, this);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        adRequest = new AdRequest.Builder().build();
        // Runs directly rather than being posted, since onCreate is already on the UI thread.
        new AdLoadRunnable(this).run();
        adView = new AdView(this);
        // frameLayout is inherited from Cocos2dxActivity; the banner overlays the bottom of the
        // game view.
        frameLayout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        String installer = getPackageManager().getInstallerPackageName(getPackageName());
        // Only the Amazon Appstore installer selects Amazon; any other installer, or null for a
        // sideloaded install, selects Google Play.
        billingManager = new BillingManager(this, "com.amazon.venezia".equals(installer) ? Store.Amazon : Store.Google);
    }

    @Override
    protected void onStart() {
        super.onStart();
        gamesHelper.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        gamesHelper.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        gamesHelper.onActivityResult(requestCode, resultCode, data);
        // Both receive every result, and each ignores request codes other than its own: 9001 for
        // sign-in, and the purchase flow's code for billing.
        billingManager.handleActivityResult(requestCode, resultCode, data);
    }

    public static void loadInterstitial() {
        game.runOnUiThread(new AdLoadRunnable(game));
    }

    public static void showInterstitial() {
        game.runOnUiThread(new AdShowRunnable(game));
    }

    public static void purchase(int item) {
        game.runOnUiThread(new SelectRunnable(game, item));
    }

    public static void saveGame(int starCoins, int pencil, int color, int cash, int trophies, int maxColors) {
        SaveData data = new SaveData();
        data.setValues(starCoins, pencil, color, cash, trophies, maxColors);
        // Unlike the other entry points, this starts its task on the caller's thread instead of
        // posting to the UI thread.
        new OpenSnapshotTask(game, data).execute();
    }

    @Override
    public void onSignedIn() {
        new LoadDataTask(this).execute();
    }

    @Override
    public void onSignInFailed() {
        // queueEvent runs ReadyRunnable on the engine's GL thread, not the UI thread.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new ReadyRunnable(this));
    }

    void showSignInDialog() {
        showDialog(R.string.sign_in_prompt, R.string.sign_in, this);
    }

    /** "Sign in" on the sign-in dialog. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Passing true lets a resolvable connection failure open the sign-in screen.
        gamesHelper.signIn(true);
    }

    void showLoadError() {
        showDialog(R.string.load_error, R.string.retry, new RetryClickListener(this));
    }

    private void showDialog(int message, int positive, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(positive, listener)
                .setNegativeButton(android.R.string.cancel, new NegativeClickListener(this))
                .setOnCancelListener(new CancelListener(this)).show();
    }

    void hideSystemUi() {
        // IMMERSIVE_STICKY keeps the navigation and status bars hidden; a swipe shows them briefly
        // without clearing these flags.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    Snapshot resolveSnapshot(Snapshots.OpenSnapshotResult result, int retryCount) {
        int status = result.getStatus().getStatusCode();
        // Status 0 is success; any other status is only logged and gives null, which writeSnapshot
        // then skips.
        if (status == 0) {
            return result.getSnapshot();
        }
        Log.e("OtD", "Error while opening the snapshot: " + status);
        return null;
    }

    void writeSnapshot(Snapshot snapshot, SaveData data) {
        if (snapshot == null) {
            return;
        }
        snapshot.getSnapshotContents().writeBytes(data.toBytes());
        // EMPTY_CHANGE commits the new bytes and leaves the snapshot's metadata as it was.
        // commitAndClose also closes the snapshot, so the next save must open it again.
        Games.Snapshots.commitAndClose(gamesHelper.getApiClient(), snapshot, SnapshotMetadataChange.EMPTY_CHANGE)
                .setResultCallback(new CommitSnapshotCallback(this));
    }

    /** Called from the engine's thread. */
    void removeBannerAd() {
        // Views may only change on the UI thread, so the removal is posted there.
        runOnUiThread(new RemoveBannerRunnable(this));
    }

    @Override
    public void select(int sku) {
        nativeBridge.notifyPurchased(sku);
    }

    @Override
    public void cancel() {
        // A cancelled purchase hands nothing over and only restores immersive mode.
        hideSystemUi();
    }

    /** A finished purchase hides the system UI again; it does not close the game. */
    @Override
    public void finish() {
        hideSystemUi();
    }
}
