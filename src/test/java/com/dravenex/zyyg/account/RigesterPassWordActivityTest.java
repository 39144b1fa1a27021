/*
 * Tests the password reset screen opened from the login screen's forgot-password link. It reuses
 * the registration layout but changes its title, hint and button, hides the agreement row, and
 * accepts a mobile number or an e-mail. A code requested here is read back through
 * ShopServer.code. A successful reset finishes the screen, after which the login screen left
 * underneath logs in with the new password. Both helpers reset toasts before clicking, so the
 * toast returned or awaited belongs to that click.
 */
package com.dravenex.zyyg.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.LoginActivity;
import com.dravenex.zyyg.activity.RigesterPassWordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import shopstub.ShopServer;

/** J117-J118: resetting a forgotten password with a code the shop sends, reached from the login screen. */
public class RigesterPassWordActivityTest extends AppTestCase {
	/**
	 * This number must have an account, since both its code request and the later login succeed.
	 */
	private static final String PHONE = "13800138000";

	private static RigesterPassWordActivity fromLogin(LoginActivity login) {
		click(login, R.id.forget_pass);
		return follow(login, RigesterPassWordActivity.class);
	}

	private static void requestCode(RigesterPassWordActivity reset, String account) {
		type(reset, R.id.email, account);
		ShadowToast.reset();
		click(reset, R.id.regist_getcode);
		waitFor(() -> lastToast() != null);
	}

	private static String submit(RigesterPassWordActivity reset, String account, String code, String pw, String pw1) {
		type(reset, R.id.email, account);
		type(reset, R.id.regist_code, code);
		type(reset, R.id.password, pw);
		type(reset, R.id.password1, pw1);
		ShadowToast.reset();
		click(reset, R.id.register);
		return lastToast();
	}

	@Test
	public void resetScreenShowsResetWordingAndSendsCode() {
		RigesterPassWordActivity reset = fromLogin(open(LoginActivity.class));
		// The title is compared with the reset string resource, while the hint and button label
		// are compared as literal text.
		assertEquals(reset.getString(R.string.reset_pass_title_text), text(reset, R.id.rigester_title_name));
		assertEquals("输入您注册时的手机号码或邮箱", ((EditText) reset.findViewById(R.id.email)).getHint().toString());
		assertEquals("确认重置", text(reset, R.id.register));
		// The agreement row is hidden, which is why submit here takes no agreement flag and no
		// agreement check appears below.
		assertEquals(View.GONE, reset.findViewById(R.id.register_xy).getVisibility());

		requestCode(reset, PHONE);
		assertEquals("验证码已发送", lastToast());
		assertNotNull(ShopServer.code(PHONE));
		assertTrue(text(reset, R.id.regist_getcode).matches("\\d+秒后可重新发送"));
	}

	@Test
	public void passwordIsResetWithTheCodeAndTheNewOneLogsIn() {
		// The login screen is kept so the test can log in on it after the reset finishes.
		// Forgot-password leaves it open.
		LoginActivity login = open(LoginActivity.class);
		RigesterPassWordActivity reset = fromLogin(login);
		requestCode(reset, PHONE);
		submit(reset, PHONE, ShopServer.code(PHONE), "renewed88", "renewed88");
		waitFor(reset::isFinishing);
		assertEquals("密码重置成功！", lastToast());

		type(login, R.id.edit_login_name, PHONE);
		type(login, R.id.edit_login_pw, "renewed88");
		click(login, R.id.bt_sns_login);
		waitFor(login::isFinishing);
		assertTrue(app.isLogin());
	}

	@Test
	public void formChecksStopTheReset() {
		RigesterPassWordActivity reset = fromLogin(open(LoginActivity.class));
		// The order matches registration, except that the first check is a non-empty account and
		// there is no agreement check. The code 12345 shows that five digits fail the six-digit
		// rule.
		assertEquals("输入用户名！", submit(reset, "", "123456", "renewed88", "renewed88"));
		assertEquals("请获取填写验证码！", submit(reset, PHONE, "", "renewed88", "renewed88"));
		assertEquals("验证码为6位数字！", submit(reset, PHONE, "12345", "renewed88", "renewed88"));
		assertEquals("密码不可以为空！", submit(reset, PHONE, "123456", "", ""));
		assertEquals("密码长度不可用！", submit(reset, PHONE, "123456", "short7", "short7"));
		assertEquals("两次密码输入不一致！", submit(reset, PHONE, "123456", "renewed88", "renewed89"));
		assertFalse(reset.isFinishing());
	}

	@Test
	public void shopRefusesUnknownAccountAndWrongCode() {
		RigesterPassWordActivity reset = fromLogin(open(LoginActivity.class));
		// An account ShopServer does not know is refused at the code request.
		requestCode(reset, "13500135000");
		assertEquals("该用户不存在", lastToast());

		requestCode(reset, PHONE);
		// Same trick as in registration: a six-digit code that cannot equal the issued one.
		String wrong = ShopServer.code(PHONE).equals("111111") ? "222222" : "111111";
		submit(reset, PHONE, wrong, "renewed88", "renewed88");
		// Because submit reset toasts first, any toast here is the server's reply to the wrong
		// code.
		waitFor(() -> lastToast() != null);
		assertEquals("验证码错误", lastToast());
		assertFalse(reset.isFinishing());
	}

	@Test
	public void withoutNetworkGetCodeSaysNetworkFault() {
		RigesterPassWordActivity reset = fromLogin(open(LoginActivity.class));
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The network is removed only after the screen is open, so only the code request is
		// affected.
		shadowOf(cm).setActiveNetworkInfo(null);
		requestCode(reset, PHONE);
		assertEquals("网络出现异常", lastToast());
	}
}
