/*
 * Checks the 我的 tab of the main screen. The tab shows the seller's account and enables the user
 * row only once the user detail has loaded. From its rows it opens the info, settings, notice and
 * after-sale screens. It also checks that leaving right after the tab opens, before the detail
 * arrives, toasts no request error.
 */
package com.jalretec.seller.Module.Mine;

import android.view.View;
import android.widget.TextView;

import com.jalretec.seller.MainActivity;
import com.jalretec.seller.Module.Mine.AfterSale.AfterSaleListAct;
import com.jalretec.seller.Module.Mine.Notice.NoticeListAct;
import com.jalretec.seller.Module.Mine.Setting.CustomerInfoAct;
import com.jalretec.seller.Module.Mine.Setting.SettingAct;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.support.AppTest;
import com.jalretec.seller.support.Views;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class MineTabTest extends AppTest {

    @Test
    public void showsTheAccountAndOpensItsRows() {
        MainActivity main = logIn();
        screens.clickText("我的");
        assertEquals(SELLER, ((TextView) screens.view(R.id.txt_account)).getText().toString());
        // The row stays disabled until the user detail arrives, so the test waits before clicking
        // it.
        screens.waitFor("the user detail", () -> screens.view(R.id.ll_user).isEnabled());
        screens.click(R.id.ll_user);
        CustomerInfoAct info = screens.waitForScreen(CustomerInfoAct.class);
        // The name shown comes from the loaded user detail.
        assertEquals("王建国", ((TextView) info.findViewById(R.id.txt_name)).getText().toString());
        screens.back();
        screens.click(R.id.img_setting);
        screens.waitForScreen(SettingAct.class);
        screens.back();
        screens.click(R.id.img_notice);
        screens.waitForScreen(NoticeListAct.class);
        screens.back();
        screens.click(R.id.rl_sale);
        screens.waitForScreen(AfterSaleListAct.class);
    }

    @Test
    public void leavingBeforeTheUserDetailArrivesShowsNoError() {
        MainActivity main = logIn();
        // The label's own view may not take clicks, so the loop climbs to the first clickable
        // parent.
        View tab = Views.labelled(main.getWindow().getDecorView(), "我的");
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        // Clicking and closing every screen at once leaves the detail request unanswered when the
        // screens go away.
        tab.performClick();
        screens.closeAll();
        // The pause lets the late reply arrive, so any error toast from it would show before the
        // assertion.
        screens.pause(1000);
        assertNotEquals("请求失败,请重试", lastToast());
    }
}
