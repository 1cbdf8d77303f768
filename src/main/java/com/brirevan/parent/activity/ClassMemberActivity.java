/*
 * Shows the members of a child's class in a PinnedHeaderListView. onCreate builds empty teacher
 * and student lists, hands both to a ClassMemberAdapter, then asks ClassCircleDataService for the
 * class's students and then its teachers, each request carrying its own listener that holds this
 * activity. Both requests take the class id from the logged-in account's children data in the same
 * way.
 */
package com.brirevan.parent.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.brirevan.adapter.ClassMemberAdapter;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.data.service.ClassCircleDataService;
import com.brirevan.entity.Tb_Class_Teacher;
import com.brirevan.entity.Tb_Class_student;
import com.brirevan.parent.R;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.pinnedheaderlistview.PinnedHeaderListView;

public class ClassMemberActivity extends BaseActivity {
    ClassMemberAdapter adapter;
    List<Tb_Class_Teacher> teachers;
    List<Tb_Class_student> students;
    /**
     * Created with the activity itself at construction, before onCreate runs.
     */
    Handler handler = new ClassMemberRefreshHandler(this);
    private PinnedHeaderListView listView;

    private void initBackText() {
        backText.setVisibility(View.VISIBLE);
        backText.setText("班级成员");
        backText.setOnClickListener(new ClassMemberBackClickListener(this));
    }

    private void loadStudents() {
        List<Tb_Class_student> student = AccountDataService.getInstance().getUserChildren().getClassStudentList();
        String classId = "";
        // the id of the last class in the list is used
        for (Tb_Class_student tb_class_student : student) {
            // Concatenating with an empty string turns the id into text; with an empty list the
            // loop never runs and the request goes out with classId still empty.
            classId = "" + tb_class_student.getClassid();
        }
        ClassCircleDataService.getClassMenber(classId,new ClassMemberStudentLoadListener(this));
    }

    private void loadTeachers() {
        List<Tb_Class_student> student = AccountDataService.getInstance().getUserChildren().getClassStudentList();
        String classId = "";
        // the id of the last class in the list is used
        for (Tb_Class_student tb_class_student : student) {
            classId = "" + tb_class_student.getClassid();
        }
        ClassCircleDataService.getClassTeacher(classId,new ClassMemberTeacherLoadListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_member);
        initBackText();
        // Both lists must exist before the adapter is built below, because the adapter receives
        // these two references.
        students = new ArrayList<Tb_Class_student>();
        teachers = new ArrayList<Tb_Class_Teacher>();
        listView = (PinnedHeaderListView) findViewById(R.id.classMembersList);
        listView.setPinHeaders(false);
        adapter = new ClassMemberAdapter(this, teachers, students);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ClassMemberItemClickListener(this));
        // Requests start only after the adapter is attached; each reply comes back through its own
        // listener.
        loadStudents();
        loadTeachers();
    }
}
