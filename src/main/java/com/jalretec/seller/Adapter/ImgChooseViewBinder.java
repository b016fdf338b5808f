/*
 * Backs a grid for picking up to five images: each picked file shows as a thumbnail with a delete
 * button, and the last cell opens the Album picker. The picker result replaces the whole data list
 * with one ImgChoose per file plus a trailing add cell, and mAlbumFiles keeps the same files in
 * the same order so the picker can preselect them next time. Tapping a thumbnail opens a
 * single-image gallery; deleting removes the entry from both lists.
 */
package com.jalretec.seller.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.jalretec.seller.Bean.farms.ImgChoose;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.UI.WidgetUI;
import com.jalretec.seller.Util.ImageLoader;
import com.jalretec.seller.Util.Util;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class ImgChooseViewBinder extends BaseHolderAdapter {
    /**
     * Files from the last picker result, passed back as the checked list so earlier picks stay
     * selected; it stays null until the picker first returns.
     */
    private ArrayList<AlbumFile> mAlbumFiles;
    private List<Object> list;

    public ImgChooseViewBinder(int layoutResId, List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        ImgChoose imgChoose= (ImgChoose) item;
        ImageView imgChooseView = holder.getView(R.id.img_choose);
        ImageView btnDelete = holder.getView(R.id.img_delete);
        ImageView ivVideoPlay = holder.getView(R.id.iv_video_play);
        ivVideoPlay.setVisibility(View.GONE);
        int visibility = View.GONE;
        // The live data list is kept in a field so the delete listener removes from the same list
        // the adapter renders.
        list=getData();
        Context context= holder.itemView.getContext();

        // isAdd true marks a picked image and false the trailing add cell; a picked entry without
        // a URL shows the add-picture icon and keeps the delete button hidden.
        if (imgChoose.isAdd()) {
            if (!Util.isEmptyStr(imgChoose.getUrl())) {
                ImageLoader.loadCenterCrop(context,imgChoose.getUrl(),imgChooseView,R.mipmap.empty);
                visibility = View.VISIBLE;
            } else {
                imgChooseView.setImageResource(R.mipmap.icon_addpic);
            }
        }else {
            imgChooseView.setImageResource(R.mipmap.pic_add);
        }

        btnDelete.setVisibility(visibility);
        // The listener is set again on every bind, so a recycled holder acts on the item it shows
        // now.
        imgChooseView.setOnClickListener(v -> {
            if (!imgChoose.isAdd()) {
                // 添加图片
                selectImage(context);
            } else {
                // 查看图片
                showImage(context, imgChoose.getUrl());
            }
        });

        btnDelete.setOnClickListener(
                v -> {
                    // The item is removed from the picked files and from the adapter's data list
                    // before the removal is notified, at the same position; both lists hold the
                    // picks in the same order.
                    mAlbumFiles.remove(holder.getAdapterPosition());
                    list.remove(holder.getAdapterPosition());
                    notifyItemRemoved(holder.getAdapterPosition());
                });
    }

    /**
     * 显示大图
     */
    private void showImage(Context context, String path) {
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        Album.gallery(context)
                .checkedList(list)
                .widget(WidgetUI.LightBuild(context))
                .onResult(result -> {

                })
                .start();

    }

    /**
     * 选择图片
     */
    private void selectImage(Context context) {
        // Two columns, camera allowed, at most five files; the result callback below rebuilds the
        // adapter data from scratch.
        Album.image(context)
                .multipleChoice()
                .camera(true)
                .columnCount(2)
                .selectCount(5)
                .checkedList(mAlbumFiles)
                .widget(WidgetUI.LightBuild(context))
                .onResult(albumFiles -> {
                    // The returned list replaces the previous picks entirely, so files unchecked
                    // in the picker drop out of the grid.
                    mAlbumFiles = albumFiles;
                    Items items=new Items();
                    for (AlbumFile albumFile : mAlbumFiles) {
                        //已选择的图片
                        ImgChoose imgChooseNew=new ImgChoose();
                        imgChooseNew.setAdd(true);
                        imgChooseNew.setUrl(albumFile.getPath());
                        items.add(imgChooseNew);
                    }
                    //末尾的添加按钮
                    ImgChoose imgChoose=new ImgChoose();
                    imgChoose.setAdd(false);
                    items.add(imgChoose);
                    // setNewData swaps in the rebuilt list; e.g. three picked files give four
                    // items, with the add cell at position 3.
                    setNewData(items);
                    notifyDataSetChanged();
                })
                .onCancel(result -> {
                    Util.showToastLong("已取消");
                })
                .start();
    }
}
