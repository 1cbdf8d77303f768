/*
 * Wraps one Smack XMPP connection for the app. It connects, registers or logs in the account,
 * sends one-to-one and room messages, and manages roster contacts and joined multi-user rooms.
 * Incoming stanzas reach handleIncomingMessage through listener objects that are given this
 * manager; it turns each JSON body into a ChatEntity, stores it and announces it by broadcast. The
 * connection, the cached roster, the room and listener maps are shared state, and every roster or
 * chat call assumes connect has already created the connection. Outcomes go back both to the two
 * callback interfaces and as Android broadcasts.
 */
package com.brirevan.chat.network.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brirevan.chat.asmack.extensions.LoadRoomMemberIQ;
import com.brirevan.chat.asmack.extensions.MessageExtension;
import com.brirevan.chat.asmack.extensions.ReplyMessageExtension;
import com.brirevan.chat.entity.ChatEntity;
import com.brirevan.chat.entity.MsgEntity;
import com.brirevan.chat.utils.MsgPresistener;
import com.brirevan.common.GlobalContext;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.database.DBManager;
import com.brirevan.im.Constant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.AccountManager;
import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.ChatManagerListener;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.SmackAndroid;
import org.jivesoftware.smack.XDXMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.RosterPacket;
import org.jivesoftware.smackx.OfflineMessageManager;
import org.jivesoftware.smackx.muc.DiscussionHistory;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.packet.VCard;
import org.json.JSONObject;

public class XMPPAPIManager {
    /**
     * volatile is what makes the double-checked locking in getInstance work: other threads cannot
     * see the reference before the constructor has finished.
     */
    private static volatile XMPPAPIManager instance = null;
    private ConnectionConfiguration connectionConfig;
    /**
     * Cached roster, fetched lazily from the connection by each roster method; logout drops it so
     * the next session reads the new connection's roster.
     */
    private Roster roster;
    static String TAG = XMPPAPIManager.class.getName() ;
    /**
     * Created once in connect and reused across reconnects; only logout sets it back to null,
     * after which connect builds a new one from the kept configuration.
     */
    XDXMPPConnection connection;
    /**
     * Built by setChatListener and cleared by removeChatListeners; sendChat attaches it to every
     * chat it opens.
     */
    MessageListener messageListener;
    private ConnectionStateListener connectionStateListener;
    private PacketListener presenceListener;
    private PacketListener pingPacketListener;
    private RosterPresenceListener rosterPresenceListener;
    /**
     * Local part of this user's JID as used by getUser; it equals loginUserId, or carries a "t"
     * prefix for visitors (see setLoginUserId).
     */
    private String imUserId;
    /**
     * Account id that keys the local database rows (messages and friends), never prefixed.
     */
    String loginUserId;
    /**
     * Public flags shared with other classes; connect sets isNeedToReconnectOF back to true
     * whenever connecting throws.
     */
    public boolean isReconnecting = false;
    public boolean isNeedToReconnectOF = true;
    /**
     * Application-wide context captured when the singleton is built; used for every broadcast and
     * database access here.
     */
    Context context = GlobalContext.getInstance();

    /**
     * Rooms joined through joinRoom, keyed by the room id passed in; sendGroupChat sends through
     * these when present.
     */
    HashMap<String, MultiUserChat> chatRooms;
    /**
     * At most one group listener per room, keyed by MultiUserChat.getRoom(), so a rejoin replaces
     * the old listener instead of stacking another; logout takes them off the connection.
     */
    HashMap<String,PacketListener> roomListeners;

    /**
     * Loading ReconnectionManager by name runs its static setup before any connection exists; a
     * failure is only logged, and startup continues.
     */
    static
    {
        try
        {
            QQ360Log.e(TAG, "加载重连类");
            Class.forName("org.jivesoftware.smack.ReconnectionManager");
        } catch (Exception e)
        {
            QQ360Log.e(TAG, "加载重连类失败:"+e.toString());
        }
    }

    /**
     * SmackAndroid.init must run before Smack is used on Android. Manual subscription mode stops
     * the roster from answering friend requests itself, leaving them to acceptRosterRequest and
     * rejectRosterRequest.
     */
    private XMPPAPIManager() {
        // 初始化Android
        SmackAndroid.init(context);
        chatRooms = new HashMap<String, MultiUserChat>();
        roomListeners = new HashMap<String, PacketListener>();
        Roster.setDefaultSubscriptionMode(Roster.SubscriptionMode.manual);
    }

    public static XMPPAPIManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check keeps two
        // threads that both passed the outer check from each building one.
        if (instance == null) {
            synchronized (XMPPAPIManager.class) {
                if (instance == null) {
                    instance = new XMPPAPIManager();
                }
            }
        }
        return instance;
    }

    // 连接服务器
    private boolean connect(XMPPAPIManager.ConnectionCompleteListener listener) {

        // The configuration is built on the first call and kept for all later connections.
        // Presence is not sent at login because getOfflineMessage announces availability itself
        // after fetching offline messages.
        if (connectionConfig == null) {
            connectionConfig = new ConnectionConfiguration("im.chat.example");
            connectionConfig.setDebuggerEnabled(false);   //打印通讯日志
            connectionConfig.setSASLAuthenticationEnabled(false);// 是否启用安全验证
            connectionConfig.setReconnectionAllowed(true);     //是否允许重连
            connectionConfig.setRosterLoadedAtLogin(true);
            connectionConfig.setSendPresence(false);           //登录时不发送在线状态
        }
        // An existing connection object is reused, so reconnecting after a drop keeps its
        // listeners and state.
        if (connection == null) { connection = new XDXMPPConnection(connectionConfig);  }

        // Clears chat-manager listeners from an earlier session so the setChatListener call made
        // after login adds only one; it needs the connection created just above.
        removeChatListeners();

        boolean success = false;
        try {

            //添加断线监听
            if (connectionStateListener == null) {connectionStateListener = new ConnectionStateListener(this); }
            // One ConnectionStateListener instance is created on the first connect and passed to
            // addConnectionListener on every call.
            connection.addConnectionListener(connectionStateListener);

            // When the socket is already open nothing is connected, success stays false and the
            // callback is not called; only the ping listener is re-added. Example: calling connect
            // while connected returns false with no complete() call.
            if (!connection.isConnected()) {
                connection.connect();
                QQ360Log.e(TAG, "ConnectSuccess:" + connection.toString());
                success = true;

                QQ360Log.e("ServerAPIManager:", "连接服务器成功");
                if (listener!=null) {
                    listener.complete(1);
                }
            }

            // The ping listener is registered whether the connection was opened now or was already
            // up.
            if (connection.isConnected()) {
                addPingIQListener();
            }

        } catch (Exception xe) {
            // On any exception the callback gets 0 and NOTIFY_CONNECTION_FAIL is broadcast.
            if (listener!=null) {
                listener.complete(0);
            }
            isNeedToReconnectOF = true;
            // 发送广播
            Intent broadcast = new Intent(Constant.Broadcast.NOTIFY_CONNECTION_FAIL);
            context.sendBroadcast(broadcast);

            QQ360Log.e("ServerAPIManager:", "连接服务器失败" + xe.toString());
        }
        // true only when this call itself opened the connection.
        return success;
    }

    public void createAcount(String userName,String password,String nickName,  XMPPAPIManager.ResponseListener responseListener) {
        QQ360Log.e(TAG, "我要登录了 ，快让开");
        // Without a live connection the credentials travel with a LoginOnConnectListener, which is
        // handed the outcome of connect; otherwise registration starts at once.
        if (connection == null || !connection.isConnected()) {
            QQ360Log.e(TAG, "未连接到服务器");
            //先连接服务器
            connect(new LoginOnConnectListener(this,userName,password,nickName,responseListener));
        } else {
            registerAccount(userName, password, nickName, responseListener);
        }
    }

    // 注册账号
    final void registerAccount(String userCode, String password, String nickname,  XMPPAPIManager.ResponseListener responseListener) {
        // Registration then login: both a newly created account and a 409 conflict (account
        // exists) go on to login with the same credentials, so calling this for an existing user
        // acts as a plain login. The "name" attribute carries the nickname.
        AccountManager accountManager = connection.getAccountManager();
        try {
            Map<String, String> attributes = new HashMap<>();
            attributes.put("name", nickname);
            accountManager.createAccount(userCode, password, attributes);
            QQ360Log.e(TAG, "创建账号成功，开始登录");
            login(userCode, password, responseListener);
        } catch (XMPPException e) {
            QQ360Log.e(TAG, "创建账号失败" + e.toString());
            if (e.getXMPPError() != null) {                 // 409 账号已经存在
                if (e.getXMPPError().getCode() == 409) {
                    QQ360Log.e(TAG, "创建账号失败:账号已经存在");
                    login(userCode, password, responseListener);
                } else {
                    responseListener.response(Constant.RESPONSE_STATUS_FAIL, null);
                    Intent broadcast = new Intent(Constant.Broadcast.NOTIFY_CONNECTION_FAIL);
                    context.sendBroadcast(broadcast);
                }
            } else {
                responseListener.response(Constant.RESPONSE_STATUS_FAIL, null);
                Intent broadcast = new Intent(Constant.Broadcast.NOTIFY_CONNECTION_FAIL);
                context.sendBroadcast(broadcast);
            }
        }
    }

    // 登录
    private void login(String userName, String passwrod, XMPPAPIManager.ResponseListener responseListener) {
        //再登陆服务器
        if (connection!=null) {
            // Already-authenticated path, taken only when a callback is supplied: listeners are
            // re-attached and success is reported without a second login.
            if (connection.isAuthenticated() && responseListener != null) {
                // Order matters: packet listeners first, then offline messages (which sends the
                // available presence), then the roster listener.
                addPresenceListener();
                setChatListener();
                getOfflineMessage();
                addRosterPresenceListener();
                responseListener.response(Constant.RESPONSE_STATUS_SUCESS, null);
                Intent broadcast = new Intent(Constant.Broadcast.NOTIFY_CONNECTION_SUCCESS);
                context.sendBroadcast(broadcast);
            }
            // 当前连接服务器状态，为连接或者未登录
            else {
                try {
                    QQ360Log.e(TAG, "用户:" + connection.getUser());
                    connection.login(userName, passwrod);

                    QQ360Log.e("ServerAPIManager:", "登录服务器成功"+connection.getUser());

                    // Success reaches the caller before the listeners are attached below.
                    if (responseListener != null) {
                        QQ360Log.e("ServerAPIManager:", "到这里没有问题"+connection.getUser());
                        responseListener.response(Constant.RESPONSE_STATUS_SUCESS, null);
                    }
                    addPresenceListener();
                    setChatListener();

                    // getOfflineMessage must follow login, since it needs an authenticated session
                    // and is the step that makes the user appear online.
                    getOfflineMessage();
                    addRosterPresenceListener();
                    Intent broadcast = new Intent(Constant.Broadcast.NOTIFY_CONNECTION_SUCCESS);
                    context.sendBroadcast(broadcast);
                } catch (XMPPException e) {
                    // Server rejection (bad credentials and similar): callback gets
                    // RESPONSE_STATUS_FAIL and NOTIFY_CONNECTION_FAIL is broadcast.
                    QQ360Log.e("ServerAPIManager:", "1,登录服务器失败" + e.toString());
                    if (responseListener != null) {
                        responseListener.response(Constant.RESPONSE_STATUS_FAIL, null);
                    }
                    Intent broadcast = new Intent(Constant.Broadcast.NOTIFY_CONNECTION_FAIL);
                    context.sendBroadcast(broadcast);
                } catch (Exception e) {
                    // For other exceptions failure is reported only when the connection ended up
                    // closed or unauthenticated; an exception thrown after a successful login, for
                    // example from a listener setup step, produces no callback or broadcast.
                    if (connection==null || !connection.isConnected() || !connection.isAuthenticated()) {
                        QQ360Log.e("ServerAPIManager:", "2,登录服务器失败" + e.toString());
                        if (responseListener != null) {
                            responseListener.response(Constant.RESPONSE_STATUS_FAIL, null);
                        }
                        Intent broadcast = new Intent(Constant.Broadcast.NOTIFY_CONNECTION_FAIL);
                        context.sendBroadcast(broadcast);
                    }
                }
            }
        }
    }

    /**
     * Chat listeners are removed while the connection still exists and the roster cache is dropped
     * before disconnecting. The connection listener and each room listener are taken off the old
     * connection after disconnect, before it is discarded.
     */
    public void logout() {
        if (connection != null) {
            removeChatListeners();
            roster = null;
            connection.disconnect();
            if (connection.isSocketClosed())
            {
                QQ360Log.e(TAG, "Socket 已经被关掉了");
            }
            else
            {
                QQ360Log.e(TAG, "Socket 还没有被关掉");
            }

            connection.removeConnectionListener(connectionStateListener);

            Iterator iter = roomListeners.entrySet().iterator();
            while (iter.hasNext()) {
                HashMap.Entry entry = (HashMap.Entry) iter.next();
                PacketListener val = (PacketListener)entry.getValue();
                connection.removePacketListener(val);
            }


        }

        // Cleared outside the null check, so logout with no connection still empties room state;
        // the configuration is kept for the next connect.
        roomListeners.clear();
        chatRooms.clear();
        connection = null;
    }

    /**
     * Forwards network availability to the saved configuration; before the first connect there is
     * no configuration and this does nothing.
     */
    public void connectionConfigureNetwork(boolean availabele) {
        if (connectionConfig != null) {
            connectionConfig.setNetworkAvailable(availabele);
        }
    }

    // 收到消息：回执更新发送状态，其他消息入库并广播
    void handleIncomingMessage(final Message message) {

        // Drops our own echoes: a chat from our JID, or a room message whose resource (the
        // nickname) is our JID, since joinRoom joins with getUser() as nickname. Example: from
        // "room@conf/u1@host" ends with "/u1@host".
        if(message.getFrom().equals(getUser()) || message.getFrom().endsWith("/" + getUser())){
            return;
        }

        // A packet id of "reply" marks a server receipt. Its server time and the original message
        // id go out as MSG_SEND_STATUS, matching the id that sendChat or sendGroupChat stored with
        // setOfMsgID.
        if ("reply".equalsIgnoreCase(message.getPacketID())) {

            MessageExtension msgExt = (MessageExtension) (message.getExtension("chat:server:time"));
            String mTime = msgExt.getTime();

            ReplyMessageExtension extension = (ReplyMessageExtension) message.getExtension("douwong:xmpp:reply");
            String mMsgID = extension.getId();

            Intent broadcast = new Intent(Constant.Broadcast.MSG_SEND_STATUS);
            broadcast.putExtra("MsgID", mMsgID);
            broadcast.putExtra("time", mTime);
            broadcast.putExtra("status", Constant.RESPONSE_STATUS_SUCESS);
            context.sendBroadcast(broadcast);

        }
        // 收到消息添加到上下文
        else {
            // Reduces the sender to a bare JID: "a@host/phone" becomes "a@host"; for a room
            // message this is the room JID.
            String from = message.getFrom();
            if (from.contains("/")) {
                from = message.getFrom().substring(0, message.getFrom().indexOf("/"));
            }

            MessageExtension msgExt = (MessageExtension) (message.getExtension("chat:server:time"));
            String time = msgExt.getTime();

            // The body must be JSON with msg, nickname and msgType; a parse error or a missing key
            // falls into the empty catch and the message is neither stored nor broadcast.
            String messageBody = message.getBody();

            try {
                JSONObject jsonObject = new JSONObject(messageBody);
                messageBody = jsonObject.getString("msg");      // 消息体
                String nickname = jsonObject.getString("nickname");     // 昵称
                int msgType = jsonObject.getInt("msgType");      // 聊天消息类型

                // Deduplicates on owner, sender, server time and text, so the same message
                // arriving twice, such as room history replayed on rejoin, is saved once.
                boolean isAlreadyInDB = DBManager.getInstance(context).isMsgAleadlyInDB(loginUserId, from, time, messageBody);
                if (!isAlreadyInDB) {
                    String user = from;
                    String userName = nickname;

                    ChatEntity chatEntity = new ChatEntity();
                    // For room messages the member id is the occupant nickname after the slash and
                    // the display name comes from the JSON "room" field. Example: "r@conf/u2@host"
                    // gives member "u2@host" and user "r@conf".
                    if (message.getType() == Message.Type.groupchat) {
                        String []partFrom = message.getFrom().split("/");
                        if (partFrom.length >= 2) {
                            user = partFrom[1];
                        }
                        userName = jsonObject.getString("room");
                    }

                    chatEntity.setMemberId(user);
                    // Both branches fill user, name, text, date and direction "IN"; other message
                    // types leave these fields unset.
                    if (message.getType() == Message.Type.chat) {
                        chatEntity.setUser(from);
                        chatEntity.setUserName(nickname);
                        chatEntity.setMessage(messageBody);
                        chatEntity.setDate(time);
                        chatEntity.setType("IN");
                    } else if (message.getType() == Message.Type.groupchat) {

                        chatEntity.setUser(from);
                        chatEntity.setUserName(userName);
                        chatEntity.setMessage(messageBody);
                        chatEntity.setDate(time);
                        chatEntity.setType("IN");
                    }

                    // Content type codes: 0 text, 1 image, 2 audio, 4 file. Media messages replace
                    // the text with a bracketed placeholder for list previews; an unknown msgType
                    // keeps the raw text and leaves the content type unset.
                    if (msgType == Constant.IMChatMsgType.IMChatMsgTypeText.value()) {
                        chatEntity.setContentType(0);
                    }
                    else if (msgType == Constant.IMChatMsgType.IMChatMsgTypeImage.value()) {
                        // Image: the base64 thumbnail goes to preview and the download URL is kept
                        // in fileName.
                        String preview = jsonObject.getString("base64");
                        String urlPath = jsonObject.getString("url");
                        chatEntity.setPreview(preview);   //做缩略图
                        chatEntity.setMessage("[图片]");
                        chatEntity.setContentType(1);     // 图片类型
                        chatEntity.setFileName(urlPath);      // 文件路径
                    }
                    else if  (msgType == Constant.IMChatMsgType.IMChatMsgTypeFile.value()) {
                        // File: display name in fileName, URL in filePath, and status undownload
                        // until the user fetches it.
                        String fileName = jsonObject.getString("fname");
                        String urlPath = jsonObject.getString("url");
                        String fileSize = jsonObject.getString("filesize");

                        chatEntity.setFileName(fileName);      // 文件名
                        chatEntity.setFileSize(fileSize);       // 文件大小
                        chatEntity.setMessage("[文件]");
                        chatEntity.setStatus(ChatEntity.SEND_STATUS.undownload);
                        chatEntity.setContentType(4);  // 文件消息
                        chatEntity.setFilePath(urlPath);   // 文件路径
                    }
                    else if  (msgType == Constant.IMChatMsgType.IMChatMsgTypeAudio.value()) {
                        chatEntity.setMessage("[语音]");
                        // Audio: the base64 data is kept in preview and the file name is generated
                        // from the current device time.
                        String mp3baseStr = jsonObject.getString("base64");
                        String fileSize = jsonObject.getString("filesize");
                        chatEntity.setPreview(mp3baseStr);
                        chatEntity.setContentType(2);
                        chatEntity.setFileName(DateUtils.detaildateToLong(new Date()));
                        chatEntity.setFileSize(fileSize);
                    }

                    // The enum is looked up by Smack's type name, so its constants must match
                    // names such as "chat" and "groupchat"; a mismatch throws inside the try and
                    // the message is dropped.
                    chatEntity.setMsgType(MsgEntity.MsgType.valueOf(String.valueOf(message.getType())));
                    chatEntity.setUnReadCount(1);
                    chatEntity.setNickname(nickname);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("Msg", chatEntity);

                    Intent receverMessage = new Intent(Constant.Broadcast.NOTIFY_RECIVER_MESSAGE);
                    receverMessage.putExtras(bundle);

                    // Saved before broadcasting so receivers that reload from the database already
                    // find the message.
                    MsgPresistener.savedMessageToDB(context,loginUserId, chatEntity, "1");  //  save to DB
                    context.sendBroadcast(receverMessage);   // receiver this Msg
                }
            }
            catch (Exception e) {

            }
        }

    }

    //聊天监听   设置消息回执
    public void setChatListener() {

        // messageListener is the per-chat listener later used by sendChat; ChatCreatedListener is
        // added on the chat manager, so repeated calls add another unless removeChatListeners ran
        // first, as connect does.
        messageListener = new ReplyingMessageListener(this);

        connection.getChatManager().addChatListener(new ChatCreatedListener(this));
    }

    // 点对点发送消息
    public void sendMessage(String to, String content, ChatEntity chatEntity) {
        // Text and file messages take the same path through sendChat.
        sendChat(to, content,chatEntity);
    }

    public void setFileMessage(String to, String messageBody, ChatEntity message) {
        sendChat(to,messageBody,message);
    }

    private void sendChat(String to, String messageBody, ChatEntity message) {
        // The packet id is copied into the entity before sending so a fast receipt can be matched;
        // on failure MSG_SEND_STATUS is broadcast with that id, an empty time and
        // RESPONSE_STATUS_FAIL.
        Chat currentChat = connection.getChatManager().createChat(to, messageListener);
        try {
            Message msg = new Message();
            msg.setBody(messageBody);
            msg.setTo(to);     // 设置收件人
            msg.setType(Message.Type.chat);      // 设置消息类型
            message.setOfMsgID(msg.getPacketID());   // 获取消息ID
            currentChat.sendMessage(msg);
        } catch (XMPPException e) {
            Intent broadcast = new Intent(Constant.Broadcast.MSG_SEND_STATUS);
            broadcast.putExtra("MsgID", message.getOfMsgID());
            broadcast.putExtra("time", "");
            broadcast.putExtra("status", Constant.RESPONSE_STATUS_FAIL);
            context.sendBroadcast(broadcast);
        }
    }

    //群聊消息
    public void sendMultiChatMessage(String to, String messageBody, ChatEntity message) {
        sendGroupChat(to,messageBody,message);
    }

    // 发送图片消息
    public void sendMultiImageChatMessage(String to, String messageBody, ChatEntity chatEntity) {
        sendGroupChat(to,messageBody,chatEntity);
    }

    private void sendGroupChat(String to, String to1, ChatEntity message) {
        // Sends through the joined room object when one is stored; otherwise a new MultiUserChat
        // is built for this send only and not stored.
        MultiUserChat muc1 = chatRooms.containsKey(to) ? chatRooms.get(to) : new MultiUserChat(connection, to);
        try {
            Message msg = new Message();
            msg.setBody(to1);
            msg.setTo(to);
            msg.setType(Message.Type.groupchat);
            // The sender is set to our own JID, the same value handleIncomingMessage compares
            // against to skip echoes.
            msg.setFrom(getUser());
            message.setOfMsgID(msg.getPacketID());   // 获取消息ID
            muc1.sendMessage(msg);
        } catch (XMPPException e) {
            Intent broadcast = new Intent(Constant.Broadcast.MSG_SEND_STATUS);
            broadcast.putExtra("MsgID", message.getOfMsgID());
            broadcast.putExtra("time", "");
            broadcast.putExtra("status", Constant.RESPONSE_STATUS_FAIL);
            context.sendBroadcast(broadcast);
        }

    }
    //离线消息
    public void getOfflineMessage() {

        // Reads stored offline messages, deletes them from the server and then sends an available
        // presence, which is the first presence of the session because the configuration does not
        // send one at login.
        OfflineMessageManager offlineMessageManager = new OfflineMessageManager(connection);

        try {
            Iterator<org.jivesoftware.smack.packet.Message> it = offlineMessageManager
                    .getMessages();

            while (it.hasNext()) {

                org.jivesoftware.smack.packet.Message message = it.next();
                String from = message.getFrom();
                // Same bare-JID and occupant-nick splitting as handleIncomingMessage.
                if (from.contains("/")) {
                    from = message.getFrom().substring(0, message.getFrom().indexOf("/"));
                }
                String user = from;
                if (message.getType() == Message.Type.groupchat) {
                    String []partFrom = message.getFrom().split("/");
                    if (partFrom.length >= 2) {
                        user = partFrom[1];
                    }
                }

                // Offline entries take the current device time, not a server timestamp, and are
                // treated as plain text.
                ChatEntity chatEntity = new ChatEntity(from,"",user,message.getBody(),DateUtils.dateToString(new Date()),"IN");

                chatEntity.setContentType(0);           // Text Msg
                chatEntity.setMsgType(MsgEntity.MsgType.valueOf(String.valueOf(message.getType())));
            }

            offlineMessageManager.deleteMessages();
            Presence presence = new Presence(Presence.Type.available);
            connection.sendPacket(presence);

        } catch (XMPPException e) {
            // Availability is still announced when fetching fails, otherwise the user would stay
            // offline for the session.
            connection.sendPacket(new Presence(Presence.Type.available));
        }
    }

    // 用户VCard
    public org.jivesoftware.smackx.packet.VCard getUserVCard(String user) {
        // Returns the VCard whether or not loading succeeded; on failure it is the empty object.
        VCard vCard = new VCard();
        try {

            vCard.load(connection, user);

        } catch (XMPPException e) {

        }
        return vCard;
    }

    // 获取用户状态
    public Presence getUserPresence(String user) {
        // With no connection a synthetic presence is returned: unavailable, empty status, priority
        // 1, mode away.
        Presence userPresence = null;
        if (connection != null) {
            if (roster == null) {
                roster = connection.getRoster();
            }
            userPresence = roster.getPresence(user);
        } else {
            userPresence = new Presence(Presence.Type.unavailable, "", 1, Presence.Mode.away);
        }
        return userPresence;
    }

    /**
     * 添加联系人
     * @param user 用户SN
     * @param nickname 用户昵称
     * @param group 分组名称
     */
    public void addUser(String user, String nickname, String group, int type) {
        if (roster == null) {
            roster = connection.getRoster();
        }
        // A missing nickname falls back to the name already on an existing roster entry.
        if ((nickname == null || nickname.length() == 0) && roster.getEntry(user) != null) {
            nickname = roster.getEntry(user).getName();
        }
        // An existing entry is re-created under a fixed group name, ignoring the group argument; a
        // new one uses the given group. Both paths record the friend with type in the database and
        // broadcast HAD_DEAL_ROSTER_REQUEST; failures are only logged.
        if (hasRosterEntry(user)) {
            try {

                roster.createEntry(user, nickname, new String[]{"我的好友"});
                DBManager.getInstance(context).addFriend(loginUserId, user, nickname, type);

                Intent broadcast = new Intent(Constant.Broadcast.HAD_DEAL_ROSTER_REQUEST);
                context.sendBroadcast(broadcast);
            } catch (Exception e) {
                QQ360Log.e(TAG, "添加好友失败");
            }
        } else {
            try {
                roster.createEntry(user, nickname, new String[]{group});
                DBManager.getInstance(context).addFriend(loginUserId, user, nickname, type);

                Intent broadcast = new Intent(Constant.Broadcast.HAD_DEAL_ROSTER_REQUEST);
                context.sendBroadcast(broadcast);
            } catch (Exception e) {
                QQ360Log.e(TAG, "添加好友失败");
            }
        }
    }

    //  指定用户
    public String getUser() {
        // Builds our JID from imUserId and a fixed domain; it serves as room nickname and as the
        // self-echo filter.
        return imUserId + "@" + "127.0.0.1";
    }

    /**
     * 移除联系人
     * @param user 用户字符串
     */
    public void removeRosterItem(String user) {        //将用户踢出好友列表
        QQ360Log.e(TAG, "删除联系人方法");
        if (roster == null) {
            roster = connection.getRoster();
        }
        try {
            // An unknown user is ignored; the database row and broadcast follow only after the
            // server removal succeeds.
            RosterEntry entry = roster.getEntry(user);
            if (entry != null){
                roster.removeEntry(entry);
                DBManager.getInstance(context).deleteFriendByUser(loginUserId, user);

                Intent broadcast = new Intent(Constant.Broadcast.HAD_DEAL_ROSTER_REQUEST);
                context.sendBroadcast(broadcast);
            }

        }catch (XMPPException e){
            QQ360Log.e(TAG, "删除联系人失败:"+e.getLocalizedMessage());
        }

    }

    /**
     * 重命名联系人
     * @param user 用户SN
     * @param newName 新的昵称
     */
    public void renameRosterItem(String user, String newName) {

        if (roster == null) {
            roster = connection.getRoster();
        }
        // An empty name or an unknown user just logs; otherwise the roster entry name and the
        // database row are both updated.
        RosterEntry entry = roster.getEntry(user);
        if (newName.length() > 0 && entry != null) {
            entry.setName(newName);
            DBManager.getInstance(context).updataFriendName(loginUserId, user, newName);
        } else {
            QQ360Log.e(TAG, "重命名出错");
        }
    }

    /**
     * 分组联系人
     * @param groupsList 用于接收联系人的列表
     */
    public void group(List<RosterEntry> groupsList) {
        if(groupsList == null) {groupsList = new ArrayList<RosterEntry>();}
            QQ360Log.e(TAG, "有没有到这里了啊");
            if (connection == null) {
                QQ360Log.e(TAG, "connection为null");
            }
            else {
                if(roster == null) { roster = connection.getRoster(); }
                // Every roster entry is appended to the given list, which is not cleared first.
                for (RosterEntry r : roster.getEntries()) {
                    groupsList.add(r);
                }
            }
    }

    /********************************************** 群组操作 **********************************************************/

    /**
     * 加入群组
     *
     * @param roomNameId 群名称ID
     * @param  sinceTime : 加入群时间 多久之前的历史记录显示
     */
    public void joinRoom(String roomNameId, String sinceTime, boolean isNewRom) {
        // Only acts when connected and authenticated. A joined room is left and joined again, so
        // the history request below is applied each time.
        if (isConnect()) {
            MultiUserChat roomChat;

            if (chatRooms.containsKey(roomNameId)) {
                roomChat = chatRooms.get(roomNameId);
            }else {
                roomChat = new MultiUserChat(connection, roomNameId);
            }

            //判断是否已加入群
            try {
                if(roomChat.isJoined()) {  roomChat.leave(); }

                if (!roomChat.isJoined()) {
                    DiscussionHistory history = new DiscussionHistory();
                    // History from sinceTime (parsed by DateUtils.ofStringToDate) when given, else
                    // the last 10 stanzas; the join waits up to 10000 ms.
                    if (sinceTime!=null && sinceTime.length() > 0) {
                        history.setSince(DateUtils.ofStringToDate(sinceTime));
                        roomChat.join(getUser(), null, history, 10000L);
                    } else {
                        history.setMaxStanzas(10);
                        roomChat.join(getUser(), null, history, 10000L);
                    }
                    // The listener is attached and the room stored only after a successful join; a
                    // failed join is silently ignored.
                    addMultiUserChatMessageListener(roomChat);       //添加群消息监听
                    chatRooms.put(roomNameId, roomChat);
                    QQ360Log.e(TAG, "join success");
                }
                else {
                    addMultiUserChatMessageListener(roomChat);       //添加群消息监听
                }
            } catch (XMPPException e) {

            }
        }
    }

    // 添加群消息监听
    public void addMultiUserChatMessageListener(MultiUserChat chat) {
        // Removes the room's previous listener before adding a new one, keeping exactly one per
        // room.
        PacketListener messageListener = roomListeners.get(chat.getRoom());
        if (messageListener != null) {
            chat.removeMessageListener(messageListener);
        }
        GroupMessageListener listener = new GroupMessageListener(this);

        roomListeners.put(chat.getRoom(),listener);
        chat.addMessageListener(listener);
    }

    /**
     * Replaces the previous presence listener so repeated logins do not stack listeners.
     */
    private void addPresenceListener() {
        PacketTypeFilter presenceFilter = new PacketTypeFilter(Presence.class);
        if (presenceListener != null) { connection.removePacketListener(presenceListener); }
        presenceListener = new PresenceListener(this);
        connection.addPacketListener(presenceListener, presenceFilter);
    }
    /**
     * Same replace-then-add pattern for the roster listener, on the cached roster.
     */
    public void addRosterPresenceListener() {                      //查找好友请求还有好友状态
        if (roster == null) { roster = connection.getRoster();  }
        if (rosterPresenceListener != null) { roster.removeRosterListener(rosterPresenceListener); }
        rosterPresenceListener = new RosterPresenceListener( this);
        roster.addRosterListener(rosterPresenceListener);
    }

    public void addPingIQListener() {
        // A Packet.class filter matches every stanza, so PingResponder sees all traffic.
        PacketTypeFilter presenceFilter = new PacketTypeFilter(Packet.class);
        if (pingPacketListener != null) { connection.removePacketListener(pingPacketListener); }
        pingPacketListener = new PingResponder(this);
        connection.addPacketListener(pingPacketListener, presenceFilter);
    }
    public void sendIQPacket(Packet packet) {                        // 发送IQ
        // Packets are dropped without notice when not connected.
        if (connection != null && connection.isConnected()) {
            connection.sendPacket(packet);
        }
    }

    /**
     * The member list comes back asynchronously through the packet listeners, not as a return
     * value.
     */
    public void getRoomMember(String roomId) {
        LoadRoomMemberIQ iq = new LoadRoomMemberIQ();
        iq.setRoom(roomId);
        sendIQPacket(iq);
    }


    public String getIMUserId() {
        return imUserId;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    /**
     * Must be called before login or joinRoom. Example: visitor "123" gives imUserId "t123" for
     * the JID while database rows stay keyed by "123".
     */
    public void setLoginUserId(String loginUserId, boolean isVistor) {
        this.loginUserId = loginUserId;
        this.imUserId = loginUserId;
        if (isVistor) {
            this.imUserId = "t" + loginUserId;
        }
    }

    /**
     * Refuses a friend request: unsubscribed presence, then a roster removal IQ of type SET for
     * the requester, then deletion of the local friend row.
     */
    public void rejectRosterRequest(String from) {
        QQ360Log.e(TAG, "拒绝好友请求方法");
        Presence presence = new Presence(Presence.Type.unsubscribed);         //取消订阅关系
        presence.setTo(from);
        connection.sendPacket(presence);

        IQ iq = new RosterRemoveIQ(this, from);
        iq.setType(IQ.Type.SET);
        connection.sendPacket(iq);

        DBManager.getInstance(context).deleteFriendByUser(loginUserId, from); //删除联系人

    }

    /**
     * Accepts a friend request by sending subscribed presence, then adding the requester through
     * addUser with type 1.
     */
    public void acceptRosterRequest(String from, String userName, String group) {

        // 接受请求
        Presence presence = new Presence(Presence.Type.subscribed);
        presence.setTo(from);
        connection.sendPacket(presence);
        // 添加好友
        addUser(from, userName, group, 1);

    }

    /**
     * true when the roster holds an entry for the user.
     */
    boolean hasRosterEntry(String user) {
        if (roster == null) {
            roster = connection.getRoster();
        }
        RosterEntry rosterEntry = roster.getEntry(user);
        boolean result = false;
        if (rosterEntry != null) {
            result = true;
        }
        return result;
    }

    /**
     * Returns 0 with no connection or a pending subscription, -1 when there is no roster entry, 2
     * when the entry has no status and subscription none, else 1. Cases 2 and 1 also write to the
     * database: the friend row is deleted or marked verified.
     */
    public int getWaitVerifyState(String userJId){

        if (connection == null ){
            return 0;
        }else{
            if (roster == null) {
                roster = connection.getRoster();
            }
            RosterEntry entry = roster.getEntry(userJId);
            if (entry == null) {
                return -1;           // 好友为空
            } else if ((entry.getStatus() == null) && (entry.getType() == RosterPacket.ItemType.none)) {
                DBManager.getInstance(context).deleteFriendByUser(loginUserId, userJId); //删除联系人
                return 2;                                           //你删除了和对方好友的关系
            } else if (entry.getStatus() == RosterPacket.ItemStatus.SUBSCRIPTION_PENDING) {
                return 0;                                          //未验证的好友
            } else {
                DBManager.getInstance(context).updataFriendContact(loginUserId, userJId, 1);
                return 1;                                          //已经验证了的好友
            }
        }
    }

    /**
     * Drops every listener on the chat manager and the per-chat listener; needs a non-null
     * connection.
     */
    private void removeChatListeners() {
        ChatManager chatManager = connection.getChatManager();
        Collection<ChatManagerListener> listeners = chatManager.getChatListeners();
        for (ChatManagerListener listener : listeners) {
            connection.getChatManager().removeChatListener(listener);
        }
        messageListener = null;
    }

    public boolean isConnect(){
        // true only when the connection exists, is connected and is authenticated.
        return !(connection == null || !connection.isConnected() || !connection.isAuthenticated());
    }

	/**
	 * connect passes 1 when it opened the connection and 0 when connecting threw.
	 */
	public interface ConnectionCompleteListener {
	    public void complete(int code);
	}

	/**
	 * status is RESPONSE_STATUS_SUCESS or RESPONSE_STATUS_FAIL; this class passes null for msg in
	 * every call.
	 */
	public interface ResponseListener {
	    public void response(int status, Object msg);
	}
}
