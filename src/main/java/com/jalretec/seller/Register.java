/*
 * Binds item classes to their MultiType view binders, one static method per screen, each
 * registering a single mapping on the adapter it is handed. Items of the registered class in that
 * adapter are then rendered by that binder.
 */
package com.jalretec.seller;

import com.jalretec.seller.Bean.farms.FarmDynamicBean;
import com.jalretec.seller.Bean.farms.FarmListGoodsBean;
import com.jalretec.seller.Bean.farms.FarmNewsCommentBean;
import com.jalretec.seller.Bean.farms.MediaData;
import com.jalretec.seller.Bean.order.DeliverOrderBean;
import com.jalretec.seller.Bean.order.TradeOrderBean;
import com.jalretec.seller.Binder.FarmList.DynamicGoodSelectedBinder;
import com.jalretec.seller.Binder.FarmList.DynamicImgChooseBinder;
import com.jalretec.seller.Binder.FarmList.FarmListDynamicCommentBInder;
import com.jalretec.seller.Binder.FarmList.FarmListGoodsBInder;
import com.jalretec.seller.Binder.FarmList.HomeFarmDynamicBInder;
import com.jalretec.seller.Binder.Order.ExpressDetailBinder;
import com.jalretec.seller.Binder.Order.TradeOrderBinder;

import me.drakeet.multitype.MultiTypeAdapter;

public class Register {
    public static void FarmListGoodsRegister(MultiTypeAdapter multiTypeAdapter) {
        multiTypeAdapter.register(FarmListGoodsBean.class, new FarmListGoodsBInder());
    }

    public static void ImgChooseRegister(MultiTypeAdapter multiTypeAdapter) {
        multiTypeAdapter.register(MediaData.class, new DynamicImgChooseBinder());
    }

    /**
     * FarmListGoodsRegister maps FarmListGoodsBean to a different binder, so which row layout
     * those items get depends on which of the two methods an adapter was set up with.
     */
    public static void FarmDynamicGoodSelectedRegister(MultiTypeAdapter multiTypeAdapter) {
        multiTypeAdapter.register(FarmListGoodsBean.class, new DynamicGoodSelectedBinder());
    }

    public static void FarmListDynamicCommentRegister(MultiTypeAdapter multiTypeAdapter) {
        multiTypeAdapter.register(FarmNewsCommentBean.class, new FarmListDynamicCommentBInder());
    }

    public static void HomeFarmDynamicRegister(MultiTypeAdapter multiTypeAdapter) {
        // Keys are the exact nested bean classes the lists hold, here the list element type of the
        // farm-dynamic response rather than its outer bean.
        multiTypeAdapter.register(FarmDynamicBean.DataBean.ListBean.class, new HomeFarmDynamicBInder());
    }

    public static void TradeOrderRegister(MultiTypeAdapter multiTypeAdapter) {
        multiTypeAdapter.register(TradeOrderBean.DataBean.ListBean.class, new TradeOrderBinder());
    }

    public static void ExpressDetailRegister(MultiTypeAdapter multiTypeAdapter) {
        multiTypeAdapter.register(DeliverOrderBean.DataBeanX.DataBean.class, new ExpressDetailBinder());
    }
}
