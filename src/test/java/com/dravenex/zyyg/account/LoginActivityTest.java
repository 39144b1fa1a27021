/*
 * Checks the login screen against ShopServer. A successful submit finishes the screen, marks the
 * app as logged in and stores the mobile number. The personal centre it was opened from then swaps
 * its not-logged-in panel for the user's header. The submit helper fills both fields and sets the
 * remember-me box on every call, so each test states its remember choice. Local checks answer when
 * the click returns, while server replies are awaited with waitFor on a toast or on the screen
 * finishing.
 */
package com.dravenex.zyyg.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.LoginActivity;
import com.dravenex.zyyg.activity.PersonalActivity;
import com.dravenex.zyyg.activity.RigesterActivity;
import com.dravenex.zyyg.activity.RigesterPassWordActivity;

import org.junit.Test;

/** J111-J113: logging in from the personal centre, remember-me, the form checks and the way on to register/reset. */
public class LoginActivityTest extends AppTestCase {

	private static void submit(LoginActivity login, String name, String pw, boolean remember) {
		type(login, R.id.edit_login_name, name);
		type(login, R.id.edit_login_pw, pw);
		((CheckBox) login.findViewById(R.id.remember_user)).setChecked(remember);
		click(login, R.id.bt_sns_login);
	}

	@Test
	public void loginFromPersonalCentreReachesItsHeader() {
		PersonalActivity personal = open(PersonalActivity.class);
		assertEquals(View.VISIBLE, personal.findViewById(R.id.no_login).getVisibility());
		click(personal, R.id.login);
		LoginActivity login = follow(personal, LoginActivity.class);

		submit(login, "13800138000", "abc12345", false);
		// The login reply arrives asynchronously, and the screen finishing is the sign that it
		// succeeded.
		waitFor(login::isFinishing);

		assertEquals("登录成功", lastToast());
		assertTrue(app.isLogin());
		assertEquals("13800138000", app.getProperty("user.Mobile"));
		// The same personal centre instance opened at the start is checked, so its header changes
		// without that screen being reopened.
		assertEquals(View.GONE, personal.findViewById(R.id.no_login).getVisibility());
		assertEquals("藏家老王", text(personal, R.id.user_name));
	}

	@Test
	public void rememberedUserIsFilledInOnNextOpenUntilUnticked() {
		// The first login ticks remember-me, and waiting on app.isLogin covers the asynchronous
		// reply before a second screen is opened.
		submit(open(LoginActivity.class), "13800138000", "abc12345", true);
		waitFor(app::isLogin);

		LoginActivity again = open(LoginActivity.class);
		assertTrue(((CheckBox) again.findViewById(R.id.remember_user)).isChecked());
		assertEquals("13800138000", text(again, R.id.edit_login_name));
		assertEquals("abc12345", text(again, R.id.edit_login_pw));

		// Logging in again with the box unticked is what drops the remembered credentials, as the
		// third screen shows an unticked box and an empty name.
		submit(again, "13800138000", "abc12345", false);
		waitFor(again::isFinishing);
		LoginActivity third = open(LoginActivity.class);
		assertFalse(((CheckBox) third.findViewById(R.id.remember_user)).isChecked());
		assertEquals("", text(third, R.id.edit_login_name));
	}

	@Test
	public void emptyNameOrPasswordIsRefusedBeforeAsking() {
		LoginActivity login = open(LoginActivity.class);
		// A single space counts as an empty name. Neither message is awaited, so both checks
		// answer before any server reply.
		submit(login, " ", "abc12345", false);
		assertEquals("用户名不可以为空！", lastToast());
		submit(login, "13800138000", "", false);
		assertEquals("密码不可以为空！", lastToast());
		assertFalse(app.isLogin());
	}

	@Test
	public void wrongPasswordShowsServerMessageAndStays() {
		LoginActivity login = open(LoginActivity.class);
		submit(login, "13800138000", "wrong123", false);
		waitFor(() -> "用户名或密码错误".equals(lastToast()));
		assertFalse(login.isFinishing());
		assertFalse(app.isLogin());
	}

	@Test
	public void noNetworkShowsNetworkError() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With a null active network the submit ends in the network error toast and the screen
		// stays open.
		shadowOf(cm).setActiveNetworkInfo(null);
		LoginActivity login = open(LoginActivity.class);
		submit(login, "13800138000", "abc12345", false);
		waitFor(() -> "网络出现异常".equals(lastToast()));
		assertFalse(login.isFinishing());
	}

	@Test
	public void registerAndForgotPasswordLeadOnAndBackCloses() {
		LoginActivity login = open(LoginActivity.class);
		click(login, R.id.forget_pass);
		follow(login, RigesterPassWordActivity.class);
		// Forgot-password leaves the login screen open underneath, while register finishes it.
		assertFalse(login.isFinishing());

		click(login, R.id.bt_sns_rigester);
		follow(login, RigesterActivity.class);
		assertTrue(login.isFinishing());

		// A fresh screen is needed because the first one already finished when register was
		// tapped.
		LoginActivity other = open(LoginActivity.class);
		click(other, R.id.head_title_back);
		assertTrue(other.isFinishing());
	}
}
