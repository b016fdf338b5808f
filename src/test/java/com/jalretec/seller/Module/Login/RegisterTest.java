/*
 * Registers a new phone number. requestCode opens the register screen from login, asks for a code
 * and returns the one the server stored for the register purpose and this number. Submitting that
 * code unchanged ends logged in on the main screen, with the number saved as the account.
 * Submitting a different code is refused with the code error toast, and the user stays on
 * RegisterUserAct.
 */
package com.jalretec.seller.Module.Login;

import com.jalretec.seller.MainActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.SettingUtil;
import com.jalretec.seller.support.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends AppTest {
    private static final String MOBILE = "13912345678";

    private String requestCode() {
        screens.start(LoginAct.class);
        screens.click(R.id.txt_register);
        screens.waitForScreen(RegisterUserAct.class);
        screens.type(R.id.ed_phone_num, MOBILE);
        screens.click(R.id.btn_v_code);
        // The code exists only once the server has handled the request, so the wait keeps the read
        // from returning null.
        screens.waitFor("the code", () -> server.store().lastCode("register", MOBILE) != null);
        return server.store().lastCode("register", MOBILE);
    }

    @Test
    public void registersWithTheTextedCodeAndIsLoggedIn() {
        String code = requestCode();
        screens.type(R.id.edit_v_code, code);
        screens.type(R.id.edit_pass, "fresh123");
        screens.click(R.id.btn_register);
        screens.waitForScreen(MainActivity.class);
        assertEquals(MOBILE, SettingUtil.getInstance().getAccount());
        assertTrue(!SettingUtil.getInstance().getLoginToken().isEmpty());
    }

    @Test
    public void wrongCodeIsRefused() {
        String code = requestCode();
        // Picks 111111 when the real code happens to be 000000, so the typed code always differs
        // from the stored one.
        screens.type(R.id.edit_v_code, code.equals("000000") ? "111111" : "000000");
        screens.type(R.id.edit_pass, "fresh123");
        screens.click(R.id.btn_register);
        screens.waitFor("the error", () -> "验证码错误或已过期".equals(lastToast()));
        assertTrue(screens.current() instanceof RegisterUserAct);
    }
}
