/*
 * Drives the first step of the e-mail password reset, which is opened with an explicit intent.
 * Each test types an address, asks for a code, reads the toast the screen shows, and asks
 * ShopServer whether a code was issued for that address. The helper clears earlier toasts before
 * each request, so the wait ends only on the reply to this click.
 */
package com.dravenex.zyyg.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.ForgetPassActivity;
import com.dravenex.zyyg.activity.UpdatePassActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import shopstub.ShopServer;

/** J119: the e-mail reset's first step (started by nothing in the app, so by an intent). */
public class ForgetPassActivityTest extends AppTestCase {
	/**
	 * Package-visible so UpdatePassActivityTest can reuse it, because the second step needs a code
	 * mailed to this same account.
	 */
	static final String EMAIL = "laowang@shop.example";

	private ForgetPassActivity openIt() {
		return open(ForgetPassActivity.class, new Intent(app, ForgetPassActivity.class));
	}

	private static void obtainCode(ForgetPassActivity forget, String email) {
		type(forget, R.id.register_email_et, email);
		ShadowToast.reset();
		click(forget, R.id.obtain_code);
		waitFor(() -> lastToast() != null);
	}

	@Test
	public void codeIsMailedThenNextStepOpensAndBackCloses() {
		ForgetPassActivity forget = openIt();
		obtainCode(forget, EMAIL);
		assertEquals("邮件已发送，请登录邮箱确认！", lastToast());
		assertNotNull(ShopServer.code(EMAIL));

		click(forget, R.id.ok_code);
		follow(forget, UpdatePassActivity.class);
		// The screen's own back button finishes it, even after it has already started the next
		// step.
		click(forget, R.id.head_title_back);
		assertTrue(forget.isFinishing());
	}

	@Test
	public void emptyOrUnknownEmailIsRefused() {
		ForgetPassActivity forget = openIt();
		// An address of only spaces gets the empty-address message, so whitespace-only input
		// counts as empty.
		obtainCode(forget, "  ");
		assertEquals("请输入注册邮箱！", lastToast());
		obtainCode(forget, "nobody@shop.example");
		assertEquals("该用户不存在", lastToast());
	}
}
