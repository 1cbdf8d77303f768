/*
 * Builds an album post and hands it to the upload service. If the API host cannot be reached, it
 * shows NetworkErrorPrompt on the UI thread. Otherwise it builds a comma-joined tag id string in
 * tagIdBuffer and one FileUploadInfo per photo, then fills a Tb_Albums from the form fields and
 * the account. A date later than now stops the post. When all checks pass, the file list and album
 * go to StartUploadRunnable on the UI thread, which queues them and closes the activity.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.NetworkUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.FileUploadInfo;
import com.brirevan.entity.ForUploadEntity;
import com.brirevan.entity.LoginUserEntity;
import com.brirevan.entity.PhotoInfo;
import com.brirevan.entity.Tb_Albums;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class PostAlbumsTask implements Runnable {
    final PublishClickListener listener;

    PostAlbumsTask(PublishClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        // When this check fails, nothing is built and the activity stays open.
        if (!NetworkUtils.isCanConnectQQin360ApiUrl()) {

            listener.activity.runOnUiThread(new NetworkErrorPrompt(this));

        } else {

            MobclickAgent.onEvent(listener.activity, "albums_post_ok");

            // A publish refused (for a future date) has filled the buffer already: start it again.
            listener.activity.tagIdBuffer.setLength(0);
            // With null tagIds the buffer stays empty. Otherwise each id gets a trailing comma:
            // for ids "5" and "7" the buffer becomes "5,7,".
            if (listener.activity.tagIds == null) {
                listener.activity.tagIdBuffer.append("");
            } else {
                for (int i = 0; i < listener.activity.tagIds.size(); ++i) {
                    listener.activity.tagIdBuffer.append(listener.activity.tagIds.get(i)).append(",");
                }
            }

            //创建上传任务
            final List<FileUploadInfo> list = new ArrayList<>();

            // The upload list follows the order of activity.photos. Each file is named by its
            // image id as text, for example "-1" for a camera photo.
            for (PhotoInfo info2 : listener.activity.photos) {
                FileUploadInfo info = new FileUploadInfo();
                info.setFileName("" + info2.getImage_id());
                info.setPath_absolute(info2.getPath_absolute());
                list.add(info);
            }
            LoginUserEntity entity = (LoginUserEntity) AccountDataService.getInstance().getLoginUserEntity();

            final Tb_Albums albums = new Tb_Albums();
            albums.setChildid(AccountDataService.getInstance().getUserChildren().getId());
            albums.setAlbumstype(0);
            // A child with no class has an empty class id: the album then has no class.
            String classId = AccountDataService.getInstance().getChildCurrentClassId();
            albums.setClassid(classId.isEmpty() ? null : Long.parseLong(classId));
            albums.setClickcount(0);
            albums.setSchoolid(AccountDataService.getInstance().getChildSchooolid_current());
            albums.setComcount(0);  ///默认为0
            String title = listener.activity.titleEdit.getText().toString();
            albums.setContent(title == null ? "" : title);
            // This create time is replaced further down by the chosen date, so only updateTime
            // keeps the moment of posting.
            albums.setCreatetime(System.currentTimeMillis());
            albums.setFamilycode(entity.getFamilycode());
            String par = listener.activity.extraEdit.getText().toString();
            String date = listener.activity.dateText.getText().toString();

            // The chosen day is combined with the current time of day and parsed with the pattern
            // "yyyy年MM月dd日 HH:mm:ss". If the text does not parse, the post falls back to now.
            Date dateParam = new Date();
            DateFormat df = new SimpleDateFormat("HH:mm:ss");
            String dftime = df.format(dateParam);
            Date dtime = DateUtils.stringToDate(date + " " + dftime, "yyyy年MM月dd日 HH:mm:ss");
            if (dtime == null) {
                dtime = new Date();
            }

            //大于当前日期，不允许提交
            if (dtime.after(dateParam)) {
                // Today's date parses to the current second with the milliseconds dropped, so it
                // is never after dateParam and is accepted. Tomorrow's date is after it and is
                // refused here, with no upload.
                AlertPromptManager.getInstance().hide();
                AlertPromptManager.getInstance().showAutoDismiss("请输入有效的日期" + dtime.toString());
                return;
            }

            int weight = 0;
            try {
                // An empty or non-numeric weight, such as "" or "abc", leaves 0. The height below
                // is read the same way.
                weight = Integer.parseInt(par);
            } catch (Exception e) {
            }

            albums.setWeight(weight);
            String par2 = listener.activity.contentEdit.getText().toString();
            int height = 0;
            try {
                height = Integer.parseInt(par2);
            } catch (Exception e) {
            }

            albums.setHeight(height);
            albums.setIscomment(0);
            // A tag name containing the "未选择" marker forces tag id 9999.
            if (listener.activity.selectedTagName != null && listener.activity.selectedTagName.indexOf("未选择") != -1) {
                listener.activity.selectedTagId = Long.valueOf("9999");
            }
            albums.setTagName(listener.activity.selectedTagName);

            // The visibility toggle sets isopen to 0 when hasSelection is true and to 1 otherwise.
            // In the second case the tag is reset to 9999 and "未选择". Because setTagName ran above,
            // the album keeps the earlier name while tagid becomes 9999.
            if (listener.activity.hasSelection) {
                albums.setIsopen(0);
            } else {
                albums.setIsopen(1);
                listener.activity.selectedTagId = Long.valueOf("9999");
                listener.activity.selectedTagName = "未选择";
            }
            albums.setLikecount(0);
            albums.setCreatetime(dtime.getTime());

            long subTagId = 0;
            // The value -1 means no sub-tag radio is checked. Otherwise cgid becomes 3 and that
            // sub-tag id is added after a comma to the ids already in the buffer.
            if (listener.activity.lastTagId != -1) {
                subTagId = 3;
                listener.activity.tagIdBuffer.append(",").append(listener.activity.lastTagId);
            }

            albums.setTagid(listener.activity.selectedTagId);
            albums.setTitle("");


            albums.setTaglist(listener.activity.tagIdBuffer + "");
            albums.setCgid(subTagId);
            albums.setUpdateTime(System.currentTimeMillis());
            albums.setUserid(entity.getUid());
            albums.setUsername(entity.getUsername());

            final ForUploadEntity entity2 = new ForUploadEntity(list, albums);

            // The list and the album travel together in one ForUploadEntity, so the service
            // receives both under one task id.
            listener.activity.runOnUiThread(new StartUploadRunnable(this, entity2));
        }
    }
}
