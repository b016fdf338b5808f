/*
 * Binds a Notice to a row, filling its time, content, title and image; a null pointer while
 * setting the texts is swallowed so the image still loads.
 */
package com.jalretec.seller.Adapter.Notice;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalretec.seller.Adapter.BaseHolderAdapter;
import com.jalretec.seller.Bean.Notice.Notice;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.ImageLoader;
import com.jalretec.seller.Util.Util;

import java.util.List;

public class NoticeAdapter extends BaseHolderAdapter {

    public NoticeAdapter(int layoutId, List<Object> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        Notice notice = (Notice) item;

        TextView txt_time = helper.getView(R.id.txt_time);      // 时间
        TextView txt_name = helper.getView(R.id.txt_name);        // 名称
        TextView txt_order = helper.getView(R.id.txt_order);      // 订单号
        ImageView img_goods = helper.getView(R.id.img_goods);    // 商品图片

        // If any of these three steps throws NullPointerException, the rest of the block is
        // skipped and the exception ignored. Texts not yet set keep what the reused row showed,
        // and the image load below still runs.
        try {
            txt_time.setText(notice.getTime());
            // The content is passed through Util.getString with 28 into the name view, and the
            // title goes into the order view.
            txt_name.setText(Util.getString(notice.getContent(), 28));
            txt_order.setText(notice.getTitle());
        } catch (NullPointerException npe) {
            // 发生异常时，不能显示
        }

        ImageLoader.loadCenterCrop(helper.itemView.getContext(), notice.getImg(), img_goods, R.mipmap.empty);
    }
}
