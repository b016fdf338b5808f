/*
 * Checks the seller's address screen, reached from settings. The first save creates an address
 * row, later saves edit that same row, and a failed load shows an error page whose retry loads
 * again. The form refuses empty or wrong fields one at a time, in a fixed order. openAddress logs
 * in only when the current screen is not SettingAct, so a test can reopen the screen after a save
 * returns there. pickRegion picks province, city and district in the region dialog.
 */
package com.jalretec.seller.Module.Mine.Address;

import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jalretec.seller.Module.Mine.Setting.SettingAct;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.support.Views;
import com.jalretec.seller.support.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class AddressTest extends AppTest {

    private void openAddress() {
        // Saving returns to SettingAct, so the second and third openings skip the login and go
        // straight to the address row.
        if (!(screens.current() instanceof SettingAct)) {
            logIn();
            screens.clickText("我的");
            screens.click(R.id.img_setting);
        }
        screens.click(R.id.rl_address);
        screens.waitForScreen(newAddressAct.class);
        // Gives the address load time to fill the form before a test reads or types into it.
        screens.pause(300);
    }

    /** Picks each level's name in the region dialog's list, scrolled to it as a person would. */
    private void pickRegion(String... names) {
        screens.click(R.id.rl_choose_city);
        for (String name : names) {
            // The list is found again for each level, since the dialog's list changes after each
            // pick.
            ListView list = Views.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
            for (int i = 0; i < list.getCount(); i++) {
                // Matches on each item's name field rather than on row views, which exist only for
                // rows that are laid out.
                if (name.equals(Views.field(list.getItemAtPosition(i), "name"))) {
                    // Scrolling to the item lays its row out, so clickText can find it after
                    // follow.
                    list.setSelection(i);
                }
            }
            screens.follow();
            screens.clickText(name);
        }
    }

    @Test
    public void firstSaveCreatesTheAddressAndTheNextEditsIt() {
        openAddress();
        screens.type(R.id.edit_person, "王建国");
        screens.type(R.id.edit_phone, "13800000001");
        screens.type(R.id.edit_detail_address, "三河镇杨柳村18号");
        pickRegion("安徽省", "合肥市", "肥西县");
        assertEquals("安徽省合肥市肥西县", text(R.id.txt_choose_sheng));
        screens.click(R.id.btn_accept);
        screens.waitForScreen(SettingAct.class);
        assertEquals("添加地址成功!", lastToast());
        // Row 1 already exists in the store, so the new address is row 2, owned by user 1.
        JsonObject saved = server.store().row("addresses", 2);
        // The district is saved as a region code, not as the names shown.
        assertEquals("340123", saved.get("district").getAsString());
        assertEquals(1, saved.get("user_id").getAsInt());

        openAddress();
        assertEquals("王建国", text(R.id.edit_person));
        assertEquals("安徽省合肥市肥西县", text(R.id.txt_choose_sheng));
        screens.type(R.id.edit_person, "王芳");
        pickRegion("浙江省", "杭州市", "西湖区");
        screens.click(R.id.btn_accept);
        screens.waitForScreen(SettingAct.class);
        assertEquals("修改地址成功", lastToast());
        assertEquals("王芳", server.store().row("addresses", 2).get("contacts").getAsString());
        assertEquals("330106", server.store().row("addresses", 2).get("district").getAsString());
        // No third row proves the second save edited row 2 instead of adding one.
        assertNull(server.store().row("addresses", 3));

        openAddress();
        assertEquals("王芳", text(R.id.edit_person));
        assertEquals("浙江省杭州市西湖区", text(R.id.txt_choose_sheng));
    }

    @Test
    public void emptyFieldsBadMobileAndNoRegionAreRefused() {
        openAddress();
        // Each click stops at the first failing field and toasts it: contact, then phone, then
        // detail address, then region.
        screens.click(R.id.btn_accept);
        assertEquals("收货人不能为空!", lastToast());
        screens.type(R.id.edit_person, "王建国");
        screens.type(R.id.edit_phone, "1380000");
        screens.click(R.id.btn_accept);
        assertEquals("请输入正确的手机号!", lastToast());
        screens.type(R.id.edit_phone, "13800000001");
        screens.click(R.id.btn_accept);
        assertEquals("详细地址不能为空!", lastToast());
        screens.type(R.id.edit_detail_address, "三河镇杨柳村18号");
        screens.click(R.id.btn_accept);
        assertEquals("请选择地区", lastToast());
        // The pause lets any stray request reach the store before the test asserts that no row was
        // added.
        screens.pause(300);
        assertNull(server.store().row("addresses", 2));
    }

    @Test
    public void errorPageRetriesTheLoad() {
        // Gives row 1 to user 1 with an object as contacts, so the address load fails until the
        // field is a string again.
        JsonObject other = server.store().row("addresses", 1);
        other.addProperty("user_id", 1);
        other.add("contacts", new JsonObject());
        openAddress();
        // The hidden form marks the error page.
        screens.waitFor("the error page", () -> !screens.current().findViewById(R.id.edit_person).isShown());
        // Repairs the row before the retry, so the reload succeeds.
        other.addProperty("contacts", "陈青山");
        screens.clickText("加载失败,点击重试");
        screens.waitFor("the address", () -> "陈青山".equals(text(R.id.edit_person)));
    }
}
