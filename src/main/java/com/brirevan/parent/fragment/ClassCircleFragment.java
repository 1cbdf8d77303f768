/*
 * Shows one of three screens for the logged-in parent's child, chosen from the join-apply status
 * held in AccountDataService. The three screens are a recommended-school list with school-type
 * radio buttons, a waiting panel for a pending class-join request with a revoke button, and a
 * sorted list of class group chats and fixed function entries. refreshUserState runs from
 * onActivityCreated and on every onResume. It either builds the class screen from cached child
 * data or asks ClassCircleDataService for the child's classes or apply status. Those results go to
 * listener objects built with this fragment, and the package-visible methods such as
 * handleApplyStatus and showClassCircleList are the entry points they can call. onItemClick reads
 * messages or schools depending on the status, so the list's adapter has to match the current
 * status.
 */
package com.brirevan.parent.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.brirevan.chat.activity.ChatWindowActivity;
import com.brirevan.chat.entity.MsgEntity;
import com.brirevan.chat.utils.MsgEntityComparator;
import com.brirevan.common.Constant;
import com.brirevan.common.utils.ActivityHelper;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.data.service.ClassCircleDataService;
import com.brirevan.database.DBManager;
import com.brirevan.entity.Tb_Children;
import com.brirevan.entity.Tb_Class_apply;
import com.brirevan.entity.Tb_Class_student;
import com.brirevan.entity.Tb_School;
import com.brirevan.fragment.BaseFragment;
import com.brirevan.im.Constant.Broadcast;
import com.brirevan.parent.R;
import com.brirevan.parent.activity.ArticleListActivity;
import com.brirevan.parent.activity.ClassAlbumsAcitivity;
import com.brirevan.parent.activity.ClassMemberActivity;
import com.brirevan.parent.activity.LoginActivity;
import com.brirevan.parent.activity.SchoolActivity;
import com.brirevan.parent.adapter.ChatMessageAdapter;
import com.brirevan.parent.adapter.SchoolListAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ClassCircleFragment extends BaseFragment implements AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Set by refreshUserState; loadJoinedClasses, checkChildApplyStatus, revokeApply and
	 * buildMessageList all dereference it, so they depend on that method having found child data.
	 */
	Tb_Children children = null;
	SchoolListAdapter schoolAdapter;
	ChatMessageAdapter chatAdapter;
	List<Tb_School> schools;
	/**
	 * Maps fixed entry ids to icons and is handed to every ChatMessageAdapter, so it must be
	 * filled before showClassCircleList runs.
	 */
	HashMap<String,Integer> iconResMap;
	/**
	 * Replaced with a new list on each showClassCircleList; onItemClick indexes it by list
	 * position.
	 */
	List<MsgEntity> messages;

	/**
	 * Only the waiting branch of handleApplyStatus assigns it, and revokeApply reads its id.
	 */
	private Tb_Class_apply applyInfo = null;
	/**
	 * Null until initRadioView or onCheckedChanged sets it; resetAndLoadSchools falls back to
	 * kindergarten while it is null.
	 */
	Constant.QQ360SchoolType schoolType;
	@InjectView(R.id.listView) ListView listView;
	@InjectView(R.id.topLayout) RelativeLayout topLayout;
	@InjectView(R.id.bottomLayout) RelativeLayout bottomLayout;
	@InjectView(R.id.searchclass) Button searchBtn;
	@InjectView(R.id.rl_wating) RelativeLayout waitingLayout;
	@InjectView(R.id.notifyMessage) TextView alertTextView;
	@InjectView(R.id.button2) Button revocateBtn;

	/**
	 * Same view as rootView; initRadioView looks up the radio group inside it.
	 */
	private View inflatedView;
	private View rootView;
	private ClassCircleEnterReceiver applyResultReceiver;
	private ClassCircleMsgReceiver messageReceiver;
	private ClassCircleExitReceiver exitReceiver;
	private RadioGroup radioGroup;

	Handler handler = new ApplyAcceptHandler(this);

	private void initIconMap() {
		iconResMap = new HashMap<String,Integer>();

		iconResMap.put("40001001"+"@"+"127.0.0.1", R.drawable.msg_icon_report);
		iconResMap.put("40001002"+"@"+"127.0.0.1", R.drawable.msg_icon_photo);
		iconResMap.put("40001003"+"@"+"127.0.0.1", R.drawable.itchat_schedule);
		iconResMap.put("40001004"+"@"+"127.0.0.1", R.drawable.msg_icon_album);
		iconResMap.put("40001005"+"@"+"127.0.0.1", R.drawable.itchat_girl);
		iconResMap.put("40001006"+"@"+"127.0.0.1", R.drawable.msg_icon_item_eat);
		iconResMap.put("99999999"+"@"+"127.0.0.1", R.drawable.msg_chat_group_icon);
		iconResMap.put("40001007"+"@"+"127.0.0.1", R.drawable.msg_icon_class_his);
		iconResMap.put("40001008"+"@"+"127.0.0.1", R.drawable.homework);
	}

	/**
	 * Zeroes the entry's unread count in the database and in memory, then redraws the list. It
	 * then broadcasts NOTIFY_UPDATE_BADGE_VIEW, an action that this fragment's own messageReceiver
	 * also listens for.
	 */
	private void clearBadge(MsgEntity entity){
		DBManager.getInstance(getActivity()).updateBadgeCount(AccountDataService.getInstance().getLoginUserid(), entity.getUserID());
		entity.setBadgeCount(0);
		chatAdapter.notifyDataSetChanged();
		getActivity().sendBroadcast(new Intent(Broadcast.NOTIFY_UPDATE_BADGE_VIEW));
	}
	
	/**
	 * 加载推荐学校列表
	 */
			
	final void loadRecommendSchools(Constant.QQ360SchoolType schoolType_selected, boolean clearFlag){
		// Does nothing while the child is accepted or waiting, so the school list cannot replace
		// the class list or the waiting panel. Otherwise the school screen is shown with a fresh
		// empty adapter before the request is sent, and SchoolListListener receives the result.
		if(AccountDataService.getInstance().getApplyStatus() != Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusAccept &&
				AccountDataService.getInstance().getApplyStatus() != Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusWating){
			showSchoolList();
			ClassCircleDataService.getRecommentSchools(schoolType_selected, new SchoolListListener(this));
		}
	}
	
	

	void handleApplyStatus(Tb_Class_apply applyobj){

		// A record without an id means no request exists, so the status becomes Unknown and
		// recommended schools load.
		if(applyobj.getId() == null){
			AccountDataService.getInstance().setApplyStatus(Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusUnknown);
			QQ360Log.e("请求学校列表接口", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
			loadRecommendSchools(schoolType, true);
		}else{
			// The record's integer status is mapped to the enum and stored before branching, and
			// getStatus must be non-null here for intValue to succeed.
			AccountDataService.getInstance().setApplyStatus(Constant.QQ360JoinApplyStatus.valueOf(applyobj.getStatus().intValue()));
			if(AccountDataService.getInstance().getApplyStatus() == Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusWating){
				topLayout.setVisibility(View.GONE);
				bottomLayout.setVisibility(View.GONE);
				waitingLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				// Kept so that revokeApply can send this request's id.
				applyInfo = applyobj;
				// For school A and class 1, the text reads 您申请加入A(1)等待审核中...
				String msg = "您申请加入" + applyInfo.getSchoolName() + "(" + applyInfo.getClassname()+")" + "等待审核中...";
				alertTextView.setText(msg);
			}
			else if(AccountDataService.getInstance().getApplyStatus() == Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusReject){
				QQ360Log.e("请求学校列表接口", "#############################");
				// A rejected request is stored as Unknown, so the next refreshUserState asks the
				// server again instead of trusting Reject.
				AccountDataService.getInstance().setApplyStatus(Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusUnknown);
				loadRecommendSchools(schoolType, true);
			}else if(AccountDataService.getInstance().getApplyStatus() == Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusAccept){
				// An accepted request fetches the child's class list rather than showing the
				// cached one.
				loadJoinedClasses();
			}else{
				QQ360Log.e("请求学校列表接口", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
				loadRecommendSchools(schoolType, true);
			}
		}
	}

	final void refreshUserState() {

		// Without child data the user is marked logged out, LoginActivity is started and every
		// activity tracked by ActivityHelper is finished.
		if(AccountDataService.getInstance().getUserChildren() == null){   //子女信息为空
			AccountDataService.getInstance().setLogined(false);
			Intent ito = new Intent(getActivity(), LoginActivity.class);
			startActivity(ito);
			ActivityHelper.getInstance().finishAllActivity();
		}else{
			children = AccountDataService.getInstance().getUserChildren();
			QQ360Log.e("查看孩子是否有申请加入学校 ：", "---------------------------- " + AccountDataService.getInstance().getApplyStatus().getValue() + "  " + Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusAccept.getValue());
			// Waiting re-fetches the class list; Accept with at least one cached class builds the
			// class screen directly. Any other case asks the server for the apply status,
			// including Accept with an empty class list.
			if(AccountDataService.getInstance().getApplyStatus() == Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusWating){
				loadJoinedClasses();
			}else if(AccountDataService.getInstance().getApplyStatus() == Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusAccept
					&& AccountDataService.getInstance().getUserChildren().getClassStudentList().size() != 0){
				showClassCircleList();
			}else{
				checkChildApplyStatus();
			}
		}
	}

	/**
	 * The child id is sent as a string, and ClassStudentListListener receives the list.
	 */
	final void loadJoinedClasses(){
		ClassCircleDataService.getChildrenClassListByChildId("" + children.getId(), new ClassStudentListListener(this));
	}

	final void checkChildApplyStatus(){
		QQ360Log.e("加入学校状态为0  ：","查询是否已经有申请绑定班级............");
		// ClassApplyListener receives the child's current apply record.
		ClassCircleDataService.childrenApplyStatus("" + children.getId(), new ClassApplyListener(this));
	}

	private void showSchoolList() {
		topLayout.setVisibility(View.VISIBLE);
		bottomLayout.setVisibility(View.VISIBLE);
		waitingLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		// Clearing the old list also empties it for the previous adapter that still holds it.
		if(schools != null) {
			schools.clear();
			schools = null;
		}
		// The new list and adapter pair means schools.get(position) in onItemClick indexes what
		// this adapter displays.
		schools = new ArrayList<>();
		schoolAdapter = new SchoolListAdapter(getActivity(), schools);
		listView.setAdapter(schoolAdapter);

		QQ360Log.e("configureSchoolView schoolAdapter----------", schoolAdapter.toString());
	}

	/**
	 * Hides the school controls and the waiting panel. It then builds the entries, binds a new
	 * ChatMessageAdapter with the icon map and starts the background load.
	 */
	final void showClassCircleList() {
		QQ360Log.e("打包测试", "11111111111111111111111111111111111");
		topLayout.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
		waitingLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		messages = new ArrayList<MsgEntity>();
		QQ360Log.e("打包测试", "22222222222222222222222222222222222");

		buildMessageList();
		QQ360Log.e("打包测试", "333333333333333333333333333333333333");
		chatAdapter = new ChatMessageAdapter(getActivity(), messages, iconResMap);
		listView.setAdapter(chatAdapter);
		QQ360Log.e("打包测试", "44444444444444444444444444444444444444");
		startLoadingMessages();
		QQ360Log.e("打包测试", "555555555555555555555555555555555555555");

	}

	private void startLoadingMessages() {
		// A new thread starts on every call, and this path can run again on each onResume.
		Thread t1 = new Thread(new FaceFileLoadRunnable(this));
		t1.start();
	}

	/**
	 * Insertion order has no effect on display, since mergeLatestMessages sorts at the end.
	 */
	private void buildMessageList() {
		QQ360Log.e("打包测试", "66666666666666666666666666666666"+(messages == null? "true": "false"));
		List<Tb_Class_student> studentList = children.getClassStudentList();
		QQ360Log.e("打包测试", "999999999999999999999999"+(messages == null? "true": "false"));
		Constant.QQ360SchoolType schoolTypeFlag = Constant.QQ360SchoolType.QQ360SchoolTypeKindergarten;
		for(Tb_Class_student data : studentList){
			MsgEntity entity = new MsgEntity("", data.getClassid()+"@"+data.getSchoolid()+".127.0.0.1","班级群(" + data.getClassname() + ")", "", 0, MsgEntity.MsgType.groupchat,"");
			messages.add(entity);
		}
		QQ360Log.e("打包测试", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
		//添加通知公告
		MsgEntity entity = new MsgEntity("","40001001@127.0.0.1", "通知公告", "", 0, MsgEntity.MsgType.chat, "");
		messages.add(entity);
		entity = new MsgEntity("","40001002@127.0.0.1", "班级相册", "", 0, MsgEntity.MsgType.chat, "");
		messages.add(entity);

		QQ360Log.e("打包测试", "**************************************");
		// Kindergarten gets the schedule and weekly recipe entries; every other type gets the
		// timetable and homework entries. Both branches reuse 40001003, so onItemClick opens the
		// timetable for either. One class at a kindergarten therefore yields 1+2+2+1 = 6 entries
		// before the merge.
		Constant.QQ360SchoolType type = Constant.QQ360SchoolType.valueOf(AccountDataService.getInstance().getChildSchooolidType_current());
		QQ360Log.e("打包测试", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
		if(type == Constant.QQ360SchoolType.QQ360SchoolTypeKindergarten) {
			entity = new MsgEntity("","40001003@127.0.0.1", "活动课表", "", 0, MsgEntity.MsgType.chat, "");
			messages.add(entity);
			entity = new MsgEntity("","40001006@127.0.0.1", "每周食谱", "", 0, MsgEntity.MsgType.chat, "");
			messages.add(entity);
		}else{  //过滤成不是等于幼儿园的，其它都是小学的（初中、高中没有显示入口）
			entity = new MsgEntity("","40001003@127.0.0.1", "学生课表", "", 0, MsgEntity.MsgType.chat, "");
			messages.add(entity);
			entity = new MsgEntity("","40001008@127.0.0.1", "作业练习", "", 0, MsgEntity.MsgType.chat, "");
			messages.add(entity);
		}

		entity = new MsgEntity("","99999999@127.0.0.1", "班级成员", "", 0, MsgEntity.MsgType.chat, "");
		messages.add(entity);
		QQ360Log.e("打包测试", "7777777777777777777777777777777777777777777777");
		mergeLatestMessages();
	}

	final void mergeLatestMessages(){
		// queryLastestMessage must return a non-null list, since isEmpty is called on it.
		List<MsgEntity> latestMsgList = DBManager.getInstance(getActivity()).queryLastestMessage(AccountDataService.getInstance().getLoginUserid());
		if(!latestMsgList.isEmpty()){
			for(MsgEntity item : latestMsgList){
				// A stored message not found by MsgEntity.equals is added as a new row. A found
				// one copies its badge, date, content and nickname into the first entry with the
				// same user id.
				if(!messages.contains(item)){
					messages.add(item);
				}else{
					for(MsgEntity mItem : messages){
						if(mItem.getUserID().equals(item.getUserID())){
							mItem.setBadgeCount(item.getBadgeCount());
							mItem.setDate(item.getDate());
							mItem.setContent(item.getContent());
							mItem.setNickname(item.getNickname());
							break;
						}
					}
				}
			}
		}
		// Sorting last orders fixed, class and added entries together by MsgEntityComparator.
		Collections.sort(messages, new MsgEntityComparator());
		QQ360Log.e("打包测试", "888888888888888888888888888888888888");
	}

	/**
	 * Runs once from onActivityCreated. Item clicks come to this fragment, and long clicks go
	 * through MessageLongClickListener.
	 */
	private void bindListeners(){
		searchBtn.setOnClickListener(new SeekSchoolClickListener(this));
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(new MessageLongClickListener(this));
	}

	final void revokeApply() {
		// Dereferences applyInfo, so it is only valid after handleApplyStatus has seen a waiting
		// request; CancelApplyListener handles the reply.
		ClassCircleDataService.revocateJoinApply("" + applyInfo.getId(), "" + children.getId(), new CancelApplyListener(this));
	}

	/**
	 * Restores the school-screen layout without touching the adapter or the data.
	 */
	final void showContentLayout() {
		waitingLayout.setVisibility(View.GONE);
		topLayout.setVisibility(View.VISIBLE);
		bottomLayout.setVisibility(View.VISIBLE);
		listView.setVisibility(View.VISIBLE);
	}

	/**
	 * Three receivers, each built with this fragment. The first handles join results and class
	 * entry, the second handles exit, login and class removal, and the third handles new messages
	 * and badge updates. All are registered on the activity, which onDestroyView unregisters them
	 * from.
	 */
	private void registerReceivers() {
		applyResultReceiver = new ClassCircleEnterReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.brirevan.apply.join.success");
		filter.addAction("com.brirevan.apply.failed");
		filter.addAction("com.brirevan.apply.join.accept");
		filter.addAction("com.qqi360.parent.enter.classcirle");
		getActivity().registerReceiver(applyResultReceiver, filter);

		exitReceiver = new ClassCircleExitReceiver(this);
		filter = new IntentFilter("com.brirevan.exit.class.success");
		filter.addAction("com.brirevan.login.success.main");
		filter.addAction("com.brirevan.remove.class");
		getActivity().registerReceiver(exitReceiver, filter);

		messageReceiver = new ClassCircleMsgReceiver(this);
		filter = new IntentFilter();
		filter.addAction(Broadcast.NOTIFY_RECIVER_MESSAGE);
		filter.addAction(Broadcast.NOTIFY_UPDATE_BADGE_VIEW);
		getActivity().registerReceiver(messageReceiver, filter);
	}

	final void resetAndLoadSchools() {
		// Setting Unknown first lets the guard in loadRecommendSchools pass even when the status
		// was Accept or Waiting.
		AccountDataService.getInstance().setApplyStatus(Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusUnknown);
		QQ360Log.e("请求学校列表接口", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
		loadRecommendSchools(schoolType != null ? schoolType : Constant.QQ360SchoolType.QQ360SchoolTypeKindergarten, true);
	}

	public void initRadioView(){
		// Does nothing without child data. The default type comes from the birthday: primary
		// school when DateUtils allows it, otherwise kindergarten.
		if(AccountDataService.getInstance().getUserChildren() != null) {
			radioGroup = (RadioGroup) inflatedView.findViewById(R.id.radiogroup);
			if (DateUtils.canJoinPrimarySchool(AccountDataService.getInstance().getUserChildren().getBirthday())) {
				schoolType = Constant.QQ360SchoolType.QQ360SchoolTypePrimarySchool;
				radioGroup.check(R.id.radioButton2);
			} else {
				schoolType = Constant.QQ360SchoolType.QQ360SchoolTypeKindergarten;
				radioGroup.check(R.id.radionbutton1);
			}
			// Attached after the initial check, so that check does not trigger onCheckedChanged
			// and its school reload.
			radioGroup.setOnCheckedChangeListener(this);
			topLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		QQ360Log.e("onActivityCreated：","@@@@@@@@@@@@@@@@@@@");

		// initIconMap has to run before refreshUserState, whose class-screen branch builds an
		// adapter from the icon map.
		registerReceivers();
		bindListeners();
		initIconMap();
		refreshUserState();
		initRadioView();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// Checked ids other than the two buttons are ignored, and the guard in
		// loadRecommendSchools still blocks the reload while accepted or waiting.
		switch (checkedId) {
			case R.id.radionbutton1:
				schoolType = Constant.QQ360SchoolType.QQ360SchoolTypeKindergarten;
				QQ360Log.e("请求学校列表接口", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
				loadRecommendSchools(schoolType, false);
				break;
			case R.id.radioButton2:
				schoolType = Constant.QQ360SchoolType.QQ360SchoolTypePrimarySchool;
				QQ360Log.e("请求学校列表接口", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
				loadRecommendSchools(schoolType, false);
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_classcircle_inflat, null, false);
		inflatedView = rootView;
		// ButterKnife fills the @InjectView fields here, so none of them can be used before
		// onCreateView.
		ButterKnife.inject(this, rootView);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The null checks cover a view destroyed before onActivityCreated registered the
		// receivers.
		if(applyResultReceiver != null) getActivity().unregisterReceiver(applyResultReceiver);
		if(messageReceiver != null) getActivity().unregisterReceiver(messageReceiver);
		if(exitReceiver != null) getActivity().unregisterReceiver(exitReceiver);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// Accepted status means the list shows messages, so chatAdapter must be the current
		// adapter; otherwise position indexes schools.
		if(AccountDataService.getInstance().getApplyStatus() == Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusAccept) {

			MsgEntity entity = messages.get(position);
			String userID = entity.getUserID();

			Intent ito = null;
			if (entity.getMsgType() == MsgEntity.MsgType.chat) {
				// Fixed ids open ArticleListActivity with a type code, the album screen or the
				// member list. Any other chat id opens a chat window with the peer and login-user
				// details.
				if(userID.equals("40001001"+"@"+"127.0.0.1")){
					MobclickAgent.onEvent(getActivity(),"class_circle_notice");
					ito = new Intent(getActivity(), ArticleListActivity.class);
					ito.putExtra("title", entity.getUserName());
					ito.putExtra("type", (Constant.QQ360ArticleType.QQ360ArticleTypeNotice.value())+ "");
				}else if(userID.equals("40001002"+"@"+"127.0.0.1")){
					MobclickAgent.onEvent(getActivity(), "class_circle_albums");
					ito = new Intent(getActivity(), ClassAlbumsAcitivity.class);
					ito.putExtra("title", entity.getUserName());
				}else if(userID.equals("40001003"+"@"+"127.0.0.1")){
					MobclickAgent.onEvent(getActivity(), "class_circle_time_table");
					ito = new Intent(getActivity(), ArticleListActivity.class);
					ito.putExtra("title", entity.getUserName());
					ito.putExtra("type", (Constant.QQ360ArticleType.QQ360ArticleTypeTimetable.value())+ "");
				}else if(userID.equals("40001006"+"@"+"127.0.0.1")){
					MobclickAgent.onEvent(getActivity(), "class_circle_recipe");
					ito = new Intent(getActivity(), ArticleListActivity.class);
					ito.putExtra("title", entity.getUserName());
					ito.putExtra("type", (Constant.QQ360ArticleType.QQ360ArticleTypeRecipe.value())+ "");
				}
				else if(userID.equals("99999999"+"@"+"127.0.0.1")){
					MobclickAgent.onEvent(getActivity(), "class_circle_class_member");
					ito = new Intent(getActivity(), ClassMemberActivity.class);
				}
				else if(userID.equals("40001008"+"@"+"127.0.0.1")){
					MobclickAgent.onEvent(getActivity(), "class_circle_class_member");
					ito = new Intent(getActivity(), ArticleListActivity.class);
					ito.putExtra("title", entity.getUserName());
					ito.putExtra("type", (Constant.QQ360ArticleType.QQ360ArticleTypeWork.value())+ "");
				}
				else{
					ito = new Intent(getActivity(), ChatWindowActivity.class);
					ito.putExtra("User", entity.getUserID());
					ito.putExtra("chattype", String.valueOf(entity.getMsgType()));
					ito.putExtra("Username", entity.getUserName());
					ito.putExtra("LoginUid", AccountDataService.getInstance().getLoginUserid());
					ito.putExtra("LoginUserName", AccountDataService.getInstance().getLoginUserEntity().getUsername());
				}
				// Badges are cleared only for chat entries, not for group chats.
				clearBadge(entity);
			}else if (entity.getMsgType() == MsgEntity.MsgType.groupchat) {
				MobclickAgent.onEvent(getActivity(), "class_circle_group_chat");
				ito = new Intent(getActivity(), ChatWindowActivity.class);
				ito.putExtra("User", entity.getUserID());
				ito.putExtra("chattype", String.valueOf(entity.getMsgType()));
				ito.putExtra("Username", entity.getUserName());
				ito.putExtra("LoginUid", AccountDataService.getInstance().getLoginUserid());
				ito.putExtra("LoginUserName", AccountDataService.getInstance().getLoginUserEntity().getUsername());
			}
			if(ito != null) {
				getActivity().startActivity(ito);
				getActivity().overridePendingTransition(R.anim.in_right_anim, R.anim.out_left_anim);
			}
			// Redraws the list even when no activity was started.
			chatAdapter.notifyDataSetChanged();
		} else {
			// Passes the chosen school to SchoolActivity as the school extra.
			Tb_School school = schools.get(position);
			Intent ito = new Intent(getActivity(), SchoolActivity.class);
			ito.putExtra("school", school);
			startActivity(ito);		
			getActivity().overridePendingTransition(R.anim.in_right_anim, R.anim.out_left_anim);
		}	
	}

	@Override
	public void onPause() {
		super.onPause();
		QQ360Log.e("ClassCircleFragment", "onPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		QQ360Log.e("ClassCircleFragment", "onResume");
		// Clears pending push notifications, then re-runs refreshUserState so the screen follows
		// status changes made while paused.
		JPushInterface.clearAllNotifications(getActivity());
		refreshUserState();
	}

	@OnClick(R.id.button2)
	public void revocationOnClick(){
		// Asks for confirmation first; ClassCircleDialogListener acts on the user's answer.
		AlertPromptManager.getInstance().showAlertDialog(getActivity(), "提示", "您确定可撤销申请?", new ClassCircleDialogListener(this));
	}

}
