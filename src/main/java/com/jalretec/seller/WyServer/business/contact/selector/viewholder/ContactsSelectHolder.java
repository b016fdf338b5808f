/*
 * Renders one contact row in a selection list. inflate builds the row and caches its avatar, name
 * and checkbox views plus the row's original background, and refresh then fills them for a
 * position. In multi-select mode refresh asks the adapter whether the row is enabled and, when the
 * adapter is a ContactSelectAdapter, whether it is selected. From that it picks a grey, green or
 * empty checkbox image; in single mode the checkbox is hidden. inflate must run before refresh,
 * since refresh uses the cached views and background.
 */
package com.jalretec.seller.WyServer.business.contact.selector.viewholder;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretec.seller.Module.R;
import com.jalretec.seller.WyServer.api.NimUIKit;
import com.jalretec.seller.WyServer.business.contact.core.item.ContactItem;
import com.jalretec.seller.WyServer.business.contact.core.model.ContactDataAdapter;
import com.jalretec.seller.WyServer.business.contact.core.model.IContact;
import com.jalretec.seller.WyServer.business.contact.core.viewholder.AbsContactViewHolder;
import com.jalretec.seller.WyServer.business.contact.selector.adapter.ContactSelectAdapter;
import com.jalretec.seller.WyServer.common.ui.imageview.HeadImageView;

public class ContactsSelectHolder extends AbsContactViewHolder<ContactItem> {

    /**
     * Set once at construction; decides whether refresh shows and styles the checkbox.
     */
    final private boolean multi;

    private HeadImageView image;
    private TextView nickname;
    private ImageView select;
    /**
     * Captured in inflate so enabled rows can restore the layout's own background after a disabled
     * refresh painted it transparent.
     */
    private android.graphics.drawable.Drawable defaultBackground;

    public ContactsSelectHolder() {
        this(false);
    }

    /**
     * Package-private, so code outside this package can only get single-select holders through the
     * public constructor.
     */
    ContactsSelectHolder(boolean multi) {
        this.multi = multi;
    }

    /**
     * Uses setBackground on API 16 and later and falls back to setBackgroundDrawable on older
     * releases.
     */
    private void setBackground(View view, Drawable background){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(background);
        }else{
            view.setBackgroundDrawable(background);
        }
    }

    @Override
    public View inflate(LayoutInflater layoutInflater) {
        View contentView = layoutInflater.inflate(R.layout.nim_contacts_select_item, null);
        defaultBackground=contentView.getBackground();
        image = (HeadImageView) contentView.findViewById(R.id.img_head);
        nickname =  (TextView) contentView.findViewById(R.id.tv_nickname);
        select =  (ImageView) contentView.findViewById(R.id.imgSelect);
        return contentView;
    }

    @Override
    public void refresh(ContactDataAdapter contactAdapter, int position, ContactItem item) {
        if (multi) {
            boolean disabled = !contactAdapter.isEnabled(position);
            // Adapters that are not ContactSelectAdapter never report a row as checked, so their
            // enabled rows all show the unchecked box.
            boolean checked = contactAdapter instanceof ContactSelectAdapter
                    ? ((ContactSelectAdapter) contactAdapter).isSelected(position) : false;

            select.setVisibility(View.VISIBLE);
            // A disabled row gets the grey checked box whatever its selection state, plus a
            // transparent background.
            if (disabled) {
                select.setBackgroundResource(
                        com.netease.nim.uikit.R.drawable.nim_contact_checkbox_checked_grey);
                getView().setBackgroundColor(context.getResources().getColor(
                        com.netease.nim.uikit.R.color.transparent));
            } else {
                if (checked) {
                    setBackground(getView(), defaultBackground);
                    select.setBackgroundResource(
                            com.netease.nim.uikit.R.drawable.nim_contact_checkbox_checked_green);
                } else {
                    setBackground(getView(), defaultBackground);
                    select.setBackgroundResource(
                            com.netease.nim.uikit.R.drawable.nim_contact_checkbox_unchecked);
                }
            }
        } else {
            // Single mode hides the checkbox and leaves the row background as it is.
            select.setVisibility(View.GONE);
        }

        // 内容
        IContact contact = item.getContact();

        // 昵称
        nickname.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        nickname.setText(contact.getDisplayName());

        // 联系人类型：1、3 加载好友头像，2 加载群头像
        if (contact.getContactType() == 1
                || contact.getContactType() == 3) {
            nickname.setText(contact.getDisplayName());
            image.loadBuddyAvatar(contact.getContactId());
        } else if (contact.getContactType() == 2) {
            // Looks the team up by the contact id through the kit's team provider and passes the
            // result to the avatar loader.
            image.loadTeamIconByTeam(NimUIKit.getTeamProvider().getTeamById(contact.getContactId()));
        }
        image.setVisibility(View.VISIBLE);
    }
}
