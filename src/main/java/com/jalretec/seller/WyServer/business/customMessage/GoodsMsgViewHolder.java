/*
 * Draws a chat row for messages whose attachment is a GoodsAttachment. getContentResId names the
 * row layout. inflateContentView finds the views and picks the left or right bubble background and
 * padding by message direction. bindContentView fills in the goods name, price and image from the
 * attachment, and it assumes the message's attachment has that type.
 */
package com.jalretec.seller.WyServer.business.customMessage;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.ImageLoader;
import com.jalretec.seller.WyServer.business.session.viewholder.MsgViewHolderBase;
import com.jalretec.seller.WyServer.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.jalretec.seller.WyServer.common.util.sys.ScreenUtil;
import com.jalretec.seller.WyServer.impl.NimUIKitImpl;

public class GoodsMsgViewHolder  extends MsgViewHolderBase {
    RelativeLayout rlRoot;
    ImageView imgView;
    TextView txtInfo;
    TextView txtPrice;

    /**
     * The attachment of the message currently bound, replaced on each bind.
     */
    GoodsAttachment goodsAttachment;

    public GoodsMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_custom_message_url;
    }

    @Override
    protected void inflateContentView() {
        imgView=findViewById(R.id.img_goods_nim_message_info);
        txtInfo=findViewById(R.id.txt_info);
        txtPrice=findViewById(R.id.txt_price);
        rlRoot=findViewById(R.id.rl_root);

        // Received messages use the left bubble with the wider 15 dp padding on the left, and sent
        // ones mirror it with 15 dp on the right, with 8 dp top and bottom either way.
        if (isReceivedMessage()) {
            rlRoot.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            rlRoot.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
        } else {
            rlRoot.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
            rlRoot.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(15), ScreenUtil.dip2px(8));
        }

    }

    @Override
    protected void bindContentView() {

        // The cast throws if the message carries any other attachment type.
        goodsAttachment = (GoodsAttachment) message.getAttachment();
        txtInfo.setText(goodsAttachment.getInfo());
        txtPrice.setText(goodsAttachment.getPrice());
       ImageLoader.loadCenterCrop(context,goodsAttachment.getImgUrl(),imgView,
               R.mipmap.empty,R.mipmap.icon_no_pic );
        rlRoot.setOnClickListener(view -> onItemClick());
   }

    @Override
    protected void onItemClick() {
    }
}
