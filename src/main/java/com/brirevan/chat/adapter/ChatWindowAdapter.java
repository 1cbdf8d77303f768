/*
 * Binds a list of ChatEntity messages to chat rows, choosing an incoming or outgoing layout by the
 * entity's type and then filling text, image, voice or file content by its content type. getView
 * stores each entity and its position as tags on the bubble, and onClick and onLongClick read them
 * back to play voice, open images or show a delete popup. Incoming images and voice that arrive as
 * base64 are written to files on first use; the path is saved to the entity and through DBManager,
 * and the base64 copy is cleared. selectedPosition is shared by both listeners, so a second tap on
 * the same voice row stops playback.
 */
package com.brirevan.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq360.im.R;
import com.brirevan.chat.activity.ImageShower;
import com.brirevan.chat.entity.ChatEntity;
import com.brirevan.chat.entity.MsgEntity;
import com.brirevan.chat.ui.utils.AudioMessageLenght;
import com.brirevan.chat.utils.Base64Utils;
import com.brirevan.chat.utils.FaceConversionUtil;
import com.brirevan.chat.utils.FileExploer;
import com.brirevan.chat.utils.ImageUtils;
import com.brirevan.chat.utils.MediaManager;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.RoundImageView;
import com.brirevan.database.DBManager;
import com.brirevan.im.Constant;

import java.util.List;

public class ChatWindowAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Must be an Activity: getView and onClick cast it to read display metrics, start the image
     * viewer and set its transition.
     */
    Context context;
    /**
     * Backing list, held by reference and read by index in getCount, getItem and getView.
     */
    List<ChatEntity> entities;
    /**
     * Most recent delete popup; each long press creates a new one and replaces it here.
     */
    PopupWindow popupWindow;
    /**
     * Signed-in account, used as the owner key for DBManager updates and as the avatar ID for
     * outgoing rows.
     */
    String accountId;
    private String targetId;
    /**
     * Position of the last clicked or long-pressed bubble; -1 means none yet, so the first tap
     * never counts as a repeat.
     */
    int selectedPosition = -1;

    public ChatWindowAdapter(Context context, List<ChatEntity> entities, String accountId, String targetId) {
        this.context = context;
        this.entities = entities;
        this.accountId = accountId;
        this.targetId = targetId;
    }

    /**
     * Together with isEnabled, keeps the list from treating rows as selectable or clickable; all
     * interaction goes through the bubble listeners set in getView.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ChatEntity entity = entities.get(position);
        ChatViewHolder holder = null;
        if (entity.getType().equalsIgnoreCase("IN")) {
            holder = new ChatViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_incoming_item, parent, false);
            holder.avatar = (RoundImageView) convertView.findViewById(R.id.chatHeadImage);
            holder.nameText = (TextView) convertView.findViewById(R.id.msgText);
            holder.dateText = (TextView) convertView.findViewById(R.id.msgTime);
            holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.fileLayout);
            holder.textLayout = (LinearLayout) convertView.findViewById(R.id.fileAtt);
            holder.statusImage = (ImageView) convertView.findViewById(R.id.fileRreview);
            holder.titleText = (TextView) convertView.findViewById(R.id.memberName);
            holder.sizeText = (TextView) convertView.findViewById(R.id.filenameText);
            holder.voiceLayout = (FrameLayout) convertView.findViewById(R.id.bubbleLayout);
            holder.fileLayout = (FrameLayout) convertView.findViewById(R.id.msgLayout);
            holder.imageLayout = (RelativeLayout) convertView.findViewById(R.id.preLayout);
            holder.durationText = (TextView) convertView.findViewById(R.id.attText);
            holder.playImage = (ImageView) convertView.findViewById(R.id.msgImageview);
            holder.statusText = (TextView) convertView.findViewById(R.id.filesizeText);
            holder.countText = (TextView) convertView.findViewById(R.id.fileStatusText);
            holder.sendProgress = (ProgressBar) convertView.findViewById(R.id.loadprogress);
            // Incoming rows have no send spinner; the later loadingBar block runs only for "OUT"
            // rows.
            holder.loadingBar = null;
            convertView.setTag(holder);
            //群聊时的时候显示昵称，单聊不显示
            holder.titleText.setText(entity.getNickname());
        } else {
            holder = new ChatViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_outgoing_item, parent, false);
            holder.avatar = (RoundImageView) convertView.findViewById(R.id.chatHeadImage);
            holder.nameText = (TextView) convertView.findViewById(R.id.msgText);
            holder.dateText = (TextView) convertView.findViewById(R.id.msgTime);
            holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.fileLayout);
            holder.textLayout = (LinearLayout) convertView.findViewById(R.id.fileAtt);
            holder.statusImage = (ImageView) convertView.findViewById(R.id.fileRreview);
            holder.sizeText = (TextView) convertView.findViewById(R.id.filenameText);
            holder.voiceLayout = (FrameLayout) convertView.findViewById(R.id.bubbleLayout);
            holder.fileLayout = (FrameLayout) convertView.findViewById(R.id.msgLayout);
            holder.imageLayout = (RelativeLayout) convertView.findViewById(R.id.preLayout);
            holder.durationText = (TextView) convertView.findViewById(R.id.attText);
            holder.playImage = (ImageView) convertView.findViewById(R.id.msgImageview);
            holder.statusText = (TextView) convertView.findViewById(R.id.filesizeText);
            holder.countText = (TextView) convertView.findViewById(R.id.fileStatusText);
            holder.sendProgress = (ProgressBar) convertView.findViewById(R.id.loadprogress);
            holder.loadingBar = (ProgressBar) convertView.findViewById(R.id.sendProgressBar);
            // Outgoing rows have no sender name; the null check near the end of getView relies on
            // this.
            holder.titleText = null;
            convertView.setTag(holder);
        }
        // The entity and the position, as a String, ride on the bubble's tags; onClick reads both
        // and onLongClick reads the position, parsing it back with Integer.valueOf.
        holder.voiceLayout.setTag(R.string.first_params, entity);
        holder.voiceLayout.setTag(R.string.second_params, position + "");

        // Content type 0 is text, 1 image, 2 voice and 4 file; any other value shows the
        // attachment row with nothing filled in.
        if (entity.getContentType() == 0) {
            /**
             * 文本消息
             */
            holder.fileLayout.setVisibility(View.VISIBLE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.VISIBLE);
            holder.rowLayout.setVisibility(View.GONE);
            SpannableString spannableString = FaceConversionUtil.getInstace()
                    .getExpressionString(context, entity.getMessage());
            holder.nameText.setText(spannableString);
        } else {
            /**
             * 附件消息
             */
            holder.fileLayout.setVisibility(View.GONE);
            holder.rowLayout.setVisibility(View.VISIBLE);
            if (entity.getContentType() == 1) {
                /**
                 * 图片消息
                 */
                DisplayMetrics dm = new DisplayMetrics();
                Activity a = (Activity) context;
                a.getWindowManager().getDefaultDisplay().getMetrics(dm);

                // Screen height in pixels decides how the image is loaded below: 800 or less uses
                // setImageURI, taller screens decode the bitmap first. Example: a 1920-pixel-high
                // screen takes the decode path.
                int full_height = dm.heightPixels;
                int imagewidth = dm.widthPixels;

                holder.textLayout.setVisibility(View.GONE);
                String datetext = entity.getDate();
                // Stripping dashes, colons and spaces leaves only digits, e.g. "12:30" becomes
                // "1230"; the result names the file written from base64.
                datetext = datetext.replace("-", "");
                datetext = datetext.replace(":", "");
                datetext = datetext.replace(" ", "");
                //接收的图片为传递过来的base64字符串，需要生成图片文件
                if (entity.getFilePath() != null && entity.getFilePath().length() > 0) {
                    // Load failures are swallowed, leaving the image view as inflated.
                    try {
                        if (full_height <= 800) {
                            holder.statusImage.setImageURI(Uri.parse("file://" + entity.getFilePath()));
                        } else {
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            // Default options decode the full image and fill outWidth and
                            // outHeight with its size, so the scaled copy has the same dimensions
                            // as the decoded bitmap.
                            Bitmap bitmap = BitmapFactory.decodeFile(entity.getFilePath(), opts);
                            int width = opts.outWidth;
                            int height = opts.outHeight;
                            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                            holder.statusImage.setImageBitmap(bitmap);
                        }
                    } catch (Exception e) {

                    }
                } else {
                    // Returns the path of the written file, or null when the preview can't be
                    // converted, which selects the placeholder below.
                    String file = ImageUtils.base64ToBitmap(entity.getPreview(), datetext);
                    if (file != null) {
                        // The entity is updated in memory and in the database (path saved, base64
                        // cleared), so later binds take the file-path branch instead of decoding
                        // again.
                        entity.setFilePath(file);
                        entity.setPreview("");
                        DBManager.getInstance(context).updateFilePath(accountId, entity.getUser(), entity.getDate(), file);
                        DBManager.getInstance(context).cleanMessageBase64(accountId, entity.getUser(), entity.getDate());
                        try {
                            if (full_height <= 800) {
                                holder.statusImage.setImageURI(Uri.parse("file://" + file));
                            } else {
                                BitmapFactory.Options opts = new BitmapFactory.Options();
                                Bitmap bitmap = BitmapFactory.decodeFile(file, opts);
                                int width = opts.outWidth;
                                int height = opts.outHeight;
                                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                                holder.statusImage.setImageBitmap(bitmap);
                            }
                        } catch (Exception e) {

                        }
                    } else {
                        // Placeholder when no file could be produced.
                        holder.statusImage.setImageResource(R.drawable.aio_icons_pic);
                    }
                }
            } else if (entity.getContentType() == 2) {
                //语音
                holder.fileLayout.setVisibility(View.VISIBLE);
                holder.rowLayout.setVisibility(View.GONE);
                holder.nameText.setVisibility(View.GONE);
                holder.imageLayout.setVisibility(View.VISIBLE);

                // For voice, the file size field is shown as the duration with a '' suffix and
                // parsed as an integer for the bubble width; Integer.valueOf throws if it isn't a
                // plain integer.
                holder.durationText.setText(entity.getFileSize() + "''");
                int voiceSize = Integer.valueOf(entity.getFileSize());
                // The bubble width comes from AudioMessageLenght.showMessageLenght for that value
                // and is written into imageLayout's layout params.
                int voiceLenght = AudioMessageLenght.showMessageLenght(context, voiceSize);
                ViewGroup.LayoutParams params = holder.imageLayout.getLayoutParams();
                params.width = voiceLenght;
                holder.imageLayout.setLayoutParams(params);
                // Incoming and outgoing bubbles use different static play icons; onClick swaps in
                // the matching animation and the completion callbacks restore these icons.
                if (entity.getType().equalsIgnoreCase("IN")) {
                    holder.playImage.setImageResource(R.drawable.qvip_bubble_aio_ptt_record_friend_nor);
                } else {
                    holder.playImage.setImageResource(R.drawable.qvip_bubble_aio_ptt_record_user_nor);
                }
            } else if (entity.getContentType() == 4) {
                //文件
                holder.textLayout.setVisibility(View.VISIBLE);
                holder.sizeText = (TextView) convertView.findViewById(R.id.filenameText);
                if (entity.getType().equalsIgnoreCase("IN")) {
                    //接受的
                    if (entity.getStatus() == ChatEntity.SEND_STATUS.undownload) {
                        holder.countText.setText("未下载");
                        holder.sendProgress.setVisibility(View.GONE);
                    } else if (entity.getStatus() == ChatEntity.SEND_STATUS.download) {
                        holder.countText.setText("已下载");
                        holder.sendProgress.setVisibility(View.GONE);
                    } else if (entity.getStatus() == ChatEntity.SEND_STATUS.downloading) {
                        holder.countText.setText("正在下载...");
                        //设置不精确显示
                        holder.sendProgress.setIndeterminate(true);
                        holder.sendProgress.setVisibility(View.VISIBLE);
                    } else if (entity.getStatus() == ChatEntity.SEND_STATUS.fail) {
                        holder.countText.setText("下载失败");
                        holder.sendProgress.setVisibility(View.GONE);
                    } else if (entity.getStatus() == ChatEntity.SEND_STATUS.canceldownload) {
                        holder.countText.setText("已取消下载");
                        holder.sendProgress.setVisibility(View.GONE);
                    }
                } else {
                    // Outgoing file status maps to sending, sent, send failed or send cancelled,
                    // with the bar shown only while sending.
                    if (entity.getStatus() == ChatEntity.SEND_STATUS.sending) {
                        holder.countText.setText("正在发送...");
                        holder.sendProgress.setIndeterminate(true);
                        holder.sendProgress.setVisibility(View.VISIBLE);
                    } else if (entity.getStatus() == ChatEntity.SEND_STATUS.sended) {
                        holder.countText.setText("已发送");
                        holder.sendProgress.setVisibility(View.GONE);
                    } else if (entity.getStatus() == ChatEntity.SEND_STATUS.fail) {
                        holder.countText.setText("发送失败");
                        holder.sendProgress.setVisibility(View.GONE);
                    } else if (entity.getStatus() == ChatEntity.SEND_STATUS.cancelsend) {
                        holder.countText.setText("已取消发送");
                        holder.sendProgress.setVisibility(View.GONE);
                    }
                }
                holder.sizeText.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.VISIBLE);

                holder.sizeText.setText(entity.getFileName());
                // File size is displayed as stored, with no unit formatting here.
                holder.statusText.setText(entity.getFileSize());
            }
        }
        // Click and long-click are set on every bubble, but onClick acts only for voice and image
        // messages.
        holder.voiceLayout.setOnClickListener(this);
        String timeText = entity.getDate();
        // The stored date passes through DateUtils.longTimeToString and then DateUtils.formatDate
        // before display.
        timeText = DateUtils.longTimeToString(timeText);
        holder.dateText.setText(DateUtils.formatDate(timeText));
        holder.voiceLayout.setOnLongClickListener(this);


        // Outgoing rows load the account's own avatar; incoming rows load one only when memberId
        // is non-empty, otherwise the inflated avatar stays.
        if (entity.getType().equals("OUT")) {
            ImageLoadUtils.getInstance().loadAvarar(accountId, holder.avatar);
        } else {
            QQ360Log.e("用户ID",entity.getMemberId());
            if(!StringUtils.isEmpty(entity.getMemberId())){
                String memberId = entity.getMemberId();
                // The ID is cut at the first '@' and one leading 't' is dropped, e.g. "t1234@host"
                // becomes "1234".
                if(memberId.contains("@")){
                    memberId = memberId.substring(0,memberId.indexOf("@"));
                }
                if(memberId.startsWith("t")){
                    memberId = memberId.substring(1);
                }
                QQ360Log.e("用户ID@@@@@@@@",memberId);
                ImageLoadUtils.getInstance().loadAvarar(memberId, holder.avatar);
            }

        }

        QQ360Log.e("ChatWindowAdapter", "messages.getUser() = " + entity.getUser());
        // For outgoing non-file messages the row spinner shows only while sending; file messages
        // use the progress bar in the file row, so the row spinner stays hidden.
        if (entity.getType().equals("OUT")) {
            if (entity.getContentType() != 4) {
                if (entity.getStatus() == ChatEntity.SEND_STATUS.sending) {
                    holder.loadingBar.setIndeterminate(true);
                    holder.loadingBar.setVisibility(View.VISIBLE);
                } else {
                    holder.loadingBar.setIndeterminate(false);
                    holder.loadingBar.setVisibility(View.GONE);
                }
            } else {
                holder.loadingBar.setIndeterminate(false);
                holder.loadingBar.setVisibility(View.GONE);
            }
        }
        // titleText is non-null only for incoming rows; in one-to-one chats (MsgType.chat) the
        // sender name is hidden, in other chats it stays visible.
        if (holder.titleText != null && entity.getMsgType() == MsgEntity.MsgType.chat) {
            holder.titleText.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * A tap on the same position as the last click or long press, while MediaManager is playing,
     * stops playback; any other tap on a voice bubble starts it, and a tap on an image opens
     * ImageShower. Example: tapping row 3, then row 3 again during playback stops it; tapping row
     * 5 instead starts row 5.
     */
    @Override
    public void onClick(View v) {
        ChatEntity entity = (ChatEntity) v.getTag(R.string.first_params);
        int position = Integer.valueOf((String) v.getTag(R.string.second_params));
        boolean isPlayingMusic = false;
        if (selectedPosition == position) {
            isPlayingMusic = true;
        }
        selectedPosition = position;

        if (entity.getContentType() == 2) {
            //语音
            if (isPlayingMusic && MediaManager.getInstance().isPlay()) {
                MediaManager.getInstance().stopPlay();
            } else {
                ImageView playImage = (ImageView) v.findViewById(R.id.msgImageview);
                if (entity.getType().equals("IN")) {
                    // Makes sure the audio directory exists before a file is written into it.
                    FileExploer.createPath(Constant.Audio_Path);
                    String datetext = entity.getDate();
                    datetext = datetext.replace("-", "");
                    datetext = datetext.replace(":", "");
                    datetext = datetext.replace(" ", "");
                    // Target file is the audio directory followed by the digits of the message
                    // date.
                    String fileid = Constant.Audio_Path;
                    fileid += datetext;
                    String filepath = null;

                    //接收的语音为传递过来的base64字符串，需要生成文件
                    if (entity.getFilePath() == null || entity.getFilePath().length() == 0) {
                        filepath = Base64Utils.base64ToFile(entity.getPreview(), fileid);
                    }
                    // On a successful decode the entity and the database record point at fileid
                    // and drop the base64; if decoding failed and no path was stored, the tap ends
                    // here without animation or broadcast.
                    if (filepath != null) {
                        entity.setFilePath(fileid);
                        entity.setPreview("");
                        DBManager.getInstance(context).updateFilePath(accountId, entity.getUser(), entity.getDate(), fileid);
                        DBManager.getInstance(context).cleanMessageBase64(accountId, entity.getUser(), entity.getDate());
                    } else {
                        if (entity.getFilePath() == null || entity.getFilePath().length() == 0) {
                            return;
                        }
                    }

                    // The animation keeps running until the completion callback swaps the static
                    // icon back in.
                    playImage.setImageResource(R.drawable.audio_play_left_anim);
                    AnimationDrawable animationDrawable = (AnimationDrawable) playImage.getDrawable();
                    animationDrawable.start();
                    MediaManager.getInstance().playMusic(entity.getFilePath(), new IncomingAudioPlayDone(this, playImage));
                } else {
                    playImage.setImageResource(R.drawable.audio_play_right_anim);
                    AnimationDrawable animationDrawable = (AnimationDrawable) playImage.getDrawable();
                    animationDrawable.start();
                    MediaManager.getInstance().playMusic(entity.getFilePath(), new OutgoingAudioPlayDone(this, playImage));
                }
                // Sent once playback starts; the completion callbacks send the same broadcast when
                // it ends.
                Intent i = new Intent(Constant.Broadcast.AUDIO_PLAY_STATUS_CHANGE);
                context.sendBroadcast(i);
            }
        } else if (entity.getContentType() == 1) {
            //打开图片
            Intent showimage = new Intent(context, ImageShower.class);
            if (entity.getType().equalsIgnoreCase("IN")) {
                // Incoming images are looked up under File_Path by file name; when absent, the
                // viewer gets an empty imagerPath and the entity's filePath under base64Str, along
                // with the file name.
                String fullfile = Constant.File_Path + entity.getFileName();
                if (FileExploer.isFileExist(Constant.File_Path, entity.getFileName())) {
                    showimage.putExtra("imagerPath", fullfile);
                } else {
                    //图片可能为传递过来的Base64
                    showimage.putExtra("imagerPath", "");
                    showimage.putExtra("base64Str", entity.getFilePath());
                    showimage.putExtra("filename", entity.getFileName());
                }

            } else {
                // Outgoing images are passed as Image_Path plus the file name.
                String fullfile = Constant.Image_Path + entity.getFileName();
                showimage.putExtra("imagerPath", fullfile);
            }
            context.startActivity(showimage);
            ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * Shows a delete popup above the pressed bubble and records its row in selectedPosition.
     * Returning true consumes the long press, so the bubble's click listener does not run when
     * the finger lifts.
     */
    @Override
    public boolean onLongClick(View v) {
        int position = Integer.valueOf((String) v.getTag(R.string.second_params));
        selectedPosition = position;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.delete_chat_item_popwindow, null);
        TextView deleteTextView = (TextView) view.findViewById(R.id.delete_textview);
        // The delete listener is built with this adapter, whose selectedPosition now holds the
        // pressed row.
        deleteTextView.setOnClickListener(new MessageDeleteListener(this));
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable plus an empty ColorDrawable background lets touches outside the popup and the
        // back key dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        int[] position1 = new int[2];
        v.getLocationOnScreen(position1);
        // getHeight returns the WRAP_CONTENT value -2 given to the constructor, so for a bubble
        // whose top is at y 500 the popup is placed at 500 + 2 - 60 = 442.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, position1[0], position1[1] - popupWindow.getHeight() - 60);
        return true;
    }
}
