/*
 * Exercises the orders tab on the main screen: each status page lists only orders of that status,
 * paging by scrolling to the end, refreshing by pulling down, retrying a next page that failed,
 * the card buttons, and the older TradeOrderActivity with its red dots. Lists come from ordersTab
 * and are read through orders, with the data seeded on the test server and sometimes changed
 * through its store or the API mid-test. opens clicks a view, collects the Intent that opened the
 * new screen and goes back, so a test can try several buttons on one card in a row.
 */
package com.jalretec.seller.Module.Order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalretec.seller.Bean.order.TradeOrderBean;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.SettingUtil;
import com.jalretec.seller.support.Backend;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class OrderListTest extends OrderTest {

    @Test
    public void eachStatusTabListsTheSellersOrdersOfThatStatusOnly() {
        // The three arrays run in parallel and are indexed by status number: tab i lists orders
        // whose status is i, and firstPage holds the seeded count on its first page (the to-ship
        // tab has more than ten, so its first page is capped at ten).
        String[] tabs = {"待付款", "待发货", "待收货", "待提货", "已完成", "已取消"};
        String[] labels = {"等待付款", "等待发货", "等待收货", "等待提货", "已完成", "已取消"};
        int[] firstPage = {5, 10, 5, 6, 10, 4};
        for (int status = 0; status < tabs.length; status++) {
            RecyclerView list = ordersTab(tabs[status]);
            // The tab label serves as the assertion message, so a failure names the tab.
            assertEquals(tabs[status], firstPage[status], orders(list).size());
            for (TradeOrderBean.DataBean.ListBean order : orders(list)) {
                assertEquals(status, order.getStatus());
            }
            assertEquals(labels[status], text(list.getChildAt(0), R.id.tv_order_status));
        }
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndPullingDownStartsAgain() {
        RecyclerView list = ordersTab("待发货");
        assertEquals(10, orders(list).size());
        // Scrolling far past the end asks for the next page, which brings the to-ship list from 10
        // to 12 orders.
        list.scrollBy(0, 100000);
        screens.waitFor("page 2", () -> orders(list).size() == 12);

        // Ships order 10 through the API rather than the app, so only a fresh load of page 1 can
        // notice it.
        Backend.call(server, "POST", "api/orders/deliver", SettingUtil.getInstance().getLoginToken(),
                "{\"orderId\":\"10\",\"expressCode\":\"SF100\",\"deliverId\":1}");
        // The list goes back to the top first, because the pull-down is dispatched on its parent,
        // the refreshing container.
        list.scrollBy(0, -100000);
        pullDown((View) list.getParent());
        // The refresh starts over at one page of 10, and shipped order 10 is no longer among them.
        screens.waitFor("page 1 again", () -> orders(list).size() == 10);
        for (TradeOrderBean.DataBean.ListBean order : orders(list)) {
            assertFalse(order.getId() == 10);
        }
    }

    @Test
    public void aNextPageThatFailedToLoadIsAskedForAgain() {
        RecyclerView list = ordersTab("待发货");
        // A copy of order 10 without its "create" field is added as an extra order, which keeps
        // page 2 from loading: after the pause the list still holds 10.
        JsonObject broken = server.store().row("orders", 10).deepCopy();
        broken.remove("create");
        server.store().insert("orders", broken);
        list.scrollBy(0, 100000);
        screens.pause(1500);
        assertEquals(10, orders(list).size());

        broken.addProperty("status", 9);
        // Each try scrolls up a little and back to the end, so the list asks for page 2 again
        // until it holds 12.
        screens.waitFor("page 2", () -> {
            list.scrollBy(0, -300);
            list.scrollBy(0, 100000);
            return orders(list).size() == 12;
        });
    }

    @Test
    public void cardButtonsLeadToTheirScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RecyclerView list = ordersTab("待发货");
        TradeOrderBean.DataBean.ListBean first = orders(list).get(0);
        View card = card(list, first.getCode());
        // Tapping the card itself opens the detail with the order id as the int extra "id".
        assertEquals(first.getId(), opens(card, TradeOrderDetailActivity.class).getIntExtra("id", -1));
        // Start delivery hands the whole order bean as a Serializable "order_bean"; confirm
        // delivery passes only its id as "order_id".
        assertEquals(first.getId(), ((TradeOrderBean.DataBean.ListBean) opens(card.findViewById(R.id.btn_start_delivery),
                TradeDeliverGoodsListActivity.class).getSerializableExtra("order_bean")).getId());
        assertEquals(first.getId(), opens(card.findViewById(R.id.btn_confirm_delivery), OrderDeliveryActivity.class).getIntExtra("order_id", -1));
        // The dial intent leaves the app, so it is taken from the application shadow.
        card.findViewById(R.id.iv_callphone).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:" + first.getMobile(), dial.getDataString());

        list = ordersTab("待收货");
        TradeOrderBean.DataBean.ListBean shipped = orders(list).get(0);
        Intent tracking = opens(card(list, shipped.getCode()).findViewById(R.id.btn_logistics), OrderExpressDetailActivity.class);
        assertEquals(shipped.getDeliver_code(), tracking.getStringExtra("deliver_code"));

        list = ordersTab("待提货");
        opens(card(list, orders(list).get(0).getCode()).findViewById(R.id.btn_takegoods), TakeCodeActivity.class);
        // The menu text on the pickup tab also opens the take-code screen, just as the card button
        // does.
        opens(screens.view(R.id.txt_menu), TakeCodeActivity.class);
    }

    @Test
    public void olderOrderScreenOpensOnTheAskedStatusAndDotsTheTabWithANewOrder() {
        // A copy of cancelled order 40 dated far ahead counts as a new order, so only the
        // cancelled tab (index 5) gets a red dot.
        JsonObject newer = server.store().row("orders", 40).deepCopy();
        newer.addProperty("create", "2999-01-01 00:00:00");
        server.store().insert("orders", newer);
        logIn();
        // The status extra 3 makes the screen open on page 3.
        screens.current().startActivity(new Intent(screens.current(), TradeOrderActivity.class).putExtra("order_status", 3));
        TradeOrderActivity older = screens.waitForScreen(TradeOrderActivity.class);
        assertEquals(3, older.pageView.getCurrentItem());
        // Tabs 1 to 5 are checked, tab 0 is not; each dot is awaited because its answer arrives
        // separately.
        for (int i = 1; i < 6; i++) {
            View dot = older.m_tablayout.getTabAt(i).getCustomView().findViewById(R.id.iv_red_point);
            int shown = i == 5 ? View.VISIBLE : View.INVISIBLE;
            screens.waitFor("the answer for status " + i, () -> dot.getVisibility() == shown);
        }
    }

    /** Clicks the view, checks the screen it opens, goes back and hands over the intent that opened it. */
    private Intent opens(View view, Class<? extends Activity> screen) {
        // click performs the click and lets the app follow it, so the new screen can then be
        // awaited.
        click(view);
        Intent intent = screens.waitForScreen(screen).getIntent();
        // Going back restores the list, so the card views stay valid for the next call.
        screens.back();
        return intent;
    }
}
