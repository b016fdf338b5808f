/*
 * Backs a ListView of courier companies. Each row shows the company name, a check mark when the
 * bean is checked, and a letter header on the first row of each first-letter block. getView gets a
 * row's letter from getSectionForPosition and shows the header only if getPositionForSelection,
 * which scans the list from the top, finds that letter first at this row. updateListView swaps in
 * a new list and redraws.
 */
package com.jalretec.seller.Adapter.Order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretec.seller.Bean.order.ExpressInfoBean;
import com.jalretec.seller.Module.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能 : 快递公司 A-Z 排序列表适配器(首字母分组标题 + 名称 + 选中标记)
 * The list must already be sorted by first letter (PinyinComparator) so each letter forms one
 * block; the letter header is shown on the first row of each block.
 */
public class LifePublishSortViewAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Never null: the constructor and updateListView both replace a null list with an empty one,
     * so getCount returns 0 instead of throwing.
     */
    private List<ExpressInfoBean.DataBean> list;

    public LifePublishSortViewAdapter(Context context, List<ExpressInfoBean.DataBean> list) {
        this.mContext = context;
        this.list = list == null ? new ArrayList<>() : list;
    }

    /**
     * 功能 : 数据改变时(如搜索过滤)刷新列表
     */
    public void updateListView(List<ExpressInfoBean.DataBean> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ExpressInfoBean.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id changes whenever updateListView brings in
        // a list in a different order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a new row caches its three child views in a ViewHolder tag, and a
        // reused row reads them back. That is why every visibility below is set on both branches;
        // otherwise a recycled row would keep the previous row's header or check mark.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_express_sort, parent, false);
            holder = new ViewHolder();
            holder.tvLetter = convertView.findViewById(R.id.tv_letter);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.ivChecked = convertView.findViewById(R.id.iv_checked);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExpressInfoBean.DataBean bean = list.get(position);

        // 该行是本字母第一次出现的位置时显示字母标题
        char section = getSectionForPosition(position);
        // Example: rows with letters A, A, B show headers only at rows 0 and 2, because the lookup
        // for row 1 returns 0. Each call scans from the top, so drawing one row can cost a full
        // pass over the list.
        if (position == getPositionForSelection(section)) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(String.valueOf(section));
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(bean.getExpName());
        holder.ivChecked.setVisibility(bean.isChecked() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * 功能 : 某行的分组字母(首字母大写, 无首字母时为 '#')
     */
    private char getSectionForPosition(int position) {
        String first = list.get(position).getFirstPinYin();
        if (first == null || first.length() == 0) {
            return '#';
        }
        return Character.toUpperCase(first.charAt(0));
    }

    /**
     * 功能 : 某字母第一次出现的位置, 没有则返回 -1
     */
    public int getPositionForSelection(char section) {
        // Upper-casing the argument lets 'b' find rows grouped under 'B'. Rows with no pinyin are
        // only found by '#'.
        char target = Character.toUpperCase(section);
        for (int i = 0; i < getCount(); i++) {
            if (getSectionForPosition(i) == target) {
                return i;
            }
        }
        return -1;
    }

    static class ViewHolder {
        TextView tvLetter;
        TextView tvName;
        ImageView ivChecked;
    }
}
