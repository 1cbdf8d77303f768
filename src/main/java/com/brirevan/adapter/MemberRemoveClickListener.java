/*
 * Forwards a tap on a member row's remove button to the removeMember callback of the adapter's
 * listener, passing the student bound at construction.
 */
package com.brirevan.adapter;

import android.view.View;

import com.brirevan.entity.Tb_Class_student;

class MemberRemoveClickListener implements View.OnClickListener {


    final TeacherClassMemberAdapter adapter;

    final Tb_Class_student student;


    MemberRemoveClickListener(TeacherClassMemberAdapter adapter, Tb_Class_student student) {

        this.adapter = adapter;
        this.student = student;
    }

    @Override
    public void onClick(View v) {

        adapter.listener.removeMember(student);

    }
}
