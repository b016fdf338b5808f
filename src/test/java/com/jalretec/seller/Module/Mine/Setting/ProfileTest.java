/*
 * Checks the seller's profile screen reached from the Mine tab: the personal, association and
 * company blocks with their sub-screens, the image size parsed from a certificate URL, and
 * changing the avatar from the album. The avatar test follows the new picture from the upload to
 * three places: the server's users row, the SettingUtil preference and the avatar on the Mine tab,
 * which is why openProfile hands back the MainActivity under the profile screen.
 */
package com.jalretec.seller.Module.Mine.Setting;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.jalretec.seller.MainActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.SettingUtil;
import com.jalretec.seller.Util.Util;
import com.jalretec.seller.Module.Album.Gallery;
import com.jalretec.seller.support.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    /**
     * Logs in and opens the profile; the user row is clicked only once it is enabled, which the
     * wait treats as the user detail having loaded.
     */
    private MainActivity openProfile() {
        MainActivity main = logIn();
        screens.clickText("我的");
        screens.waitFor("the user detail", () -> screens.view(R.id.ll_user).isEnabled());
        screens.click(R.id.ll_user);
        screens.waitForScreen(CustomerInfoAct.class);
        return main;
    }

    @Test
    public void showsThePersonalAssociationAndCompanyBlocks() {
        openProfile();
        assertEquals("王建国", text(R.id.txt_name));
        assertEquals("肥西县果蔬种植协会", text(R.id.txt_xiehui));
        assertEquals("肥西绿源农业有限公司", text(R.id.txt_gongsi_name));
        assertEquals("企业认证", text(R.id.txt_renzheng));
        // The association row opens its own screen; going back returns to the profile before the
        // company certificates row is tried.
        screens.click(R.id.rl_xiehui);
        screens.waitForScreen(AssociationAct.class);
        assertEquals("肥西果协", text(R.id.txt_xiehui_jiancheng));
        screens.back();
        screens.click(R.id.rl_gongsi_card_id);
        screens.waitForScreen(CertificatesAct.class);
        assertEquals("公司证件", text(R.id.txt_title));
    }

    @Test
    public void certificateSizeIsReadFromItsUrl() {
        // The size comes from the URL's query parameters, here width=300 and height=200, with no
        // image fetched.
        assertEquals(300, Util.getImageWidth("http://img.example/licence.jpg?width=300&height=200"));
        assertEquals(200, Util.getImageHeight("http://img.example/licence.jpg?width=300&height=200"));
    }

    @Test
    public void avatarFromTheAlbumReachesTheServerAndTheMineTab() {
        // Storage permissions are granted up front so the album can be opened from the avatar
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = Gallery.addPhoto("photo");
        MainActivity main = openProfile();
        // The Mine tab's current drawable is kept so the last wait can tell when it has been
        // replaced, by reference.
        Drawable before = ((ImageView) main.findViewById(R.id.img_user)).getDrawable();
        screens.click(R.id.img_user);
        screens.click(R.id.btn_choose_pic);
        screens.waitFor("the album", () -> Gallery.shown(screens.current()));
        Gallery.photo(screens.current(), photo.getPath());
        // Upload and save run asynchronously; the success toast marks their end.
        screens.waitFor("the new avatar", () -> "修改头像成功!".equals(lastToast()));
        // User 1 is the logged-in seller; their stored avatar now points at an uploaded media
        // path, and the app's preference holds the same string.
        String avatar = server.store().row("users", 1).get("avatar").getAsString();
        assertTrue(avatar.contains("media/"));
        assertEquals(avatar, SettingUtil.getInstance().getImgUser());
        screens.waitFor("the Mine tab's avatar", () -> ((ImageView) main.findViewById(R.id.img_user)).getDrawable() != before);
    }
}
