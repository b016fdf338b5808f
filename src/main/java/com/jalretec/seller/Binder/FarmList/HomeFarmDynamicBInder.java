/*
 * Binds a farm-dynamic post into a list row, with a media area, date, text, farm name and like and
 * comment counts. The media area is rebuilt on each bind from one of several child layouts, chosen
 * by whether the post has a video thumbnail and, if not, how many photos it has. Click listeners
 * route taps to other screens. A photo or row tap opens either a video content screen or an image
 * gallery at the tapped index. A comment tap opens a comment screen with the post id, and a like
 * tap only shows a toast.
 */
package com.jalretec.seller.Binder.FarmList;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalretec.seller.App.BaseApplication;
import com.jalretec.seller.Bean.farms.DynamicDiscoveryBean;
import com.jalretec.seller.Bean.farms.FarmBean;
import com.jalretec.seller.Bean.farms.FarmDynamicBean;
import com.jalretec.seller.Module.Album.FarmDynamicImagesActivity;
import com.jalretec.seller.Module.Album.FarmListDynamicCommentActivity;
import com.jalretec.seller.Module.Album.Foods.FoodsVideoContentActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.Util;
import com.jalretec.seller.WyServer.common.util.sys.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class HomeFarmDynamicBInder extends ItemViewBinder<FarmDynamicBean.DataBean.ListBean, HomeFarmDynamicBInder.ViewHolder> {

    /**
     * These Glide options are shared by every image load in this binder: the placeholder shows
     * while loading and on error, and images are center-cropped.
     */
    private RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.icon_placeholder)
            .error(R.mipmap.icon_placeholder)
            .centerCrop();

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_home_farmdynamic, viewGroup, false);
        return new ViewHolder(root);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindViewHolder(ViewHolder holder, FarmDynamicBean.DataBean.ListBean bean) {
        final Context context = holder.itemView.getContext();
        // The container is emptied and hidden before rebuilding, because holders are recycled and
        // otherwise the previous post's media would stay or pile up under the new child.
        holder.rl_photos.removeAllViews();
        holder.rl_photos.setVisibility(View.GONE);
        View childView = null;
        // A video takes precedence over photos: a post with both a video thumbnail and photos
        // shows only the thumbnail, with the play overlay.
        if (!Util.isObjectEmpty(bean.getNews_video()) && !Util.isEmptyStr(bean.getNews_video().getThumbnail())) {
            bean.getNews_video().setThumbnail(bean.getNews_video().getThumbnail());
            // The child is inflated with no parent and added to the container afterwards.
            childView = LayoutInflater.from(context).inflate(R.layout.item_home_dynamic_child, null);
            RelativeLayout rl_play = childView.findViewById(R.id.rl_play);
            ImageView iv_play = childView.findViewById(R.id.iv_play);
            ImageView iv_photo0 = childView.findViewById(R.id.iv_photo0);
            Glide.with(context).load(bean.getNews_video().getThumbnail()).apply(options).into(iv_photo0);
            holder.rl_photos.addView(childView);
            holder.rl_photos.setVisibility(View.VISIBLE);
            rl_play.setVisibility(View.VISIBLE);
            iv_play.setVisibility(View.VISIBLE);

            // All three views pass index 0; because this post has a thumbnail, ImageViewClick
            // sends these taps to the video screen rather than the gallery.
            rl_play.setOnClickListener(new ImageViewClick(0, bean));
            iv_play.setOnClickListener(new ImageViewClick(0, bean));
            iv_photo0.setOnClickListener(new ImageViewClick(0, bean));
            holder.tv_photos_count.setText("共一张");
        } else if (bean.getNews_farm() != null && !bean.getNews_farm().isEmpty()) {
            // The layout is chosen by photo count. One photo uses the single layout with the play
            // overlay hidden, two and three use their own layouts, and more than three use a
            // four-image layout. For example, seven photos show the first four.
            if (bean.getNews_farm().size() == 1) {
                childView = LayoutInflater.from(context).inflate(R.layout.item_home_dynamic_child, null);
                RelativeLayout rl_play = childView.findViewById(R.id.rl_play);
                ImageView iv_play = childView.findViewById(R.id.iv_play);
                ImageView iv_photo0 = childView.findViewById(R.id.iv_photo0);
                Glide.with(context).load(bean.getNews_farm().get(0).getImage()).apply(options).into(iv_photo0);
                iv_photo0.setOnClickListener(new ImageViewClick(0, bean));
                rl_play.setVisibility(View.GONE);
                iv_play.setVisibility(View.GONE);
            } else if (bean.getNews_farm().size() == 2) {
                childView = LayoutInflater.from(context).inflate(R.layout.item_home_dynamic_child1, null);
                ImageView iv_photo0 = childView.findViewById(R.id.iv_photo0);
                Glide.with(context).load(bean.getNews_farm().get(0).getImage()).apply(options).into(iv_photo0);
                ImageView iv_photo1 = childView.findViewById(R.id.iv_photo1);
                Glide.with(context).load(bean.getNews_farm().get(1).getImage()).apply(options).into(iv_photo1);
                iv_photo0.setOnClickListener(new ImageViewClick(0, bean));
                iv_photo1.setOnClickListener(new ImageViewClick(1, bean));
            } else if (bean.getNews_farm().size() == 3) {
                childView = LayoutInflater.from(context).inflate(R.layout.item_home_dynamic_child2, null);
                ImageView iv_photo0 = childView.findViewById(R.id.iv_photo0);
                Glide.with(context).load(bean.getNews_farm().get(0).getImage()).apply(options).into(iv_photo0);
                ImageView iv_photo1 = childView.findViewById(R.id.iv_photo1);
                Glide.with(context).load(bean.getNews_farm().get(1).getImage()).apply(options).into(iv_photo1);
                ImageView iv_photo2 = childView.findViewById(R.id.iv_photo2);
                Glide.with(context).load(bean.getNews_farm().get(2).getImage()).apply(options).into(iv_photo2);

                iv_photo0.setOnClickListener(new ImageViewClick(0, bean));
                iv_photo1.setOnClickListener(new ImageViewClick(1, bean));
                iv_photo2.setOnClickListener(new ImageViewClick(2, bean));
            } else if (bean.getNews_farm().size() > 3) {
                childView = LayoutInflater.from(context).inflate(R.layout.item_home_dynamic_child3, null);
                ImageView iv_photo0 = childView.findViewById(R.id.iv_photo0);
                Glide.with(context).load(bean.getNews_farm().get(0).getImage()).apply(options).into(iv_photo0);
                ImageView iv_photo1 = childView.findViewById(R.id.iv_photo1);
                Glide.with(context).load(bean.getNews_farm().get(1).getImage()).apply(options).into(iv_photo1);
                ImageView iv_photo2 = childView.findViewById(R.id.iv_photo2);
                Glide.with(context).load(bean.getNews_farm().get(2).getImage()).apply(options).into(iv_photo2);
                ImageView iv_photo3 = childView.findViewById(R.id.iv_photo3);
                Glide.with(context).load(bean.getNews_farm().get(3).getImage()).apply(options).into(iv_photo3);

                iv_photo0.setOnClickListener(new ImageViewClick(0, bean));
                iv_photo1.setOnClickListener(new ImageViewClick(1, bean));
                iv_photo2.setOnClickListener(new ImageViewClick(2, bean));
                iv_photo3.setOnClickListener(new ImageViewClick(3, bean));
            }
            if (null != childView) {
                holder.rl_photos.addView(childView);
                holder.rl_photos.setVisibility(View.VISIBLE);
            }
            // The count text uses the full list size, not the number of images shown, so seven
            // photos display a count of 7 under four images.
            holder.tv_photos_count.setText("共" + bean.getNews_farm().size() + "张");
        } else {
            // When there is neither a video thumbnail nor any photo, the count text is cleared and
            // the container stays hidden.
            holder.tv_photos_count.setText("");
            holder.rl_photos.setVisibility(View.GONE);
        }
        // The date is cleared first, so an empty or unparsable create time shows no date rather
        // than an earlier bind's.
        holder.tv_date.setText("");
        try {
            String create = bean.getCreate();//发布时间
            if (!Util.isEmptyStr(create)) {
                // The create string is converted to a long and then formatted; an exception from
                // either step is caught below, which leaves the date empty.
                holder.tv_date.setText(TimeUtil.getFormatTime(TimeUtil.convert2long(bean.getCreate())));
            }
        } catch (Exception e) {
        }
        holder.tv_content.setText(bean.getContent());
        holder.tv_place.setText(bean.getFarm_name());
        // Appending "" turns the counts into text, so the String overload of setText is always
        // used.
        holder.tv_like_count.setText(bean.getPraise() + "");
        holder.tv_comment_count.setText(bean.getComment_count() + "");

        // The icon and the count text share the same behaviour; fresh listeners are made on every
        // bind, so they point at the post now bound to this holder.
        holder.tv_like_count.setOnClickListener(new LikeListener(bean, holder));
        holder.iv_like.setOnClickListener(new LikeListener(bean, holder));
        holder.tv_comment_count.setOnClickListener(new CommentListener(bean, holder));
        holder.iv_comment.setOnClickListener(new CommentListener(bean, holder));
        // A tap on the row itself acts like a tap on the first image.
        holder.itemView.setOnClickListener(new ImageViewClick(0, bean));
    }

    class LikeListener implements View.OnClickListener {
        FarmDynamicBean.DataBean.ListBean bean;
        ViewHolder holder;

        public LikeListener(FarmDynamicBean.DataBean.ListBean bean, ViewHolder holder) {
            this.holder = holder;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // The toast uses the application context, so it does not depend on the tapped view's
            // context.
            Toast.makeText(BaseApplication.AppContext, "不能给自己点赞", Toast.LENGTH_SHORT).show();
        }
    }

    class CommentListener implements View.OnClickListener {
        FarmDynamicBean.DataBean.ListBean bean;
        ViewHolder holder;

        public CommentListener(FarmDynamicBean.DataBean.ListBean bean, ViewHolder holder) {
            this.holder = holder;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(v.getContext(), FarmListDynamicCommentActivity.class);
            // The comment screen receives the post id under the "farm_new" key.
            intent.putExtra("farm_new", bean.getId());
            v.getContext().startActivity(intent);
        }
    }


    /**
     * Holds the tapped index and the post. On click it builds a photo list and chooses the target
     * screen from whether the post has a video thumbnail.
     */
    class ImageViewClick implements View.OnClickListener {
        Context context;
        int position;
        List<FarmDynamicBean.DataBean.ListBean.NewsFarmBean> mList;
        List<FarmBean.DataBean.ImageFarmBean> photoList = new ArrayList<>();
        private FarmDynamicBean.DataBean.ListBean mFarmDynamicBean;

        public ImageViewClick(int position, FarmDynamicBean.DataBean.ListBean mFarmDynamicBean) {
            this.context = context;
            this.mFarmDynamicBean = mFarmDynamicBean;
            // The photo list is read once at construction and may be null for posts without
            // photos, which onClick checks.
            this.mList = mFarmDynamicBean.getNews_farm();
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The list is cleared on each click because the same listener can be tapped
            // repeatedly; otherwise three photos tapped twice would grow to six entries.
            photoList.clear();
            // items without photos have no image list
            if (mList != null) {
                for (int i = 0; i < mList.size(); i++) {
                    FarmBean.DataBean.ImageFarmBean mFarmBean = new FarmBean.DataBean.ImageFarmBean();
                    mFarmBean.setImage(mList.get(i).getImage());
                    photoList.add(mFarmBean);
                }
            }

            Intent intent;
            // This is the same video test used when binding, so the screen that opens matches what
            // the row shows.
            if (!Util.isObjectEmpty(mFarmDynamicBean.getNews_video()) && !Util.isEmptyStr(mFarmDynamicBean.getNews_video().getThumbnail())) {
                intent = new Intent(v.getContext(), FoodsVideoContentActivity.class);
                // The video screen gets a DynamicDiscoveryBean holding the post's video fields,
                // text, counts, creation time and like state. The video flag on the bean is set to
                // 1, and the "type" extra is 1.
                DynamicDiscoveryBean discoveryBean = new DynamicDiscoveryBean();
                discoveryBean.setImage(mFarmDynamicBean.getNews_video().getThumbnail());
                discoveryBean.setName(mFarmDynamicBean.getNews_video().getName());
                discoveryBean.setSize(mFarmDynamicBean.getNews_video().getSize());
                discoveryBean.setId(mFarmDynamicBean.getId());
                discoveryBean.setVideo(1);
                discoveryBean.setThumbnail(mFarmDynamicBean.getNews_video().getThumbnail());
                discoveryBean.setVideoUrl(mFarmDynamicBean.getNews_video().getFile());
                discoveryBean.setLikecount(mFarmDynamicBean.getPraise());
                discoveryBean.setCommentcount(mFarmDynamicBean.getComment_count());
                discoveryBean.setTitle(mFarmDynamicBean.getContent());
                discoveryBean.setCreate(mFarmDynamicBean.getCreate());
                discoveryBean.setIs_praise(mFarmDynamicBean.isIs_praised());
                intent.putExtra("videoBean", discoveryBean);
                intent.putExtra("type", 1);
            } else {
                intent = new Intent(v.getContext(), FarmDynamicImagesActivity.class);
                // The gallery gets the tapped index and the whole post bean, so it can start at
                // the photo that was tapped.
                intent.putExtra("position", position);
                intent.putExtra("farmDynamicBean", mFarmDynamicBean);
            }
            v.getContext().startActivity(intent);
            // The cast fails when the view's context is not an Activity; the exception is
            // swallowed and the screen opens without the custom slide animation.
            try {
                ((Activity) v.getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_no);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Looks up the row's views once per inflated layout; rl_photos is the container whose child is
     * replaced on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_photos;
        TextView tv_date;
        TextView tv_content;
        TextView tv_place;
        TextView tv_like_count;
        TextView tv_comment_count;
        ImageView iv_like;
        ImageView iv_comment;
        TextView tv_photos_count;

        ViewHolder(View itemView) {
            super(itemView);
            rl_photos = itemView.findViewById(R.id.rl_photos);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_place = itemView.findViewById(R.id.tv_place);
            tv_like_count = itemView.findViewById(R.id.tv_like_count);
            tv_comment_count = itemView.findViewById(R.id.tv_comment_count);
            iv_like = itemView.findViewById(R.id.iv_like);
            iv_comment = itemView.findViewById(R.id.iv_comment);
            tv_photos_count = itemView.findViewById(R.id.tv_photos_count);
        }
    }
}
