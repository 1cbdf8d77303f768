/*
 * Receives the loaded member list and lets the activity place each member into its slot by user
 * type. It then appends the activity's placeholders, so they follow the real members in the grid.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.Constant;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_User;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.ArrayList;
import java.util.List;

class ChildHomeLoadCompleteListener implements JSONParserCompleteListener{

	final ChildHomeActivity activity;
	
	ChildHomeLoadCompleteListener(final ChildHomeActivity activity){
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void ParserCompleteListener(HttpResponseEntity httpResponse,
			Object obj) {
		if(httpResponse.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess){
			activity.memberList = (List<Tb_User>)obj;
			// Looping over a copy keeps iteration valid even if memberList changes inside
			// updateMemberSlot.
			for (Tb_User tb_User : new ArrayList<Tb_User>(activity.memberList)) {
				activity.updateMemberSlot(tb_User.getUsertype(), tb_User);
			}
			for(int i=0;i<activity.placeholderList.size();i++){
				activity.memberList.add(activity.placeholderList.get(i));
			}
			
		}
		// This is sent on failure too, so the grid is built either way from whatever memberList
		// holds.
		activity.handler.obtainMessage(1).sendToTarget();
	}
	

}
