/*
 * Tests the IM chat screens against the test backend's IM server. Buyer messages posted through
 * nim/admin/send must show up in recent chats and in the one-to-one chat screen. Custom messages
 * carrying an attach JSON must draw a goods card with title and price. The seller's typed reply
 * must reach the server.
 */
package com.jalretec.seller.WyServer;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.jalretec.seller.ImAppTest;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.WyServer.business.session.activity.P2PMessageActivity;
import com.jalretec.seller.server.NoticeFixtures;
import com.jalretec.seller.server.ShopServer;
import com.jalretec.seller.support.Backend;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ChatTest extends ImAppTest {

    @Test
    public void buyersMessageShowsInRecentChatsAndTheChat() {
        logInSynced();
        buyerSays("buyer_7", "草莓还有吗?");
        openRecentChats();
        // The shown text "1" is taken as the unread count next to the buyer's chat.
        screens.waitFor("the buyer's chat", () -> shows("buyer_7") && shows("草莓还有吗?") && shows("1"));
        screens.clickText("buyer_7");
        screens.waitForScreen(P2PMessageActivity.class);
        screens.waitFor("the message", () -> shows("草莓还有吗?"));
        // Opening the chat marks it read in the IM SDK, so the total unread count drops to zero.
        assertEquals(0, NIMClient.getService(MsgService.class).getTotalUnreadCount());
        screens.back();
        screens.waitFor("the chat read", () -> shows("草莓还有吗?") && !shows("1"));
    }

    @Test
    public void chatDrawsTheBuyersGoodsCardAndSendsAText() {
        logInSynced();
        // A custom message whose attach object holds action_title and action_price, the fields the
        // goods card reads.
        Backend.call(server, "POST", "nim/admin/send", null, ShopServer.obj("from", "buyer_7", "to", SELLER_IM, "type", "custom", "content", "商品",
                "attach", "{\"action_title\":\"阳光玫瑰葡萄礼盒装五斤\",\"action_price\":\"¥88.00\"}").toString());
        openRecentChats();
        screens.waitFor("the buyer's chat", () -> shows("阳光玫瑰葡萄礼盒装五斤"));
        screens.clickText("buyer_7");
        screens.waitForScreen(P2PMessageActivity.class);
        // On the card the title is cut to its first eight characters plus "...", while the
        // recent-chats list above shows it whole.
        screens.waitFor("the goods card", () -> shows("阳光玫瑰葡萄礼盒...") && shows("¥88.00"));
        screens.type(R.id.editTextMessage, "有货, 今天发");
        screens.click(R.id.buttonSendMessage);
        // imHolds declares InterruptedException, which a BooleanSupplier cannot throw, so it is
        // rethrown as an assertion failure.
        screens.waitFor("the reply on the server", () -> {
            try {
                return NoticeFixtures.imHolds(server, SELLER_IM, "buyer_7", "有货, 今天发");
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        // The reply counts as sent once its text shows and the sending-status text is gone.
        screens.waitFor("the reply sent", () -> shows("有货, 今天发") && !shows("发送中"));
    }

    @Test
    public void goodsCardWithoutATitleStillShowsItsPrice() {
        logInSynced();
        // The attach object has no action_title, only a price.
        Backend.call(server, "POST", "nim/admin/send", null, ShopServer.obj("from", "buyer_7", "to", SELLER_IM, "type", "custom", "content", "商品",
                "attach", "{\"action_price\":\"¥66.00\"}").toString());
        openRecentChats();
        // Waits on the account name, since there is no title to show.
        screens.waitFor("the buyer's chat", () -> shows("buyer_7"));
        screens.clickText("buyer_7");
        screens.waitForScreen(P2PMessageActivity.class);
        screens.waitFor("the goods card's price", () -> shows("¥66.00"));
    }
}
