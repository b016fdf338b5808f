/*
 * Opens order detail screens the way an order card or notice does, by an Intent carrying the order
 * id, and checks them against the test server's seeded orders. One test walks through the statuses
 * (awaiting payment, shipping, receipt, pickup, completed, cancelled) with their countdowns,
 * delivery block and totals, plus the error page for an unknown id. Other tests cover a shipped
 * order with no latest trace, retrying a pickup detail that failed to load, and the detail buttons
 * that copy, dial, ship, track, navigate and show the take-goods code.
 */
package com.jalretec.seller.Module.Order;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalretec.seller.Module.Album.FarmAddressMapActivity;
import com.jalretec.seller.Module.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inherits ordersTab, text, click and the other helpers from OrderTest.
 */
public class OrderDetailTest extends OrderTest {

    /** The detail screen opened from the main screen as an order card or a notice opens it: an int extra "id". */
    private void openDetail(Class<? extends android.app.Activity> screen, int id) {
        // Started from whatever screen is current, so a test must already be logged in.
        screens.current().startActivity(new Intent(screens.current(), screen).putExtra("id", id));
        screens.waitForScreen(screen);
    }

    /**
     * Opens the trade detail for the order and waits until its status text appears, as the detail
     * loads asynchronously.
     */
    private void waitForStatus(int id, String status) {
        openDetail(TradeOrderDetailActivity.class, id);
        screens.waitFor(status, () -> shows(status));
    }

    @Test
    public void showsEachStatusWithItsDeadlineDeliveryBlockAndTotals() {
        logIn();
        waitForStatus(4, "等待买家付款");
        // Order 4 closes in under ten hours, so the hour field keeps a leading zero and the
        // countdown matches 0 followed by one digit.
        screens.waitFor("the closing countdown", () -> text(R.id.tv_order_close_time).matches("距离交易关闭还剩0\\d小时\\d\\d分"));
        assertEquals("快递配送", text(R.id.tv_delivery_method));
        assertEquals("¥118.00", text(R.id.tv_shops_total));
        assertEquals("- ¥ 5.00", text(R.id.txt_red_packet_money));
        // The total due is the goods total less the red packet: 118.00 - 5.00 = 113.00.
        assertEquals("¥113.00", text(R.id.tv_payment_total));
        assertEquals("应付款", text(R.id.tv_payment_desc));
        // Each status is checked on a fresh detail, and going back between them keeps the screen
        // stack shallow.
        screens.back();

        waitForStatus(6, "等待卖家发货");
        screens.waitFor("the wait", () -> text(R.id.tv_order_close_time).startsWith("买家已等待00天02小时"));
        screens.back();
        waitForStatus(18, "等待买家收货");
        // A shipped order shows how long is left until automatic receipt, here 19 whole days.
        screens.waitFor("the receipt countdown", () -> text(R.id.tv_order_close_time).matches("19天\\d\\d小时\\d\\d分自动收货"));
        screens.waitFor("the latest trace", () -> text(R.id.tv_new_express).startsWith("快件已离开"));
        screens.back();
        waitForStatus(23, "等待买家提货");
        screens.waitFor("the pickup countdown", () -> text(R.id.tv_order_close_time).matches("距离提货结束还剩29天\\d\\d小时\\d\\d分"));
        assertEquals("上门自提", text(R.id.tv_delivery_method));
        assertEquals("自提点: 杨柳村便民服务点", text(R.id.tv_customer_pick));
        screens.back();
        waitForStatus(30, "已完成");
        screens.back();
        waitForStatus(40, "已取消");
        screens.back();

        // An id with no order gives the error page in place of a detail.
        openDetail(TradeOrderDetailActivity.class, 999);
        screens.waitFor("the error page", () -> shows("加载失败,点击重试"));
    }

    @Test
    public void aShippedOrderWithNoTraceYetShowsNoLatestTrace() {
        // With the delivery time moved far into the future, the latest-trace row stays hidden.
        server.store().row("orders", 18).addProperty("deliver_time", "2999-01-01 00:00:00");
        logIn();
        waitForStatus(18, "等待买家收货");
        // Nothing appears that could be waited for, so a fixed pause gives the load time to finish
        // before the hidden row is checked.
        screens.pause(1000);
        assertEquals(View.GONE, screens.view(R.id.rl_new_express).getVisibility());
    }

    @Test
    public void aPickupDetailThatFailedToLoadLoadsAgainOnRetry() {
        logIn();
        // Handing order 23 to user 2 makes the load fail for the logged-in seller; giving it back
        // to user 1 afterwards makes the retry succeed.
        server.store().row("orders", 23).addProperty("user_id", 2);
        openDetail(TradeTihuoOrderDetailActivity.class, 23);
        screens.waitFor("the error page", () -> shows("加载失败,点击重试"));

        server.store().row("orders", 23).addProperty("user_id", 1);
        // Tapping the error text reloads the same screen; the order number and the copy button
        // then work.
        screens.clickText("加载失败,点击重试");
        screens.waitFor("the order", () -> shows("订单编号: JR2612000851"));
        screens.click(R.id.btn_copy);
        assertEquals("复制成功", lastToast());
    }

    @Test
    public void detailButtonsCopyCallShipTrackAndTakeGoods() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        logIn();
        waitForStatus(6, "等待卖家发货");
        screens.click(R.id.btn_copy);
        assertEquals("复制成功", lastToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the order code on the clipboard as the first item of the primary
        // clip.
        assertEquals("JR2612000222", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screens.view(R.id.btn_contacts_buy).performClick();
        // The dial intent goes to an activity outside the app, so it is read from the application
        // shadow rather than awaited as a screen.
        assertEquals("tel:13911110001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        screens.click(R.id.rl_order_delivery);
        screens.waitForScreen(TradeDeliverGoodsListActivity.class);
        screens.click(R.id.btn_commit);
        // The ship button passes the order id, 6, as "order_id".
        assertEquals(6, screens.waitForScreen(OrderDeliveryActivity.class).getIntent().getIntExtra("order_id", -1));
        screens.back();
        // Two backs leave the detail of order 6 on screen, and the next detail is started from
        // there.
        screens.back();

        waitForStatus(18, "等待买家收货");
        screens.click(R.id.btn_logistics);
        assertEquals("YTO77300023634", screens.waitForScreen(OrderExpressDetailActivity.class).getIntent().getStringExtra("deliver_code"));
        screens.back();
        screens.back();

        waitForStatus(23, "等待买家提货");
        // The navigation button opens the map screen for the pickup point; going back returns to
        // the pickup detail.
        screens.click(R.id.btn_nati);
        screens.waitForScreen(FarmAddressMapActivity.class);
        screens.back();
        screens.click(R.id.tv_order_takegoods);
        screens.waitForScreen(TakeCodeActivity.class);
    }

}
