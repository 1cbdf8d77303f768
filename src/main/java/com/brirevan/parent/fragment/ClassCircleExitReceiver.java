/*
 * Broadcast receiver that reloads ClassCircleFragment's recommended schools. It does so after
 * exiting a class, after a class is removed, and after login, but on login only when the child has
 * no class and the top layout is hidden. Other actions are ignored.
 */
package com.brirevan.parent.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brirevan.data.service.AccountDataService;

class ClassCircleExitReceiver extends BroadcastReceiver{
	
	final ClassCircleFragment fragment;
	
	ClassCircleExitReceiver(ClassCircleFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
	   if(intent.getAction().equals("com.brirevan.login.success.main")){
			// The check reads the own child's class list, so it expects a logged-in user with a
			// child.
			if(AccountDataService.getInstance().getUserChildren().getClassStudentList().size()==0){

				// When the top layout is showing, a login does not reset the school list.
				if(fragment.topLayout.getVisibility()==View.GONE){
					//加载推介学校.....
					fragment.resetAndLoadSchools();
				}

			}
	   }else if(intent.getAction().equals("com.brirevan.exit.class.success")){
		   fragment.resetAndLoadSchools();
	   }else if(intent.getAction().equals("com.brirevan.remove.class")){
		   fragment.resetAndLoadSchools();
	   }
	}

}
