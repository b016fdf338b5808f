package com.jalretec.seller.support;

import android.app.Dialog;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.jalretec.seller.MainActivity;
import com.jalretec.seller.Module.Login.LoginAct;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Base of the job tests: the real Application, a fresh backend stand-in per test, and a screen driver.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String SELLER = "13800000000";
    public static final String SELLER_PASSWORD = "seller123";

    protected ShopServer server;
    protected final Screens screens = new Screens();

    @Before
    public void startBackend() throws Exception {
        // ButterKnife drops a click while its static debounce flag from an earlier test is still down.
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = Backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        screens.closeAll();
        NIMClient.getService(AuthService.class).logout();
        server.stop();
        // The next test gets a new Application in this same JVM: per-process singletons go.
        clearStatic(com.squareup.leakcanary.internal.LeakCanaryInternals.class, "installedRefWatcher");
        clearStatic(com.jalretec.seller.Util.SettingUtil.class, "settingUtil");
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Logs the seeded seller in through the login screen and waits for the main screen. */
    protected MainActivity logIn() {
        screens.start(LoginAct.class);
        screens.type(R.id.edit_account, SELLER);
        screens.type(R.id.edit_pass, SELLER_PASSWORD);
        screens.click(R.id.btn_login);
        return screens.waitForScreen(MainActivity.class);
    }

    /** The text of a text view of the top screen or of the dialog shown over it. */
    protected String text(int id) {
        return ((TextView) screens.view(id)).getText().toString();
    }

    /** Whether the dialog shown, else the top screen, shows this text. */
    protected boolean shows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && Views.labelled(dialog.getWindow().getDecorView(), text) != null) {
            return true;
        }
        return Views.labelled(screens.current().getWindow().getDecorView(), text) != null;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
