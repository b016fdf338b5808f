/*
 * Shows an ActionAttachment as a product card bubble in the message list. The base class inflates
 * the layout named by getContentResId, then inflateContentView looks up the image, title, price
 * and root views and picks the left or right bubble background. bindContentView fills those views
 * from the message's attachment and wires a click on the card to onItemClick, which does nothing
 * here.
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

public class ActionMsgViewHolder extends MsgViewHolderBase {

    private ImageView imgView;
    private TextView txtInfo;
    private TextView txtPrice;
    private RelativeLayout rlRoot;
    private ActionAttachment goodsAttachment;

    public ActionMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    //初始化视图，并按收发方向设置气泡背景
    private void initViewByType(int type) {
        // Only type 0 is handled; any other value leaves every view field null.
        if (type == 0) {
            imgView = findViewById(R.id.img_goods_nim_message_info);
            txtInfo = findViewById(R.id.txt_info);
            txtPrice = findViewById(R.id.txt_price);
            this.rlRoot = findViewById(R.id.rl_root);

            if (isReceivedMessage()) {
                // Received messages use the left bubble with the wider 15dp padding on the left;
                // sent messages mirror this with 15dp on the right.
                this.rlRoot.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
                this.rlRoot.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
            } else {
                this.rlRoot.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
                this.rlRoot.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(15), ScreenUtil.dip2px(8));
            }
        }
    }

    /**
     * Empty, so tapping the card has no effect unless a subclass overrides this.
     */
    @Override
    protected void onItemClick() {

    }

    @Override
    protected void bindContentView() {
        goodsAttachment = (ActionAttachment) message.getAttachment();
        // Exceptions here are swallowed, so a bad attachment leaves the card partly bound instead
        // of failing the row; a missing title shows as an empty one.
        try {
            if (goodsAttachment != null) {
                String title = goodsAttachment.getTitle();
                // Titles over nine characters are cut to their first eight plus "...", so a
                // 12-character title shows 8 characters and the ellipsis; a title of exactly nine
                // is kept whole.
                if (title != null && title.length() > 9) {
                    title = goodsAttachment.getTitle().substring(0, 8) + "...";
                }
                txtInfo.setText(title);
                txtPrice.setText(goodsAttachment.getPrice());
                // Loads the image center-cropped into imgView, passing the two mipmap resources as
                // the loader's fallback images.
                ImageLoader.loadCenterCrop(context, goodsAttachment.getImgUrl(), imgView, R.mipmap.empty, R.mipmap.icon_no_pic);

                //  设置事件
                rlRoot.setOnClickListener(v -> onItemClick());
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_custom_message_url;
    }

    @Override
    protected void inflateContentView() {
        // Type 0 is the only variant initViewByType sets up.
        initViewByType(0);
    }

}
