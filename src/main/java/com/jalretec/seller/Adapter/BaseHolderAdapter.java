/*
 * Fixes the item type of the BaseQuickAdapter base to Object with a plain BaseViewHolder, so
 * subclasses can hold a mixed item list and cast each item themselves.
 */
package com.jalretec.seller.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 自定义adapter的基类
 */
public abstract class BaseHolderAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public BaseHolderAdapter(int layoutResId, List<Object> data) {
        super(layoutResId, data);
    }
}
