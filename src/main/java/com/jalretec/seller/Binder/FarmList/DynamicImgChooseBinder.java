/*
 * Binds media tiles for a publishing screen in a multitype RecyclerView: items whose isAdd() is
 * false render as the add-picture tile, others render their image with a delete badge, plus a play
 * overlay when the mime type is video. Tapping the add tile asks the hosting
 * PublishDynamicActivity to show its bottom dialog, and tapping a picture opens PreviewActivity
 * with the whole list and the tapped index. Deleting removes the item from the adapter list and
 * from the activity's selectedImages at the same index, or asks the activity to clear all photos
 * when no real picture would remain. The two lists must therefore stay index-aligned.
 */
package com.jalretec.seller.Binder.FarmList;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.yanzhenjie.album.Album;
import com.jalretec.seller.Bean.farms.MediaData;
import com.jalretec.seller.Module.Album.PreviewActivity;
import com.jalretec.seller.Module.Album.PublishDynamicActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.UI.WidgetUI;
import com.jalretec.seller.Util.ImageLoader;
import com.jalretec.seller.Util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class DynamicImgChooseBinder extends ItemViewBinder<MediaData, DynamicImgChooseBinder.ViewHolder> {
    @NonNull
    private List<MediaData> list;
    public static String TAG = "DynamicImgChooseBinder";

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MediaData item) {
        // Unchecked cast: the adapter's items must actually be MediaData instances for later get
        // calls to succeed.
        list = (List<MediaData>) getAdapter().getItems();
        Context context = holder.itemView.getContext();
        // isAdd() false marks the add slot; true marks a chosen picture whose path is loaded.
        if (!item.isAdd()) {
            holder.imageView.setImageResource(R.mipmap.icon_addpic);
            holder.imageDelete.setVisibility(android.view.View.GONE);
        } else {
            ImageLoader.loadCenterCrop(context, item.getPath(), holder.imageView, R.mipmap.strawberry_one);
            holder.imageDelete.setVisibility(android.view.View.VISIBLE);
            Log.e("ImgChooseViewBinder", item.getPath());
        }
        // Only an exact, case-sensitive "video" mime type shows the play overlay; a null or empty
        // value hides it.
        if (!Util.isEmptyStr(item.getMimetype()) && item.getMimetype().equals("video")) {
            holder.iv_video_play.setVisibility(android.view.View.VISIBLE);
        } else {
            holder.iv_video_play.setVisibility(android.view.View.GONE);
        }

        holder.imageView.setOnClickListener(v -> {
              if (!item.isAdd()) {/*选择图片*/
                  this.selectImage(context);
              } else {
                    /*图片大图预览*/
                  Intent intent = new Intent(v.getContext(), PreviewActivity.class);
                  // The adapter position read at click time, so it follows the tile even after
                  // earlier rows were removed.
                  intent.putExtra("index", holder.getAdapterPosition());
                  intent.putExtra("dir", -1);
                  // The list is cast to Serializable, so the adapter's list object must be a
                  // serializable type such as ArrayList, or the cast throws ClassCastException.
                  intent.putExtra("selectlist", (Serializable) list);
                  intent.putExtra("TAG", TAG);
                  ActivityUtils.startActivity(intent);
              }

          });
        holder.imageDelete.setOnClickListener(view -> {
            // A second tap while the tile is leaving finds no position.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            list.get(holder.getAdapterPosition()).getPath();
            // The item leaves the shared list first, so the size checks below see the list as it
            // is after deletion.
            list.remove(holder.getAdapterPosition());
              // An empty list ends here without notifying the adapter, whether or not the host is
              // PublishDynamicActivity.
              if (list.size() == 0) {
                  if(context instanceof PublishDynamicActivity){
                      ((PublishDynamicActivity) context).clearPhoto();
                      return;
                  }else {
                      return;
                  }
              } else {
                  // Example: with [picture, add tile], deleting the picture leaves [add tile],
                  // size 1 with isAdd() false, so the activity clears all photos instead of
                  // animating one removal. This early return also skips notifyItemRemoved.
                  if(list.size()==1 && !list.get(0).isAdd()){
                      if(context instanceof PublishDynamicActivity){
                          ((PublishDynamicActivity) context).clearPhoto();
                          return;
                      }else {
                          return;
                      }
                  }else {
                      ((PublishDynamicActivity) context).selectedImages.remove(holder.getAdapterPosition());
                      // Runs after the activity's selectedImages lost the same index, which
                      // requires the context to be PublishDynamicActivity, since that cast is
                      // unchecked on this path, and its list to match the adapter's order. The
                      // position is still the pre-removal index because the adapter is notified
                      // only now.
                      getAdapter().notifyItemRemoved(holder.getAdapterPosition());
                  }

              }

          });
      }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        android.view.View root = inflater.inflate(R.layout.item_img_select, parent, false);
        return new ViewHolder(root);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        android.widget.ImageView imageView;
        android.widget.ImageView imageDelete;

        android.widget.ImageView iv_video_play;


        ViewHolder(@NonNull android.view.View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_choose);
            imageDelete = itemView.findViewById(R.id.img_delete);
            iv_video_play = itemView.findViewById(R.id.iv_video_play);
        }
    }

    /**
     * Does nothing when the host is not PublishDynamicActivity, so the add tile is inert
     * elsewhere.
     */
    private void selectImage(Context context) {
        if(context instanceof PublishDynamicActivity){
            ((PublishDynamicActivity) context).showBottomDialog();
        }else {
            return;
        }

    }

    private void showImage(Context context, String path) {
        ArrayList<String> list = new ArrayList<>();
        list.add(path);

        Album.gallery(context)
                .checkedList(list)
                .widget(WidgetUI.LightBuild(context))
                .onResult(result -> {
                        }
                ).start();
    }
}
