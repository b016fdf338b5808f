/*
 * Follows an order from awaiting shipment to being tracked: shipping it from its detail with a
 * carrier picked from the searchable carrier list and a typed tracking number, filling the number
 * from the scanner screen, and reading the tracking timeline. The first test goes on to check that
 * the shipped order moves to the top of the to-receive tab, listed once, and leaves the to-ship
 * tab. Navigation uses the OrderTest helpers, and asynchronous loads are awaited by their
 * on-screen effect.
 */
package com.jalretec.seller.Module.Order;

import android.Manifest;
import android.support.v7.widget.RecyclerView;

import com.jalretec.seller.Bean.order.TradeOrderBean;
import com.jalretec.seller.Module.R;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShippingTest extends OrderTest {

    @Test
    public void shipsAnOrderFromItsDetailWithAPickedCarrierAndATypedNumberThenFollowsTheParcel() {
        RecyclerView toShip = ordersTab("待发货");
        TradeOrderBean.DataBean.ListBean order = orders(toShip).get(0);
        click(card(toShip, order.getCode()));
        screens.waitForScreen(TradeOrderDetailActivity.class);
        screens.waitFor("the order", () -> shows("等待卖家发货"));
        screens.click(R.id.rl_order_delivery);
        screens.waitForScreen(TradeDeliverGoodsListActivity.class);
        assertEquals("收货人: " + order.getContacts(), text(R.id.txt_contact));
        screens.click(R.id.btn_commit);
        screens.waitForScreen(OrderDeliveryActivity.class);
        // The carrier row is enabled only once the carriers have loaded; clicking earlier would do
        // nothing.
        screens.waitFor("the carriers", () -> screens.view(R.id.rl_express).isEnabled());

        // Validation checks the tracking number first and the carrier second, as the two toasts
        // show.
        screens.click(R.id.tv_order_delivery);
        assertEquals("物流单号不能为空", lastToast());
        screens.type(R.id.et_qrcode, "SF1234567890");
        screens.click(R.id.tv_order_delivery);
        assertEquals("请选择物流公司", lastToast());
        screens.click(R.id.rl_express);
        screens.waitForScreen(ExpressListActivity.class);
        // Searching by pinyin narrows the list, and the carrier's row is then picked by its label.
        screens.type(R.id.cet_search, "shunfeng");
        pickRow(R.id.listview, "顺丰速运");
        screens.waitForScreen(OrderDeliveryActivity.class);
        assertEquals("顺丰速运", text(R.id.tv_express));
        screens.click(R.id.tv_order_delivery);
        // Shipping goes back to the detail, which reloads with the new status and a latest trace
        // naming the carrier.
        screens.waitForScreen(TradeOrderDetailActivity.class);
        assertEquals("发货成功!", lastToast());
        screens.waitFor("the order shipped", () -> shows("等待买家收货") && text(R.id.tv_new_express).contains("顺丰速运 已揽收"));
        screens.click(R.id.rl_new_express);
        screens.waitForScreen(OrderExpressDetailActivity.class);
        // A freshly shipped parcel has exactly one timeline step.
        screens.waitFor("the timeline", () -> ((RecyclerView) screens.view(R.id.recycler_view)).getAdapter().getItemCount() == 1);
        assertEquals("顺丰速运", text(R.id.tv_express_name));
        assertEquals("SF1234567890", text(R.id.tv_express_code));
        screens.back();
        screens.back();

        // Every order in the to-receive tab has status 2 and appears once; the just-shipped order
        // comes first.
        RecyclerView toReceive = ordersTab("待收货");
        Set<Integer> ids = new HashSet<>();
        for (TradeOrderBean.DataBean.ListBean shipped : orders(toReceive)) {
            assertEquals(2, shipped.getStatus());
            assertTrue("listed once", ids.add(shipped.getId()));
        }
        assertEquals(order.getId(), orders(toReceive).get(0).getId());
        // The to-ship list held since the start has reloaded, so its first order is no longer the
        // shipped one.
        assertTrue(orders(toShip).get(0).getId() != order.getId());
    }

    @Test
    public void aScannedNumberFillsTheFieldAndNamesItsCarrier() {
        // The scanner screen needs camera permission to open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RecyclerView toShip = ordersTab("待发货");
        click(card(toShip, orders(toShip).get(0).getCode()).findViewById(R.id.btn_confirm_delivery));
        screens.waitForScreen(OrderDeliveryActivity.class);
        screens.waitFor("the carriers", () -> screens.view(R.id.rl_express).isEnabled());
        screens.click(R.id.iv_scan);
        screens.waitForScreen(CaptureActivity.class);
        // The number is typed into the scanner panel's text field rather than scanned, then
        // confirmed.
        typeInside(android.R.id.content, "SF9876543210");
        screens.clickText("确定");
        screens.waitForScreen(OrderDeliveryActivity.class);
        assertEquals("SF9876543210", text(R.id.et_qrcode));
        // The carrier is worked out from the number asynchronously, after the field is filled.
        screens.waitFor("the carrier", () -> "顺丰速运".equals(text(R.id.tv_express)));
    }

    @Test
    public void trackingShowsTheStepsSinceShippingNewestFirst() {
        RecyclerView toReceive = ordersTab("待收货");
        TradeOrderBean.DataBean.ListBean order = orders(toReceive).get(0);
        click(card(toReceive, order.getCode()).findViewById(R.id.btn_logistics));
        screens.waitForScreen(OrderExpressDetailActivity.class);
        RecyclerView timeline = screens.view(R.id.recycler_view);
        // Two steps are shown, newest first: leaving the depot on top and the first pickup by the
        // courier at the bottom.
        screens.waitFor("the timeline", () -> timeline.getChildCount() == 2);
        assertEquals(order.getCode(), text(R.id.tv_order_code));
        assertEquals(order.getDeliver_code(), text(R.id.tv_express_code));
        assertTrue(text(timeline.getChildAt(0), R.id.tv_desc).startsWith("快件已离开"));
        assertTrue(text(timeline.getChildAt(1), R.id.tv_desc).endsWith("已揽收, 揽收员: 周师傅"));
    }
}
