/*
 * Walks the password reset from the login screen. It requests a code for the seller's phone, reads
 * the code the server stored, and sets a new password. It then checks that logging in with the old
 * password is refused while the new one opens the main screen.
 */
package com.jalretec.seller.Module.Login;

import com.jalretec.seller.MainActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.support.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class ForgetPassTest extends AppTest {

    @Test
    public void resetPasswordWorksAndTheOldOneNoLonger() {
        screens.start(LoginAct.class);
        screens.click(R.id.txt_find_pass);
        screens.waitForScreen(ForgetPassAct.class);
        screens.type(R.id.ed_phone_num, SELLER);
        screens.click(R.id.btn_v_code);
        // The code is read from the server's store, so the test waits for the request to reach it
        // before typing.
        screens.waitFor("the code", () -> server.store().lastCode("reset", SELLER) != null);
        screens.type(R.id.edit_v_code, server.store().lastCode("reset", SELLER));
        screens.type(R.id.edit_pass, "renewed99");
        screens.click(R.id.btn_login);
        // The wait ends only when both the return to LoginAct and the success toast have happened.
        screens.waitFor("back to login", () -> screens.current() instanceof LoginAct && "重置密码成功!".equals(lastToast()));

        // The same login form is reused, with the account and password typed over its fields.
        screens.type(R.id.edit_account, SELLER);
        screens.type(R.id.edit_pass, SELLER_PASSWORD);
        screens.click(R.id.btn_login);
        screens.waitFor("the error", () -> "账号或密码错误".equals(lastToast()));

        screens.type(R.id.edit_pass, "renewed99");
        screens.click(R.id.btn_login);
        assertTrue(screens.waitForScreen(MainActivity.class) != null);
    }
}
