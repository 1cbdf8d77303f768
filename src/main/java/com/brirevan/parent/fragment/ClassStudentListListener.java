/*
 * Handles the parsed class list of a child for a ClassCircleFragment and decides what the fragment
 * shows next. On success the same list is set on the fragment's child and on the account's child,
 * and it is persisted under the child's id. A non-empty list leads to the class circle. An empty
 * one leads either to recommended schools or to an apply-status check.
 */
package com.brirevan.parent.fragment;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.ObjectPresistenerUtils;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.List;

class ClassStudentListListener implements JSONParserCompleteListener{

	final ClassCircleFragment fragment;
	
	ClassStudentListListener(ClassCircleFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void ParserCompleteListener(HttpResponseEntity result, Object tag) {
	
		if(result.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess)
		{
			List classStudents = (List)tag;
			
			QQ360Log.e("学生的班级列表", classStudents.toString() + " size:" + classStudents.size());

			fragment.children.setClassStudentList(classStudents);
			
			AccountDataService.getInstance().getUserChildren().setClassStudentList(classStudents);
			
			ObjectPresistenerUtils.saveLastChildClass(fragment.getActivity(),""+fragment.children.getId(), fragment.children.getClassStudentList());
			
			//学生有班级
			if (classStudents.size() > 0)
			{
				// 等待审核的申请刚刚通过：广播带上标记，主界面据此提示（状态在广播送达前已是Accept）
				boolean justAccepted = AccountDataService.getInstance().getApplyStatus() == Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusWating;
					AccountDataService.getInstance().setApplyStatus(Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusAccept);
				fragment.showClassCircleList();
				fragment.handler.sendEmptyMessage(justAccepted ? 1 : 0);
			}
			else{
				// An empty list while the status is still Accept means the child no longer has a
				// class. The status therefore returns to Unknown, and schools are reloaded with
				// false.
				if(AccountDataService.getInstance().getApplyStatus() == Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusAccept)
				{
					AccountDataService.getInstance().setApplyStatus(Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusUnknown);
					fragment.loadRecommendSchools(fragment.schoolType,false);	
				}
				else
					fragment.checkChildApplyStatus();//检测孩子所在班级的ApplyStatus
			}
		}
		else if (result.getErrorMsg() != null)
		{
			AlertPromptManager.getInstance().showAutoDismiss(result.getErrorMsg());
		}
	
	}

}
