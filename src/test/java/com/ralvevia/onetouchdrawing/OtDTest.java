/*
 * Robolectric tests that start OtD with a chosen installer and billing binder. They then drive it
 * as the engine would, through the static entry points, and as the player would, through dialogs
 * and activity results, and check what NativeBridge records. Static switches set outcomes in
 * advance: GoogleApiClient.playerSignedIn decides sign-in and PurchasingManager.nextPurchase
 * decides the next Amazon purchase. BillingService.pay records a paid Play purchase and gives the
 * screen's result.
 */
package com.ralvevia.onetouchdrawing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import com.amazon.inapp.purchasing.PurchaseResponse.PurchaseRequestStatus;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.android.vending.billing.BillingService;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.common.util.concurrent.MoreExecutors;
import com.ralvevia.onetouchdrawing.gameservice.SaveData;

import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class OtDTest {
    private static final String PLAY_STORE = "com.android.vending";
    private final NativeBridge bridge = NativeBridge.getInstance();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each method, so each test gets a fresh billing service.
     */
    private final BillingService play = new BillingService(app);
    private OtD game;

    @Before
    public void reset() {
        // NativeBridge is one instance for the whole run, so the state that tests compare
        // absolutely is cleared here; adsShown and snapshotUpdates are not, and tests compare them
        // as deltas.
        GoogleApiClient.playerSignedIn = false;
        bridge.purchased.clear();
        bridge.owned.clear();
        bridge.billingUnavailable = 0;
        // A direct executor runs AsyncTask background work on the calling thread, so the load and
        // save tasks finish within idle().
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
    }

    private void start(String installer, IBinder billingService) {
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), installer);
        // Makes bindService to the Play Store package hand back this binder; a null binder leaves
        // billing unconnected.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(PLAY_STORE, "Billing"), billingService);
        // setup() runs create, start and resume; idle() then runs the posted silent sign-in.
        game = Robolectric.buildActivity(OtD.class).setup().get();
        idle();
    }

    private static void idle() {
        // Runs what is queued on the main looper, such as handler posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    /** "Sign in" on the sign-in dialog; returns the sign-in screen it opened. */
    private Intent clickSignIn() {
        click(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult screen = shadowOf(game).getNextStartedActivityForResult();
        // 9001 is GameHelper's resolution request code.
        assertEquals(9001, screen.requestCode);
        return screen.intent;
    }

    private void signIn() {
        Intent screen = clickSignIn();
        // Set before answering OK, so the reconnect that the answer triggers succeeds.
        GoogleApiClient.playerSignedIn = true;
        shadowOf(game).receiveResult(screen, Activity.RESULT_OK, null);
        idle();
    }

    private Intent purchaseScreen(int item) {
        OtD.purchase(item);
        idle();
        ShadowActivity.IntentForResult screen = shadowOf(game).getNextStartedActivityForResult();
        // 10001 is the code BillingManager passes to launchPurchaseFlow.
        assertEquals(10001, screen.requestCode);
        return screen.intent;
    }

    @Test
    public void startShowsGameAndBannerLoadsAdSetsUpBillingAndOffersSignIn() {
        start(PLAY_STORE, play);
        assertTrue(Cocos2dxGLSurfaceView.getInstance().isAttachedToWindow());
        assertTrue(game.adView.isAttachedToWindow());
        assertTrue(game.interstitialAd.isLoaded());
        assertTrue(game.billingManager.connected);
        // the silent sign-in failed without opening the sign-in screen, and the dialog offers it
        assertEquals(null, shadowOf(game).getNextStartedActivityForResult());
        assertEquals(game.getString(R.string.sign_in_prompt), shadowOf(dialog()).getMessage());
        // Declining the prompt returns the game to immersive full screen.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue((game.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void interstitialShowsOncePerLoad() {
        start(PLAY_STORE, play);
        int shown = bridge.adsShown;
        OtD.showInterstitial();
        // A second show with no new load shows nothing.
        OtD.showInterstitial();
        idle();
        assertEquals(shown + 1, bridge.adsShown);
        assertFalse(bridge.isAdReady());
        OtD.loadInterstitial();
        idle();
        assertTrue(bridge.isAdReady());
    }

    @Test
    public void signInScreenAnsweringOkSignsIn() {
        start(PLAY_STORE, play);
        signIn();
        assertTrue(game.gamesHelper.getApiClient().isConnected());
    }

    @Test
    public void signInScreenErrorShowsFallbackDialogNamingIt() {
        start(PLAY_STORE, play);
        Intent screen = clickSignIn();
        bridge.adReady = false; // no sign-in dialog over the error dialog
        // A result code that is neither OK nor cancel takes GameHelper's error path.
        shadowOf(game).receiveResult(screen, 10002, null);
        idle();
        assertTrue(dialog().isShowing());
        // The message ends with GooglePlayErrors' name for 10002.
        assertTrue(shadowOf(dialog()).getMessage().toString().endsWith(" SIGN_IN_FAILED"));
    }

    @Test
    public void savedProgressLoadsAfterLoadErrorRetry() {
        start(PLAY_STORE, play);
        game.savedGameName = "progress";
        signIn();
        AlertDialog loadError = dialog(); // nothing saved under that name yet
        assertEquals(game.getString(R.string.load_error), shadowOf(loadError).getMessage());
        int updates = bridge.snapshotUpdates;
        OtD.saveGame(7, 1, 0, 3, 4, 6);
        idle();
        assertEquals(updates + 1, bridge.snapshotUpdates);
        loadError.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The sixth value is the load's source, 1 here, not the saved 6; loading also counts as a
        // snapshot update.
        assertArrayEquals(new int[] {7, 1, 0, 3, 4, 1}, bridge.savedGame);
        assertEquals(updates + 2, bridge.snapshotUpdates);
        assertEquals(null, game.adView.getParent()); // color 0 removes the banner
        OtD.saveGame(8, 1, 0, 3, 4, 6); // the loaded snapshot was closed, so it opens again
        idle();
        assertEquals(updates + 3, bridge.snapshotUpdates);
    }

    @Test
    public void saveDataRoundTripsAndRejectsBadJson() {
        SaveData data = new SaveData();
        data.setValues(1, 2, 3, 4, 5, 6);
        // Comparing getData shows that toBytes and the byte constructor agree.
        assertEquals(data.getData(), new SaveData(data.toBytes()).getData());
        // Truncated JSON and a non-numeric field must each make the constructor throw a
        // RuntimeException.
        for (String bad : new String[] {"{\"data0\":", "{\"data0\":\"x\"}"}) {
            try {
                new SaveData(bad.getBytes());
                fail(bad);
            } catch (RuntimeException expected) {
            }
        }
    }

    @Test
    public void googlePurchaseIsHandedOverOnceAndRestoreHandsOverOwnedOnes() {
        start(PLAY_STORE, play);
        // A cancelled screen hands over nothing.
        shadowOf(game).receiveResult(purchaseScreen(1001), Activity.RESULT_CANCELED, null);
        assertEquals(Collections.emptyList(), bridge.purchased);
        // Consumed at once, so restore later finds only the second purchase and 1001 is handed
        // over just once.
        shadowOf(game).receiveResult(purchaseScreen(1001), Activity.RESULT_OK, play.pay(bridge.getStarCoin1Sku()));
        play.pay(bridge.getStarCoin2Sku()); // paid, but the screen's answer was lost
        // Restore hands over the purchase whose screen result was lost.
        OtD.purchase(1005);
        idle();
        assertEquals(Arrays.asList(1001, 1002), bridge.purchased);
    }

    @Test
    public void googlePurchaseWithoutBillingReportsUnavailable() {
        // A null binder leaves Google billing unconnected.
        start(PLAY_STORE, null);
        OtD.purchase(1001);
        idle();
        assertEquals(1, bridge.billingUnavailable);
    }

    @Test
    public void amazonPurchaseRestoreAndEntitlement() {
        start("com.amazon.venezia", null);
        // With no nextPurchase set, the purchase fails and is counted as billing unavailable.
        OtD.purchase(1001);
        idle();
        assertEquals(1, bridge.billingUnavailable); // unpaid
        PurchasingManager.nextPurchase = PurchaseRequestStatus.SUCCESSFUL;
        OtD.purchase(1001);
        idle();
        assertEquals(Arrays.asList(1001), bridge.purchased);
        // An Amazon purchase is both handed over and recorded as owned.
        assertTrue(bridge.owned.contains(1001));
        PurchasingManager.nextPurchase = PurchaseRequestStatus.SUCCESSFUL;
        OtD.purchase(1004);
        idle();
        bridge.owned.clear();
        OtD.purchase(1005);
        idle();
        // Restore records only 1004, not the 1001 bought earlier.
        assertEquals(Collections.singleton(1004), bridge.owned);
        bridge.owned.clear();
        bridge.purchased.clear();
        PurchasingManager.nextPurchase = PurchaseRequestStatus.ALREADY_ENTITLED;
        OtD.purchase(1004);
        idle();
        assertEquals(Collections.singleton(1004), bridge.owned);
        // ALREADY_ENTITLED is handled like a new purchase: it is handed over and recorded.
        assertEquals(Arrays.asList(1004), bridge.purchased);
    }
}
