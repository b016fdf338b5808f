/*
 * Covers the settings screen: changing the password, binding a new phone or email with a
 * verification code read straight from the test server's store, and logging out. Flows that change
 * credentials end on the login screen, so the tests log in again with logInAs to prove which
 * credentials the server now accepts. Logging out is checked on both sides: the local token is
 * emptied and the old token is refused by the server.
 */
package com.jalretec.seller.Module.Mine.Setting;

import com.google.gson.JsonParser;
import com.jalretec.seller.MainActivity;
import com.jalretec.seller.Module.Login.LoginAct;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.SettingUtil;
import com.jalretec.seller.support.AppTest;
import com.jalretec.seller.support.Backend;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SettingsTest extends AppTest {

    /**
     * Waits for the user row on the Mine tab to be enabled before opening settings, then hands
     * back the settings activity once it is current.
     */
    private SettingAct openSettings() {
        logIn();
        screens.clickText("我的");
        screens.waitFor("the user detail", () -> screens.view(R.id.ll_user).isEnabled());
        screens.click(R.id.img_setting);
        return screens.waitForScreen(SettingAct.class);
    }

    /**
     * Needs the login screen to be current; it fills account and password and submits.
     */
    private void logInAs(String account, String password) {
        screens.type(R.id.edit_account, account);
        screens.type(R.id.edit_pass, password);
        screens.click(R.id.btn_login);
    }

    @Test
    public void changedPasswordReplacesTheOldOne() {
        openSettings();
        // The bound phone is shown with its middle four digits masked.
        assertEquals("138****0000", text(R.id.txt_bind_phone));
        screens.click(R.id.rl_change_pass);
        screens.type(R.id.ed_old_pass, SELLER_PASSWORD);
        screens.type(R.id.ed_new_pass, "newpass456");
        screens.type(R.id.ed_new_pass_accept, "newpass456");
        screens.click(R.id.btn_save);
        // A successful change ends the session and lands on the login screen.
        screens.waitForScreen(LoginAct.class);
        logInAs(SELLER, SELLER_PASSWORD);
        // The old password is now refused with the server's error toast, while the new one below
        // reaches MainActivity.
        screens.waitFor("the refusal", () -> "账号或密码错误".equals(lastToast()));
        logInAs(SELLER, "newpass456");
        screens.waitForScreen(MainActivity.class);
    }

    @Test
    public void changePasswordChecksItsInput() {
        openSettings();
        screens.click(R.id.rl_change_pass);
        screens.click(R.id.btn_save);
        assertEquals("旧密码不能为空!", lastToast());
        screens.type(R.id.ed_old_pass, SELLER_PASSWORD);
        screens.type(R.id.ed_new_pass, "newpass456");
        screens.type(R.id.ed_new_pass_accept, "newpass457");
        screens.click(R.id.btn_save);
        assertEquals("两次输入密码不相同,请重新输入!", lastToast());
        // The confirmation is typed before the new password so both hold "newpass": they match,
        // but it has no digit, so the format rule of 6 to 20 digits and letters refuses it.
        screens.type(R.id.ed_new_pass_accept, "newpass");
        screens.type(R.id.ed_new_pass, "newpass");
        screens.click(R.id.btn_save);
        assertEquals("密码必须是6-20位数字+字母组合", lastToast());
        screens.type(R.id.ed_old_pass, "wrong123");
        screens.type(R.id.ed_new_pass, "newpass456");
        screens.type(R.id.ed_new_pass_accept, "newpass456");
        screens.click(R.id.btn_save);
        // A wrong old password passes every local check and is refused by the server; the screen
        // stays on ChangePassAct.
        screens.waitFor("the server's refusal", () -> "原密码错误".equals(lastToast()));
        assertTrue(screens.current() instanceof ChangePassAct);
    }

    @Test
    public void boundPhoneBecomesTheAccount() {
        openSettings();
        screens.click(R.id.rl_bind_phone);
        assertEquals(SELLER, text(R.id.txt_current_phone));
        // The seven-digit number fails the phone check locally, so no code is sent.
        screens.type(R.id.ed_new_phone, "1390000");
        screens.click(R.id.txt_send_code);
        assertEquals("请输入正确的手机号!", lastToast());
        screens.pause(1000);
        screens.type(R.id.ed_new_phone, "13900000123");
        screens.click(R.id.txt_send_code);
        // The test server records issued codes by purpose and target; a phone binding uses the
        // "register" purpose, and the code is read from there.
        screens.waitFor("the code", () -> server.store().lastCode("register", "13900000123") != null);
        screens.type(R.id.edit_v_code, server.store().lastCode("register", "13900000123"));
        screens.click(R.id.btn_save);
        // Rebinding the phone logs the seller out; the new number then works as the account name
        // with the unchanged password.
        screens.waitForScreen(LoginAct.class);
        logInAs("13900000123", SELLER_PASSWORD);
        screens.waitForScreen(MainActivity.class);
    }

    @Test
    public void boundEmailIsShownAsTheCurrentOne() {
        // Seeds an existing email on user 1 so the bind screen has a current address to show.
        server.store().row("users", 1).addProperty("email", "old@example.com");
        openSettings();
        screens.click(R.id.rl_bind_email);
        assertEquals("old@example.com", text(R.id.txt_current_email));
        screens.type(R.id.ed_new_email, "seller@example.com");
        screens.click(R.id.txt_send_code);
        screens.waitFor("the code", () -> server.store().lastCode("email", "seller@example.com") != null);
        screens.type(R.id.edit_v_code, server.store().lastCode("email", "seller@example.com"));
        screens.click(R.id.btn_save);
        // Unlike the phone binding, the email binding returns to settings instead of logging out,
        // and the bind screen then shows the new address.
        screens.waitForScreen(SettingAct.class);
        assertEquals("绑定Email成功", lastToast());
        screens.click(R.id.rl_bind_email);
        assertEquals("seller@example.com", text(R.id.txt_current_email));
    }

    @Test
    public void logOutReturnsToLoginAndEndsTheToken() {
        openSettings();
        // The token is read before logging out so the server can be asked about it afterwards.
        String token = SettingUtil.getInstance().getLoginToken();
        screens.click(R.id.txt_quiet);
        screens.clickText("确定");
        screens.waitForScreen(LoginAct.class);
        // Only the login screen is left, so no earlier screen remains reachable by going back.
        assertEquals(1, screens.activities().size());
        assertEquals("", SettingUtil.getInstance().getLoginToken());
        // Calling the users API with the old token returns status 401, so the session ended on the
        // server as well as in the app.
        assertEquals(401, new JsonParser().parse(Backend.call(server, "GET", "api/users", token, null)).getAsJsonObject().get("status").getAsInt());
    }
}
