/*
 * Checks platform notices delivered over IM. Paying an order through the backend's admin route
 * sets its status, posts an order-list refresh on RxBus and badges the chats tab. The platform's
 * chat, jx_ysk, then lists the notice, clears the unread counts and opens the order. Other tests
 * cover paging of the notice list with a notice arriving while it is open, and recent chats after
 * the screen is recreated. They also check that a broadcast is toasted once after the observer is
 * set up again, and that an RxBus subscriber can unregister during delivery.
 */
package com.jalretec.seller.Module.Mine.Notice;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.jalretec.seller.ImAppTest;
import com.jalretec.seller.MainActivity;
import com.jalretec.seller.Module.Mine.AfterSale.AfterSaleDetailAct;
import com.jalretec.seller.Module.Order.TradeOrderDetailActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.RxBus;
import com.jalretec.seller.WyServer.NIMInitManager;
import com.jalretec.seller.server.NoticeFixtures;
import com.jalretec.seller.server.ShopServer;
import com.jalretec.seller.support.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NoticeTest extends ImAppTest {

    @Test
    public void paidOrdersNoticeShowsWithItsTitleAndOpensTheOrder() throws Exception {
        MainActivity main = logInSynced();
        // Inserts an order with status 0 for user 1 and keeps its id; paying must turn the status
        // to 1.
        int order = NoticeFixtures.insert(server, "orders", "status", 0, "user_id", 1, "code", "DD2026001");
        List<Object> orderListRefreshes = new ArrayList<>();
        // Registers before paying so the refresh event is not missed, and unregisters once it has
        // arrived.
        Observable<Object> bus = RxBus.getInstance().register("RX_BUS_UPDATE_ORDER_LIST");
        bus.subscribe(orderListRefreshes::add);
        Backend.call(server, "POST", "admin/orders/" + order + "/pay", null, "{}");
        assertEquals(1, server.store().row("orders", order).get("status").getAsInt());
        screens.waitFor("the order list refresh", () -> !orderListRefreshes.isEmpty());
        RxBus.getInstance().unregister("RX_BUS_UPDATE_ORDER_LIST", bus);
        // The badge text is a single space, not a count.
        assertEquals(" ", badgeText(main));

        openRecentChats();
        // Opening recent chats clears the badge.
        assertNull(badgeText(main));
        screens.waitFor("the platform's chat", () -> shows("新订单通知") && shows("1"));
        // Counts the dialogs shown so far, so only those shown while opening the notice list are
        // checked to be closed.
        int dialogsBefore = ShadowDialog.getShownDialogs().size();
        screens.clickText("jx_ysk");
        screens.waitForScreen(NoticeListActivity.class);
        screens.waitFor("the notice", () -> shows("订单DD2026001已付款, 请尽快发货"));
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        assertTrue(shown.subList(dialogsBefore, shown.size()).stream().noneMatch(Dialog::isShowing));
        // Opening the list marks the platform chat read both in the IM client and on the server,
        // where user row 1 gains notices_read_time.
        assertEquals(0, NIMClient.getService(MsgService.class).getTotalUnreadCount());
        screens.waitFor("the notices marked read", () -> server.store().row("users", 1).has("notices_read_time"));
        screens.clickText("新订单通知");
        // The notice opens the order detail with the inserted order's id.
        assertEquals(order, screens.waitForScreen(TradeOrderDetailActivity.class).getIntent().getIntExtra("id", -1));
    }

    @Test
    public void noticesPageAndANewOneShowsWhileTheyAreOpen() throws Exception {
        logInSynced();
        for (int i = 1; i <= 12; i++) {
            // Twelve after-sale notices with ids 1 to 12; the short sleep gives each notice its
            // own time.
            platformNotice("2", i, "售后申请" + i);
            Thread.sleep(3);
        }
        openRecentChats();
        screens.waitFor("the platform's chat", () -> shows("售后申请12"));
        screens.clickText("jx_ysk");
        screens.waitForScreen(NoticeListActivity.class);
        RecyclerView list = screens.view(R.id.recycler_view);
        // A page holds ten notices, and scrolling far down loads the other two.
        screens.waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        screens.waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);

        platformNotice("2", 13, "售后申请13");
        // A notice arriving while the list is open reloads it from the first page, so the count
        // drops back to 10.
        screens.waitFor("the new notice", () -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(0);
        screens.follow();
        // The newest notice, id 13, opens the after-sale detail with that id.
        screens.clickText("售后申请13");
        assertEquals(13, screens.waitForScreen(AfterSaleDetailAct.class).getIntent().getIntExtra("id", -1));
    }

    @Test
    public void recentChatsAreListedOnceAfterTheScreenIsRecreated() {
        logInSynced();
        openRecentChats();
        // Recreating the screen must not add the recent chats view a second time, so the container
        // keeps one child.
        screens.current().recreate();
        screens.follow();
        assertEquals(1, ((ViewGroup) screens.view(R.id.container)).getChildCount());
    }

    @Test
    public void platformBroadcastIsToasted() {
        logInSynced();
        Backend.call(server, "POST", "admin/broadcast", null, ShopServer.obj("content", "今晚系统维护").toString());
        screens.waitFor("the toast", () -> "收到全员广播 ：今晚系统维护".equals(lastToast()));
    }

    @Test
    public void broadcastObserverComesOffAndBackOnce() {
        logInSynced();
        // After two init(false) calls and one init(true), one broadcast must give exactly one
        // toast.
        NIMInitManager.getInstance().init(false);
        NIMInitManager.getInstance().init(false);
        NIMInitManager.getInstance().init(true);
        int toasts = ShadowToast.shownToastCount();
        Backend.call(server, "POST", "admin/broadcast", null, ShopServer.obj("content", "今晚系统维护").toString());
        screens.waitFor("the toast", () -> "收到全员广播 ：今晚系统维护".equals(lastToast()));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void subscriberLeavingOnAnEventLeavesTheNextOneItsEvent() {
        List<Object> refreshes = new ArrayList<>();
        Observable<Object> first = RxBus.getInstance().register("RX_BUS_UPDATE_ORDER_LIST");
        Observable<Object> second = RxBus.getInstance().register("RX_BUS_UPDATE_ORDER_LIST");
        // The first subscriber unregisters itself while the event is being delivered; the second
        // must still receive that same event.
        first.subscribe(o -> RxBus.getInstance().unregister("RX_BUS_UPDATE_ORDER_LIST", first));
        second.subscribe(refreshes::add);
        RxBus.getInstance().post("RX_BUS_UPDATE_ORDER_LIST", "refresh");
        RxBus.getInstance().unregister("RX_BUS_UPDATE_ORDER_LIST", second);
        assertEquals(1, refreshes.size());
    }
}
