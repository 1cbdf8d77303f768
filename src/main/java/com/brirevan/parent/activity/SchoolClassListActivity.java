/*
 * Lists the classes of a school passed in the intent and lets the parent apply to bind their child
 * to one. onCreate reads the school, injects views, sets up an empty adapter-backed list and
 * starts the class fetch with a response listener. Tapping a row opens a confirmation dialog whose
 * listener holds the chosen class. applyJoinClass, also reachable through the static joinClass,
 * sends the join request with the child, school, class and user ids.
 */
package com.brirevan.parent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.data.service.ClassCircleDataService;
import com.brirevan.entity.Tb_Class;
import com.brirevan.entity.Tb_School;
import com.brirevan.parent.R;
import com.brirevan.parent.adapter.ClassListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SchoolClassListActivity extends BaseActivity {
    @InjectView(R.id.school_class_list_view)
    ListView listview;

    private Tb_School school;
    List<Tb_Class> classList = null;
    ClassListAdapter classAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_class_list);

        // The school extra must be present: the fetch reads its id and the row tap reads its name,
        // so a missing extra fails here.
        school = (Tb_School) getIntent().getExtras().getSerializable("school");

		// Injection must run before listview is used below, since the field stays null until then.
		ButterKnife.inject(this);

        setupTitleBar();

        // The list starts empty and is handed to the adapter before the fetch begins.
        classList = new ArrayList<Tb_Class>();
        classAdapter = new ClassListAdapter(this, classList);
		listview.setAdapter(classAdapter);

        loadSchoolClasses(school);
	}

    private void setupTitleBar() {
        backText.setVisibility(View.VISIBLE);
        backText.setText("班级列表");

        backText.setOnClickListener(new SchoolClassListBackClickListener(this));
    }

    private void loadSchoolClasses(Tb_School school) {
        // Ids go to the service as strings, made by concatenating with an empty string.
        String schoolId = school.getId() + "";
        ClassCircleDataService.getSchoolClassList(schoolId, new SchoolClassListResponseListener(this));
    }

    @OnItemClick(R.id.school_class_list_view)
    public void onItemClick(int pos) {
        // pos is the adapter position from the injector. No header views are added here, so it
        // indexes classList directly.
        Tb_Class tc = classList.get(pos);
        // For example, school A and class B give the prompt 您确定申请绑定A(B)?
        String title = "您确定申请绑定" + school.getSchoolname() + "(" + tc.getClassname() + ")?";

        AlertPromptManager.getInstance().showAlertDialog(this, "提示",
                title,  new DeleteClassDialogListener(this, tc));
    }

    void applyJoinClass(Tb_Class tc) {
        AlertPromptManager.getInstance().showLoadingWithMessage(this, "申请绑定中...");
        String classId = tc.getId() + "";
        String schoolid = school.getId() + "";

        String userid = AccountDataService.getInstance().getLoginUserEntity().getUid() + "";
        // The child id comes from the account service's current child, not from anything chosen on
        // this screen.
        String childId = AccountDataService.getInstance().getUserChildren().getId() + "";

        ClassCircleDataService.childApplyJoinClass(childId, schoolid, classId,
                userid, new JoinApplyResponseListener(this));
    }

    /**
     * 供确认对话框的监听器发起绑定申请
     */
    static void joinClass(SchoolClassListActivity activity, Tb_Class tc) {
        // Static entry point, so a listener holding only this activity can start the join request.
        activity.applyJoinClass(tc);
    }
}
