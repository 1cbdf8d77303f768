/*
 * Validates the application form and sends it through SchoolClassApiManger with the logged-in
 * user's id. The reply goes to CreateSchoolResponseListener, which also hides the loading prompt
 * shown here.
 */
package com.brirevan.common.activity;

import android.view.View;

import com.brirevan.api.manager.SchoolClassApiManger;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;

/**
 * 提交学校开通申请
 */
class CreateSchoolSubmitListener implements View.OnClickListener {

	final CreateSchoolActivity activity;

	CreateSchoolSubmitListener(CreateSchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Inputs are trimmed, so text made only of spaces counts as empty.
		String schoolName = activity.schoolNameEdit.getText().toString().trim();
		String contact = activity.contactEdit.getText().toString().trim();
		String phone = activity.phoneEdit.getText().toString().trim();
		// School name and phone are required; the contact may be left empty.
		if (StringUtils.isEmpty(schoolName)) {
			// The checks run in order, and only the first missing field is reported.
			AlertPromptManager.getInstance().showAutoDismiss("请输入学校名称");
		} else if (StringUtils.isEmpty(phone)) {
			AlertPromptManager.getInstance().showAutoDismiss("请输入联系电话");
		} else {
			AlertPromptManager.getInstance().showLoadingWithMessage(activity, "申请提交中...");
			SchoolClassApiManger.applyschool(AccountDataService.getInstance().getLoginUserid(), schoolName,
					contact, phone, new CreateSchoolResponseListener(this));
		}
	}
}
