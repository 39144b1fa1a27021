/*
 * Exercises mobile registration from the login screen. It covers requesting an SMS code, the field
 * checks in their order, the server's refusals, and the controls for the agreement, field clearing
 * and password visibility. ShopServer.code reads back the code issued for a number, so a test can
 * submit the real code or build one that surely differs. The submit helper fills every field and
 * the agreement box and returns the latest toast. For local checks, that toast is already shown
 * when the click returns.
 */
package com.dravenex.zyyg.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.LoginActivity;
import com.dravenex.zyyg.activity.RigesterActivity;
import com.dravenex.zyyg.activity.UserAgreementActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import shopstub.ShopServer;

/** J114-J116: registering a mobile number with the SMS code the shop sends, the form checks, the agreement and helpers. */
public class RigesterActivityTest extends AppTestCase {
	private static final String PHONE = "13600136000";

	private static RigesterActivity fromLogin() {
		LoginActivity login = open(LoginActivity.class);
		click(login, R.id.bt_sns_rigester);
		return follow(login, RigesterActivity.class);
	}

	private static void requestCode(RigesterActivity reg, String phone) {
		type(reg, R.id.email, phone);
		// Older toasts are cleared so the wait below ends only on the reply to this request.
		ShadowToast.reset();
		click(reg, R.id.regist_getcode);
		waitFor(() -> lastToast() != null);
	}

	/**
	 * Unlike requestCode, this does not reset toasts. After a submit that reaches the server,
	 * callers must wait for the exact message they expect.
	 */
	private static String submit(RigesterActivity reg, String phone, String code, String pw, String pw1, boolean agree) {
		type(reg, R.id.email, phone);
		type(reg, R.id.regist_code, code);
		type(reg, R.id.password, pw);
		type(reg, R.id.password1, pw1);
		((CheckBox) reg.findViewById(R.id.ok_ck)).setChecked(agree);
		click(reg, R.id.register);
		return lastToast();
	}

	@Test
	public void smsCodeIsSentAndButtonCountsDown() {
		RigesterActivity reg = fromLogin();
		requestCode(reg, PHONE);
		assertEquals("验证码已发送", lastToast());
		assertNotNull(ShopServer.code(PHONE));
		// Right after a code is sent, the button label becomes a seconds countdown.
		assertTrue(text(reg, R.id.regist_getcode).matches("\\d+秒后可重新发送"));

		// Idling the main looper for 61 seconds runs the countdown out, after which the label
		// resets and the button is clickable again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("重获验证码", text(reg, R.id.regist_getcode));
		assertTrue(reg.findViewById(R.id.regist_getcode).isClickable());
	}

	@Test
	public void newUserRegistersWithTheSmsCodeThenLogsIn() throws Exception {
		RigesterActivity reg = fromLogin();
		requestCode(reg, PHONE);
		submit(reg, PHONE, ShopServer.code(PHONE), "newpass88", "newpass88", true);
		waitFor(reg::isFinishing);
		assertEquals("恭喜您注册成功！", lastToast());
		// The server's state for the number is queried, so the test proves the account exists
		// there and not only that a toast appeared.
		assertEquals(PHONE, ShopServer.stub("/stub/state?login=" + PHONE).getString("login"));

		// On success the register screen starts the login screen, where the new credentials are
		// then used.
		LoginActivity login = follow(reg, LoginActivity.class);
		type(login, R.id.edit_login_name, PHONE);
		type(login, R.id.edit_login_pw, "newpass88");
		click(login, R.id.bt_sns_login);
		waitFor(login::isFinishing);
		assertTrue(app.isLogin());
		assertEquals(PHONE, app.getProperty("user.Mobile"));
	}

	@Test
	public void formChecksStopTheRegistrationInOrder() {
		RigesterActivity reg = fromLogin();
		// Get-code with an empty number is refused locally, with a message slightly different from
		// the submit check below.
		click(reg, R.id.regist_getcode);
		assertEquals("输入正确的手机号！", lastToast());
		// Each call is valid up to one broken field, so the sequence fixes the order of checks:
		// number, code present, six-digit code, password present, password length (short7 has six
		// characters and is refused), match, then agreement.
		assertEquals("请输入正确的手机号！", submit(reg, "1234567", "123456", "newpass88", "newpass88", true));
		assertEquals("请获取填写验证码！", submit(reg, PHONE, "", "newpass88", "newpass88", true));
		assertEquals("验证码为6位数字！", submit(reg, PHONE, "123", "newpass88", "newpass88", true));
		assertEquals("密码不可以为空！", submit(reg, PHONE, "123456", "", "", true));
		assertEquals("密码长度不可用！", submit(reg, PHONE, "123456", "short7", "short7", true));
		assertEquals("两次密码输入不一致！", submit(reg, PHONE, "123456", "newpass88", "newpass89", true));
		assertEquals("请选择协议！", submit(reg, PHONE, "123456", "newpass88", "newpass88", false));
		assertFalse(reg.isFinishing());
		// No refused submit started another screen.
		assertNull(shadowOf(reg).getNextStartedActivity());
	}

	@Test
	public void serverRefusesTakenNumberAndWrongCode() {
		RigesterActivity reg = fromLogin();
		// This number already has an account on ShopServer, so the code request itself is refused.
		requestCode(reg, "13800138000");
		assertEquals("该手机号已注册", lastToast());

		requestCode(reg, PHONE);
		// Picks a code that surely differs from the issued one: if ShopServer issued 111111, the
		// test sends 222222, otherwise 111111.
		String wrong = ShopServer.code(PHONE).equals("111111") ? "222222" : "111111";
		submit(reg, PHONE, wrong, "newpass88", "newpass88", true);
		// Because submit leaves older toasts in place, the wait looks for this exact message
		// rather than for any toast.
		waitFor(() -> "验证码错误".equals(lastToast()));
		assertFalse(reg.isFinishing());
	}

	@Test
	public void agreementClearAndPasswordToggles() {
		RigesterActivity reg = fromLogin();
		click(reg, R.id.user_argument);
		follow(reg, UserAgreementActivity.class);

		type(reg, R.id.email, PHONE);
		// The delete icon empties the number field.
		click(reg, R.id.username_del);
		assertEquals("", text(reg, R.id.email));

		EditText pw = (EditText) reg.findViewById(R.id.password);
		// The visibility icon toggles. The first click shows the password as plain text, and the
		// second restores the text class with the password variation.
		click(reg, R.id.password_vis);
		assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pw.getInputType());
		click(reg, R.id.password_vis);
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pw.getInputType());

		click(reg, R.id.head_title_back);
		assertTrue(reg.isFinishing());
	}
}
