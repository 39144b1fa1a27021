/*
 * Tests a logged-in user changing the password from Settings. The helper logs in first, opens
 * Settings and follows its change entry. A successful change finishes the screen and starts the
 * login screen, where the same number with the new password must log in again. A wrong old
 * password is refused only by the server and keeps the screen open.
 */
package com.dravenex.zyyg.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.LoginActivity;
import com.dravenex.zyyg.activity.SettingActivity;
import com.dravenex.zyyg.activity.UpdatePassWordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J148: a logged-in user changes the password from Settings. */
public class UpdatePassWordActivityTest extends AppTestCase {

	private UpdatePassWordActivity fromSettings() throws Exception {
		login("13800138000", "abc12345");
		SettingActivity settings = open(SettingActivity.class);
		click(settings, R.id.change_setting);
		return follow(settings, UpdatePassWordActivity.class);
	}

	private static String submit(UpdatePassWordActivity change, String old, String pw, String pw1) {
		type(change, R.id.old_pass, old);
		type(change, R.id.password, pw);
		type(change, R.id.password1, pw1);
		ShadowToast.reset();
		click(change, R.id.ok_btn);
		return lastToast();
	}

	@Test
	public void passwordIsChangedThenTheNewOneLogsIn() throws Exception {
		UpdatePassWordActivity change = fromSettings();
		submit(change, "abc12345", "changed88", "changed88");
		waitFor(change::isFinishing);
		assertEquals("密码修改成功！", lastToast());

		LoginActivity login = follow(change, LoginActivity.class);
		type(login, R.id.edit_login_name, "13800138000");
		type(login, R.id.edit_login_pw, "changed88");
		// Toasts are reset so the success toast checked below belongs to the login and not to the
		// change screen.
		ShadowToast.reset();
		click(login, R.id.bt_sns_login);
		waitFor(login::isFinishing);
		assertEquals("登录成功", lastToast());
	}

	@Test
	public void formChecksAndWrongOldPasswordStopTheChange() throws Exception {
		UpdatePassWordActivity change = fromSettings();
		// The local checks run in order: old password present, new password present, both entries
		// match. All answer before any server reply.
		assertEquals("旧密码不可以为空！", submit(change, "", "changed88", "changed88"));
		assertEquals("密码不可以为空！", submit(change, "abc12345", "", ""));
		assertEquals("两次密码输入不一致！", submit(change, "abc12345", "changed88", "changed89"));

		// Only the old password is wrong and the rest is valid, so the refusal must come from the
		// server.
		submit(change, "wrong123", "changed88", "changed88");
		waitFor(() -> lastToast() != null);
		assertEquals("原密码错误", lastToast());
		assertFalse(change.isFinishing());
	}
}
