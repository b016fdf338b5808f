/*
 * One-to-one chat screen for the account passed to start. It loads history backwards one page at a
 * time, first on open and again whenever the list is scrolled to the top, appends live incoming
 * messages, and sends typed text. Sent messages appear at once, and the status observer updates
 * them later. The observers are registered in initView and removed in onDestroy, while onResume
 * and onPause tell the SDK whether this chat is on screen.
 */
package com.jalretec.seller.WyServer.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.WyServer.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊会话: 历史消息(上滑加载更早的), 收到新消息, 发送文本
 */
public class P2PMessageActivity extends BaseActivity {
    private static final String EXTRA_ACCOUNT = "account";
    /**
     * A page shorter than this is read as the end of the history.
     */
    private static final int PAGE_SIZE = 20;

    private String sessionId;
    private BaseMultiItemFetchLoadAdapter adapter;
    private RecyclerView messageListView;
    private EditText editTextMessage;
    /**
     * fetching blocks overlapping history queries; noMoreOlder stops further queries once a short
     * page has been returned.
     */
    private boolean fetching;
    private boolean noMoreOlder;

    private final Observer<List<IMMessage>> incomingMessageObserver = messages -> {
        for (IMMessage message : messages) {
            // Only P2P messages from this session's account are added; the list scrolls to the
            // bottom after every batch, even when none matched.
            if (sessionId.equals(message.getSessionId()) && message.getSessionType() == SessionTypeEnum.P2P) {
                adapter.addData(message);
            }
        }
        scrollToBottom();
    };

    /**
     * Refreshes a message already in the list, such as one just sent, when its status changes.
     */
    private final Observer<IMMessage> messageStatusObserver = message -> adapter.updateData(message);

    public static void start(Context context, String account) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        // Starting from a non-activity context, such as the application context, requires a new
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.nim_message_activity;
    }

    @Override
    protected void initView() {
        sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initToolBar(toolbar, false, "");
        TextView txtTitle = findViewById(R.id.txt_title);
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(sessionId);
        // The title falls back to the account id when no cached name exists.
        txtTitle.setText(userInfo != null && !TextUtils.isEmpty(userInfo.getName()) ? userInfo.getName() : sessionId);
        findViewById(R.id.txt_back).setOnClickListener(v -> finish());

        adapter = new BaseMultiItemFetchLoadAdapter();
        messageListView = findViewById(R.id.messageListView);
        messageListView.setLayoutManager(new LinearLayoutManager(this));
        messageListView.setAdapter(adapter);
        messageListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy < 0 means an upward scroll, and canScrollVertically(-1) being false means the
                // top is reached, so older messages load only there.
                if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
                    fetchOlder();
                }
            }
        });

        editTextMessage = findViewById(R.id.editTextMessage);
        Button buttonSend = findViewById(R.id.buttonSendMessage);
        buttonSend.setOnClickListener(v -> sendText());

        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageStatusObserver, true);
        // Runs after the observers are registered so messages arriving during the first load are
        // not missed.
        fetchOlder();
    }

    /**
     * 加载比列表中最早一条更早的消息
     */
    private void fetchOlder() {
        // Once a short page has arrived, this returns at once for the rest of the activity's life.
        if (fetching || noMoreOlder) {
            return;
        }
        fetching = true;
        List<IMMessage> data = adapter.getData();
        // With an empty list, a blank message stamped one millisecond after now serves as the
        // anchor, so messages with the current time are included; otherwise the oldest loaded
        // message is the anchor.
        IMMessage anchor = data.isEmpty()
                ? MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, System.currentTimeMillis() + 1)
                : data.get(0);
        // Read before the query so that only the first load scrolls to the newest message.
        boolean first = data.isEmpty();
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, PAGE_SIZE, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        fetching = false;
                        // A failed query counts as an empty page, which also sets noMoreOlder and
                        // stops further loads.
                        List<IMMessage> older = result == null ? new ArrayList<>() : result;
                        // Getting 12 messages with a page size of 20 means the history is used up;
                        // exactly 20 allows another query.
                        noMoreOlder = older.size() < PAGE_SIZE;
                        // Hands the older page to the adapter to add above the loaded messages.
                        adapter.fetchMoreComplete(older);
                        if (first) {
                            scrollToBottom();
                        }
                    }
                });
    }

    private void sendText() {
        // Text that is empty after trimming is not sent.
        String text = editTextMessage.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, text);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        // Added right away, before the server confirms; messageStatusObserver later updates the
        // same message.
        adapter.addData(message);
        editTextMessage.setText("");
        scrollToBottom();
    }

    private void scrollToBottom() {
        if (adapter.getItemCount() > 0) {
            messageListView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While this screen is in front, the SDK is told this chat is open, and its unread count
        // is cleared each time the screen resumes.
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, SessionTypeEnum.P2P);
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, SessionTypeEnum.P2P);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reset on pause so messages that arrive while the screen is hidden count as unread again.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registrations in initView.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageStatusObserver, false);
        super.onDestroy();
    }
}
