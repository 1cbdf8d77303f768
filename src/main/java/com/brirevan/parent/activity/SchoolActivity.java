/*
 * Shows a school's home page and lets the user either bind to it or leave it. When the intent
 * carries a Tb_School under "school", the page renders at once in apply mode. Otherwise it fetches
 * the school by the "schoolid" extra and starts in unbind mode. showSchoolInfo fills the contact
 * views and chains a request for the latest news item, and the image and more views open
 * WebViewActivity pages built from the school's fields.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.activity.WebViewActivity;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.ClassCircleDataService;
import com.brirevan.data.service.SchoolPortalDataService;
import com.brirevan.entity.Tb_School;
import com.brirevan.parent.R;

public class SchoolActivity extends BaseActivity {

    @InjectView(R.id.apply_bind_button)
    Button applyBtn;
    @InjectView(R.id.introduce_imageview)
    ImageView introduceImageView;
    @InjectView(R.id.teacher_imageview)
    ImageView teacherImageView;
    @InjectView(R.id.tese_imageview)
    ImageView teseImageView;
    @InjectView(R.id.zhaosheng_imageview)
    ImageView zhaoshengImageView;
    @InjectView(R.id.apply_visite_imgeview)
    ImageView applyvisiteImageView;
    @InjectView(R.id.school_website_textview)
    TextView websiteTextView;
    @InjectView(R.id.phone_edittext)
    TextView phoneTextView;
    @InjectView(R.id.address_textview)
    TextView addressTextView;
    @InjectView(R.id.title_textview)
    TextView titleTextView;
    @InjectView(R.id.content_textview)
    TextView contentTextView;
    @InjectView(R.id.more_text)
    TextView moreBtnTextView;
    @InjectView(R.id.createtime_textview)
    TextView createtimeTextView;


    String schoolId;

    /**
     * Null when the intent has no school; every link handler returns early while it is null.
     */
    Tb_School school = null;

    Handler handler = new SchoolActivityHandler(this);


    /**
     * Requires school to be non-null, and a null name falls back to the default title. It ends by
     * requesting the latest news, so the news load always follows the header.
     */
    final void showSchoolInfo() {
        websiteTextView.setText(school.getWebsite());
        phoneTextView.setText(school.getTelphone());
        addressTextView.setText(school.getAddress());

        backText.setVisibility(View.VISIBLE);

        // 标题设置
        backText.setText(school.getSchoolname() == null ? "学校主页" : school.getSchoolname());
        loadLatestNews();
    }

    private void loadSchool(final String id) {

        ClassCircleDataService.getSchoolDetial(id, new SchoolDetailResponseListener(this));
    }

    private void loadLatestNews() {
        // Uses school.getId(), so school must already be set, which holds when showSchoolInfo
        // calls it last.
        SchoolPortalDataService.loadNewsLastOne(school.getId(), new SchoolCmsResponseListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_school);

        ButterKnife.inject(this);

        // getExtras() must be non-null here, so the launcher has to pass at least one extra;
        // "schoolid" alone satisfies that.
        school = (Tb_School) getIntent().getExtras().getSerializable("school");
        schoolId = getIntent().getStringExtra("schoolid");
        if (school == null) {// 直接通过班级跳转时
            loadSchool(schoolId);
            applyBtn.setText("解除绑定");
            // bindMode is set on both branches, so its field default of 1 is overwritten before
            // any click can read it.
            bindMode = 1;
        } else {
            showSchoolInfo();
            applyBtn.setText("申请绑定");
            bindMode = 2;
        }

    }

    @OnClick(R.id.apply_bind_button)
    public void applyBtnOnClicked() {
        // Mode 1 only asks for confirmation; RemoveMemberDialogListener handles the answer and
        // nothing else happens here.
        if (bindMode == 1) {
            AlertPromptManager.getInstance().showAlertDialogWithText(this, "提示", "您确定要退出绑定的学校?",
                    "点错了", "马上退出",
                    new RemoveMemberDialogListener(this));
            return;
        }

        // Mode 2 is reached only when the intent supplied school, so a non-null school is
        // forwarded to the class list.
        Intent intentToBindChildrenActivity = new Intent(this,
                SchoolClassListActivity.class);
        intentToBindChildrenActivity.putExtra("school", school);
        startActivity(intentToBindChildrenActivity);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.hold);

    }

    @OnClick(R.id.introduce_imageview)
    public void introduceImageViewOnClicked() {
        if (school == null) {
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        // A null URL is sent as an empty string so WebViewActivity always receives a String extra;
        // the other link handlers follow the same rule.
        intent.putExtra("url", school.getIntroduceurL() == null ? ""
                : school.getIntroduceurL());
        intent.putExtra("title", "学校简介");
        startActivity(intent);
    }

    @OnClick(R.id.teacher_imageview)
    public void teacherImageViewOnClicked() {
        if (school == null) {
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", school.getTeacherurL() == null ? ""
                : school.getTeacherurL());
        intent.putExtra("title", "教师团队");
        startActivity(intent);
    }

    @OnClick(R.id.tese_imageview)
    public void teseImageViewOnClicked() {
        if (school == null) {
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", school.getSpecoursesurl() == null ? "" : school.getSpecoursesurl());
        intent.putExtra("title", "特色课程");
        startActivity(intent);
    }

    @OnClick(R.id.zhaosheng_imageview)
    public void zhaoshengImageViewOnClicked() {
        if (school == null) {
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", school.getZhaoshengurl() == null ? "" : school.getZhaoshengurl());
        intent.putExtra("title", "招生报名");
        startActivity(intent);
    }

    @OnClick(R.id.apply_visite_imgeview)
    public void applyvisiteImageViewOnClicked() {
        if (school == null) {
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", school.getApplyvisiteurL() == null ? "" : school.getApplyvisiteurL());
        intent.putExtra("title", "预约参观");
        startActivity(intent);

    }

    @OnClick(R.id.more_text)
    public void moreBtnTextViewOnClicked() {
        if (school == null) {
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        // The news list address has the school id appended, or nothing when the id is null; the
        // title is the school name plus a suffix, or empty when the name is null.
        intent.putExtra("url", "http://www.schoolportal.example/web/school/newslist.do?schoolid=" + (school.getId() == null ? "" : school.getId()));
        intent.putExtra("title", school.getSchoolname() == null ? "" : (school.getSchoolname() + "新闻动态"));
        startActivity(intent);
    }

    /**
     * 1 means the button unbinds after confirmation; 2 means it opens the class list to apply.
     */
    private int bindMode = 1; // 1 解除绑定，2 跳转到申请绑定

}
