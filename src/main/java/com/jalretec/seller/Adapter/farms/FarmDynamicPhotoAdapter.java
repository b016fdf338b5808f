/*
 * Binds the photo list of one feed entry to an adapter view, loading each photo with Glide into
 * one of three ImageViews in a shared row layout. Which ImageView is shown depends only on the
 * total list size, so every row of one adapter uses the same slot. getView reuses rows through a
 * ViewHolder kept as the view tag. Each bind attaches fresh click handlers that copy the current
 * list into image beans.
 */
package com.jalretec.seller.Adapter.farms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalretec.seller.Bean.farms.FarmBean;
import com.jalretec.seller.Bean.farms.FarmDynamicBean;
import com.jalretec.seller.Module.R;

import java.util.ArrayList;
import java.util.List;

public class FarmDynamicPhotoAdapter extends BaseAdapter {
    private Context context;
    private List<FarmDynamicBean.DataBean.ListBean.NewsFarmBean> mList;
    private FarmDynamicBean.DataBean.ListBean mFarmDynamicBean;
    /**
     * Shared by every load: the placeholder icon shows while a photo loads and again if it fails,
     * and centerCrop fills the view.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.icon_placeholder)
            .error(R.mipmap.icon_placeholder)
            .centerCrop();

    /**
     * The entry's news_farm list becomes the data and must be non-null, since getCount calls
     * size() on it.
     */
    public FarmDynamicPhotoAdapter(Context context, FarmDynamicBean.DataBean.ListBean mFarmDynamicBean) {
        this.context = context;
        this.mFarmDynamicBean = mFarmDynamicBean;
        this.mList = mFarmDynamicBean.getNews_farm();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the list element.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        // The first bind inflates the row and caches the three ImageViews in the tag; a recycled
        // row reads them back instead of searching the layout again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_dynamic_child, null);
            mViewHolder = new ViewHolder();
            mViewHolder.iv_photo0 = convertView.findViewById(R.id.iv_photo0);
            mViewHolder.iv_photo1 = convertView.findViewById(R.id.iv_photo1);
            mViewHolder.iv_photo2 = convertView.findViewById(R.id.iv_photo2);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Listeners are replaced on every bind because a recycled row may now stand for a
        // different position.
        mViewHolder.iv_photo0.setOnClickListener(new ImageViewClick(position, mList));
        mViewHolder.iv_photo1.setOnClickListener(new ImageViewClick(position, mList));
        mViewHolder.iv_photo2.setOnClickListener(new ImageViewClick(position, mList));
        // Slot choice by list size: 1 photo uses iv_photo0, 2 or 4 use iv_photo1, and any other
        // count, such as 3 or 5, uses iv_photo2. The other two slots are set to GONE explicitly,
        // so a recycled row cannot keep a slot visible from an earlier size.
        if(mList.size()==1)
        {
            mViewHolder.iv_photo0.setVisibility(View.VISIBLE);
            mViewHolder.iv_photo1.setVisibility(View.GONE);
            mViewHolder.iv_photo2.setVisibility(View.GONE);
            Glide.with(context).load(mList.get(position).getImage()).apply(options).into(mViewHolder.iv_photo0);
        }
        else if(mList.size()==4||mList.size()==2)
        {
            mViewHolder.iv_photo0.setVisibility(View.GONE);
            mViewHolder.iv_photo1.setVisibility(View.VISIBLE);
            mViewHolder.iv_photo2.setVisibility(View.GONE);
            Glide.with(context).load(mList.get(position).getImage()).apply(options).into(mViewHolder.iv_photo1);
        }
        else
        {
            mViewHolder.iv_photo0.setVisibility(View.GONE);
            mViewHolder.iv_photo1.setVisibility(View.GONE);
            mViewHolder.iv_photo2.setVisibility(View.VISIBLE);
            Glide.with(context).load(mList.get(position).getImage()).apply(options).into(mViewHolder.iv_photo2);
        }
        return convertView;
    }

    public class ViewHolder {
        public ImageView iv_photo0, iv_photo1, iv_photo2;
    }

    /**
     * Swaps in a new list and redraws; getCount and the slot choice then follow the new size.
     */
    public void update(List<FarmDynamicBean.DataBean.ListBean.NewsFarmBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Click handler holding the position and the list captured at bind time.
     */
    class ImageViewClick implements View.OnClickListener {
        int position;
        List<FarmDynamicBean.DataBean.ListBean.NewsFarmBean> mList;
        List<FarmBean.DataBean.ImageFarmBean> photoList=new ArrayList<>();
        Context context;

        public ImageViewClick(int position, List<FarmDynamicBean.DataBean.ListBean.NewsFarmBean> mList) {
            this.context = context;
            this.mList = mList;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Clearing first keeps repeated clicks from appending the same photos again; photoList
            // ends with one ImageFarmBean per list entry, in list order.
            photoList.clear();
            for(int i=0;i<mList.size();i++)
            {
                FarmBean.DataBean.ImageFarmBean imageBean=new FarmBean.DataBean.ImageFarmBean();
                imageBean.setImage(mList.get(i).getImage());
                photoList.add(imageBean);
            }
        }
    }
}
