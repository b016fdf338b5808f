/*
 * Fragment that lists recent chats, newest first, each with the peer's name, a preview of the last
 * message, its time and an unread badge. onResume reloads the whole list from the SDK, and between
 * loads an observer registered in onCreateView merges changed chats into the same list. Both paths
 * end in refresh, which redraws the list and toggles the empty-state text. Tapping the platform
 * notice account opens the notice list; any other chat opens a one-to-one session.
 */
package com.jalretec.seller.WyServer.business.recent;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.jalretec.seller.Module.Mine.Notice.NoticeListActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.WyServer.api.NimUIKit;
import com.jalretec.seller.WyServer.business.customMessage.ActionAttachment;
import com.jalretec.seller.WyServer.common.util.sys.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近会话: 每个会话的最后一条消息, 时间和未读数; 平台账号的会话打开通知列表
 */
public class RecentContactsFragment extends Fragment {
    /** 发送订单和售后通知的平台账号 */
    private static final String NOTICE_ACCOUNT = "jx_ysk";

    /**
     * The list is ordered newest first and holds at most one entry per contact id; both the
     * adapter and the observer read and change it.
     */
    private final List<RecentContact> items = new ArrayList<>();
    private RecyclerView.Adapter<ContactHolder> adapter;
    private TextView txtEmpty;

    /**
     * Changed chats are moved to the top. With items [A,B,C] and changes [C,D], C is removed and
     * reinserted to give [C,A,B], then D gives [D,C,A,B], so later entries in a batch end up
     * higher.
     */
    private final Observer<List<RecentContact>> recentContactObserver = changed -> {
        for (RecentContact contact : changed) {
            // Walks backwards so removing an entry does not shift indexes that are still to be
            // checked.
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).getContactId().equals(contact.getContactId())) {
                    items.remove(i);
                }
            }
            items.add(0, contact);
        }
        refresh();
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nim_recent_contacts, container, false);
        txtEmpty = view.findViewById(R.id.txt_empty);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<ContactHolder>() {
            @NonNull
            @Override
            public ContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_recent_contact_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ContactHolder holder, int position) {
                holder.bind(items.get(position));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        recyclerView.setAdapter(adapter);
        // The observer is registered only after the adapter exists, so refresh always has an
        // adapter when changes arrive.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume replaces the list with the SDK's current recent chats, dropping anything the
        // observer merged earlier.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                items.clear();
                // A failed query gives a null result, which leaves the list empty and shows the
                // empty text.
                if (result != null) {
                    items.addAll(result);
                }
                refresh();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregistered here to pair with the registration in onCreateView.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        super.onDestroyView();
    }

    private void refresh() {
        if (adapter == null) {
            // Guards calls that arrive before onCreateView has built the adapter.
            return;
        }
        adapter.notifyDataSetChanged();
        txtEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openSession(RecentContact contact) {
        // Chats with the platform notice account open the notice list instead of a chat.
        if (NOTICE_ACCOUNT.equals(contact.getContactId())) {
            ActivityUtils.startActivity(NoticeListActivity.class);
        } else {
            NimUIKit.startP2PSession(getActivity(), contact.getContactId());
        }
    }

    class ContactHolder extends RecyclerView.ViewHolder {
        private final TextView tvNickname;
        private final TextView tvMessage;
        private final TextView tvDateTime;
        private final TextView unreadNumberTip;

        ContactHolder(View itemView) {
            super(itemView);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            tvMessage = itemView.findViewById(R.id.tv_message);
            tvDateTime = itemView.findViewById(R.id.tv_date_time);
            unreadNumberTip = itemView.findViewById(R.id.unread_number_tip);
        }

        void bind(RecentContact contact) {
            // Uses the user info cached by the SDK; when it is missing or has no name, the contact
            // id is shown instead.
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(contact.getContactId());
            tvNickname.setText(userInfo != null && !TextUtils.isEmpty(userInfo.getName()) ? userInfo.getName() : contact.getContactId());
            // For an ActionAttachment the preview is its title; for every other message it is the
            // stored content text.
            tvMessage.setText(contact.getAttachment() instanceof ActionAttachment
                    ? ((ActionAttachment) contact.getAttachment()).getTitle()
                    : contact.getContent());
            tvDateTime.setText(TimeUtil.getFormatTime(contact.getTime()));
            int unread = contact.getUnreadCount();
            // The badge is hidden at zero; its text is set anyway so a recycled view never shows
            // an old count.
            unreadNumberTip.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            unreadNumberTip.setText(String.valueOf(unread));
            // A new listener is set on every bind because views are recycled across contacts.
            itemView.setOnClickListener(v -> openSession(contact));
        }
    }
}
