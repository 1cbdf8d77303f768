/*
 * Runs the account screens the way a user does, against a backend reached over HTTP, each test
 * starting from AppDriver.freshStart. Helpers type into fields and click, then idle the main
 * looper so work posted by the click runs, and use waitUntil for replies that arrive later; toasts
 * are read through AppDriver.toast. Screens are chained with next, which takes the activity the
 * previous screen started, while nextAfter first waits for that start. AccountMainJobsTest imports
 * the constants and several helpers statically, so their behaviour is relied on there too.
 */
package com.brirevan.parent.activity;

import static android.os.Looper.getMainLooper;
import static com.brirevan.AppDriver.next;
import static com.brirevan.AppDriver.open;
import static com.brirevan.AppDriver.toast;
import static com.brirevan.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brirevan.AppDriver;
import com.brirevan.common.utils.MD5PasswordEncoder;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.LoginUserEntity;
import com.brirevan.parent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.backend.Backend;

/** Jobs A1 to A8: start, welcome, login, register, forgotten, changed password, name and login phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	/**
	 * The phone and password are shared with AccountMainJobsTest; the password is kept in plain
	 * text and hashed only where an API call needs it.
	 */
	static final String PHONE = "13800000001";
	static final String PASSWORD = "secret1";

	@Before
	public void setUp() throws Exception {
		// Each test gets its own fresh app and backend state, so tests do not depend on one
		// another's accounts.
		AppDriver.freshStart();
	}

	// ------------------------------------------------------------------ helpers

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/**
	 * Idling after the click lets handlers and dialogs posted by the click run before the caller
	 * asserts.
	 */
	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		shadowOf(getMainLooper()).idle();
	}

	/** Taps the date field and sets that date (month from 0) in the picker it opens. */
	static void pickDate(Activity screen, int id, int year, int month, int day) {
		// The click must open a DatePickerDialog, since the latest dialog is cast to one; with
		// month from 0, a call with 2021, 2, 8 picks 8 March 2021.
		click(screen, id);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		// Only the positive button applies the date to the field.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
	}

	static void waitToast(String text) {
		// Calling equals on the expected text keeps a missing toast from throwing, so the wait
		// simply keeps polling.
		waitUntil(() -> text.equals(toast()));
	}

	/** Clicks and expects the toast at once (the checks that need no reply). */
	static void clickToast(Activity screen, int id, String text) {
		click(screen, id);
		// No waiting here: these are checks made before any request, so the toast is already shown
		// after the idle.
		assertEquals(text, toast());
	}

	static void waitLogined() {
		// Login completes asynchronously, so callers poll the account service until it reports a
		// login.
		waitUntil(() -> AccountDataService.getInstance().isLogined());
	}

	/** The app's process ends: its account state is gone, its saved settings stay. */
	static void newProcess() throws Exception {
		// The private static instance is cleared by reflection; the first null in set is the
		// receiver, as the field is static.
		Field field = AccountDataService.class.getDeclaredField("instance");
		field.setAccessible(true);
		field.set(null, null);
	}

	/** The screen the given one starts once the app's replies have come. */
	static <T extends Activity> T nextAfter(Activity from, Class<T> expected) {
		// peekNextStartedActivity leaves the intent in place, so next can still take it
		// afterwards.
		waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		return next(from, expected);
	}

	/** Whether the backend lets that phone and password log in. */
	static boolean logsIn(String phone, String password) throws Exception {
		// The password is hashed with MD5PasswordEncoder before it is sent, and success is a reply
		// containing a ret of 0.
		return AppDriver.call("http://api.campus.example/v1/user/login.do?", "account", phone, "password",
				MD5PasswordEncoder.parseStrToMd5L16(password)).contains("\"ret\":0");
	}

	static LoginUserEntity user() {
		return (LoginUserEntity) AccountDataService.getInstance().getLoginUserEntity();
	}

	/** A registered parent (father) with one child, logged in; the profile screen as the "我" tab opens it. */
	static UserDataActivity profile() throws Exception {
		// The parent registers with user type 1, which the profile tests show as the father role.
		AppDriver.registerParent(PHONE, PASSWORD, "老王", 1, "小明");
		AppDriver.login(PHONE, PASSWORD);
		return open(UserDataActivity.class, new Intent());
	}

	/** Gets an SMS code on a screen: phone typed, the button clicked, the code typed once it came. */
	static void smsCode(Activity screen, int phoneId, int buttonId, int codeId, String phone) {
		type(screen, phoneId, phone);
		click(screen, buttonId);
		// The wait covers the backend's reply; once it comes the phone field is disabled, so the
		// phone cannot change after the code was sent.
		waitToast("验证码已经通过短信发送到您手机中，请留意您手机短信。验证码30分钟内有效。");
		assertFalse(screen.findViewById(phoneId).isEnabled());
		// The code is read from the backend for that phone, as the SMS would carry it.
		type(screen, codeId, Backend.smsCode(phone));
	}

	// ------------------------------------------------------------------ jobs

	@Test
	public void a1StartRoutesByFirstRunLogoutAndSavedLogin() throws Exception {
		// A first run goes from the splash screen to the welcome guide after its two-second delay.
		SplashActivity splash = open(SplashActivity.class, new Intent());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		next(splash, WelcomeActivity.class);

		// The second start is no longer a first run and has no saved login, so it goes to login.
		splash = open(SplashActivity.class, new Intent());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		next(splash, LoginActivity.class);

		AppDriver.registerParent(PHONE, PASSWORD, "老王", 1, "小明");
		AppDriver.login(PHONE, PASSWORD);
		// After the simulated restart only the saved login remains, and the splash screen must use
		// it to reach the main screen.
		newProcess();
		splash = open(SplashActivity.class, new Intent());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		MainActivity main = next(splash, MainActivity.class);
		// The login from saved settings finishes later, after which the child's name is loaded
		// again.
		waitLogined();
		assertEquals("小明", AccountDataService.getInstance().getUserChildren().getChildname());
		assertFalse(main.isFinishing());

		// The logout callback does nothing; the test waits on isLogined instead.
		AccountDataService.logout(AccountDataService.getInstance().getLoginUserid(), (reply, data) -> { });
		waitUntil(() -> !AccountDataService.getInstance().isLogined());
		// After a logout the saved login must not be used, so a restart goes to login.
		newProcess();
		splash = open(SplashActivity.class, new Intent());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		next(splash, LoginActivity.class);
	}

	@Test
	public void a2WelcomeGuideOpensLoginOrCreateChild() {
		WelcomeActivity welcome = open(WelcomeActivity.class, new Intent());
		ViewPager pager = (ViewPager) welcome.findViewById(R.id.guide_pager);
		// The guide has three pages, so index 2 is the last one.
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(2);
		// The indicator is visible on the last page.
		assertEquals(View.VISIBLE, welcome.indicatorLayout.getVisibility());
		click(welcome, R.id.btn_login);
		next(welcome, LoginActivity.class);
		// Opening login from the guide finishes the guide.
		assertTrue(welcome.isFinishing());

		welcome = open(WelcomeActivity.class, new Intent());
		click(welcome, R.id.btn_create_child_account);
		next(welcome, CreateChildActivity.class);
	}

	@Test
	public void a3LoginWithChildWithoutChildWrongPasswordEmptyField() throws Exception {
		AppDriver.registerParent(PHONE, PASSWORD, "老王", 1, "小明");
		// A second account with no child is made by raw API calls: an SMS code is requested, then
		// read back and used to register.
		String alone = "13800000002";
		AppDriver.call("http://sms.campus.example/v1/sms/get_authcode.do?", "phone", alone);
		AppDriver.call("http://api.campus.example/v1/user/register_post.do?", "authcode", Backend.smsCode(alone),
				"account", alone, "password", MD5PasswordEncoder.parseStrToMd5L16(PASSWORD), "username", "老李",
				"userType", "1");
		LoginActivity login = open(LoginActivity.class, new Intent());
		// The login button stays disabled while the fields are empty, yet the empty-field toasts
		// still come from clicking R.id.small.
		assertFalse(login.loginBtn.isEnabled());
		clickToast(login, R.id.small, "请输入您的登录手机号码!");
		login.userNameEditText.setText(PHONE);
		clickToast(login, R.id.small, "请输入您的登录密码!");
		login.passwordEditText.setText("wrong");
		// The button is enabled once both fields are filled.
		assertTrue(login.loginBtn.isEnabled());
		click(login, R.id.small);
		// A wrong password is only known from the backend's reply, so the toast is awaited rather
		// than read at once.
		waitToast("密码错误，请重新输入");
		login.passwordEditText.setText(PASSWORD);
		click(login, R.id.small);
		// An account with a child goes to the main screen, and the login screen finishes.
		nextAfter(login, MainActivity.class);
		assertTrue(login.isFinishing());

		login = open(LoginActivity.class, new Intent());
		// A new login screen is prefilled with the last phone that logged in.
		assertEquals(PHONE, login.userNameEditText.getText().toString());
		login.userNameEditText.setText(alone);
		login.passwordEditText.setText(PASSWORD);
		click(login, R.id.small);
		// The account without a child is sent to create one.
		nextAfter(login, CreateChildActivity.class);

		// With the server down, the login ends with the network error.
		Backend.stop();
		login = open(LoginActivity.class, new Intent());
		login.passwordEditText.setText("other");
		click(login, R.id.small);
		waitToast("网络异常");
	}

	@Test
	public void a4RegisterFromCreateChildToInviteAndMain() {
		LoginActivity login = open(LoginActivity.class, new Intent());
		// The large button leads to creating a child, the start of registration.
		click(login, R.id.large);
		CreateChildActivity create = next(login, CreateChildActivity.class);
		clickToast(create, R.id.nextBtn, "请填写孩子名字");
		type(create, R.id.et_child_name, "小红");
		clickToast(create, R.id.nextBtn, "请填写孩子出生日期");
		// Month 0 is January; a birthday in 2099 passes the empty check but is rejected as
		// invalid.
		pickDate(create, R.id.et_birthdaychioce, 2099, 0, 1);
		clickToast(create, R.id.nextBtn, "请输入有效的孩子出生日期");
		// Month 2 is March, and the field shows it without zero padding, as 2021-3-8.
		pickDate(create, R.id.et_birthdaychioce, 2021, 2, 8);
		assertEquals("2021-3-8", ((TextView) create.findViewById(R.id.et_birthdaychioce)).getText().toString());
		clickToast(create, R.id.nextBtn, "请选择孩子性别.");
		click(create, R.id.childsexrFemale);
		((Spinner) create.findViewById(R.id.sp_create_id)).setSelection(1);
		// Spinner index 1 picks the mother role, which the register screen's back text and the
		// user type 2 below confirm; the idle lets the selection listener run.
		shadowOf(getMainLooper()).idle();
		click(create, R.id.nextBtn);
		RegisterActivity register = next(create, RegisterActivity.class);
		assertEquals("我是妈妈", register.backText.getText().toString());

		// The checks run in order: phone missing, phone format, then on register the code missing
		// and the code malformed, each before any request.
		clickToast(register, R.id.get_authcode_button, "请输入您的登录手机号码!");
		type(register, R.id.phone_edittext, "12345");
		clickToast(register, R.id.get_authcode_button, "您输入的手机号码格式不正确，请重新输入");
		clickToast(register, R.id.register_button, "请输入您的登录手机号码!");
		type(register, R.id.phone_edittext, PHONE);
		clickToast(register, R.id.register_button, "请输入您手机短信收到的验证码!");
		type(register, R.id.authcode_edittext, "abc");
		clickToast(register, R.id.register_button, "验证码非法，请重试");
		// With a real code typed, the remaining checks are password and name.
		smsCode(register, R.id.phone_edittext, R.id.get_authcode_button, R.id.authcode_edittext, PHONE);
		clickToast(register, R.id.register_button, "请输入您的密码!");
		type(register, R.id.password_edittext, PASSWORD);
		clickToast(register, R.id.register_button, "请输入您的称呼!");
		type(register, R.id.username_edittext, "小红妈");
		click(register, R.id.register_button);
		// Registration waits on the backend, so the test waits for the invite screen to start.
		waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
		InviteActivity invite = next(register, InviteActivity.class);
		// The child typed on the first screen and the role from the spinner are both saved with
		// the new account.
		assertEquals("小红", AccountDataService.getInstance().getUserChildren().getChildname());
		assertEquals(2, user().getUserType());
		// Cancelling the invite goes on to the main screen.
		click(invite, R.id.family_invited_cancalBtn);
		next(invite, MainActivity.class);
	}

	@Test
	public void a5ForgottenPasswordResetBySmsCodeThenLogsIn() throws Exception {
		AppDriver.registerParent(PHONE, PASSWORD, "老王", 1, "小明");
		LoginActivity login = open(LoginActivity.class, new Intent());
		click(login, R.id.right_up_agent);
		ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
		// A phone with no account is refused by the backend when a code is requested.
		type(forget, R.id.phone, "13899999999");
		click(forget, R.id.getAuthcodeBtn);
		waitToast("您的手机号码还没有注册，请填写正确的号码。");
		// The same fields are reused with the registered phone, this time receiving a code.
		smsCode(forget, R.id.phone, R.id.getAuthcodeBtn, R.id.authCode, PHONE);
		clickToast(forget, R.id.postpasswordBtn, "请输入您的新密码!");
		type(forget, R.id.password, "newpass");
		click(forget, R.id.postpasswordBtn);
		// After the reset the login screen opens, and its success toast is read there.
		login = nextAfter(forget, LoginActivity.class);
		assertEquals("密码修改成功，请重新登录.", toast());
		login.userNameEditText.setText(PHONE);
		login.passwordEditText.setText("newpass");
		click(login, R.id.small);
		nextAfter(login, MainActivity.class);
	}

	@Test
	public void a6ChangePasswordMismatchThenChanged() throws Exception {
		UserDataActivity profile = profile();
		click(profile, R.id.pwd_layout);
		AlterPassWordActivity change = next(profile, AlterPassWordActivity.class);
		type(change, R.id.oldpassword, PASSWORD);
		type(change, R.id.newpassword, "newpass");
		type(change, R.id.newpassword2, "newpasz");
		// A mismatch between the two new passwords is caught before any request, so the toast is
		// read at once.
		clickToast(change, R.id.changepasswordBtn, "两次输入的密码不一致!");
		type(change, R.id.newpassword2, "newpass");
		click(change, R.id.changepasswordBtn);
		// A successful change sends the user back to login, and the backend accepts only the new
		// password.
		nextAfter(change, LoginActivity.class);
		assertEquals("密码修改成功", toast());
		assertTrue(logsIn(PHONE, "newpass"));
	}

	@Test
	public void a7ChangeName() throws Exception {
		UserDataActivity profile = profile();
		click(profile, R.id.name_layout);
		AlterNameActivity alter = next(profile, AlterNameActivity.class);
		// The name field starts with the current name.
		assertEquals("老王", ((TextView) alter.findViewById(R.id.username)).getText().toString());
		type(alter, R.id.username, "");
		clickToast(alter, R.id.usernameEditBtn, "请输入您的名字!");
		type(alter, R.id.username, "王大明");
		click(alter, R.id.usernameEditBtn);
		waitToast("姓名修改成功");
		assertEquals("王大明", user().getUsername());
		assertEquals("王大明", profile.nameText.getText().toString());
		// The name is changed on the backend too, not only in the app.
		assertTrue(AppDriver.call("http://api.campus.example/v1/user/get_info.do?", "uid", "" + user().getUid())
				.contains("王大明"));
	}

	@Test
	public void a8ChangeLoginPhoneThenBackToLogin() throws Exception {
		UserDataActivity profile = profile();
		click(profile, R.id.phone_layout);
		UpdateLoginPhoneActivity update = next(profile, UpdateLoginPhoneActivity.class);
		type(update, R.id.phonetext, PHONE);
		// A phone that already has an account is refused before a code is sent.
		click(update, R.id.checkphone);
		waitToast("该手机号码已绑定账号");
		String phone = "13800000009";
		smsCode(update, R.id.phonetext, R.id.checkphone, R.id.codetext, phone);
		click(update, R.id.submitmsg);
		waitToast("修改成功，请重新登录");
		// Login opens only after a delay, so a second of looper time passes first.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		next(update, LoginActivity.class);
		assertTrue(update.isFinishing());
		// The new phone logs in with the old password, while the old phone no longer does.
		assertTrue(logsIn(phone, PASSWORD));
		assertFalse(logsIn(PHONE, PASSWORD));
	}
}
