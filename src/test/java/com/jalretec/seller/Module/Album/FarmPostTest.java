/*
 * Follows one seller post through its screens: the photo viewer, commenting and replying, the
 * refusals for replying to oneself and for empty text, the video screen's linked goods, saving and
 * deleting, and the application's download-complete handling. Most tests start from the posts tab
 * via Posts.open and keep its list, so counts changed on the detail screens are checked on that
 * same list once the tab reloads. The send helper fills the open comment popup, presses send and
 * runs queued work.
 */
package com.jalretec.seller.Module.Album;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.jalretec.seller.App.BaseApplication;
import com.jalretec.seller.Bean.farms.FarmNewsCommentBean;
import com.jalretec.seller.MainActivity;
import com.jalretec.seller.Module.Album.Foods.FoodsVideoContentActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.support.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FarmPostTest extends AppTest {

    @Test
    public void photoPostOpensAtTheTappedPhoto() {
        Posts.open(screens, logIn());
        screens.click(R.id.iv_photo1);
        FarmDynamicImagesActivity photos = screens.waitForScreen(FarmDynamicImagesActivity.class);
        ViewPager pager = screens.view(R.id.viewpager);
        // Tapping the second photo opens the viewer on index 1 of three pages.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        screens.click(R.id.img_reply);
        FarmListDynamicCommentActivity comments = screens.waitForScreen(FarmListDynamicCommentActivity.class);
        // Comments load from the server; oldItems reaching 3 means the fixture comments have
        // arrived.
        screens.waitFor("the comments", () -> comments.oldItems.size() == 3);
    }

    @Test
    public void commentAndReplyHeadTheCommentsAndCountOnTheTab() {
        MainActivity main = logIn();
        RecyclerView list = Posts.open(screens, main);
        screens.click(R.id.iv_comment);
        FarmListDynamicCommentActivity comments = screens.waitForScreen(FarmListDynamicCommentActivity.class);
        screens.waitFor("the comments", () -> comments.oldItems.size() == 3);

        // Tapping the post text opens the box for a plain comment rather than a reply.
        screens.click(R.id.tv_content);
        send(comments, "看起来不错");
        screens.waitFor("the comment", () -> comments.oldItems.size() == 4);
        // New entries go to index 0, so first() reads the newest one.
        assertEquals("看起来不错", first(comments).getContent());
        // The tab's reload for this comment lands before the reply starts the next one.
        screens.waitFor("the count after the comment", () -> Posts.items(list).get(0).getComment_count() == 4);

        // Tapping a commenter's name opens the box in reply mode, with that name in the hint.
        screens.clickText("李女士");
        assertEquals("回复 :李女士", ((EditText) comments.popupWindow.getContentView().findViewById(R.id.et_comment)).getHint().toString());
        send(comments, "谢谢支持");
        screens.waitFor("the reply", () -> comments.oldItems.size() == 5);
        assertEquals("谢谢支持", first(comments).getContent());
        assertEquals("李女士", first(comments).getReply_name());

        screens.back();
        // After leaving, the tab's count must reach 5: the three fixture comments plus the comment
        // and the reply.
        screens.waitFor("the new count", () -> Posts.items(list).get(0).getComment_count() == 5);
    }

    @Test
    public void ownCommentsAndEmptyTextAreNotSent() {
        logIn();
        // Post 1 is opened directly, skipping the tab, because only the comment screen is checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FarmListDynamicCommentActivity.class).putExtra("farm_new", 1);
        FarmListDynamicCommentActivity comments = screens.start(FarmListDynamicCommentActivity.class, intent);
        screens.waitFor("the comments", () -> comments.oldItems.size() == 3);

        // This is the seller's own reply, so tapping it is refused with a toast and no popup is
        // ever created.
        screens.clickText("回复张先生 :可以的,周末全天开放。");
        assertEquals("不能回复自己", lastToast());
        assertNull(comments.popupWindow);

        screens.click(R.id.btn_comment);
        // Empty text is refused: the popup stays open and the list stays at three.
        send(comments, "");
        assertEquals("评论内容不能为空", lastToast());
        assertTrue(comments.popupWindow.isShowing());
        assertEquals(3, comments.oldItems.size());
    }

    @Test
    public void videoPostShowsItsGoodsSavesTheVideoAndDeletes() {
        RecyclerView list = Posts.open(screens, logIn());
        // The second post's video URL is read up front to compare with the download request later.
        String video = Posts.items(list).get(1).getNews_video().getFile();
        screens.click(R.id.iv_play);
        screens.waitForScreen(FoodsVideoContentActivity.class);
        screens.waitFor("the linked goods", () -> screens.view(R.id.img_recommend_goods).getVisibility() == View.VISIBLE);
        screens.click(R.id.img_recommend_goods);
        // The goods sheet is the latest dialog; it lists two items and is dismissed so later taps
        // reach the screen.
        RecyclerView goods = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        assertEquals(2, goods.getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().dismiss();

        // The storage state is saved and restored; while it is unknown, saving fails with a toast.
        String storage = Environment.getExternalStorageState();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN);
        screens.click(R.id.txt_menu);
        screens.clickText("保存视频");
        assertEquals("视频下载失败", lastToast());
        ShadowEnvironment.setExternalStorageState(storage);
        screens.click(R.id.txt_menu);
        screens.clickText("保存视频");
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // The most recently queued DownloadManager request must point at the post's video URL.
        assertEquals(video, shadowOf(shadowOf(downloads).getRequest(shadowOf(downloads).getRequestCount() - 1)).getUri().toString());

        screens.click(R.id.txt_menu);
        screens.clickText("删除动态");
        screens.clickText("确定");
        screens.waitForScreen(MainActivity.class);
        assertEquals("动态删除成功", lastToast());
        // The tab reloads to ten items again, so size alone could match the old list; also
        // requiring index 1 to no longer be post 2 waits for the reload itself.
        screens.waitFor("the post to leave the tab", () -> Posts.items(list).size() == 10 && Posts.items(list).get(1).getId() != 2);
        assertFalse(Posts.items(list).stream().anyMatch(post -> post.getId() == 2));
    }

    @Test
    public void twoVideoDownloadsAreEachAnnouncedWhenDone() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // Both ids are registered before either completes, so each completion broadcast, with
        // queued work run after it, must still raise its own toast.
        app.downLoadVideoListener(1);
        app.downLoadVideoListener(2);
        int toasts = ShadowToast.shownToastCount();
        for (long id = 1; id <= 2; id++) {
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            screens.follow();
        }
        // Counting from the toasts shown before the loop ignores those from earlier steps.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
    }

    private void send(FarmListDynamicCommentActivity comments, String text) {
        // The popup must already exist; with none open this throws a NullPointerException.
        View box = comments.popupWindow.getContentView();
        ((EditText) box.findViewById(R.id.et_comment)).setText(text);
        box.findViewById(R.id.btn_send).performClick();
        screens.follow();
    }

    private static FarmNewsCommentBean first(FarmListDynamicCommentActivity comments) {
        return (FarmNewsCommentBean) comments.oldItems.get(0);
    }
}
