/*
 * Tests the second step of the e-mail reset, reached only through the first step's next button
 * after a code was mailed. A successful submit finishes the screen and starts the login screen,
 * where the address and the new password then log in. The submit helper resets toasts, fills in
 * the account, both passwords and the mailed code, and returns the toast for that click.
 */
package com.dravenex.zyyg.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.ForgetPassActivity;
import com.dravenex.zyyg.activity.LoginActivity;
import com.dravenex.zyyg.activity.UpdatePassActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import shopstub.ShopServer;

/** J120: the e-mail reset's second step: the account, the new password twice and the mailed code. */
public class UpdatePassActivityTest extends AppTestCase {
	/**
	 * Using the first step's address ties the mailed code to the account changed here.
	 */
	private static final String EMAIL = ForgetPassActivityTest.EMAIL;

	/** The code is mailed on the first step, whose next button opens this screen. */
	private UpdatePassActivity afterMailedCode() {
		ForgetPassActivity forget = open(ForgetPassActivity.class, new Intent(app, ForgetPassActivity.class));
		type(forget, R.id.register_email_et, EMAIL);
		click(forget, R.id.obtain_code);
		// This waits until the server has issued the code rather than on a toast, since no toast
		// reset precedes this click.
		waitFor(() -> ShopServer.code(EMAIL) != null);
		click(forget, R.id.ok_code);
		return follow(forget, UpdatePassActivity.class);
	}

	private static String submit(UpdatePassActivity update, String account, String pw, String pw1, String code) {
		type(update, R.id.email, account);
		type(update, R.id.password, pw);
		type(update, R.id.password1, pw1);
		type(update, R.id.check_code, code);
		ShadowToast.reset();
		click(update, R.id.ok_btn);
		return lastToast();
	}

	@Test
	public void mailedCodeSetsNewPasswordThenLoginWorksWithIt() {
		UpdatePassActivity update = afterMailedCode();
		submit(update, EMAIL, "mailed888", "mailed888", ShopServer.code(EMAIL));
		waitFor(update::isFinishing);
		assertEquals("密码修改成功！", lastToast());

		LoginActivity login = follow(update, LoginActivity.class);
		type(login, R.id.edit_login_name, EMAIL);
		type(login, R.id.edit_login_pw, "mailed888");
		click(login, R.id.bt_sns_login);
		waitFor(login::isFinishing);
		assertTrue(app.isLogin());
	}

	@Test
	public void formChecksAndWrongCodeStopTheChange() {
		UpdatePassActivity update = afterMailedCode();
		// Each call breaks one field while the earlier ones are valid, which fixes the check
		// order: account, password, match, then mailed code.
		assertEquals("账号不可以为空！", submit(update, "", "mailed888", "mailed888", "123456"));
		assertEquals("密码不可以为空！", submit(update, EMAIL, "", "", "123456"));
		assertEquals("两次密码输入不一致！", submit(update, EMAIL, "mailed888", "mailed889", "123456"));
		assertEquals("邮箱验证码不可以为空！", submit(update, EMAIL, "mailed888", "mailed888", ""));

		// A six-digit code that cannot equal the mailed one.
		String wrong = ShopServer.code(EMAIL).equals("111111") ? "222222" : "111111";
		submit(update, EMAIL, "mailed888", "mailed888", wrong);
		waitFor(() -> lastToast() != null);
		// A wrong code gives a general failure toast rather than a code-specific one, and the
		// screen stays open.
		assertEquals("密码修改失败！", lastToast());
		assertFalse(update.isFinishing());
	}
}
