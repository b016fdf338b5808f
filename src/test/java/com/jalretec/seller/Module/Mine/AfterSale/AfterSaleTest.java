/*
 * Drives the seller's after-sale requests across the list screen, the detail screen and the handle
 * screen. The list has five status tabs and a farm filter, and a request is accepted or refused on
 * the handle screen. codes reads a tab's adapter data, while row searches only the rows on screen
 * for a code suffix. assertCodes waits for a tab's codes, then checks again after a pause. After
 * each handling the tests read the server's store for the saved status, handle status, images and
 * address.
 */
package com.jalretec.seller.Module.Mine.AfterSale;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalretec.seller.Adapter.AfterSale.AfterSaleAdapter;
import com.jalretec.seller.Adapter.Goods.SaleAfterImageAdapter;
import com.jalretec.seller.Bean.AfterSale.AfterSaleList;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Module.Album.Gallery;
import com.jalretec.seller.support.Views;
import com.jalretec.seller.support.AppTest;
import com.jalretec.seller.support.Backend;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AfterSaleTest extends AppTest {

    /**
     * Set by openList; rows looks up the list fragments in this activity, so openList must run
     * first.
     */
    private AfterSaleListAct list;

    private void openList() {
        logIn();
        screens.clickText("我的");
        screens.click(R.id.rl_sale);
        list = screens.waitForScreen(AfterSaleListAct.class);
    }

    /**
     * The tests pair index 0 with 待处理, 1 with 已处理, 2 with 待收货, 3 with 已完成 and 4 with 已取消.
     */
    private RecyclerView rows(int tab) {
        return Views.fragments(list, AfterSaleListFt.class).get(tab).getView().findViewById(R.id.recycler_view);
    }

    /** Waits until a tab lists the requests of these codes, in this order, and goes on listing just them. */
    private void assertCodes(int tab, String... expected) {
        List<String> want = Arrays.asList(expected);
        try {
            screens.waitFor("tab " + tab, () -> want.equals(codes(tab)));
        } catch (AssertionError timedOut) {
            // the failure below says what the tab lists instead
        }
        // The pause and second read catch a list that matched briefly and then changed, such as a
        // reload bringing rows back.
        screens.pause(300);
        assertEquals(want, codes(tab));
    }

    private List<String> codes(int tab) {
        List<String> codes = new ArrayList<>();
        // Reads the adapter's data, so it covers every loaded item, not only rows on screen.
        for (Object item : ((AfterSaleAdapter) rows(tab).getAdapter()).getData()) {
            codes.add(((AfterSaleList.DataBean.ListBean) item).getCode());
        }
        return codes;
    }

    /** The shown row of a request, found by the end of its code. */
    private View row(int tab, String code) {
        for (int i = 0; i < rows(tab).getChildCount(); i++) {
            View row = rows(tab).getChildAt(i);
            // Matching the end of the code lets callers pass only the suffix, e.g. 0002 for
            // AS202411020002.
            if (((TextView) row.findViewById(R.id.txt_sale_code)).getText().toString().endsWith(code)) {
                return row;
            }
        }
        // Only laid-out children are searched, so a request scrolled off screen is not found.
        throw new AssertionError("no row " + code);
    }

    @Test
    public void eachTabListsItsStatusAndTheFarmFilterNarrowsIt() {
        openList();
        // The pending tab starts with these four requests, in this order.
        assertCodes(0, "AS202411010001", "AS202411020002", "AS202411030003", "AS202411040004");
        screens.clickText("已处理");
        assertCodes(1, "AS202410280005");
        screens.clickText("待收货");
        assertCodes(2, "AS202410250006");
        screens.clickText("已完成");
        assertCodes(3, "AS202410200007");
        screens.clickText("已取消");
        assertCodes(4, "AS202410150008");
        screens.clickText("待处理");
        screens.click(R.id.txt_menu);
        // Choosing this farm in the filter's popup leaves only requests 0002 and 0004 in the
        // pending tab.
        Views.clickInWindows("绿源果园");
        screens.follow();
        assertCodes(0, "AS202411020002", "AS202411040004");
    }

    @Test
    public void aRowForGoodsWithoutASpecShowsNone() {
        openList();
        assertCodes(0, "AS202411010001", "AS202411020002", "AS202411030003", "AS202411040004");
        // Blanks the spec of request 2's goods in the store after the first load; the filter then
        // reloads the tab, so the changed row is fetched.
        server.store().row("aftersales", 2).getAsJsonObject("goods_detail").addProperty("goods_character_one", "");
        screens.click(R.id.txt_menu);
        Views.clickInWindows("绿源果园");
        screens.follow();
        assertCodes(0, "AS202411020002", "AS202411040004");
        // Row 0002 comes from the reloaded list, so its spec text reflects the blanked store
        // field.
        assertEquals("", ((TextView) row(0, "0002").findViewById(R.id.txt_goods_guige)).getText().toString());
    }

    @Test
    public void detailButtonsWaitForTheDetail() {
        logIn();
        // Passes id 0 and does not wait, so both buttons are pressed before any detail is shown,
        // and the screen must stay put.
        screens.start(AfterSaleDetailAct.class, new Intent(RuntimeEnvironment.getApplication(), AfterSaleDetailAct.class).putExtra("id", 0));
        screens.click(R.id.btn_copy);
        screens.click(R.id.btn_handle);
        assertTrue(screens.current() instanceof AfterSaleDetailAct);
    }

    @Test
    public void acceptingARefundHandlesIt() {
        openList();
        // Waits for four codes, then pauses so the rows are laid out before row searches the
        // children.
        screens.waitFor("the list", () -> codes(0).size() == 4);
        screens.pause(200);
        // The row's control button leads to the handle screen, skipping the detail.
        row(0, "0001").findViewById(R.id.btn_sale_control).performClick();
        screens.follow();
        screens.waitForScreen(AfterSaleHandleAct.class);
        // The title marks request 0001 as refund only.
        assertEquals("售后处理(仅退款)", text(R.id.txt_title));
        screens.click(R.id.btn_accept);
        screens.type(R.id.ed_content, "同意退款");
        screens.click(R.id.btn_commit);
        screens.waitForScreen(AfterSaleDetailAct.class);
        screens.waitFor("the handled request", () -> "售后已处理".equals(text(R.id.txt_order_status)));
        assertEquals("同意退款", text(R.id.txt_seller_accept));
        assertTrue(text(R.id.txt_time_left).contains("天"));
        JsonObject saved = server.store().row("aftersales", 1);
        // An accepted refund sets both status and handleStatus to 1.
        assertEquals(1, saved.get("status").getAsInt());
        assertEquals(1, saved.get("handleStatus").getAsInt());
        screens.back();
        // Back on the list, the handled request has left the pending tab.
        assertCodes(0, "AS202411020002", "AS202411030003", "AS202411040004");
    }

    @Test
    public void acceptedReturnWaitsForTheGoodsUntilReceiptIsConfirmed() {
        openList();
        screens.waitFor("the list", () -> codes(0).size() == 4);
        screens.pause(200);
        row(0, "0002").performClick();
        screens.follow();
        // Waits on the code's suffix, so the detail's data has arrived and not just the screen.
        screens.waitFor("the detail", () -> text(R.id.txt_after_order_code).endsWith("0002"));
        screens.click(R.id.btn_handle);
        screens.waitForScreen(AfterSaleHandleAct.class);
        screens.click(R.id.btn_accept);
        screens.click(R.id.btn_commit);
        // Accepting a return needs a return address, and committing with no city chosen is refused
        // with this toast.
        assertEquals("请先选择城市", lastToast());
        screens.click(R.id.rl_choose_city);
        screens.clickText("安徽省");
        screens.clickText("合肥市");
        screens.clickText("蜀山区");
        screens.type(R.id.ed_detail, "黄山路100号");
        screens.type(R.id.ed_shouhuoren, "王建国");
        screens.type(R.id.ed_mobile, SELLER);
        screens.click(R.id.btn_commit);
        screens.waitForScreen(AfterSaleDetailAct.class);
        screens.waitFor("the goods on their way", () -> "商品已退回,待确定收货".equals(text(R.id.txt_order_status)));
        // The request stores the region as names, while the new address row 2 stores the district
        // code.
        assertEquals("安徽省合肥市蜀山区", server.store().row("aftersales", 2).get("district").getAsString());
        assertEquals("340104", server.store().row("addresses", 2).get("district").getAsString());
        screens.back();
        screens.clickText("待收货");
        // The accepted return joins the 待收货 tab ahead of the older 0006.
        assertCodes(2, "AS202411020002", "AS202410250006");
        row(2, "0002").performClick();
        screens.follow();
        screens.waitFor("the detail", () -> text(R.id.txt_after_order_code).endsWith("0002"));
        // Confirming receipt through the dialog's 确定 returns to the list, where the request now
        // sits in tab 3.
        screens.click(R.id.btn_status_1);
        screens.clickText("确定");
        screens.waitForScreen(AfterSaleListAct.class);
        assertCodes(3, "AS202411020002", "AS202410200007");
    }

    @Test
    public void refusalNeedsAReasonAndKeepsTheSavedAddress() {
        // The album picker needs these permissions granted before it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The first photo is picked and then deleted, so only the second one is sent.
        File dropped = Gallery.addPhoto("label");
        File photo = Gallery.addPhoto("parcel");
        JsonObject address = new JsonObject();
        // Seeds a saved address for user 1 as row 2, which the handle form must fill itself from.
        for (String[] field : new String[][]{{"district", "340123"}, {"address", "三河镇杨柳村18号"}, {"contacts", "王建国"}, {"mobile", SELLER}}) {
            address.addProperty(field[0], field[1]);
        }
        address.addProperty("user_id", 1);
        server.store().insert("addresses", address);
        openList();
        screens.waitFor("the list", () -> codes(0).size() == 4);
        screens.pause(200);
        row(0, "0002").findViewById(R.id.btn_sale_control).performClick();
        screens.follow();
        screens.waitFor("the saved address", () -> "安徽省合肥市肥西县".equals(text(R.id.txt_live_city)));
        assertEquals("王建国", text(R.id.ed_shouhuoren));
        screens.click(R.id.btn_no_way);
        screens.click(R.id.btn_commit);
        screens.waitFor("the refusal", () -> "请填写拒绝理由".equals(lastToast()));
        // The missing reason is reported with no dialog left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        screens.type(R.id.ed_content, "包装完好,不同意退货");
        // Once picked, the photo is the first child of the grid, and its delete icon removes it
        // before the second pick.
        pickPhoto(dropped);
        ((RecyclerView) screens.view(R.id.recycler_view)).getChildAt(0).findViewById(R.id.img_delete).performClick();
        screens.follow();
        pickPhoto(photo);
        screens.click(R.id.btn_commit);
        screens.waitForScreen(AfterSaleDetailAct.class);
        screens.waitFor("the refused request", () -> "不同意退款".equals(text(R.id.txt_seller_accept)));
        JsonObject saved = server.store().row("aftersales", 2);
        assertEquals(2, saved.get("handleStatus").getAsInt());
        // Only the second photo is saved, as the first was deleted.
        assertEquals(1, saved.getAsJsonArray("result_images").size());
        // The refusal leaves the saved address as it was.
        assertEquals("王建国", server.store().row("addresses", 2).get("contacts").getAsString());
    }

    @Test
    public void aRequestAskedAgainShowsTheNewResultImageAfterHandling() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File photo = Gallery.addPhoto("receipt");
        // Requests handling of request 5 again through the backend's admin route before the seller
        // opens it.
        Backend.call(server, "POST", "admin/after-sales/5/request", null, "{}");
        logIn();
        screens.start(AfterSaleDetailAct.class, new Intent(RuntimeEnvironment.getApplication(), AfterSaleDetailAct.class).putExtra("id", 5));
        screens.waitFor("the detail", () -> text(R.id.txt_after_order_code).endsWith("0005"));
        screens.click(R.id.btn_handle);
        screens.waitForScreen(AfterSaleHandleAct.class);
        screens.click(R.id.btn_no_way);
        screens.type(R.id.ed_content, "已按约定退款");
        pickPhoto(photo);
        screens.click(R.id.btn_commit);
        screens.waitForScreen(AfterSaleDetailAct.class);
        screens.waitFor("the handled request", () -> "售后已处理".equals(text(R.id.txt_order_status)));
        assertEquals("不同意退款", text(R.id.txt_seller_accept));
        // Exactly one result image is shown, and its path ends with media/ and the image id saved
        // on the request.
        int image = server.store().row("aftersales", 5).getAsJsonArray("result_images").get(0).getAsInt();
        List<Object> shown = ((SaleAfterImageAdapter) ((RecyclerView) screens.view(R.id.recycler_view_result)).getAdapter()).getData();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).toString().endsWith("media/" + image));
    }

    /** On the handle screen, picks one photo through the add tile, the last of the images. */
    private void pickPhoto(File photo) {
        RecyclerView images = screens.view(R.id.recycler_view);
        // The add tile is the last child of the image grid, after any photos already picked.
        images.getChildAt(images.getChildCount() - 1).findViewById(R.id.img_choose).performClick();
        screens.follow();
        // Waits for the album screen, marks the photo by its path, and taps finish to return to
        // the handle screen.
        screens.waitFor("the album", () -> Gallery.shown(screens.current()));
        Gallery.photo(screens.current(), photo.getPath());
        screens.click(com.yanzhenjie.album.R.id.album_menu_finish);
        screens.waitForScreen(AfterSaleHandleAct.class);
    }
}
