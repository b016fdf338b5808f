/*
 * Input-panel action that sends the goods given to its constructor as a product-card custom
 * message to the current session. onClick copies the id, name, first image URL and price into an
 * ActionAttachment. It then builds a custom message for the session's account and type and hands
 * it to the base class for sending.
 */
package com.jalretec.seller.WyServer.business.customMessage;

import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.jalretec.seller.Bean.Goods.GoodsBean;
import com.jalretec.seller.WyServer.business.session.actions.BaseAction;

public class CustomAction extends BaseAction {

    private GoodsBean.DataBean goodsBean;

    public CustomAction(GoodsBean.DataBean goodsBean) {
        super(R.drawable.nim_message_plus_photo_selector, R.string.input_panel_goods);
        this.goodsBean = goodsBean;
    }

    /**
     * Leaves goodsBean null, so onClick needs an instance built with the other constructor.
     */
    public CustomAction() {
        super(R.drawable.nim_message_plus_photo_selector, R.string.input_panel_goods);
    }

    @Override
    public void onClick() {
        ActionAttachment attachment = new ActionAttachment();
        attachment.setId(goodsBean.getId() + "");
        attachment.setTitle(goodsBean.getGoods_name());
        // Takes the first image's URL, or a fixed fallback URL when the goods have no images.
        if (goodsBean.getImages().size() > 0)
            attachment.setImgUrl(((GoodsBean.DataBean.ImagesBean) goodsBean.getImages().get(0)).getImage_url());
        else
            attachment.setImgUrl("https://b-ssl.duitang.com/uploads/item/201410/24/20141024112929_xwF2H.thumb.700_0.jpeg");
        // The price gets the fullwidth yen sign in front, so a price of 25.5 is stored as ￥25.5.
        attachment.setPrice("￥" + goodsBean.getGoods_price());
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), attachment);
        sendMessage(message);
    }
}
