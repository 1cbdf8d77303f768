/*
 * Collects a new child's name, birthday and sex plus the adult's role, checks them, and then
 * either creates the child for the logged-in account or hands the data to RegisterActivity. Form
 * views come from ButterKnife injection plus one manual lookup. The spinner and check buttons
 * update the fields sex and userRole, which nextBtnClicked reads when the button is pressed.
 * Creation runs through UserInfoApiManager with a listener that holds this activity.
 */
package com.brirevan.parent.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.brirevan.api.manager.UserInfoApiManager;
import com.brirevan.common.Constant;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.LoginUserEntity;
import com.brirevan.parent.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateChildActivity extends BaseActivity {
    @InjectView(R.id.et_child_name)
    EditText childNameEditText;
    @InjectView(R.id.sp_choose_userType)
    Spinner sp;
    TextView birthdayText;
    /**
     * -1 means no sex chosen yet; the female button sets 0 and the male button 1, and
     * nextBtnClicked refuses to continue while it is still -1.
     */
    private int sex = -1;
    private String[] roleLabels = new String[]{"我是爸爸", "我是妈妈"};
    /**
     * Starts as the father role, matching spinner position 0, so an untouched spinner still yields
     * a role.
     */
    private int userRole = Constant.QQ360UserRole.QQ360UserRoleFather.value();
    int type = 0;
    Calendar calendar = Calendar.getInstance();
    /**
     * Built at construction with this activity, before any view exists.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new CreateChildDateSetListener(this);

    private void initSpinner() {
        // Each spinner row is a one-entry map whose "name" key the SimpleAdapter maps to the row's
        // title TextView; with two labels the spinner offers positions 0 and 1.
        List<Map<String, String>> listItems = new ArrayList<Map<String, String>>();
        for (int i = 0; i < roleLabels.length; i++) {
            Map<String, String> listItem = new HashMap<String, String>();
            listItem.put("name", roleLabels[i]);
            listItems.add(listItem);
        }
        SimpleAdapter adapter = new SimpleAdapter(this, listItems, R.layout.userrole_item,
                new String[]{"name"},
                new int[]{R.id.txt_item_title});
        sp.setAdapter(adapter);
    }

    private void createChild(Long uid, Long familyCode, String childName, String birthday, int childSex) {
        UserInfoApiManager.createChildMore(uid, familyCode, childName, birthday, childSex,
                new CreateChildResultListener(this));
    }

    final void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @OnClick(R.id.btn_nextbtnclick)
    public void nextBtnClicked() {
        String childName = childNameEditText.getText().toString();
        String birthdayStr = birthdayText.getText().toString();
        // Field values are copied once so every check and the final call below see the same sex
        // and role.
        int sexTmp = sex;
        int userRoleTmp = userRole;
        // Checks run in a fixed order and only the first failure is reported: name, birthday text,
        // parsable date, not in the future, then sex.
        if (StringUtils.isEmpty(childName)) {
            AlertPromptManager.getInstance().showAutoDismiss("请填写孩子名字");
        } else if (StringUtils.isEmpty(birthdayStr)) {
            AlertPromptManager.getInstance().showAutoDismiss("请填写孩子出生日期");
        } else {
            Date birthday = DateUtils.stringToDate(birthdayStr);
            if (birthday == null) {
                AlertPromptManager.getInstance().showAutoDismiss("请输入有效的孩子出生日期");
            } else if (birthday.after(new Date())) {
                AlertPromptManager.getInstance().showAutoDismiss("请输入有效的孩子出生日期");
            } else {
                // The parsed date is written out as eight digits, four for the year and then two
                // each for month and day. That string is what both the API call and
                // RegisterActivity receive.
                String birthdayParam = DateUtils.dateToString(birthday,"yyyyMMdd");
                if (sexTmp == -1) {
                    AlertPromptManager.getInstance().showAutoDismiss("请选择孩子性别.");
                } else {
                    // A logged-in user has the child created directly against their uid and family
                    // code. Otherwise the child data and the chosen role travel as extras to the
                    // registration screen.
                    if (AccountDataService.getInstance().isLogined()) {
                        LoginUserEntity user = (LoginUserEntity) AccountDataService.getInstance().getLoginUserEntity();
                        createChild(user.getUid(),user.getFamilycode(),childName,birthdayParam,sexTmp);
                    } else {
                        Intent i = new Intent(this, RegisterActivity.class);
                        i.putExtra("childname", childName);
                        i.putExtra("childbirthday", birthdayParam);
                        i.putExtra("childsex", sexTmp);
                        i.putExtra("userType", userRoleTmp);
                        startActivity(i);
                        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_left);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backText.setVisibility(View.VISIBLE);
        setContentView(R.layout.activity_create_child);
        // The "type" extra defaults to 0 when absent; in this class it is only logged.
        type = getIntent().getIntExtra("type", 0);
        Log.e("", "   type :   " + type);
        backText.setText("创建孩子");
        // Injection must follow setContentView so the views exist, and must come before
        // initSpinner, which uses sp.
        ButterKnife.inject(this);
        initSpinner();
        // The birthday field is not injected but looked up by hand, and tapping it goes through a
        // listener holding this activity.
        birthdayText = (TextView) findViewById(R.id.et_birthdaychioce);
        birthdayText.setOnClickListener(new CreateChildDatePickClickListener(this));
    }


    @OnCheckedChanged(R.id.rdobtn_femlsex)
    public void selectuserSexFemale(boolean checked) {
        // Only a check sets the value; an uncheck leaves sex unchanged, so whichever button was
        // checked last decides it.
        if (checked == true)
            sex = 0;
    }

    @OnCheckedChanged(R.id.rdobtn_malesex)
    public void selectuserSexMale(boolean checked) {
        if (checked == true)
            sex = 1;
    }

    @OnItemSelected(R.id.sp_choose_userType)
    public void selectuserType(Spinner spinner, int position) {
        // Maps the spinner position to a role value; any position not listed keeps the previous
        // userRole.
        switch (position) {
            case 0:
                userRole = Constant.QQ360UserRole.QQ360UserRoleFather.value();
                break;
            case 1:
                userRole = Constant.QQ360UserRole.QQ360UserRoleMother.value();
                break;
            case 2:
                userRole = Constant.QQ360UserRole.QQ360UserRoleYeye.value();
                break;
            case 3:
                userRole = Constant.QQ360UserRole.QQ360UserRoleNainai.value();
                break;
            case 4:
                userRole = Constant.QQ360UserRole.QQ360UserRoleWaigong.value();
                break;
            case 5:
                userRole = Constant.QQ360UserRole.QQ360UserRoleWaipo.value();
                break;
            case 6:
                userRole = Constant.QQ360UserRole.QQ360UserRoleAyi.value();
                break;
            case 7:
                userRole = Constant.QQ360UserRole.QQ360UserRoleShushu.value();
                break;
            default:
                break;
        }
    }
}
