package com.jalretec.seller.Module.Base;

import android.app.Activity;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.jalretec.seller.MainActivity;
import com.jalretec.seller.Module.Mine.AfterSale.AfterSaleDetailAct;
import com.jalretec.seller.Module.Order.TradeOrderDetailActivity;
import com.jalretec.seller.WyServer.business.customMessage.ActionAttachment;
import com.jalretec.seller.WyServer.business.session.activity.P2PMessageActivity;
import com.jalretec.seller.support.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The routes of a tapped IM notification, as the IM SDK hands it to MessageComingAct. */
public class MessageComingTest extends AppTest {

    private static IMMessage notice(String jumpType, String id) {
        ActionAttachment attachment = new ActionAttachment();
        attachment.setType(jumpType);
        attachment.setId(id);
        return MessageBuilder.createCustomMessage("jx_ysk", SessionTypeEnum.P2P, attachment);
    }

    private static Intent tapped(IMMessage message) {
        ArrayList<IMMessage> messages = new ArrayList<>();
        messages.add(message);
        return new Intent(RuntimeEnvironment.getApplication(), MessageComingAct.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages);
    }

    private <T extends Activity> T tap(IMMessage message, Class<T> lands) {
        RuntimeEnvironment.getApplication().startActivity(tapped(message));
        return screens.waitForScreen(lands);
    }

    @Test
    public void opensTheTargetOverTheOpenMainScreen() {
        logIn();
        assertEquals(9, tap(notice("2", "9"), AfterSaleDetailAct.class).getIntent().getIntExtra("id", -1));
        screens.back();
        assertEquals(4, tap(notice("1", "4"), TradeOrderDetailActivity.class).getIntent().getIntExtra("id", -1));
        screens.back();
        IMMessage chat = MessageBuilder.createTextMessage("buyer_7", SessionTypeEnum.P2P, "在吗");
        assertEquals("buyer_7", tap(chat, P2PMessageActivity.class).getIntent().getStringExtra("account"));
        assertTrue(screens.activities().stream().noneMatch(a -> a instanceof MessageComingAct));
    }

    @Test
    public void opensTheMainScreenFirstWhenItIsClosed() {
        logIn();
        screens.closeAll();
        assertEquals(12, tap(notice("1", "12"), TradeOrderDetailActivity.class).getIntent().getIntExtra("id", -1));
        assertTrue(screens.activities().get(0) instanceof MainActivity);
        screens.closeAll();
        assertEquals(3, tap(notice("2", "3"), AfterSaleDetailAct.class).getIntent().getIntExtra("id", -1));
        screens.closeAll();
        tap(MessageBuilder.createTextMessage("buyer_7", SessionTypeEnum.P2P, "在吗"), P2PMessageActivity.class);
        assertEquals(2, screens.activities().size());
    }
}
