/*
 * Compares two item lists for DiffUtil so a RecyclerView adapter gets only the changed rows
 * instead of a full refresh. Callers use the static notifyDataSetChanged, which builds a private
 * instance, computes the diff with move detection on, and dispatches the inserts, removals, moves
 * and changes to the adapter. Goods rows are matched by id and count as unchanged when status,
 * inventory and sale counts all match.
 */
package com.jalretec.seller.Adapter;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import com.jalretec.seller.Bean.Goods.GoodsSpListBean;

import java.util.List;

/**
 * Items are compared according to the type given at creation. Only TYPE_GOODS_SP_LIST is handled, and
 * any other type treats every item as changed.
 */
public class DiffCallback extends DiffUtil.Callback {
    private List oldList;
    private List newList;
    private int type;
    public static final int TYPE_GOODS_SP_LIST=1;


    /**
     * Private so instances exist only inside notifyDataSetChanged; the lists are held as given and
     * read while the diff runs.
     */
    private DiffCallback(List oldList, List newList, int type){
        this.oldList=oldList;
        this.newList=newList;
        this.type=type;
    }

    /**
     * The diff runs synchronously on the calling thread, and DiffUtil expects the adapter to
     * already hold newList, since the dispatched events describe how oldList became newList.
     */
    public static void notifyDataSetChanged(List oldList, List newList, int type, RecyclerView.Adapter adapter){
         DiffUtil.calculateDiff(new DiffCallback(oldList, newList, type), true).dispatchUpdatesTo(adapter);
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so passing null for oldList reports every new item as
        // inserted.
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A wrong element type or an out-of-range index is swallowed and falls through to false,
        // so such rows are diffed as removed and reinserted.
        try {
            switch (type) {
                case TYPE_GOODS_SP_LIST:
                    return ((GoodsSpListBean.DataBean.ListBean) oldList.get(oldItemPosition)).getId()
                            == ((GoodsSpListBean.DataBean.ListBean) newList.get(newItemPosition)).getId();
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        try {
            switch (type) {
                case TYPE_GOODS_SP_LIST:
                    // areItemsTheSame checks only ids; here a matched row is redrawn when any of
                    // status, inventory_nums or saleNums differs, e.g. the same id with inventory
                    // 5 then 4 gives false and a change event.
                    return ((GoodsSpListBean.DataBean.ListBean) oldList.get(oldItemPosition)).getStatus()
                            == ((GoodsSpListBean.DataBean.ListBean) newList.get(newItemPosition)).getStatus() &&
                            ((GoodsSpListBean.DataBean.ListBean) oldList.get(oldItemPosition)).getInventory_nums()
                                    == ((GoodsSpListBean.DataBean.ListBean) newList.get(newItemPosition)).getInventory_nums() &&
                            ((GoodsSpListBean.DataBean.ListBean) oldList.get(oldItemPosition)).getSaleNums()
                                    == ((GoodsSpListBean.DataBean.ListBean) newList.get(newItemPosition)).getSaleNums() ;
                 default:
                     break;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
