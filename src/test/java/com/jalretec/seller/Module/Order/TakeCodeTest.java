/*
 * Tests the pickup-code flow end to end against the test backend. A code typed by hand or entered
 * on the scan screen opens either one order's detail or, when two orders share the code, a list to
 * choose from. Taking the goods leads to a result screen, after which the code no longer works.
 * The typeCode helper gets to the hand-entry screen from wherever the test stands, so one test can
 * enter codes again and again. The tests depend on the backend answering these codes with the
 * orders asserted below.
 */
package com.jalretec.seller.Module.Order;

import android.Manifest;
import android.support.v7.widget.RecyclerView;

import com.jalretec.seller.MainActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.SettingUtil;
import com.jalretec.seller.support.Backend;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TakeCodeTest extends OrderTest {

    @Before
    public void allowCamera() {
        // Granted before each test so the scan screen reached through the menu icon can open
        // without stopping at a camera permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** From the orders tab's scan icon to typing the code by hand (or typing again on the hand-entry screen). */
    private void typeCode(String code) {
        // Already on the hand-entry screen, for example after a refused code, the helper types
        // there again. Otherwise it logs in only when the main screen is not on top, then goes
        // scan screen to hand entry.
        if (!(screens.current() instanceof TakeCodeHandActivity)) {
            if (!(screens.current() instanceof MainActivity)) {
                logIn();
            }
            screens.click(R.id.txt_menu);
            screens.waitForScreen(TakeCodeActivity.class);
            screens.click(R.id.btn_hand_take_code);
            screens.waitForScreen(TakeCodeHandActivity.class);
        }
        typeInside(R.id.edit_take_code, code);
        screens.click(R.id.btn_commit);
    }

    @Test
    public void aTypedCodeOfOneOrderHandsItOverAndTheCodeIsUsedUp() {
        typeCode("830215746912");
        screens.waitForScreen(TradeTihuoOrderDetailActivity.class);
        screens.waitFor("the order", () -> shows("订单编号: JR2612000851"));
        assertEquals("提货人: 赵敏", text(R.id.tv_pick_user));
        assertEquals("自提点: 杨柳村便民服务点", text(R.id.tv_customer_pick));
        screens.click(R.id.tv_order_takegoods);
        screens.waitForScreen(TakeCodeResultActivity.class);
        assertEquals("提货成功!", text(R.id.txt_tihuo_status));
        screens.click(R.id.btn_back_to_list);
        screens.waitForScreen(MainActivity.class);
        RecyclerView done = ordersTab("已完成");
        // The taken order, id 23, must now be the first row of the done tab.
        screens.waitFor("the order under done", () -> orders(done).get(0).getId() == 23);

        // The same code a second time is refused, and the app stays on the hand-entry screen.
        typeCode("830215746912");
        screens.waitFor("the refusal", () -> shows("提货码无效"));
        assertTrue(screens.current() instanceof TakeCodeHandActivity);
    }

    @Test
    public void aScannedCodeSharedByTwoOrdersListsBothToChooseFrom() {
        logIn();
        screens.click(R.id.txt_menu);
        screens.waitForScreen(TakeCodeActivity.class);
        typeInside(R.id.fl_container, "209846613375");
        screens.clickText("确定");
        screens.waitForScreen(TakeCodeListActivity.class);
        RecyclerView list = screens.view(R.id.recycler_view);
        // The shared code matches two orders, so the list has two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("订单编号JR2612000962", text(list.getChildAt(0), R.id.tv_order_no));

        click(list.getChildAt(0).findViewById(R.id.btn_commit));
        screens.clickText("确定");
        screens.waitForScreen(TakeCodeResultActivity.class);
        assertEquals("提货成功!", text(R.id.txt_tihuo_status));
        // With one of the two orders taken, the same code now opens the remaining order's detail
        // directly instead of the list.
        screens.click(R.id.btn_goto_tihuo);
        screens.waitForScreen(TakeCodeActivity.class);
        typeInside(R.id.fl_container, "209846613375");
        screens.clickText("确定");
        screens.waitForScreen(TradeTihuoOrderDetailActivity.class);
    }

    @Test
    public void shortOrAlreadyTakenCodesAreRefused() {
        // A five-digit code is refused with a toast, asserted right after the click with no wait.
        typeCode("12345");
        assertEquals("请完善提货码!", lastToast());

        typeCode("958172046630");
        screens.waitForScreen(TradeTihuoOrderDetailActivity.class);
        screens.waitFor("the order", () -> shows("订单编号: JR2612001036"));
        // The order is taken through the API with the seller's own token while its detail screen
        // is still open, so the app's own take that follows gets the invalid-code status.
        Backend.call(server, "POST", "api/orders/take-code", SettingUtil.getInstance().getLoginToken(), "{\"orderId\":28,\"takeCode\":\"958172046630\"}");
        screens.click(R.id.tv_order_takegoods);
        screens.waitForScreen(TakeCodeResultActivity.class);
        assertEquals("无效提货码!", text(R.id.txt_tihuo_status));
    }
}
