/*
 * Stand-in for the native chat engine behind ai.drasafen.imlib.internal.jni.NativeAPIs (a whole engine, not rebuilt
 * here; its library is not in the project). ShadowNativeAPIs hands each native to this class. Each engine handle has
 * its own state in memory: builder settings, listeners, the connection, registered message types and, for each user
 * that signs in on it (as the real engine's database per user), the messages and conversations derived from them,
 * unread and read-receipt state, message metadata (expansion) and the position in the relay's events. It reaches the
 * chat relay of the stub server at the URL in the system property "localcart.server" (path relay/...): it connects
 * with the user's chat token, posts messages, metadata changes, typing and read receipts for the other user, uploads
 * and downloads media, and long-polls for what others sent. Callbacks and listeners run on the engine's own thread,
 * as the real engine's do. Everything else answers with the engine's OperationNotSupport code (see ShadowNativeAPIs).
 */
package stub.engine;

import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.internal.jni.model.NativeConversation;
import ai.drasafen.imlib.internal.jni.model.NativeMessageBox;
import ai.drasafen.imlib.internal.model.EngineBuilderParam;
import ai.drasafen.imlib.message.MediaMessageContent;
import ai.drasafen.imlib.message.MessageContent;
import ai.drasafen.imlib.message.MessageContentManager;
import ai.drasafen.imlib.model.ConnectionStatus;
import ai.drasafen.imlib.model.ConversationIdentifier;
import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.DatabaseStatus;
import ai.drasafen.imlib.model.MessageDirection;
import ai.drasafen.imlib.model.MessageExpansionKvInfo;
import ai.drasafen.imlib.model.MessageTag;
import ai.drasafen.imlib.model.MessageType;
import ai.drasafen.imlib.model.Order;
import ai.drasafen.imlib.model.ReadReceiptUserInfo;
import ai.drasafen.imlib.model.ReceivedInfo;
import ai.drasafen.imlib.model.ReceivedStatus;
import ai.drasafen.imlib.model.SentStatus;
import ai.drasafen.imlib.model.TypingStatus;
import ai.drasafen.imlib.model.connection.AppSettings;
import ai.drasafen.imlib.model.message.MessageReadReceiptVersion;
import ai.drasafen.imlib.model.message.ReadReceiptInfoV5;
import ai.drasafen.imlib.model.message.ReadReceiptNotifyV5;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

final class StandInEngine {
    // The engine's result codes (RSIMError's).
    static final int OK = RSIMError.Success.getCode();
    static final int OPERATION_NOT_SUPPORT = RSIMError.OperationNotSupport.getCode();
    static final int CONNECTION_CLOSED = RSIMError.ConnectionClosed.getCode();
    static final int TOKEN_INCORRECT = RSIMError.ConnectTokenIncorrect.getCode();
    static final int INVALID_PARAMETER = RSIMError.InvalidParameter.getCode();
    static final int CONNECTION_TIMEOUT = RSIMError.ConnectionTimeout.getCode();
    static final int UPLOAD_MEDIA_FAILED = RSIMError.UploadMediaFailed.getCode();
    static final int MESSAGE_NOT_REGISTERED = RSIMError.MessageNotRegistered.getCode();
    static final int HTTP_REQ_FAILED = RSIMError.HttpReqFailed.getCode();
    static final int INVALID_MESSAGE_UID = RSIMError.InvalidArgumentMessageUid.getCode();
    // Connection and database statuses.
    private static final int CONNECTING = ConnectionStatus.Connecting.getValue(), CONNECTED = ConnectionStatus.Connected.getValue(),
            NETWORK_UNAVAILABLE = ConnectionStatus.DisconnectNetworkUnavailable.getValue(),
            USER_LOGOUT = ConnectionStatus.DisconnectUserLogout.getValue(), TOKEN_STATUS = ConnectionStatus.DisconnectTokenIncorrect.getValue();
    private static final int DATABASE_OPENED = DatabaseStatus.OpenSuccess.getValue();
    // Message flag bits: stored, and counted as unread (MessageTag.ISCOUNTED is both).
    private static final int FLAG_SAVE = MessageTag.ISPERSISTED, FLAG_COUNT = 2;
    private static final long POLL_WAIT_MS = 10_000;

    private static final AtomicLong HANDLES = new AtomicLong(0x5100);
    private static final Map<Long, Map<String, Object>> BUILDERS = new ConcurrentHashMap<>();
    private static final Map<Long, StandInEngine> ENGINES = new ConcurrentHashMap<>();
    /** Answers natives whose handle names no engine. */
    private static final ScheduledExecutorService NO_ENGINE = thread("stand-in-engine");

    final long handle;
    private final Map<String, Object> settings;
    private final ScheduledExecutorService thread;
    private final Map<String, Object> listeners = new ConcurrentHashMap<>();
    private final Map<String, Integer> flags = new HashMap<>(BUILT_IN_FLAGS);
    private final Map<String, User> users = new HashMap<>();  // by user id
    // The signed-in user's (picked on connect).
    private List<NativeMessageBox> messages = new ArrayList<>();
    private Map<String, Map<String, Long>> readers = new HashMap<>();  // message uid -> reader -> time
    private final Map<String, Long> typingSeen = new HashMap<>();
    private volatile int status;
    private volatile String token;
    private volatile String userId;
    private volatile int connection;
    private long nextMessageId = 1;
    private int typingIntervalMs = 6000;

    /** What the engine keeps for one user: messages, read marks and the relay position (the last event's seq). */
    private static final class User {
        final List<NativeMessageBox> messages = new ArrayList<>();
        final Map<String, Map<String, Long>> readers = new HashMap<>();
        volatile long lastSeq;
    }

    private StandInEngine(long handle, Map<String, Object> settings) {
        this.handle = handle;
        this.settings = settings;
        this.thread = thread("stand-in-engine-" + handle);
    }

    private static ScheduledExecutorService thread(String name) {
        return Executors.newSingleThreadScheduledExecutor(task -> {
            Thread t = new Thread(task, name);
            t.setDaemon(true);
            return t;
        });
    }

    static StandInEngine of(long handle) {
        return ENGINES.get(handle);
    }

    /** Runs a callback on the engine's thread, or on a shared one when the handle names no engine. */
    static void answer(long handle, Runnable task) {
        StandInEngine engine = of(handle);
        if (engine != null) engine.run(task);
        else NO_ENGINE.execute(task);
    }

    // region Builder and life

    static int createBuilder(EngineBuilderParam param, long[] out) {
        if (param == null || param.getAppKey() == null || param.getAppKey().isEmpty()) return INVALID_PARAMETER;
        Map<String, Object> settings = new ConcurrentHashMap<>();
        settings.put("param", param);
        long handle = HANDLES.incrementAndGet();
        BUILDERS.put(handle, settings);
        out[0] = handle;
        return OK;
    }

    static int setBuilderOption(long builder, String name, Object value) {
        Map<String, Object> settings = BUILDERS.get(builder);
        if (settings == null) return INVALID_PARAMETER;
        if (value != null) settings.put(name, value);
        return OK;
    }

    static int build(long builder, long[] out) {
        Map<String, Object> settings = BUILDERS.get(builder);
        if (settings == null) return INVALID_PARAMETER;
        long handle = HANDLES.incrementAndGet();
        ENGINES.put(handle, new StandInEngine(handle, new HashMap<>(settings)));
        out[0] = handle;
        return OK;
    }

    static int destroyBuilder(long builder) {
        return BUILDERS.remove(builder) != null ? OK : INVALID_PARAMETER;
    }

    static int destroy(long handle) {
        StandInEngine engine = ENGINES.remove(handle);
        if (engine == null) return INVALID_PARAMETER;
        engine.connection++;
        engine.status = 0;
        engine.thread.shutdown();
        return OK;
    }

    /** Runs a task on the engine's thread; a destroyed engine answers nothing. */
    void run(Runnable task) {
        if (thread.isShutdown()) return;
        try {
            thread.execute(task);
        } catch (RejectedExecutionException destroyed) {
            // destroyed meanwhile
        }
    }

    int setListener(String setter, Object listener) {
        if (listener == null) listeners.remove(setter); else listeners.put(setter, listener);
        return OK;
    }

    @SuppressWarnings("unchecked")
    private <T> T listener(String setter) {
        return (T) listeners.get(setter);
    }

    int setOption(String name, Object value) {
        settings.put(name, value);
        return OK;
    }

    String sdkVersion() {
        EngineBuilderParam param = (EngineBuilderParam) settings.get("param");
        return param.getImlibVersion();
    }

    int cloudType() {
        Object type = settings.get("cloudType");
        return type == null ? 0 : ((ai.drasafen.imlib.model.CloudType) type).getValue();
    }

    // endregion

    // region Connection

    int status() {
        return status;
    }

    String userId() {
        return status == CONNECTED ? userId : null;
    }

    void connect(String token, NativeBridge.NativeConnectCallback callback) {
        run(() -> {
            if (status == CONNECTED && token.equals(this.token)) {
                callback.onResult(OK, userId);
                return;
            }
            setStatus(CONNECTING);
            Http.Reply reply;
            try {
                reply = Http.postJson("relay/connect", new JSONObject().put("token", token));
            } catch (IOException | JSONException e) {
                setStatus(NETWORK_UNAVAILABLE);
                callback.onResult(CONNECTION_TIMEOUT, null);
                return;
            }
            if (reply.code == 401) {
                setStatus(TOKEN_STATUS);
                callback.onResult(TOKEN_INCORRECT, null);
                return;
            }
            this.token = token;
            this.userId = reply.json.optString("userId");
            User user;
            synchronized (this) {
                user = users.computeIfAbsent(userId, id -> new User());
                messages = user.messages;
                readers = user.readers;
            }
            NativeBridge.NativeDatabaseStatusListener database = listener("engineSetDatabaseStatusListener");
            if (database != null) database.onChanged(DATABASE_OPENED);
            setStatus(CONNECTED);
            callback.onResult(OK, userId);
            startPolling(++connection, user);
        });
    }

    void disconnect(NativeBridge.NativeErrorCallback callback) {
        run(() -> {
            connection++;
            setStatus(USER_LOGOUT);
            callback.onResult(OK);
        });
    }

    void appSettings(NativeBridge.NativeCodeObjectCallback callback) {
        run(() -> {
            AppSettings appSettings = new AppSettings();
            appSettings.setReadReceiptVersion(MessageReadReceiptVersion.V5);
            callback.onResult(status == CONNECTED ? OK : CONNECTION_CLOSED, status == CONNECTED ? appSettings : null);
        });
    }

    private void setStatus(int value) {
        status = value;
        NativeBridge.NativeConnectionStatusListener l = listener("engineSetConnectionStatusListener");
        if (l != null) l.onChanged(value);
    }

    /**
     * Long-polls the relay for the user; the first poll is the offline sync and ends with the sync-completed event. The
     * user's position moves only with the events handled, so a poll that outlived its connection consumes nothing.
     */
    private void startPolling(int generation, User user) {
        Thread poller = new Thread(() -> {
            boolean first = true;
            long after = user.lastSeq;
            while (connection == generation) {
                try {
                    Http.Reply reply = Http.get("relay/poll?token=" + Http.encode(token) + "&after=" + after
                            + "&waitMs=" + (first ? 0 : POLL_WAIT_MS));
                    JSONArray events = reply.json.getJSONArray("events");
                    List<JSONObject> batch = new ArrayList<>();
                    for (int i = 0; i < events.length(); i++) {
                        JSONObject event = events.getJSONObject(i);
                        after = Math.max(after, event.optLong("seq"));
                        batch.add(event);
                    }
                    boolean offline = first;
                    long seen = after;
                    run(() -> {
                        if (connection != generation) return;
                        user.lastSeq = seen;
                        for (JSONObject event : batch) onEvent(event, offline);
                        if (offline) {
                            NativeBridge.NativeOfflineMessageSyncCompletedListener l = listener("engineSetOfflineMessageSyncCompletedListener");
                            if (l != null) l.onChanged();
                        }
                    });
                    first = false;
                } catch (IOException | JSONException e) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException interrupted) {
                        return;
                    }
                }
            }
        }, "stand-in-poll-" + handle);
        poller.setDaemon(true);
        poller.start();
    }

    // endregion

    // region Message types and sending

    int registerMessageTypes(MessageType[] types) {
        if (types == null) return INVALID_PARAMETER;
        synchronized (this) {
            for (MessageType type : types) {
                flags.put(type.getObjectName(), type.getFlag() == null ? 0 : type.getFlag().getValue());
            }
        }
        return OK;
    }

    /**
     * Saves the message (saved callback), uploads a media file first when there is one (progress), posts it to the
     * relay for the other user, then reports the result with the server's uid and time.
     */
    int send(NativeMessageBox box, NativeBridge.NativeRawCodeMessageCallback result, NativeBridge.NativeRawMessageCallback saved,
             NativeBridge.NativeRawMessageProgressCallback progress) {
        if (box == null || box.targetId == null) return INVALID_PARAMETER;
        if (box.convType != ConversationType.Private) return OPERATION_NOT_SUPPORT;
        Integer flag;
        synchronized (this) {
            flag = flags.get(box.objectName);
        }
        if (flag == null) return MESSAGE_NOT_REGISTERED;
        run(() -> {
            box.channelId = box.channelId == null ? "" : box.channelId;
            box.direction = MessageDirection.Send;
            box.senderId = userId;
            box.sentStatus = SentStatus.SENDING;
            box.sentTime = System.currentTimeMillis();
            if (box.receivedStatus == null) box.receivedStatus = new ReceivedStatus();
            if ((flag & FLAG_SAVE) != 0) store(box);
            saved.onResult(box);
            int code = status != CONNECTED ? CONNECTION_CLOSED : progress != null ? upload(box, progress) : OK;
            if (code == OK) code = post(box);
            box.sentStatus = code == OK ? SentStatus.SENT : SentStatus.FAILED;
            result.onResult(code, box);
        });
        return OK;
    }

    private int post(NativeMessageBox box) {
        try {
            JSONObject event = new JSONObject().put("type", "message").put("objectName", box.objectName).put("content", box.content)
                    .put("needReceipt", box.isNeedReceipt);
            if (box.extContent != null) event.put("extContent", box.extContent);
            JSONObject stamped = postEvent(box.targetId, event);
            box.uid = stamped.getString("uid");
            box.sentTime = stamped.getLong("time");
            return OK;
        } catch (IOException | JSONException e) {
            return HTTP_REQ_FAILED;
        }
    }

    private JSONObject postEvent(String to, JSONObject event) throws IOException, JSONException {
        Http.Reply reply = Http.postJson("relay/event", new JSONObject().put("token", token).put("to", to).put("event", event));
        if (reply.code != 200) throw new IOException("relay answered " + reply.code);
        return reply.json;
    }

    /** Puts the file at the content's localPath on the relay and writes its URL under the type's remote-url key. */
    private int upload(NativeMessageBox box, NativeBridge.NativeRawMessageProgressCallback progress) {
        try {
            JSONObject content = new JSONObject(box.content);
            File file = localFile(content.optString("localPath"));
            if (file == null || !file.isFile()) return UPLOAD_MEDIA_FAILED;
            progress.onResult(box, 0);
            Http.Reply reply = Http.post("relay/file?token=" + Http.encode(token), Files.readAllBytes(file.toPath()), "application/octet-stream");
            if (reply.code != 200) return UPLOAD_MEDIA_FAILED;
            content.put(remoteUrlKey(box.objectName), reply.json.getString("url"));
            if (!content.has("name")) content.put("name", file.getName());
            box.content = content.toString();
            progress.onResult(box, 100);
            return OK;
        } catch (IOException | JSONException e) {
            return UPLOAD_MEDIA_FAILED;
        }
    }

    /** Fetches a message's media from its remote URL into the engine's file folder and records the local path. */
    void downloadMedia(long messageId, NativeBridge.NativeDownloadMediaCallback callback, NativeBridge.NativeDownloadMediaProgressCallback progress) {
        run(() -> {
            NativeMessageBox box = byId(messageId);
            try {
                JSONObject content = box == null ? null : new JSONObject(box.content);
                String url = content == null ? "" : content.optString(remoteUrlKey(box.objectName));
                if (url.isEmpty()) {
                    callback.onResult(INVALID_PARAMETER, null);
                    return;
                }
                byte[] bytes = Http.download(url);
                File folder = new File(String.valueOf(settings.getOrDefault("filePath", System.getProperty("java.io.tmpdir"))), "media");
                folder.mkdirs();
                File file = new File(folder, messageId + "-" + content.optString("name", "file"));
                Files.write(file.toPath(), bytes);
                content.put("localPath", "file://" + file.getAbsolutePath());
                synchronized (this) {
                    box.content = content.toString();
                }
                if (progress != null) progress.onProgress(messageId, 100);
                callback.onResult(OK, file.getAbsolutePath());
            } catch (IOException | JSONException e) {
                callback.onResult(HTTP_REQ_FAILED, null);
            }
        });
    }

    private static File localFile(String localPath) {
        if (localPath == null || localPath.isEmpty()) return null;
        return new File(localPath.startsWith("file://") ? localPath.substring("file://".length()) : localPath);
    }

    /** The content key of a type's remote URL: its media class's in the engine binding, else "remoteUrl". */
    private String remoteUrlKey(String objectName) {
        MessageContentManager types = MessageContentManager.get(handle);
        MessageContent content = types == null ? null : types.decode(objectName, "");
        return content instanceof MediaMessageContent ? ((MediaMessageContent) content).getRemoteUrlJsonKey() : "remoteUrl";
    }

    // endregion

    // region What arrives from the relay

    private void onEvent(JSONObject event, boolean offline) {
        String from = event.optString("from");
        switch (event.optString("type")) {
            case "message":
                onMessage(event, offline);
                break;
            case "expansion":
                onExpansion(event.optString("messageUid"), event.optJSONObject("kv"), null);
                break;
            case "expansionRemove":
                onExpansion(event.optString("messageUid"), null, event.optJSONArray("keys"));
                break;
            case "typing":
                if (!offline) onTyping(from, event);
                break;
            case "readReceipt":
                onReadReceipt(from, event);
                break;
            default:
                break;
        }
    }

    private void onMessage(JSONObject event, boolean offline) {
        String uid = event.optString("uid");
        if (byUid(uid) != null) return;
        String from = event.optString("from");
        boolean mine = from.equals(userId);
        NativeMessageBox box = new NativeMessageBox();
        box.convType = ConversationType.Private;
        box.targetId = mine ? event.optString("to") : from;
        box.channelId = "";
        box.direction = mine ? MessageDirection.Send : MessageDirection.Receive;
        box.senderId = from;
        box.objectName = event.optString("objectName");
        box.content = event.optString("content");
        box.uid = uid;
        box.sentTime = event.optLong("time");
        box.receivedTime = System.currentTimeMillis();
        box.sentStatus = SentStatus.SENT;
        box.receivedStatus = new ReceivedStatus();
        box.receivedStatus.setRead(mine);
        box.isNeedReceipt = event.optBoolean("needReceipt");
        box.isOffline = offline;
        box.extContent = event.has("extContent") ? event.optString("extContent") : null;
        box.isExtSupported = box.extContent != null;
        Integer flag;
        synchronized (this) {
            flag = flags.get(box.objectName);
        }
        // A type this engine was not told about is kept and counted, so it still shows.
        if (((flag == null ? FLAG_COUNT | FLAG_SAVE : flag) & FLAG_SAVE) != 0) store(box);
        NativeBridge.NativeRawMessageReceivedListener l = listener("engineSetMessageReceivedListener");
        if (l != null) {
            ReceivedInfo info = new ReceivedInfo();
            info.setOffline(offline);
            l.onReceived(box, info);
        }
    }

    private void onExpansion(String uid, JSONObject kv, JSONArray removed) {
        NativeMessageBox box = byUid(uid);
        if (box == null) return;
        List<MessageExpansionKvInfo> changed = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        synchronized (this) {
            JSONObject ext = expansion(box);
            if (kv != null) {
                for (Iterator<String> it = kv.keys(); it.hasNext(); ) {
                    String key = it.next();
                    String value = kv.optString(key);
                    put(ext, key, value);
                    MessageExpansionKvInfo info = new MessageExpansionKvInfo();
                    info.setKey(key);
                    info.setValue(value);
                    changed.add(info);
                }
            }
            if (removed != null) {
                for (int i = 0; i < removed.length(); i++) {
                    keys.add(removed.optString(i));
                    ext.remove(removed.optString(i));
                }
            }
            box.extContent = ext.toString();
            box.isExtSupported = true;
        }
        if (kv != null) {
            NativeBridge.NativeRawMessageExpansionUpdateListener l = listener("engineSetMessageExpansionUpdateListener");
            if (l != null) l.onChanged(changed.toArray(new MessageExpansionKvInfo[0]), box);
        } else {
            NativeBridge.NativeRawMessageExpansionRemoveListener l = listener("engineSetMessageExpansionRemoveListener");
            if (l != null) l.onChanged(keys.toArray(new String[0]), box);
        }
    }

    /** Reports the typer, and an empty list once the interval passes with no newer typing from them. */
    private void onTyping(String from, JSONObject event) {
        NativeBridge.NativeTypingStatusListener l = listener("engineSetTypingStatusListener");
        if (l == null) return;
        long time = event.optLong("time");
        int type = event.optInt("conversationType", ConversationType.Private.getValue());
        String channelId = event.optString("channelId", "");
        TypingStatus typing = new TypingStatus();
        typing.setUserId(from);
        typing.setObjectName(event.optString("objectName"));
        typing.setSentTime(time);
        typingSeen.put(from, time);
        l.onChanged(type, from, channelId, new TypingStatus[]{typing});
        if (!thread.isShutdown()) thread.schedule(() -> {
            Long seen = typingSeen.get(from);
            if (seen != null && seen == time) {
                typingSeen.remove(from);
                l.onChanged(type, from, channelId, new TypingStatus[0]);
            }
        }, typingIntervalMs, TimeUnit.MILLISECONDS);
    }

    private void onReadReceipt(String reader, JSONObject event) {
        JSONArray uids = event.optJSONArray("messageUids");
        List<ReadReceiptNotifyV5> notifies = new ArrayList<>();
        for (int i = 0; uids != null && i < uids.length(); i++) {
            NativeMessageBox box = byUid(uids.optString(i));
            if (box == null || box.direction != MessageDirection.Send) continue;
            synchronized (this) {
                readers.computeIfAbsent(box.uid, k -> new LinkedHashMap<>()).put(reader, event.optLong("time"));
                box.sentStatus = SentStatus.READ;
            }
            ReadReceiptInfoV5 info = readReceiptInfo(box);
            ReadReceiptNotifyV5 notify = new ReadReceiptNotifyV5();
            notify.setConversation(info.getConversation());
            notify.setMessageUid(info.getMessageUid());
            notify.setMessageTime(info.getMessageTime());
            notify.setReadCount(info.getReadCount());
            notify.setUnreadCount(info.getUnreadCount());
            notify.setTotalCount(info.getTotalCount());
            notify.setRespondUserVec(respondents(box.uid));
            notifies.add(notify);
        }
        NativeBridge.NativeReadReceiptV5Listener l = listener("engineSetReadReceiptV5Listener");
        if (l != null && !notifies.isEmpty()) l.onChanged(notifies.toArray(new ReadReceiptNotifyV5[0]));
    }

    // endregion

    // region Actions sent to the other user

    void updateExpansion(String uid, MessageExpansionKvInfo[] kvs, NativeBridge.NativeErrorCallback callback) {
        run(() -> {
            NativeMessageBox box = byUid(uid);
            if (box == null || kvs == null) {
                callback.onResult(INVALID_MESSAGE_UID);
                return;
            }
            try {
                JSONObject kv = new JSONObject();
                for (MessageExpansionKvInfo info : kvs) kv.put(info.getKey(), info.getValue());
                postEvent(box.targetId, new JSONObject().put("type", "expansion").put("messageUid", uid).put("kv", kv));
                synchronized (this) {
                    JSONObject ext = expansion(box);
                    for (MessageExpansionKvInfo info : kvs) put(ext, info.getKey(), info.getValue());
                    box.extContent = ext.toString();
                    box.isExtSupported = true;
                }
                callback.onResult(OK);
            } catch (IOException | JSONException e) {
                callback.onResult(HTTP_REQ_FAILED);
            }
        });
    }

    void removeExpansion(String uid, String[] keys, NativeBridge.NativeErrorCallback callback) {
        run(() -> {
            NativeMessageBox box = byUid(uid);
            if (box == null || keys == null) {
                callback.onResult(INVALID_MESSAGE_UID);
                return;
            }
            try {
                postEvent(box.targetId, new JSONObject().put("type", "expansionRemove").put("messageUid", uid).put("keys", new JSONArray(Arrays.asList(keys))));
                synchronized (this) {
                    JSONObject ext = expansion(box);
                    for (String key : keys) ext.remove(key);
                    box.extContent = ext.toString();
                }
                callback.onResult(OK);
            } catch (IOException | JSONException e) {
                callback.onResult(HTTP_REQ_FAILED);
            }
        });
    }

    void sendTyping(ConversationType type, String targetId, String channelId, String objectName, NativeBridge.NativeErrorCallback callback) {
        sendEvent(targetId, callback, () -> new JSONObject().put("type", "typing").put("objectName", objectName)
                .put("conversationType", type.getValue()).put("channelId", channelId == null ? "" : channelId));
    }

    void setTypingInterval(int intervalMs, NativeBridge.NativeErrorCallback callback) {
        run(() -> {
            if (intervalMs > 0) typingIntervalMs = intervalMs;
            callback.onResult(intervalMs > 0 ? OK : INVALID_PARAMETER);
        });
    }

    /** Tells the sender that these received messages were read, and remembers that the receipt went out. */
    void sendReadReceipt(String targetId, String[] uids, NativeBridge.NativeErrorCallback callback) {
        sendEvent(targetId, callback, () -> {
            synchronized (this) {
                for (String uid : uids) {
                    NativeMessageBox box = byUid(uid);
                    if (box != null) box.hasSentReceipt = true;
                }
            }
            return new JSONObject().put("type", "readReceipt").put("messageUids", new JSONArray(Arrays.asList(uids)));
        });
    }

    private interface EventBody {
        JSONObject make() throws JSONException;
    }

    private void sendEvent(String to, NativeBridge.NativeErrorCallback callback, EventBody body) {
        run(() -> {
            if (status != CONNECTED) {
                callback.onResult(CONNECTION_CLOSED);
                return;
            }
            try {
                postEvent(to, body.make());
                callback.onResult(OK);
            } catch (IOException | JSONException e) {
                callback.onResult(HTTP_REQ_FAILED);
            }
        });
    }

    // endregion

    // region Local store: messages, conversations, unread counts, receipts

    private synchronized void store(NativeMessageBox box) {
        box.messageId = nextMessageId++;
        messages.add(box);
    }

    private synchronized NativeMessageBox byUid(String uid) {
        for (NativeMessageBox box : messages) if (uid != null && uid.equals(box.uid)) return box;
        return null;
    }

    private synchronized NativeMessageBox byId(long messageId) {
        for (NativeMessageBox box : messages) if (box.messageId == messageId) return box;
        return null;
    }

    private static JSONObject expansion(NativeMessageBox box) {
        try {
            return box.extContent == null || box.extContent.isEmpty() ? new JSONObject() : new JSONObject(box.extContent);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static void put(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // a null key is not kept
        }
    }

    private static boolean in(NativeMessageBox box, ConversationType type, String targetId, String channelId) {
        return box.convType == type && box.targetId.equals(targetId) && box.channelId.equals(channelId == null ? "" : channelId);
    }

    private boolean unread(NativeMessageBox box) {
        Integer flag = flags.get(box.objectName);
        return box.direction == MessageDirection.Receive && ((flag == null ? FLAG_COUNT : flag) & FLAG_COUNT) != 0
                && !box.receivedStatus.isRead();
    }

    synchronized NativeMessageBox message(long messageId, String uid) {
        return uid != null ? byUid(uid) : byId(messageId);
    }

    /** A page of a conversation's stored messages before (descending) or after (ascending) a send time; 0 means "from the end". */
    void getMessages(ConversationType type, String targetId, String channelId, long start, int count, Order order,
                     NativeBridge.NativeRawGetMessagesCallback callback) {
        run(() -> {
            List<NativeMessageBox> page = new ArrayList<>();
            boolean more = false;
            synchronized (this) {
                List<NativeMessageBox> list = new ArrayList<>(messages);
                boolean ascending = order == Order.Ascending;
                list.sort((a, b) -> ascending ? Long.compare(a.sentTime, b.sentTime) : Long.compare(b.sentTime, a.sentTime));
                for (NativeMessageBox box : list) {
                    if (!in(box, type, targetId, channelId)) continue;
                    if (start != 0 && (ascending ? box.sentTime <= start : box.sentTime >= start)) continue;
                    if (page.size() == count) {
                        more = true;
                        break;
                    }
                    page.add(box);
                }
            }
            long next = page.isEmpty() ? 0 : page.get(page.size() - 1).sentTime;
            callback.onResult(OK, page.toArray(new NativeMessageBox[0]), next, more, false);
        });
    }

    /** Conversations of the given types, newest first, before a time (0: all), at most count. */
    synchronized NativeConversation[] conversations(ConversationType[] types, long before, int count) {
        Map<String, NativeConversation> byTarget = new LinkedHashMap<>();
        List<ConversationType> wanted = types == null ? null : Arrays.asList(types);
        for (NativeMessageBox box : messages) {
            if (wanted != null && !wanted.isEmpty() && !wanted.contains(box.convType)) continue;
            NativeConversation c = byTarget.computeIfAbsent(box.convType.getValue() + "|" + box.targetId + "|" + box.channelId, k -> {
                NativeConversation n = new NativeConversation();
                n.convType = box.convType;
                n.targetId = box.targetId;
                n.channelId = box.channelId;
                return n;
            });
            if (unread(box)) c.unreadMessageCount++;
            if (box.sentTime >= c.lastSentTime) {
                c.lastMessageBox = box;
                c.lastMessageId = box.messageId;
                c.objectName = box.objectName;
                c.senderUserId = box.senderId;
                c.lastMessageContent = box.content;
                c.lastSentTime = box.sentTime;
                c.lastReceivedTime = box.receivedTime;
                c.lastOperateTime = box.sentTime;
            }
        }
        List<NativeConversation> list = new ArrayList<>(byTarget.values());
        list.removeIf(c -> before > 0 && c.lastOperateTime >= before);
        list.sort((a, b) -> Long.compare(b.lastOperateTime, a.lastOperateTime));
        return list.subList(0, count > 0 ? Math.min(count, list.size()) : list.size()).toArray(new NativeConversation[0]);
    }

    synchronized NativeConversation conversation(ConversationType type, String targetId, String channelId) {
        for (NativeConversation c : conversations(new ConversationType[]{type}, 0, 0)) {
            if (c.targetId.equals(targetId) && c.channelId.equals(channelId == null ? "" : channelId)) return c;
        }
        return null;
    }

    synchronized long unreadCount(ConversationType type, String targetId, String channelId) {
        long n = 0;
        for (NativeMessageBox box : messages) if ((type == null || in(box, type, targetId, channelId)) && unread(box)) n++;
        return n;
    }

    /** Marks a conversation's received messages read, up to a send time when one is given. */
    synchronized void clearUnread(ConversationType type, String targetId, String channelId, long upTo) {
        for (NativeMessageBox box : messages) {
            if (in(box, type, targetId, channelId) && (upTo == 0 || box.sentTime <= upTo)) box.receivedStatus.setRead(true);
        }
    }

    synchronized boolean setReceivedStatus(long messageId, ReceivedStatus status) {
        NativeMessageBox box = byId(messageId);
        if (box == null || status == null) return false;
        box.receivedStatus = status;
        return true;
    }

    synchronized void delete(ConversationType type, String targetId, String channelId, long[] ids, String[] uids) {
        List<Long> idList = new ArrayList<>();
        if (ids != null) for (long id : ids) idList.add(id);
        List<String> uidList = uids == null ? new ArrayList<>() : Arrays.asList(uids);
        messages.removeIf(box -> idList.contains(box.messageId) || uidList.contains(box.uid)
                || (ids == null && uids == null && in(box, type, targetId, channelId)));
    }

    synchronized ReadReceiptInfoV5 readReceiptInfo(NativeMessageBox box) {
        ConversationIdentifier conversation = new ConversationIdentifier();
        conversation.setConvType(box.convType);
        conversation.setTargetId(box.targetId);
        conversation.setChannelId(box.channelId);
        int read = readers.getOrDefault(box.uid, new HashMap<>()).size();
        ReadReceiptInfoV5 info = new ReadReceiptInfoV5();
        info.setConversation(conversation);
        info.setMessageUid(box.uid);
        info.setMessageTime(box.sentTime);
        info.setTotalCount(1);
        info.setReadCount(read);
        info.setUnreadCount(1 - read);
        return info;
    }

    private synchronized ReadReceiptUserInfo[] respondents(String uid) {
        List<ReadReceiptUserInfo> users = new ArrayList<>();
        for (Map.Entry<String, Long> reader : readers.getOrDefault(uid, new HashMap<>()).entrySet()) {
            ReadReceiptUserInfo user = new ReadReceiptUserInfo();
            user.setSenderId(reader.getKey());
            user.setTimestamp(reader.getValue());
            users.add(user);
        }
        return users.toArray(new ReadReceiptUserInfo[0]);
    }

    // endregion

    /** The engine's own message types and their flags. */
    private static final Map<String, Integer> BUILT_IN_FLAGS = new HashMap<>();

    static {
        for (String name : new String[]{"TxtMsg", "CombineV2Msg", "FileMsg", "GIFMsg", "HQVCMsg", "ImgMsg", "LBSMsg", "ReferenceMsg",
                "ImgTextMsg", "SightMsg", "VcMsg", "StreamMsg"}) {
            BUILT_IN_FLAGS.put("RC:" + name, MessageTag.ISCOUNTED);
        }
        for (String name : new String[]{"CmdNtf", "InfoNtf", "RcNtf"}) BUILT_IN_FLAGS.put("RC:" + name, MessageTag.ISPERSISTED);
        for (String name : new String[]{"CmdMsg", "SRSMsg", "RcCmd"}) BUILT_IN_FLAGS.put("RC:" + name, MessageTag.NONE);
        BUILT_IN_FLAGS.put("RC:TypSts", MessageTag.STATUS);
    }

    /** Plain HTTP to the stub server named by "localcart.server". */
    static final class Http {
        static final class Reply {
            final int code;
            final JSONObject json;

            Reply(int code, JSONObject json) {
                this.code = code;
                this.json = json;
            }
        }

        static String encode(String value) {
            return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
        }

        static Reply get(String path) throws IOException, JSONException {
            return exchange(path, "GET", null, null);
        }

        static Reply postJson(String path, JSONObject body) throws IOException, JSONException {
            return exchange(path, "POST", body.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        }

        static Reply post(String path, byte[] body, String type) throws IOException, JSONException {
            return exchange(path, "POST", body, type);
        }

        static byte[] download(String url) throws IOException {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = http.getInputStream()) {
                return in.readAllBytes();
            } finally {
                http.disconnect();
            }
        }

        private static Reply exchange(String path, String method, byte[] body, String type) throws IOException, JSONException {
            String server = System.getProperty("localcart.server");
            if (server == null) throw new IOException("localcart.server is not set");
            HttpURLConnection http = (HttpURLConnection) new URL(new URL(server), path).openConnection();
            http.setRequestMethod(method);
            http.setConnectTimeout(5000);
            http.setReadTimeout((int) POLL_WAIT_MS + 10_000);
            if (body != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", type);
                try (OutputStream out = http.getOutputStream()) {
                    out.write(body);
                }
            }
            try {
                int code = http.getResponseCode();
                InputStream in = code < 400 ? http.getInputStream() : http.getErrorStream();
                String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                return new Reply(code, text.isEmpty() ? new JSONObject() : new JSONObject(text));
            } finally {
                http.disconnect();
            }
        }
    }
}
