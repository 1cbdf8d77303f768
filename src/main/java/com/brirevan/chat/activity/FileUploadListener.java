/*
 * Handles the server reply to a file or image upload for one pending chat message. On success it
 * marks the message sent in memory and in the database, builds a JSON payload carrying the
 * returned file URL, and passes it to the XMPP manager as a one-to-one or group message, chosen by
 * the activity's message type. On failure it marks the message failed. The constructor captures
 * the message entity and the upload details so the callback can finish the send after the
 * asynchronous request returns.
 */
package com.brirevan.chat.activity;

import com.brirevan.chat.entity.ChatEntity;
import com.brirevan.chat.entity.ChatEntity.SEND_STATUS;
import com.brirevan.chat.entity.MsgEntity.MsgType;
import com.brirevan.chat.network.utils.XMPPAPIManager;
import com.brirevan.common.Constant;
import com.brirevan.database.DBManager;
import com.brirevan.entity.FileUploadResult;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.im.Constant.IMChatMsgType;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.HashMap;

import org.json.JSONObject;

class FileUploadListener implements JSONParserCompleteListener {
    final ChatWindowActivity activity;
    final ChatEntity entity;
    final IMChatMsgType type;
    /**
     * Base64 text is sent only for images. Files carry their name and size instead.
     */
    final String base64;
    final String fileName;
    final String fileSize;

    FileUploadListener(ChatWindowActivity activity, ChatEntity entity, IMChatMsgType msgType, String base64,
                       String fileName, String fileSize) {
        this.activity = activity;
        this.entity = entity;
        this.type = msgType;
        this.base64 = base64;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity entity, Object response) {
        if (entity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            FileUploadResult result = (FileUploadResult)response;
            // The value from getOldFileId is used as the download URL in the outgoing payload.
            String url = result.getOldFileId();
            // The status is set to sent and saved before the XMPP send is made.
            this.entity.setStatus(SEND_STATUS.sended);
            // The row is found by login uid, peer and the message's date, so the entity's date
            // must still match the stored one.
            DBManager.getInstance(this.activity).upateMessageStatus(this.activity.loginUid, this.activity.peerUser, this.entity.getDate(), String.valueOf(this.entity.getStatus()));
            this.activity.chatAdapter.notifyDataSetChanged();
            String targetMsg = null;
            // Image payloads use msgType "1" and carry the base64 text. Any other type is sent as
            // msgType "3" with the file name and size.
            if (this.type == IMChatMsgType.IMChatMsgTypeImage) {
                HashMap<String, String> map = new HashMap();
                map.put("msg", "[图片]");
                map.put("msgType", "1");
                map.put("nickname", this.activity.loginUserName);
                map.put("room", this.activity.peerName);
                map.put("base64", this.base64);
                map.put("url", url);
                JSONObject jsonMsg = new JSONObject(map);
                targetMsg = jsonMsg.toString();
            } else {
                HashMap<String, String> map =  new HashMap();
                map.put("msg", "[文件]");
                map.put("msgType", "3");
                map.put("nickname", this.activity.loginUserName);
                map.put("room", this.activity.peerName);
                map.put("fname", this.fileName);
                map.put("filesize", this.fileSize);
                map.put("url", url);
                JSONObject jsonMsg = new JSONObject(map);
                targetMsg = jsonMsg.toString();
            }

            // Only chat and groupchat types are sent. For any other type, the status change above
            // still stands.
            if (this.activity.msgType == MsgType.chat) {
                XMPPAPIManager.getInstance().setFileMessage(this.activity.peerUser, targetMsg, this.entity);
            } else if (this.activity.msgType == MsgType.groupchat) {
                XMPPAPIManager.getInstance().sendMultiImageChatMessage(this.activity.peerUser, targetMsg, this.entity);
            }
        } else {
            this.entity.setStatus(SEND_STATUS.fail);
            DBManager.getInstance(this.activity).upateMessageStatus(this.activity.loginUid, this.activity.peerUser, this.entity.getDate(), String.valueOf(this.entity.getStatus()));
            this.activity.chatAdapter.notifyDataSetChanged();
        }

    }
}
