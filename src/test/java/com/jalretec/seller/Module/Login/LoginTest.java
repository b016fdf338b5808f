/*
 * Covers login. A correct account stores the account, a token and the IM account. A wrong password
 * or a user with an empty username leaves the user on LoginAct with the button enabled again and
 * an error toasted. A short phone number is refused on the click itself. JsonUtil.errorString
 * gives a generic message for replies lacking a status or error messages.
 */
package com.jalretec.seller.Module.Login;

import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.JsonUtil;
import com.jalretec.seller.Util.SettingUtil;
import com.jalretec.seller.support.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    @Test
    public void logsInAndOpensTheMainScreen() {
        logIn();
        assertEquals(SELLER, SettingUtil.getInstance().getAccount());
        assertFalse(SettingUtil.getInstance().getLoginToken().isEmpty());
        assertEquals("seller_1", SettingUtil.getInstance().getWYAccount());
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        screens.start(LoginAct.class);
        screens.type(R.id.edit_account, SELLER);
        screens.type(R.id.edit_pass, "wrong123");
        screens.click(R.id.btn_login);
        screens.waitFor("the error", () -> "账号或密码错误".equals(lastToast()));
        assertTrue(screens.current() instanceof LoginAct);
        // The button must be enabled again after the failure so the user can retry.
        assertTrue(screens.view(R.id.btn_login).isEnabled());
        // An empty token shows the failed login stored nothing.
        assertTrue(SettingUtil.getInstance().getLoginToken().isEmpty());
    }

    @Test
    public void userWithoutAUsernameGetsTheLoginButtonBack() {
        // Blanks the username of user row 1 before login, so the login reply carries an empty
        // username.
        server.store().row("users", 1).addProperty("username", "");
        screens.start(LoginAct.class);
        screens.type(R.id.edit_account, SELLER);
        screens.type(R.id.edit_pass, SELLER_PASSWORD);
        screens.click(R.id.btn_login);
        // Waits on the button coming back, then checks the generic failure toast.
        screens.waitFor("the login button", () -> screens.view(R.id.btn_login).isEnabled());
        assertEquals("登陆失败,请重试", lastToast());
        assertTrue(screens.current() instanceof LoginAct);
    }

    @Test
    public void replyWithoutStatusOrMessagesIsAnError() {
        // Neither a reply without a status nor one with status 500 and an empty message array
        // gives a server message, so both map to the generic text.
        assertEquals("请求失败,请重试", JsonUtil.errorString("{\"data\":{}}"));
        assertEquals("请求失败,请重试", JsonUtil.errorString("{\"status\":500,\"message\":[]}"));
    }

    @Test
    public void malformedPhoneIsRefusedBeforeAnyRequest() {
        screens.start(LoginAct.class);
        screens.type(R.id.edit_account, "1380000");
        screens.type(R.id.edit_pass, SELLER_PASSWORD);
        // performClick runs the handler at once, so the toast is asserted with no wait.
        screens.view(R.id.btn_login).performClick();
        assertEquals("请输入正确的手机号!", lastToast());
        assertTrue(screens.view(R.id.btn_login).isEnabled());
    }
}
