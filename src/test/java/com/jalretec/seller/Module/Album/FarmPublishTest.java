/*
 * Publishes posts through the publish screen and checks what lands on the posts tab and on the
 * server: photos with a farm and goods, an uploaded video, the refusals for missing parts, double
 * taps on delete, a failed upload, and the date a camera photo gets in the gallery. Media is put
 * in the gallery before the album is opened, either downloaded from the test server into a
 * temporary folder or made as small JPEGs. pickFromAlbum, pickFarm and pickGoods each end back on
 * the publish screen, so they can follow one another.
 */
package com.jalretec.seller.Module.Album;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.jalretec.seller.Bean.farms.FarmDynamicBean;
import com.jalretec.seller.Bean.farms.MediaData;
import com.jalretec.seller.MainActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.SettingUtil;
import com.jalretec.seller.support.AppTest;
import com.jalretec.seller.support.Backend;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FarmPublishTest extends AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void publishesTextWithTwoPhotosAFarmAndAGoodsItem() throws Exception {
        // The gallery is filled before login, so the album lists both photos when it opens.
        Gallery.add(download("media/904", "orchard.jpg"));
        Gallery.add(download("media/906", "harvest.jpg"));
        RecyclerView list = Posts.open(screens, logIn());
        openPublish(list);
        screens.type(R.id.et_dynamic, "新摘的苹果和红薯");
        pickFromAlbum(1, 2);
        // Copied out of the static selection so the final check compares against exactly these
        // two.
        List<MediaData> chosen = new ArrayList<>(PublishDynamicActivity.selectedImages);
        assertEquals(2, chosen.size());
        RecyclerView tiles = screens.view(R.id.recycler_photo);
        // Two photos give three tiles, one more than the selection.
        assertEquals(3, tiles.getAdapter().getItemCount());
        // Tapping the second tile opens the preview at index 1 of two pages.
        tiles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_choose).performClick();
        screens.waitForScreen(PreviewActivity.class);
        ViewPager pages = screens.view(R.id.view_pager);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        screens.back();
        pickFarm("绿源农场");
        pickGoods("草莓 500g");

        screens.click(R.id.tv_right);
        screens.waitForScreen(MainActivity.class);
        // The new post heads the tab's list once the tab reloads after publishing.
        screens.waitFor("the new post", () -> "新摘的苹果和红薯".equals(Posts.items(list).get(0).getContent()));
        FarmDynamicBean.DataBean.ListBean post = Posts.items(list).get(0);
        assertEquals("绿源农场", post.getFarm_name());
        assertEquals(2, post.getNews_farm().size());
        for (int i = 0; i < 2; i++) {
            // Each image URL must end with the upload path of the photo chosen at the same index,
            // so the order is kept.
            assertTrue(post.getNews_farm().get(i).getImage().endsWith("/media/" + chosen.get(i).getUploadPath()));
        }
        // The goods link is checked on the server through its API with the seller's token.
        assertTrue(Backend.call(server, "GET", "api/farm-news/" + post.getId() + "/goods", SettingUtil.getInstance().getLoginToken(), null).contains("\"name\":\"草莓 500g\""));
    }

    @Test
    public void publishesAVideoThroughTheQiniuUpload() throws Exception {
        File video = download("media/908", "farm.mp4");
        Gallery.add(video);
        RecyclerView list = Posts.open(screens, logIn());
        openPublish(list);
        screens.type(R.id.et_dynamic, "果园的早晨");
        pickFromAlbum(1);
        pickFarm("绿源果园");

        screens.click(R.id.tv_right);
        screens.waitForScreen(MainActivity.class);
        screens.waitFor("the new post", () -> "果园的早晨".equals(Posts.items(list).get(0).getContent()));
        FarmDynamicBean.DataBean.ListBean.NewsVideoBean posted = Posts.items(list).get(0).getNews_video();
        // The stored name must be 22 digits followed by .mp4.
        assertTrue(posted.getName().matches("\\d{22}\\.mp4"));
        // Fetching the posted URL must return exactly the bytes of the downloaded source file.
        try (InputStream in = new URL(posted.getFile()).openStream()) {
            assertArrayEquals(Files.readAllBytes(video.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void refusesAPostWithoutTextMediaOrFarmAndDropsGoodsOfAnotherFarm() throws Exception {
        Gallery.add(download("media/904", "orchard.jpg"));
        logIn();
        // Started directly, without the tab, since only the screen's own checks matter here.
        screens.start(PublishDynamicActivity.class, new Intent(RuntimeEnvironment.getApplication(), PublishDynamicActivity.class));
        // The refusals come in order: text is checked first, then media, then farm.
        screens.click(R.id.tv_right);
        assertEquals("请先填写动态信息", lastToast());
        screens.type(R.id.et_dynamic, "今天的农场");
        screens.click(R.id.tv_right);
        assertEquals("请至少上传一张动态", lastToast());
        // The goods list also needs a farm first.
        screens.click(R.id.rl_goodlist);
        assertEquals("请先选择一个农场", lastToast());
        pickFromAlbum(1);
        screens.click(R.id.tv_right);
        assertEquals("请先选择一个农场", lastToast());
        // A refused tap leaves the publish button enabled, so the seller can try again.
        assertTrue(screens.view(R.id.tv_right).isEnabled());

        pickFarm("绿源农场");
        pickGoods("草莓 500g");
        PublishDynamicActivity publish = (PublishDynamicActivity) screens.current();
        assertEquals(1, publish.goodlistItems.size());
        pickFarm("绿源果园");
        // Switching to another farm drops the goods picked for the previous one.
        assertEquals(0, publish.goodlistItems.size());
    }

    @Test
    public void aQuickSecondTapOnDeleteRemovesNoMoreThanOnePhotoOrGoodsItem() {
        Gallery.addPhoto("apple");
        Gallery.addPhoto("pear");
        logIn();
        PublishDynamicActivity publish = screens.start(PublishDynamicActivity.class, new Intent(RuntimeEnvironment.getApplication(), PublishDynamicActivity.class));
        pickFromAlbum(1, 2);
        RecyclerView tiles = screens.view(R.id.recycler_photo);
        // Two photos plus one give three tiles; the double tap on the first delete must remove
        // one, leaving two.
        tapTwice(tiles, R.id.img_delete);
        assertEquals(2, tiles.getAdapter().getItemCount());
        pickFarm("绿源农场");
        pickGoods("草莓 500g", "小番茄 1kg");
        tapTwice(screens.view(R.id.recycler_goodlist), R.id.rl_del);
        // Of two goods, exactly one must remain after the double tap.
        assertEquals(1, publish.goodlistItems.size());
    }

    @Test
    public void anUploadAnsweredWithAnErrorPostsNothing() {
        Gallery.addPhoto("apple");
        logIn();
        screens.start(PublishDynamicActivity.class, new Intent(RuntimeEnvironment.getApplication(), PublishDynamicActivity.class));
        screens.type(R.id.et_dynamic, "今天的农场");
        pickFromAlbum(1);
        pickFarm("绿源农场");
        // The seller's session is ended from another device.
        Backend.call(server, "DELETE", "api/token", SettingUtil.getInstance().getLoginToken(), null);
        // The token was deleted on the server first, so the upload is answered with an error.
        screens.click(R.id.tv_right);
        // showedToast checks every toast shown, not only the last one.
        screens.waitFor("the failure", () -> ShadowToast.showedToast("图片上传失败"));
        // After the failure the seller stays on the publish screen with the button enabled.
        assertTrue(screens.view(R.id.tv_right).isEnabled());
        assertTrue(screens.current() instanceof PublishDynamicActivity);
    }

    @Test
    public void aTakenPhotoIsDatedInSecondsInTheGallery() {
        Gallery.addPhoto("apple");
        logIn();
        screens.start(PublishDynamicActivity.class, new Intent(RuntimeEnvironment.getApplication(), PublishDynamicActivity.class));
        screens.click(R.id.rl_add);
        screens.click(R.id.ll_capture);
        screens.waitForScreen(VideoRecorderActivity.class);
        screens.clickText("拍照");
        // The taken photo is appended last to the selection, which is where it is read from.
        screens.waitForScreen(PublishDynamicActivity.class);
        List<MediaData> chosen = PublishDynamicActivity.selectedImages;
        String photo = chosen.get(chosen.size() - 1).getPath();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATE_MODIFIED};
        try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
            // Walks rows until the path matches; assertTrue on moveToNext fails the test if the
            // photo never reached the gallery.
            do {
                assertTrue(rows.moveToNext());
            } while (!photo.equals(rows.getString(0)));
            // Both dates must be in seconds: a millisecond value is about a thousand times larger
            // and fails the 60-second window.
            long now = System.currentTimeMillis() / 1000;
            assertTrue(Math.abs(now - rows.getLong(1)) < 60 && Math.abs(now - rows.getLong(2)) < 60);
        }
    }

    private void tapTwice(RecyclerView list, int id) {
        // The view is found once, so both taps go to the same item view, even if the first tap
        // removed it.
        android.view.View delete = list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
        delete.performClick();
        delete.performClick();
    }

    private void openPublish(RecyclerView list) {
        ((android.view.View) list.getParent().getParent().getParent()).findViewById(R.id.txt_menu).performClick();
        screens.waitForScreen(PublishDynamicActivity.class);
    }

    /** Picks the album's items at the given positions (0 is the camera tile). */
    private void pickFromAlbum(int... positions) {
        // The seller lets the album read the phone's storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // rl_add opens the choice of source, and tv_select opens the album.
        screens.click(R.id.rl_add);
        screens.click(R.id.tv_select);
        AlbumActivity album = screens.waitForScreen(AlbumActivity.class);
        RecyclerView items = album.findViewById(R.id.recycler_view);
        // Needs more items than positions, since position 0 is the camera tile and is never
        // picked.
        screens.waitFor("the album", () -> items.getAdapter() != null && items.getAdapter().getItemCount() > positions.length);
        for (int position : positions) {
            // findViewHolderForAdapterPosition returns null for items not laid out, so only items
            // on screen can be picked.
            items.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.check_box).performClick();
        }
        screens.click(R.id.album_menu_finish);
        screens.waitForScreen(PublishDynamicActivity.class);
    }

    private void pickFarm(String name) {
        screens.click(R.id.rl_farmlist);
        screens.waitForScreen(FarmSelectActivity.class);
        // The farms load from the server; a tv_name view appears once a farm row is bound.
        screens.waitFor("the farms", () -> screens.current().findViewById(R.id.tv_name) != null);
        screens.clickText(name);
        screens.waitForScreen(PublishDynamicActivity.class);
    }

    private void pickGoods(String... names) {
        screens.click(R.id.rl_goodlist);
        screens.waitForScreen(FarmListGoodActivity.class);
        // Goods load asynchronously, and clickText needs at least one row bound.
        screens.waitFor("the goods", () -> ((RecyclerView) screens.view(R.id.recycler_view)).getChildCount() > 0);
        for (String name : names) {
            screens.clickText(name);
        }
        // tv_right confirms the chosen goods and returns to publish.
        screens.click(R.id.tv_right);
        screens.waitForScreen(PublishDynamicActivity.class);
    }

    private File download(String path, String name) throws Exception {
        File file = new File(folder.getRoot(), name);
        // Files.copy fails if the file already exists, so each name can be used only once per
        // test.
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            Files.copy(in, file.toPath());
        }
        return file;
    }
}
