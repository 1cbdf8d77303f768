/*
 * Dispatches taps on the More menu by row position. Row 0 opens user data, 2 opens the school
 * screen only when the current child has a school id, 4 opens function settings, 5 opens a help
 * web page and 7 shows a share dialog. Rows without a case, such as 1, 3 and 6, do nothing.
 * Screens opened here use the same transition pair as the other listeners.
 */
package com.brirevan.parent.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.brirevan.common.activity.WebViewActivity;
import com.brirevan.common.utils.ShareManagerDialog;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.parent.activity.FunctionSettingActivity;
import com.brirevan.parent.activity.SchoolActivity;
import com.brirevan.parent.activity.UserDataActivity;
import com.umeng.analytics.MobclickAgent;

class MoreItemClickListener implements AdapterView.OnItemClickListener {

    final MoreFragment moreFragment;

    MoreItemClickListener(MoreFragment moreFragment) {
        this.moreFragment = moreFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = null;
        switch (position) {
            case 0:
                // 用户设置
                intent = new Intent(moreFragment.getActivity(), UserDataActivity.class);
                moreFragment.startActivity(intent);
                moreFragment.getActivity().overridePendingTransition(2130968593, 2130968594);

                break;
            case 2:
                // 我的学校
                intent = new Intent(moreFragment.getActivity(), SchoolActivity.class);
                // The school id is re-read from AccountDataService on every tap and kept on the
                // fragment.
                moreFragment.childSchoolId = AccountDataService.getInstance().getChildSchooolid_current();

                // Null and -1 both count as no school; in that case the prompt below is shown and
                // the intent is never started.
                intent.putExtra("schoolid", (moreFragment.childSchoolId == null || moreFragment.childSchoolId == -1) ? "" + moreFragment.childSchoolId : String.valueOf(moreFragment.childSchoolId));
                if (moreFragment.childSchoolId != null && moreFragment.childSchoolId != -1) {
                    // Request code 1024 lets the fragment tell this result apart from others.
                    moreFragment.startActivityForResult(intent, 1024);
                } else {
                    AlertPromptManager.getInstance().showAutoDismiss("您还没有加入学校");
                }

                break;
            case 4:
                // 功能设置
                intent = new Intent(moreFragment.getActivity(), FunctionSettingActivity.class);
                moreFragment.startActivity(intent);
                moreFragment.getActivity().overridePendingTransition(2130968593, 2130968594);

                break;
            case 5:
                // 帮助与反馈
                intent = new Intent(moreFragment.getActivity(), WebViewActivity.class);
                intent.putExtra("types", 20);
                intent.putExtra("title", "帮助与反馈");
                intent.putExtra("url", "http://www.parentapp.example/web/app/help/index.do");

                moreFragment.startActivity(intent);
                moreFragment.getActivity().overridePendingTransition(2130968593, 2130968594);

                break;
            case 7:
                // 推荐给好友
                Bitmap bmp = BitmapFactory.decodeResource(moreFragment.getResources(), 2130837829);

                String shareTargetUrl = "http://www.parentapp.example/app";
                String shareTitle = "推荐示例应用";
                String shareContent = "嗨，亲们，我正在使用示例应用记录孩子的成长瞬间，非常好用哦，推荐给你们。免费下载地址：" + shareTargetUrl;

                ShareManagerDialog.showShareDialog(moreFragment.getActivity(), shareTitle, shareContent, null, shareTargetUrl, bmp);

                MobclickAgent.onEvent(moreFragment.getActivity(), "showShare");
                break;
        }
    }

}
