/*
 * Binds comments on a farm post into list rows: avatar, author name, a formatted creation time,
 * and the comment text, which becomes a colored string prefixed with 回复 when the comment answers
 * someone. Tapping a row, only inside FarmListDynamicCommentActivity, hands the comment to that
 * activity's reply method unless the comment belongs to the signed-in user.
 */
package com.jalretec.seller.Binder.FarmList;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalretec.seller.Bean.farms.FarmNewsCommentBean;
import com.jalretec.seller.Module.Album.FarmListDynamicCommentActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.SettingUtil;
import com.jalretec.seller.Util.Util;
import com.jalretec.seller.WyServer.common.util.sys.TimeUtil;

import java.text.DecimalFormat;

import me.drakeet.multitype.ItemViewBinder;

public class FarmListDynamicCommentBInder extends ItemViewBinder<FarmNewsCommentBean, FarmListDynamicCommentBInder.ViewHolder> {
    private String TAG="FarmListDynamicCommentBInder";
    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final FarmNewsCommentBean item) {
        //设置头像
        if (item.getAvatar() != null) {
          // Loaded only when the avatar is non-null; otherwise the placeholder is set, so a
          // recycled row drops the image it last showed. Glide shows the placeholder both while
          // loading and on error, center-cropped.
          Glide.with(holder.itemView.getContext()).load(item.getAvatar()).apply(
          new RequestOptions().placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder).centerCrop()).into(holder.iv_avatar);
          } else {
          holder.iv_avatar.setImageResource(R.mipmap.icon_placeholder);
          }
          holder.tv_farmer_name.setText(item.getUsername().toString());
          // Any exception from formatting is swallowed, and an empty create skips the call; in
          // both cases the time text stays cleared.
          holder.tv_create_time.setText("");
          try {
              if (!Util.isEmptyStr(item.getCreate())) {
              holder.tv_create_time.setText(TimeUtil.getTimeFormatText(item.getCreate()));
              }
        } catch (Exception e) {

        }
        if (!Util.isEmptyStr(item.getReply_name())) {
        // Worked example: reply name "Tom" and content "hi" give "回复Tom :hi", length 9. The spans
        // then cover 0 to 2 for the two-character prefix, 2 to 5 for the name (its length 3 plus
        // 2) in #00A0FF, and 5 to 9 for " :" and the content in #3A3A3A.
        String replyText = "回复" + item.getReply_name() + " :" + item.getContent();
        SpannableString ss = new SpannableString(replyText);

//给ss对象中的指定区间设置字体颜色
          ss.setSpan(new ForegroundColorSpan(Color.parseColor("#3A3A3A")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          // The end index is the name length plus the prefix length 2, so changing the prefix text
          // means changing these offsets too.
          ss.setSpan(new ForegroundColorSpan(Color.parseColor("#00A0FF")), 2, item.getReply_name().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          ss.setSpan(new ForegroundColorSpan(Color.parseColor("#3A3A3A")), item.getReply_name().length() + 2, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          holder.tv_comment.setText(ss);
        } else {
          // Plain content with no spans when there is no reply target.
          holder.tv_comment.setText(item.getContent());
          }

          holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
          public void onClick(View view) {
          // Outside FarmListDynamicCommentActivity the click does nothing.
          if (view.getContext() instanceof FarmListDynamicCommentActivity) {

          // The item's user id becomes a string by appending "" so it can be compared with the
          // stored user id string; a match shows a toast saying one cannot reply to oneself and
          // stops.
          if (SettingUtil.getInstance().getUserId().equals(item.getUserId() + "")) {
          Toast.makeText(view.getContext(), "不能回复自己", Toast.LENGTH_SHORT).show();
          return;
          } else {
          ((FarmListDynamicCommentActivity) view.getContext()).reply(item);
        }
        }

      }
    });
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_farmlist_dynamiccomment, parent, false);
        return new ViewHolder(root);
    }
     DecimalFormat decimalFormat=new DecimalFormat("0.00");

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_avatar;
        TextView tv_farmer_name;
        TextView tv_create_time;
        TextView tv_comment;

        /**
         * Views are looked up once per inflated row and reused for every later bind of that row.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_farmer_name = itemView.findViewById(R.id.tv_farmer_name);
            tv_create_time = itemView.findViewById(R.id.tv_create_time);
            tv_comment = itemView.findViewById(R.id.tv_comment);

        }
    }
}
