/*
 * Receives the parsed recommended-school list for a ClassCircleFragment and rebuilds the
 * fragment's school list from it. It then posts AdapterRefreshRunnable to the UI thread so the
 * adapter redraws there. A failed reply only shows the server's error message, and only when one
 * is present.
 */
package com.brirevan.parent.fragment;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_School;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.List;

class SchoolListListener implements JSONParserCompleteListener{

	final ClassCircleFragment fragment;
	
	SchoolListListener(ClassCircleFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void ParserCompleteListener(HttpResponseEntity result, Object tag) {
		if(result.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess)
		{	
			List<Tb_School> paramSchools = (List<Tb_School>)tag;
		
			
			fragment.schools.clear();
			
				
			// contains relies on Tb_School.equals, so repeated entries keep only their first
			// occurrence. For example, [A, B, A] becomes [A, B].
			for(Tb_School s : paramSchools)
			{
				if(!fragment.schools.contains(s))
				{
					fragment.schools.add(s);
				}
			}

			QQ360Log.e("获得推荐学习列表...：", " 学校个数为.."+fragment.schools.size());

			
			fragment.getActivity().runOnUiThread(new AdapterRefreshRunnable(this));
			
			
		}
		else if (result.getErrorMsg() != null)
		{
			AlertPromptManager.getInstance().showAutoDismiss(result.getErrorMsg());
		}

				
	}

}
