/*
 * Drives the main screen after login: the version-update dialog, both optional and forced, the
 * debug environment menu, the two-press back exit, and opening an order detail from a tapped
 * platform notice. Server fixtures are set before logIn, because each dialog or menu is looked for
 * only after login. The notice test uses logInSynced so that the notice is sent only after the
 * first IM sync.
 */
package com.jalretec.seller;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalretec.seller.Module.Order.TradeOrderDetailActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.server.NoticeFixtures;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ImAppTest {

    /**
     * Walks every dialog Robolectric recorded as shown and returns the first still-showing
     * MaterialDialog whose title has the update prefix, or null. Callers ask again after each
     * step, so a dismissed offer reads as null.
     */
    private static MaterialDialog updateOffer() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MaterialDialog && d.isShowing() && ((MaterialDialog) d).getTitleView().getText().toString().startsWith("发现新版本")) {
                return (MaterialDialog) d;
            }
        }
        return null;
    }

    @Test
    public void offersTheServersNewerVersion() {
        logIn();
        screens.waitFor("the update offer", () -> updateOffer() != null);
        assertEquals("发现新版本 1.1.0", updateOffer().getTitleView().getText().toString());
        // Declining must close the offer and leave the environment menu hidden, since no debug
        // config was set.
        updateOffer().getActionButton(DialogAction.NEGATIVE).performClick();
        assertNull(updateOffer());
        assertEquals(View.GONE, screens.view(R.id.float_menu).getVisibility());
    }

    @Test
    public void forcedUpdateCannotBeDeclinedOrClosed() {
        // Offers version 3 with a media URL on the test server and the last flag true, which the
        // checks below expect to make the dialog non-cancelable with no negative button.
        NoticeFixtures.offerVersion(server, 3, server.baseUrl() + "media/1", true);
        logIn();
        screens.waitFor("the update offer", () -> updateOffer() != null);
        MaterialDialog offer = updateOffer();
        assertFalse(shadowOf(offer).isCancelable());
        assertEquals(View.GONE, offer.getActionButton(DialogAction.NEGATIVE).getVisibility());
        offer.getActionButton(DialogAction.POSITIVE).performClick();
        // The update is pressed and queued work is run, yet the same dialog must still be showing.
        screens.follow();
        assertTrue(offer.isShowing());
    }

    @Test
    public void currentVersionIsNotOfferedAndTheDebugConfigShowsTheEnvironmentMenu() {
        // An offer of version 1 must produce no dialog, while the debug flag turns the environment
        // menu on.
        NoticeFixtures.offerVersion(server, 1, "", false);
        NoticeFixtures.debugConfig(server, true);
        logIn();
        screens.waitFor("the environment menu", () -> screens.view(R.id.float_menu).getVisibility() == View.VISIBLE);
        // The menu can show before the version answer is handled, so the pause gives a late offer
        // time to appear before its absence is asserted.
        screens.pause(500);
        assertNull(updateOffer());
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = logIn();
        // The first back only shows the exit hint and keeps the activity; the second destroys it.
        screens.back();
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());
        screens.back();
        assertTrue(main.isDestroyed());
    }

    @Test
    public void tappedOrderNoticeOpensTheOrderDetail() throws Exception {
        logInSynced();
        platformNotice("1", 5, "新订单通知");
        tapNotification();
        TradeOrderDetailActivity detail = screens.waitForScreen(TradeOrderDetailActivity.class);
        // Id 5, sent in the notice's attach, must reach the detail screen as its int extra "id";
        // the default -1 would mean it was missing.
        assertEquals(5, detail.getIntent().getIntExtra("id", -1));
    }
}
