/*
 * Checks that the app runs under its own application class, that the package's launch intent
 * resolves to the login screen, and that the screen started from that intent shows the account
 * field, password field and login button.
 */
package com.jalretec.seller;

import android.content.Intent;
import android.view.View;

import com.jalretec.seller.App.BaseApplication;
import com.jalretec.seller.Module.Login.LoginAct;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.support.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTest {

    @Test
    public void startsAtTheLoginScreen() {
        // Any other application class fails here, so a manifest naming a different one is caught
        // before the launch checks.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginAct.class.getName(), launch.getComponent().getClassName());
        // The screen is started with the resolved launch intent itself, not a fresh one.
        LoginAct login = screens.start(LoginAct.class, launch);
        assertEquals(View.VISIBLE, login.findViewById(R.id.edit_account).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.edit_pass).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());
    }
}
