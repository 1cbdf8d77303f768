/*
 * Shows the logged-in account's child with name, birthday and sex, two fixed family-member slots
 * and a member grid. onCreate runs initViews, then fillPlaceholders, then loadFamily, which
 * requests the family by the child's family code. initViews must come first because both later
 * steps and the text fields depend on the child it sets. updateMemberSlot is package-visible and
 * places one member by usertype, either into a slot or by dropping the placeholder for that role.
 */
package com.brirevan.parent.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirevan.api.manager.UserInfoApiManager;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.view.NoScrollGridView;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.Tb_Children;
import com.brirevan.entity.Tb_User;
import com.brirevan.parent.adapter.MemberAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Description:我的家庭
 * 
 */
public class ChildHomeActivity extends BaseActivity {
	/**
	 * Shrinks as updateMemberSlot drops entries; each call drops at most the first entry with the
	 * given usertype.
	 */
	List<Tb_User> placeholderList;
	List<Tb_User> memberList;
	MemberAdapter memberAdapter;
	NoScrollGridView memberGrid;
	
	private Tb_Children child;
	
	/**学生头像*/
	private ImageView homeAvatar;
	
	/**姓名*/
	private TextView nameText;
	
	/**出生日期*/
	private TextView birthdayText;
	
	/**性别*/
	private TextView sexText;
	
	/**成员1 头像*/
	private ImageView firstUserAvatar;
	
	/**成员1 图标*/
	private ImageView firstUserBadge;
	
	/**成员2 头像*/
	private ImageView secondUserAvatar;
	
	/**成员2图标*/
	private ImageView secondUserBadge;

	/**添加第一个成员*/
	private LinearLayout firstAddLayout;
	
	/**添加第二个成员*/
	private LinearLayout secondAddLayout;
	
	
	/**
	 * Starts as an empty user rather than null, so it holds a value before any member fills slot
	 * 2.
	 */
	Tb_User secondUser = new Tb_User();

	
	Tb_User firstUser = new Tb_User();
	
	
	Handler handler = new ChildHomeAdapterHandler(this);
	
	/**
	 * 格式化出生日期
	 * @param date
	 * @return
	 */	
	private String formatBirthday(long date){
    	// Formats the millisecond value in the device's default time zone, so the same value can
    	// show a different day in another zone.
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
    	Calendar calendar = Calendar.getInstance();
    	calendar.setTimeInMillis(date);
    	String timeFormat=sdf.format(calendar.getTime());
    	return timeFormat;
	}
	
	
	private void initViews(){
         // child must be set here, because loadFamily and onCreate later read its family code,
         // name, birthday and sex.
         child = AccountDataService.getInstance().getUserChildren();
		 String title = child.getChildname()+"的家";
		
		 titleText.setVisibility(View.VISIBLE);
		 backText.setVisibility(View.VISIBLE);
		 backText.setText("取消");
		 titleText.setText(title);
		 
		 homeAvatar = (ImageView) findViewById(2131427485);
		 nameText = (TextView) findViewById(2131427487);
		 birthdayText = (TextView) findViewById(2131427489);
		 sexText = (TextView) findViewById(2131427491);
		 firstUserAvatar = (ImageView) findViewById(2131427493);
		 firstUserBadge = (ImageView) findViewById(2131427494);
		 secondUserAvatar = (ImageView) findViewById(2131427496);
		 secondUserBadge = (ImageView) findViewById(2131427497);
		 firstAddLayout = (LinearLayout) findViewById(2131427492);
		 secondAddLayout = (LinearLayout) findViewById(2131427495);
		 memberGrid = (NoScrollGridView) findViewById(2131427424);
		 
		 placeholderList = new ArrayList<Tb_User>();
		 memberList = new ArrayList<Tb_User>();
		 
		 
		 memberGrid.setOnItemClickListener(new ChildHomeInviteItemClickListener(this));
		 
		 firstAddLayout.setOnClickListener(new ChildHomeInviteFirstClickListener(this));
		 
		 secondAddLayout.setOnClickListener(new ChildHomeInviteSecondClickListener(this));
	}
	
	/**
	 * Applies one family member by usertype. Types 1 and 2 fill the two fixed slots and remove
	 * that member from memberList. Types 4 to 9 remove the placeholder of that type.
	 */
	final void updateMemberSlot(int usertype, Tb_User member) {
		switch (usertype) {
		case 1:
			ImageLoadUtils.getInstance().loadAvarar(member.getId()+"", firstUserAvatar);
			firstUserBadge.setVisibility(View.GONE);
			firstUser = member;
			// remove matches by equals, so the member leaves memberList only if an equal object is
			// in it; otherwise the list is unchanged.
			memberList.remove(member);
			break;
		case 2:
			ImageLoadUtils.getInstance().loadAvarar(member.getId()+"", secondUserAvatar);
			secondUserBadge.setVisibility(View.GONE);
			secondUser = member;
			memberList.remove(member);
			break;
		// 其他家人：去掉同一身份的占位
		default:
			// Stops after the first placeholder of this usertype. A usertype with no placeholder,
			// such as 3, leaves the list unchanged.
			for (int i = 0; i < placeholderList.size(); i++) {
				if (placeholderList.get(i).getUsertype() == usertype) {
					placeholderList.remove(i);
					break;
				}
			}
			break;
		}

	}
	
    private void loadFamily() {
		
    	// The request carries the logged-in user id and the child's family code as a string; its
    	// result goes to the listener built with this activity.
    	UserInfoApiManager.get_family(AccountDataService.getInstance().getLoginUserid(), "" + child.getFamilycode(), new ChildHomeLoadCompleteListener(this));  
    }
    
    /**
     * Creates six placeholder users with usertype 4 to 9 (爷爷 to 叔叔), which updateMemberSlot
     * removes by type.
     */
    private void fillPlaceholders() {
		for (int i = 4; i < 10; i++) {
			Tb_User user = new Tb_User();
			user.setUsertype(i);
			placeholderList.add(user);
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903077);
		initViews();
		// Placeholders are filled before the family is requested, so placeholderList already holds
		// the entries that updateMemberSlot removes by type.
		fillPlaceholders();
		loadFamily();
		
		nameText.setText(child.getChildname());
		birthdayText.setText(formatBirthday(child.getBirthday()));
		// A sex value of 0 shows 女, and any other value shows 男.
		sexText.setText(child.getSex().intValue() == 0?"女":"男");
	}
}
