/*
 * Handles the parsed reply of a class-apply request for a ClassCircleFragment. On success the
 * apply record goes to the fragment. Any other response code makes it fall back to recommending
 * schools.
 */
package com.brirevan.parent.fragment;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_Class_apply;
import com.brirevan.listener.JSONParserCompleteListener;

class ClassApplyListener implements JSONParserCompleteListener {

	final ClassCircleFragment fragment;
	
	ClassApplyListener(ClassCircleFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void ParserCompleteListener(HttpResponseEntity result, Object tag) {
		if(result.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess)
		{
				// On success the tag must hold a Tb_Class_apply, or this cast throws
				// ClassCastException.
				Tb_Class_apply classApply = (Tb_Class_apply)tag;

				fragment.handleApplyStatus(classApply);
		}
		else
		{
			//加载学校推荐列表之前
			AccountDataService.getInstance().setApplyStatus(Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusUnknown);
			QQ360Log.e("请求学校列表接口", "*********************************");
			// Passes true here, whereas the empty-class path in ClassStudentListListener passes
			// false.
			fragment.loadRecommendSchools(fragment.schoolType,true);	
		}
				
	}

}
