/*
 * Checks where tapping an IM notification leads. An after-sale request posted through the
 * backend's admin route, or a message from a buyer, raises a notification, and tapping it must
 * land on the after-sale detail or on the chat with that buyer. With the main screen open, the
 * routing screen MessageComingAct must not stay on the stack. With every screen closed, the main
 * screen is started first, beneath the target.
 */
package com.jalretec.seller.Module.Base;

import com.jalretec.seller.ImAppTest;
import com.jalretec.seller.MainActivity;
import com.jalretec.seller.Module.Mine.AfterSale.AfterSaleDetailAct;
import com.jalretec.seller.WyServer.business.session.activity.P2PMessageActivity;
import com.jalretec.seller.support.Backend;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The routes of a tapped IM notification: the IM stand-in's notification opens MessageComingAct, which opens the target. */
public class MessageComingTest extends ImAppTest {

    @Test
    public void opensTheTargetOverTheOpenMainScreen() throws Exception {
        logInSynced();
        Backend.call(server, "POST", "admin/after-sales/3/request", null, "{}");
        tapNotification();
        // The detail screen gets the request's id, 3, as its "id" extra; -1 would mean the extra
        // is missing.
        assertEquals(3, screens.waitForScreen(AfterSaleDetailAct.class).getIntent().getIntExtra("id", -1));
        // Going back returns to the main screen, so the second notification is tapped over it
        // again.
        screens.back();
        buyerSays("buyer_7", "在吗");
        tapNotification();
        assertEquals("buyer_7", screens.waitForScreen(P2PMessageActivity.class).getIntent().getStringExtra("account"));
        // Checks the whole stack, not only the current screen.
        assertTrue(screens.activities().stream().noneMatch(a -> a instanceof MessageComingAct));
    }

    @Test
    public void opensTheMainScreenFirstWhenItIsClosed() throws Exception {
        logInSynced();
        screens.closeAll();
        Backend.call(server, "POST", "admin/after-sales/3/request", null, "{}");
        tapNotification();
        assertEquals(3, screens.waitForScreen(AfterSaleDetailAct.class).getIntent().getIntExtra("id", -1));
        // After closeAll the stack holds only the main screen at the bottom and the detail above
        // it, which is two screens.
        assertTrue(screens.activities().get(0) instanceof MainActivity);
        assertEquals(2, screens.activities().size());
    }
}
