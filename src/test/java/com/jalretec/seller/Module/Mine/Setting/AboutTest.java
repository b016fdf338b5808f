/*
 * Drives the About screen through the shared AppTest harness, reached by logging in and going from
 * the Mine tab through settings to the about row. Each test seeds its input before opening the
 * screen (a cache file, or fields of the test server's stored "version" object) and then checks
 * what the screen shows. The tests cover clearing the cache, offering a newer version for download
 * through the system DownloadManager, and reporting that the app is already up to date.
 */
package com.jalretec.seller.Module.Mine.Setting;

import android.app.DownloadManager;
import android.content.Context;
import android.view.View;

import com.jalretec.seller.Module.R;
import com.jalretec.seller.support.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class AboutTest extends AppTest {

    /**
     * Every test opens the screen this way; waiting for AboutUsAct makes the later text lookups
     * read that screen and not the settings screen under it.
     */
    private void openAbout() {
        logIn();
        screens.clickText("我的");
        screens.click(R.id.img_setting);
        screens.click(R.id.rl_about);
        screens.waitForScreen(AboutUsAct.class);
    }

    @Test
    public void clearsTheCache() throws Exception {
        // An 8192-byte file in the app cache directory makes the shown cache size non-zero; it is
        // written before the screen opens because the size is checked right after opening.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[8192]);
        }
        openAbout();
        assertEquals("1.0.0", text(R.id.txt_current_version));
        assertNotEquals("0K", text(R.id.txt_cache));
        screens.click(R.id.rl_cache);
        // Confirming the dialog both resets the label to "0K" and deletes the file, and both are
        // asserted.
        screens.clickText("确定");
        assertEquals("0K", text(R.id.txt_cache));
        assertFalse(cached.exists());
    }

    @Test
    public void versionScreenOffersTheNewVersionForDownload() {
        // Gives the version record a download URL on the test server, so the update button has
        // something to fetch.
        server.store().object("version").addProperty("url", server.baseUrl() + "media/1");
        openAbout();
        screens.click(R.id.rl_version);
        // The version check answers asynchronously, so the test waits for the update button to
        // appear before reading the dialog texts.
        screens.waitFor("the version check", () -> screens.view(R.id.btn_update).getVisibility() == View.VISIBLE);
        assertEquals("1.1.0 主要更新", text(R.id.txt_update_title));
        assertEquals(server.store().object("version").get("desc").getAsString(), text(R.id.txt_update_info));
        screens.click(R.id.btn_update);
        screens.clickText("确定");
        assertEquals("开始下载新版本", lastToast());
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // Robolectric's DownloadManager shadow counts enqueued requests; confirming the download
        // enqueues exactly one.
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void versionScreenSaysWhenUpToDate() {
        // With the stored version set to 1, the check shows the "is new" label and keeps the
        // update button gone.
        server.store().object("version").addProperty("version", 1);
        openAbout();
        screens.click(R.id.rl_version);
        screens.waitFor("the version check", () -> screens.view(R.id.txt_is_new).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screens.view(R.id.btn_update).getVisibility());
    }
}
