// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
//
// The system property "nim.server" (e.g. http://127.0.0.1:8090/) points this stand-in at a local IM server in
// place of NetEase's servers. It is read at login; without it every login fails with code 408.
// Wire protocol (JSON over HTTP):
//   POST {base}nim/login  {"accid","token"}                                  -> {"code":200} (302: wrong token)
//   GET  {base}nim/sync?accid=&token=&after=<last seq>&wait=<ms>  (long poll) -> {"code":200,
//        "msgs":[{"seq","uuid","from","to","sessionType","type","content","attach","time"}],
//        "broadcasts":[{"id","from","content","time"}]}                      (302/417/422 end the login)
//   POST {base}nim/send   {"accid","token","msg":{"uuid","to","sessionType","type","content","attach","time"}}
//                                                                             -> {"code":200,"seq":n}
package com.netease.nimlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * All state of the stand-in (login, sessions, messages, observers), static and reset by
 * {@link #init}. The single instance implements every service interface. Observers and callbacks
 * run on the main thread; HTTP runs on background threads.
 */
public final class NimCore implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve,
        UserService, UserServiceObserve {

    public static final String SERVER_PROPERTY = "nim.server";
    public static final String EXTRA_NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";

    private static final String TAG = "NIM";
    private static final int SYNC_WAIT_MS = 2000;
    private static final int RETRY_MS = 2000;
    private static final int TIMEOUT_MS = 10000;
    private static final int NOTIFICATION_ID = 0x4e494d;
    private static final Comparator<NimMessage> BY_TIME = (a, b) -> Long.compare(a.time, b.time);

    private static final NimCore INSTANCE = new NimCore();
    private static final Object LOCK = new Object();

    // Everything below is guarded by LOCK.
    private static volatile int generation;
    private static Handler main;
    private static Context context;
    private static Session session;
    private static StatusCode statusCode = StatusCode.UNLOGIN;
    private static boolean notificationOn;
    private static StatusBarNotificationConfig notificationConfig;
    private static MsgAttachmentParser parser;
    private static String chattingAccount;
    private static SessionTypeEnum chattingType;
    private static final Map<String, List<NimMessage>> sessions = new HashMap<>();
    private static final Map<String, NimMessage> byUuid = new HashMap<>();
    private static final Map<String, Integer> unread = new HashMap<>();
    private static final Set<Long> broadcastIds = new HashSet<>();
    private static final Map<String, User> users = new HashMap<>();

    private static final Observers<StatusCode> statusObservers = new Observers<>();
    private static final Observers<List<OnlineClient>> clientObservers = new Observers<>();
    private static final Observers<LoginSyncStatus> syncObservers = new Observers<>();
    private static final Observers<List<IMMessage>> receiveObservers = new Observers<>();
    private static final Observers<BroadcastMessage> broadcastObservers = new Observers<>();
    private static final Observers<List<RecentContact>> recentObservers = new Observers<>();
    private static final Observers<IMMessage> msgStatusObservers = new Observers<>();
    private static final Observers<List<NimUserInfo>> userObservers = new Observers<>();

    private NimCore() {
    }

    // ---- NIMClient ----

    /** Resets all state (stopping an earlier login) and logs in with info if it has an account and token. */
    public static void init(Context ctx, LoginInfo info, SDKOptions options) {
        // options is not read in this stub, unlike the SDK, which takes settings such as the app
        // key from it.
        Session old;
        synchronized (LOCK) {
            generation++;
            old = session;
            session = null;
            Context app = ctx.getApplicationContext();
            context = app != null ? app : ctx;
            main = new Handler(Looper.getMainLooper());
            statusCode = StatusCode.UNLOGIN;
            notificationOn = false;
            notificationConfig = null;
            parser = null;
            chattingAccount = null;
            chattingType = null;
            clearMessages();
            users.clear();
            for (Observers<?> o : new Observers<?>[]{statusObservers, clientObservers, syncObservers,
                    receiveObservers, broadcastObservers, recentObservers, msgStatusObservers, userObservers}) {
                o.list.clear();
            }
        }
        stop(old);
        if (info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken())) {
            INSTANCE.login(info);
        }
    }

    public static <T> T service(Class<T> clazz) {
        if (clazz.isInstance(INSTANCE)) {
            return clazz.cast(INSTANCE);
        }
        throw new IllegalArgumentException("No NIM service " + clazz.getName());
    }

    public static void toggleNotification(boolean on) {
        synchronized (LOCK) {
            notificationOn = on;
        }
    }

    public static void setNotificationConfig(StatusBarNotificationConfig config) {
        synchronized (LOCK) {
            notificationConfig = config;
        }
    }

    static String currentAccount() {
        synchronized (LOCK) {
            return session == null ? null : session.account;
        }
    }

    /** Runs r on the main thread unless init was called again in the meantime. */
    static void runOnMain(Runnable r) {
        Handler h;
        int gen;
        synchronized (LOCK) {
            if (main == null) {
                main = new Handler(Looper.getMainLooper());
            }
            h = main;
            gen = generation;
        }
        h.post(() -> {
            if (gen == generation) {
                r.run();
            }
        });
    }

    // ---- AuthService ----

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        NimFuture<LoginInfo> future = new NimFuture<>();
        Session s = new Session(info.getAccount(), info.getToken());
        Session old;
        synchronized (LOCK) {
            old = session;
            session = s;
            // Messages are kept only in these in-memory maps and are dropped on every login,
            // logout and init, unlike the SDK, which keeps messages and recent contacts in a local
            // database across logins.
            clearMessages();
            changeStatus(StatusCode.LOGINING);
        }
        stop(old);
        startThread("nim-login", () -> runLogin(s, info, future));
        return future;
    }

    @Override
    public void logout() {
        Session s;
        synchronized (LOCK) {
            s = session;
            session = null;
            clearMessages();
            changeStatus(StatusCode.UNLOGIN);
        }
        stop(s);
    }

    private static void runLogin(Session s, LoginInfo info, NimFuture<LoginInfo> future) {
        String base = serverBase();
        int code;
        Throwable error = null;
        if (base == null) {
            code = ResponseCode.RES_ETIMEOUT;
        } else {
            try {
                JSONObject body = new JSONObject().put("accid", s.account).put("token", s.token);
                code = http(null, "POST", base + "nim/login", body, TIMEOUT_MS)
                        .optInt("code", ResponseCode.RES_EXCEPTION);
            } catch (IOException e) {
                code = ResponseCode.RES_ETIMEOUT;
            } catch (JSONException e) {
                code = ResponseCode.RES_EXCEPTION;
                error = e;
            }
        }
        boolean ok = code == ResponseCode.RES_SUCCESS;
        synchronized (LOCK) {
            if (session != s || !s.active) {
                return;
            }
            if (ok) {
                s.base = base;
                if (!users.containsKey(s.account)) {
                    users.put(s.account, new User(s.account, new EnumMap<>(UserInfoFieldEnum.class)));
                }
                changeStatus(StatusCode.LOGINED);
            } else {
                session = null;
                s.active = false;
                changeStatus(statusFor(code));
            }
            future.complete(code, ok ? info : null, error);
        }
        if (ok) {
            s.thread = startThread("nim-sync", () -> syncLoop(s));
        }
    }

    private static StatusCode statusFor(int code) {
        switch (code) {
            case ResponseCode.RES_EPASSWORD:
                return StatusCode.PWD_ERROR;
            case ResponseCode.RES_KICKOUT:
                return StatusCode.KICKOUT;
            case ResponseCode.RES_ACCOUNT_BLOCK:
                return StatusCode.FORBIDDEN;
            default:
                return StatusCode.UNLOGIN;
        }
    }

    /** Ends s if it is still the current login. */
    private static void endSession(Session s, StatusCode newStatus) {
        synchronized (LOCK) {
            if (session != s) {
                return;
            }
            session = null;
            changeStatus(newStatus);
        }
        stop(s);
    }

    private static void stop(Session s) {
        if (s == null) {
            return;
        }
        s.active = false;
        Thread t = s.thread;
        if (t != null) {
            t.interrupt();
        }
        HttpURLConnection c = s.conn;
        if (c != null) {
            c.disconnect();
        }
    }

    /** Call with LOCK held. */
    private static void changeStatus(StatusCode code) {
        if (statusCode != code) {
            statusCode = code;
            statusObservers.post(code);
        }
    }

    // ---- sync ----

    private static void syncLoop(Session s) {
        synchronized (LOCK) {
            if (session != s || !s.active) {
                return;
            }
            syncObservers.post(LoginSyncStatus.BEGIN_SYNC);
        }
        boolean first = true;
        while (s.active) {
            JSONObject resp = null;
            try {
                String url = s.base + "nim/sync?accid=" + URLEncoder.encode(s.account, "UTF-8")
                        + "&token=" + URLEncoder.encode(s.token, "UTF-8")
                        + "&after=" + s.lastSeq + "&wait=" + SYNC_WAIT_MS;
                resp = http(s, "GET", url, null, SYNC_WAIT_MS + TIMEOUT_MS);
            } catch (IOException | JSONException e) {
                if (s.active) {
                    Log.w(TAG, "sync failed: " + e);
                }
            }
            if (!s.active) {
                break;
            }
            int code = resp == null ? ResponseCode.RES_ETIMEOUT : resp.optInt("code", ResponseCode.RES_EXCEPTION);
            if (code == ResponseCode.RES_EPASSWORD || code == ResponseCode.RES_KICKOUT
                    || code == ResponseCode.RES_ACCOUNT_BLOCK) {
                endSession(s, statusFor(code));
                break;
            }
            if (code != ResponseCode.RES_SUCCESS) {
                synchronized (LOCK) {
                    if (session == s) {
                        changeStatus(StatusCode.NET_BROKEN);
                    }
                }
                try {
                    Thread.sleep(RETRY_MS);
                } catch (InterruptedException e) {
                    // stopped: the loop condition ends it
                }
                continue;
            }
            apply(s, resp, first);
            if (first) {
                synchronized (LOCK) {
                    if (session == s) {
                        syncObservers.post(LoginSyncStatus.SYNC_COMPLETED);
                    }
                }
                first = false;
            }
        }
    }

    /** Stores one sync answer; the first one is history: no unread counts and no notifications. */
    private static void apply(Session s, JSONObject resp, boolean first) {
        synchronized (LOCK) {
            if (session != s) {
                return;
            }
            changeStatus(StatusCode.LOGINED);
            List<IMMessage> arrived = new ArrayList<>();
            ArrayList<IMMessage> toNotify = new ArrayList<>();
            Set<String> changed = new LinkedHashSet<>();
            JSONArray msgs = resp.optJSONArray("msgs");
            for (int i = 0; msgs != null && i < msgs.length(); i++) {
                JSONObject o = msgs.optJSONObject(i);
                if (o == null) {
                    continue;
                }
                long seq = o.optLong("seq");
                s.lastSeq = Math.max(s.lastSeq, seq);
                String uuid = o.optString("uuid");
                if (uuid.isEmpty()) {
                    uuid = "seq-" + seq;
                }
                NimMessage known = byUuid.get(uuid);
                if (known != null) {
                    // our own message coming back from the server
                    known.seq = seq;
                    if (known.status == MsgStatusEnum.sending || known.status == MsgStatusEnum.fail) {
                        known.status = MsgStatusEnum.success;
                        msgStatusObservers.post(known);
                    }
                    continue;
                }
                NimMessage m = fromServer(o, uuid, s.account);
                store(m);
                // Each Session starts with lastSeq at 0, so the first sync answer brings every
                // message the server holds for the account. Marking them read and skipping the
                // unread map means unread counts start at zero after each login, unlike the SDK,
                // which keeps unread counts across logins.
                if (first) {
                    m.status = m.direct == MsgDirectionEnum.In ? MsgStatusEnum.read : MsgStatusEnum.success;
                    continue;
                }
                changed.add(key(m.sessionId, m.sessionType));
                arrived.add(m);
                if (m.direct == MsgDirectionEnum.Out) {
                    m.status = MsgStatusEnum.success;
                } else if (countsUnread(m)) {
                    m.status = MsgStatusEnum.unread;
                    String k = key(m.sessionId, m.sessionType);
                    Integer n = unread.get(k);
                    unread.put(k, n == null ? 1 : n + 1);
                    toNotify.add(m);
                } else {
                    m.status = MsgStatusEnum.read;
                }
            }
            JSONArray casts = resp.optJSONArray("broadcasts");
            for (int i = 0; casts != null && i < casts.length(); i++) {
                JSONObject o = casts.optJSONObject(i);
                if (o != null && broadcastIds.add(o.optLong("id")) && !first) {
                    broadcastObservers.post(new Broadcast(o.optString("content")));
                }
            }
            if (!arrived.isEmpty()) {
                receiveObservers.post(arrived);
            }
            if (!changed.isEmpty()) {
                List<RecentContact> contacts = new ArrayList<>();
                for (String k : changed) {
                    contacts.add(recent(k));
                }
                recentObservers.post(contacts);
            }
            if (!toNotify.isEmpty() && notificationOn && notificationConfig != null
                    && notificationConfig.notificationEntrance != null && context != null) {
                StatusBarNotificationConfig config = notificationConfig;
                Context ctx = context;
                runOnMain(() -> showNotification(ctx, config, toNotify));
            }
        }
    }

    private static NimMessage fromServer(JSONObject o, String uuid, String me) {
        String from = o.optString("from");
        String to = o.optString("to");
        SessionTypeEnum type = SessionTypeEnum.P2P;
        for (SessionTypeEnum t : SessionTypeEnum.values()) {
            if (t.name().equals(o.optString("sessionType"))) {
                type = t;
            }
        }
        boolean out = from.equals(me);
        String sessionId = out || type != SessionTypeEnum.P2P ? to : from;
        String typeName = o.optString("type");
        MsgTypeEnum msgType = "text".equals(typeName) ? MsgTypeEnum.text
                : "custom".equals(typeName) ? MsgTypeEnum.custom : MsgTypeEnum.undef;
        NimMessage m = new NimMessage(uuid, sessionId, type, from, msgType, o.optString("content"), null,
                out ? MsgDirectionEnum.Out : MsgDirectionEnum.In, MsgStatusEnum.success, o.optLong("time"));
        m.seq = o.optLong("seq");
        m.attachJson = o.optString("attach");
        if (msgType == MsgTypeEnum.custom) {
            m.attachment = parse(m.attachJson);
        }
        return m;
    }

    private static void showNotification(Context ctx, StatusBarNotificationConfig config,
                                         ArrayList<IMMessage> messages) {
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = config.ring ? "nim_message" : "nim_message_silent";
            if (manager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, "Messages",
                        config.ring ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW);
                if (!config.ring) {
                    channel.setSound(null, null);
                }
                manager.createNotificationChannel(channel);
            }
            builder = new Notification.Builder(ctx, channelId);
        } else {
            builder = new Notification.Builder(ctx);
            if (config.ring) {
                builder.setDefaults(Notification.DEFAULT_SOUND);
            }
        }
        Intent intent = new Intent(ctx, config.notificationEntrance);
        intent.putExtra(EXTRA_NOTIFY_CONTENT, messages);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        IMMessage last = messages.get(messages.size() - 1);
        String text = messages.size() == 1 ? last.getFromAccount() + ": " + describe(last)
                : messages.size() + " new messages";
        int icon = ctx.getApplicationInfo().icon != 0 ? ctx.getApplicationInfo().icon
                : android.R.drawable.stat_notify_chat;
        builder.setSmallIcon(icon)
                .setContentTitle(ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()))
                .setContentText(text)
                .setTicker(text)
                .setWhen(last.getTime())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(ctx, 0, intent, flags));
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private static String describe(IMMessage m) {
        if (!TextUtils.isEmpty(m.getContent())) {
            return m.getContent();
        }
        return m.getMsgType() == MsgTypeEnum.custom ? "[custom message]" : "[message]";
    }

    // ---- MsgService ----

    @Override
    public int getTotalUnreadCount() {
        synchronized (LOCK) {
            int total = 0;
            for (int n : unread.values()) {
                total += n;
            }
            return total;
        }
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        synchronized (LOCK) {
            String k = key(account, sessionType);
            Integer n = unread.remove(k);
            List<NimMessage> list = sessions.get(k);
            for (int i = 0; list != null && i < list.size(); i++) {
                if (list.get(i).status == MsgStatusEnum.unread) {
                    list.get(i).status = MsgStatusEnum.read;
                }
            }
            if (n != null && n > 0) {
                recentObservers.post(Collections.singletonList(recent(k)));
            }
        }
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        synchronized (LOCK) {
            chattingAccount = account;
            chattingType = sessionType;
        }
        if (account != null) {
            clearUnreadCount(account, sessionType);
        }
    }

    private static boolean countsUnread(NimMessage m) {
        return !(m.sessionId.equals(chattingAccount) && m.sessionType == chattingType);
    }

    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        // History comes only from the messages held in memory for the anchor's session, and
        // persist is ignored, unlike the SDK, which pulls history from the server and stores it
        // locally when persist is true.
        List<IMMessage> result = new ArrayList<>();
        synchronized (LOCK) {
            List<NimMessage> list = messagesOf(anchor);
            long time = anchor.getTime() == 0 ? Long.MAX_VALUE : anchor.getTime();
            for (int i = list.size() - 1; i >= 0 && (limit <= 0 || result.size() < limit); i--) {
                NimMessage m = list.get(i);
                if (m.time < time && !m.isTheSame(anchor)) {
                    result.add(m);
                }
            }
        }
        return done(result);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                int limit, boolean asc) {
        List<IMMessage> result;
        synchronized (LOCK) {
            List<NimMessage> list = messagesOf(anchor);
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isTheSame(anchor)) {
                    index = i;
                }
            }
            int n = limit > 0 ? limit : list.size();
            if (direction == QueryDirectionEnum.QUERY_NEW) {
                int start = index + 1;
                if (index < 0) {
                    while (start < list.size() && list.get(start).time <= anchor.getTime()) {
                        start++;
                    }
                }
                result = new ArrayList<>(list.subList(start, (int) Math.min(list.size(), (long) start + n)));
            } else {
                int end = index;
                if (end < 0) {
                    long time = anchor.getTime() == 0 ? Long.MAX_VALUE : anchor.getTime();
                    end = 0;
                    while (end < list.size() && list.get(end).time < time) {
                        end++;
                    }
                }
                result = new ArrayList<>(list.subList(Math.max(0, end - n), end));
            }
        }
        if (!asc) {
            Collections.reverse(result);
        }
        return done(result);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> result = new ArrayList<>();
        synchronized (LOCK) {
            for (String k : sessions.keySet()) {
                result.add(recent(k));
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return done(result);
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        NimFuture<Void> future = new NimFuture<>();
        if (!(message instanceof NimMessage)) {
            future.complete(ResponseCode.RES_EXCEPTION, null,
                    new IllegalArgumentException("message not created by MessageBuilder"));
            return future;
        }
        NimMessage m = (NimMessage) message;
        MsgAttachment attachment = m.attachment;
        m.attachJson = attachment == null ? "" : attachment.toJson(true);
        Session s;
        synchronized (LOCK) {
            s = session != null && session.base != null ? session : null;
            if (s != null) {
                m.fromAccount = s.account;
            }
            m.direct = MsgDirectionEnum.Out;
            m.status = MsgStatusEnum.sending;
            if (!byUuid.containsKey(m.uuid)) {
                store(m);
            }
            recentObservers.post(Collections.singletonList(recent(key(m.sessionId, m.sessionType))));
        }
        if (s == null) {
            finishSend(m, ResponseCode.RES_FORBIDDEN, future);
            return future;
        }
        startThread("nim-send", () -> {
            int code;
            try {
                JSONObject msg = new JSONObject()
                        .put("uuid", m.uuid)
                        .put("to", m.sessionId)
                        .put("sessionType", m.sessionType.name())
                        .put("type", m.msgType.name())
                        .put("content", m.content)
                        .put("attach", m.attachJson)
                        .put("time", m.time);
                JSONObject body = new JSONObject().put("accid", s.account).put("token", s.token).put("msg", msg);
                JSONObject resp = http(null, "POST", s.base + "nim/send", body, TIMEOUT_MS);
                code = resp.optInt("code", ResponseCode.RES_EXCEPTION);
                if (code == ResponseCode.RES_SUCCESS) {
                    m.seq = resp.optLong("seq");
                }
            } catch (IOException e) {
                code = ResponseCode.RES_ETIMEOUT;
            } catch (JSONException e) {
                code = ResponseCode.RES_EXCEPTION;
            }
            finishSend(m, code, future);
        });
        return future;
    }

    private static void finishSend(NimMessage m, int code, NimFuture<Void> future) {
        synchronized (LOCK) {
            // the server's echo in a sync may already have marked it success
            if (m.status == MsgStatusEnum.sending) {
                m.status = code == ResponseCode.RES_SUCCESS ? MsgStatusEnum.success : MsgStatusEnum.fail;
                msgStatusObservers.post(m);
            }
        }
        future.complete(code, null, null);
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser p) {
        synchronized (LOCK) {
            parser = p;
            // custom messages that arrived before a parser was registered
            for (NimMessage m : byUuid.values()) {
                if (m.msgType == MsgTypeEnum.custom && m.attachment == null) {
                    m.attachment = parse(m.attachJson);
                }
            }
        }
    }

    private static MsgAttachment parse(String json) {
        if (parser == null || TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return parser.parse(json);
        } catch (RuntimeException e) {
            Log.w(TAG, "attachment not parsed: " + e);
            return null;
        }
    }

    // ---- UserService ----

    @Override
    public NimUserInfo getUserInfo(String account) {
        synchronized (LOCK) {
            return users.get(account);
        }
    }

    @Override
    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        // The new fields are merged into the in-memory User and reported as a success without any
        // request to the server, unlike the SDK, which uploads them; other devices and accounts
        // never see the change.
        NimFuture<Void> future = new NimFuture<>();
        synchronized (LOCK) {
            if (session == null) {
                future.complete(ResponseCode.RES_FORBIDDEN, null, null);
                return future;
            }
            User old = users.get(session.account);
            Map<UserInfoFieldEnum, Object> values = new EnumMap<>(UserInfoFieldEnum.class);
            if (old != null) {
                values.putAll(old.fields);
            }
            values.putAll(fields);
            User user = new User(session.account, values);
            users.put(user.account, user);
            userObservers.post(Collections.<NimUserInfo>singletonList(user));
        }
        future.complete(ResponseCode.RES_SUCCESS, null, null);
        return future;
    }

    // ---- observers ----

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        statusObservers.set(observer, register);
    }

    /** The local IM server reports no other devices, so these observers are kept but never called. */
    @Override
    public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
        clientObservers.set(observer, register);
    }

    @Override
    public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
        syncObservers.set(observer, register);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        receiveObservers.set(observer, register);
    }

    @Override
    public void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
        broadcastObservers.set(observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        recentObservers.set(observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        msgStatusObservers.set(observer, register);
    }

    @Override
    public void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
        userObservers.set(observer, register);
    }

    // ---- helpers ----

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + "/" + sessionId;
    }

    /** Call with LOCK held. */
    private static void clearMessages() {
        sessions.clear();
        byUuid.clear();
        unread.clear();
        broadcastIds.clear();
    }

    /** Call with LOCK held: adds m to its session, kept sorted by time. */
    private static void store(NimMessage m) {
        String k = key(m.sessionId, m.sessionType);
        List<NimMessage> list = sessions.get(k);
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(k, list);
        }
        list.add(m);
        if (list.size() > 1 && list.get(list.size() - 2).time > m.time) {
            Collections.sort(list, BY_TIME);
        }
        byUuid.put(m.uuid, m);
    }

    /** Call with LOCK held: a copy of the anchor's session, oldest first. */
    private static List<NimMessage> messagesOf(IMMessage anchor) {
        List<NimMessage> list = sessions.get(key(anchor.getSessionId(), anchor.getSessionType()));
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Call with LOCK held: a snapshot of a session that has messages. */
    private static RecentContact recent(String k) {
        List<NimMessage> list = sessions.get(k);
        NimMessage last = list.get(list.size() - 1);
        Integer n = unread.get(k);
        return new Recent(last, n == null ? 0 : n);
    }

    private static <T> NimFuture<T> done(T result) {
        NimFuture<T> future = new NimFuture<>();
        future.complete(ResponseCode.RES_SUCCESS, result, null);
        return future;
    }

    private static String serverBase() {
        String base = System.getProperty(SERVER_PROPERTY);
        if (base == null || base.trim().isEmpty()) {
            return null;
        }
        base = base.trim();
        return base.endsWith("/") ? base : base + "/";
    }

    private static Thread startThread(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
        return t;
    }

    private static JSONObject http(Session s, String method, String url, JSONObject body, int readTimeout)
            throws IOException, JSONException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (s != null) {
            s.conn = c;
            if (!s.active) {
                throw new IOException("stopped");
            }
        }
        try {
            c.setConnectTimeout(TIMEOUT_MS);
            c.setReadTimeout(readTimeout);
            c.setRequestMethod(method);
            c.setUseCaches(false);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int httpCode = c.getResponseCode();
            InputStream in = httpCode >= 400 ? c.getErrorStream() : c.getInputStream();
            if (in == null) {
                throw new IOException("HTTP " + httpCode);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream input = in) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
            }
            return new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            // stop() disconnects from another thread, which the JDK's connection may report as a
            // runtime exception while this thread is reading.
            if (s != null && !s.active) {
                throw new IOException("stopped", e);
            }
            throw e;
        } finally {
            c.disconnect();
            if (s != null) {
                s.conn = null;
            }
        }
    }

    // ---- small types ----

    /** One login: from LOGINING until logout, failure, kick-out or a new init. */
    private static final class Session {
        final String account;
        final String token;
        volatile boolean active = true;
        /** Server base URL, set once the login succeeded. */
        volatile String base;
        volatile Thread thread;
        volatile HttpURLConnection conn;
        volatile long lastSeq;

        Session(String account, String token) {
            this.account = account;
            this.token = token;
        }
    }

    private static final class Observers<T> {
        final List<Observer<T>> list = new CopyOnWriteArrayList<>();

        void set(Observer<T> observer, boolean register) {
            if (observer == null) {
                return;
            }
            if (!register) {
                list.remove(observer);
            } else if (!list.contains(observer)) {
                list.add(observer);
            }
        }

        void post(T event) {
            if (list.isEmpty()) {
                return;
            }
            List<Observer<T>> snapshot = new ArrayList<>(list);
            runOnMain(() -> {
                for (Observer<T> o : snapshot) {
                    o.onEvent(event);
                }
            });
        }
    }

    private static final class Recent implements RecentContact {
        private final NimMessage last;
        private final MsgAttachment attachment;
        private final int unreadCount;

        Recent(NimMessage last, int unreadCount) {
            this.last = last;
            this.attachment = last.attachment;
            this.unreadCount = unreadCount;
        }

        @Override
        public String getContactId() {
            return last.sessionId;
        }

        @Override
        public String getContent() {
            return last.content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }

        @Override
        public long getTime() {
            return last.time;
        }

        @Override
        public int getUnreadCount() {
            return unreadCount;
        }
    }

    private static final class Broadcast implements BroadcastMessage {
        private final String content;

        Broadcast(String content) {
            this.content = content;
        }

        @Override
        public String getContent() {
            return content;
        }
    }

    private static final class User implements NimUserInfo {
        final String account;
        final Map<UserInfoFieldEnum, Object> fields;

        User(String account, Map<UserInfoFieldEnum, Object> fields) {
            this.account = account;
            this.fields = fields;
        }

        @Override
        public String getName() {
            Object name = fields.get(UserInfoFieldEnum.Name);
            return name == null ? null : name.toString();
        }
    }
}
