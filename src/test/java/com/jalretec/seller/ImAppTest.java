package com.jalretec.seller;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

import com.jalretec.seller.Module.Mine.MineFt;
import com.jalretec.seller.Module.Mine.Notice.NoticeListAct;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.server.ShopServer;
import com.jalretec.seller.support.AppTest;
import com.jalretec.seller.support.Backend;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import q.rorbin.badgeview.QBadgeView;

import static org.robolectric.Shadows.shadowOf;

/** A job test that takes part in IM: logs in and waits for the IM stand-in's first sync, after which messages arrive as new. */
public abstract class ImAppTest extends AppTest {
    protected static final String SELLER_IM = "seller_1";
    private volatile boolean synced;

    protected MainActivity logInSynced() {
        NIMClient.getService(AuthServiceObserver.class).observeLoginSyncDataStatus(
                status -> synced |= status == LoginSyncStatus.SYNC_COMPLETED, true);
        MainActivity main = logIn();
        screens.waitFor("the first IM sync", () -> synced);
        return main;
    }

    /** A buyer's text to the seller, sent through the IM server's send API. */
    protected void buyerSays(String buyer, String text) {
        Backend.call(server, "POST", "nim/admin/send", null, ShopServer.obj("from", buyer, "to", SELLER_IM, "content", text).toString());
    }

    /** A notice from the platform account, sent through the IM server's send API. */
    protected void platformNotice(String jumpType, int id, String title) {
        Backend.call(server, "POST", "nim/admin/send", null, ShopServer.obj("from", "jx_ysk", "to", SELLER_IM, "type", "custom", "content", title,
                "attach", "{\"id\":\"" + id + "\",\"jump_type\":\"" + jumpType + "\",\"action_title\":\"" + title + "\"}").toString());
    }

    /** Waits for the IM stand-in's status-bar notification, taps it and clears it. */
    protected void tapNotification() throws PendingIntent.CanceledException {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        screens.waitFor("the notification", () -> shadowOf(manager).size() > 0);
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        manager.cancelAll();
        screens.follow();
    }

    /** Opens the recent chats from the Mine tab's bell. */
    protected void openRecentChats() {
        screens.clickText("我的");
        screens.click(R.id.img_notice);
        screens.waitForScreen(NoticeListAct.class);
    }

    /** The Mine tab's notice badge text: null when hidden. */
    protected static String badgeText(MainActivity main) throws Exception {
        Field badge = MineFt.class.getDeclaredField("noticeBadge");
        badge.setAccessible(true);
        Field text = QBadgeView.class.getDeclaredField("text");
        text.setAccessible(true);
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFt) {
                return (String) text.get(badge.get(f));
            }
        }
        throw new AssertionError("no Mine tab");
    }
}
