/*
 * Binds each ImgChoose tile of an image-picking grid, where isAdd() false marks the add tile and
 * true marks a chosen image. Tapping the add tile opens the Album picker with the earlier picks
 * pre-checked. The picker's result replaces the adapter's whole item list with one tile per picked
 * file, plus an add tile while under the limit. Tapping an image opens it in the Album gallery.
 * The delete icon removes the tile at the same position from both the adapter list and the stored
 * picker selection, so the two lists must stay in the same order.
 */
package com.jalretec.seller.Binder.FarmList;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.jalretec.seller.Bean.farms.ImgChoose;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.UI.WidgetUI;
import com.jalretec.seller.Util.ImageLoader;
import com.jalretec.seller.Util.Util;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;

public class ImgChooseViewBinder extends ItemViewBinder<ImgChoose, ImgChooseViewBinder.ViewHolder> {

    /**
     * The adapter's current item list, which the delete listener removes from.
     */
    private List<ImgChoose> list;
    /**
     * The last picker result: null until the picker first returns, then passed back as the checked
     * list.
     */
    private ArrayList<AlbumFile> mAlbumFiles;

    @NonNull
    @Override
    protected ImgChooseViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_img_select, viewGroup, false);
        return new ImgChooseViewBinder.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ImgChooseViewBinder.ViewHolder viewHolder, @NonNull final ImgChoose imgChoose) {
        // Read again on every bind because selectImage swaps in a new Items object, and a
        // reference kept from earlier would point at a list the grid no longer shows.
        list = (List<ImgChoose>) getAdapter().getItems();
        final Context context = viewHolder.itemView.getContext();
        // The add tile shows the add icon and never a delete icon.
        if (!imgChoose.isAdd()) {
            viewHolder.imageView.setImageResource(R.mipmap.pic_add);
            viewHolder.imageDelete.setVisibility(View.GONE);
        } else {
            // A chosen tile without a URL gets the placeholder icon and, having nothing to delete,
            // no delete icon.
            if (Util.isEmptyStr(imgChoose.getUrl())) {
                viewHolder.imageView.setImageResource(R.mipmap.icon_addpic);
                viewHolder.imageDelete.setVisibility(View.GONE);
            } else {
                ImageLoader.loadCenterCrop(context, imgChoose.getUrl(), viewHolder.imageView,
                        R.mipmap.strawberry_one);
                viewHolder.imageDelete.setVisibility(View.VISIBLE);
            }
            Log.e("ImgChooseViewBinder", imgChoose.getUrl());
        }
       // The tile's kind is read when the tap happens, from the item this view was last bound to.
       viewHolder.imageView.setOnClickListener(view -> {
           if (!imgChoose.isAdd()
           ) {
               selectImage(context);
           } else {
               showImage(context, imgChoose.getUrl());
           }
       });
       viewHolder.imageDelete.setOnClickListener(view -> {
           // A second tap while the tile is leaving finds no position.
           if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
           // The picker's selection lists the images in the grid's order, so the deleted one
           // leaves it too and is not checked again when the picker reopens.
           if (mAlbumFiles != null) mAlbumFiles.remove(viewHolder.getAdapterPosition());
           list.remove(viewHolder.getAdapterPosition());
           // Only the removed tile is animated out instead of the whole grid being rebound.
           getAdapter().notifyItemRemoved(viewHolder.getAdapterPosition());
       });
    }
   /**
    * Opens a multiple-choice picker with the camera enabled, two columns and at most five
    * selections.
    */
   private void selectImage(Context context) {
       Album.image(context)
               .multipleChoice()
               .camera(true)
               .columnCount(2)
               .selectCount(5)
               .checkedList(mAlbumFiles)
               .widget(WidgetUI.LightBuild(context))
               .onResult(mAlbumFiles -> {
                   // Kept so the next open pre-checks these files and so deletes can remove by
                   // grid position.
                   this.mAlbumFiles = mAlbumFiles;
                   // Builds a new list in the picker's order, e.g. three picked files give three
                   // image tiles plus the add tile (four items), while five give five tiles and no
                   // add tile.
                   Items items = new Items();
                   for (AlbumFile bean : mAlbumFiles) {
                       ImgChoose imgChoose = new ImgChoose();
                       imgChoose.setAdd(true);
                       imgChoose.setUrl(bean.getPath());
                       items.add(imgChoose);
                   }
                   // The add tile is appended only while fewer than the 5 images the picker
                   // allows are chosen.
                   if (items.size()<5){
                       ImgChoose imgChoose = new ImgChoose();
                       imgChoose.setAdd(false);
                       items.add(imgChoose);
                   }
                   getAdapter().setItems(items);
                   // The whole list was replaced, so every tile is rebound.
                   getAdapter().notifyDataSetChanged();
               }).onCancel(result -> Util.showToastLong("已取消")).start();
   }
    /**
     * Opens the gallery on just the tapped image; its result callback does nothing.
     */
    private void showImage(Context context, String url) {
        ArrayList<String> list = new ArrayList<>();
        list.add(url);

        Album.gallery(context)
                .checkedList(list)
                .widget(WidgetUI.LightBuild(context))
                .onResult(result -> {

                }).start();
    }


    /**
     * Holds the tile's image view and its delete icon, looked up once per inflated tile.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView imageDelete;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_choose);
            imageDelete = itemView.findViewById(R.id.img_delete);
        }
    }
}
