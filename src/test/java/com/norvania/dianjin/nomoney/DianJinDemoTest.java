/*
 * Robolectric tests for DianJinDemo, each on a freshly set-up activity, drive its buttons and back
 * key and check the resulting toasts, credit text and dialog. Balances are seeded in the "dianjin"
 * preferences file, which is where DianJinPlatform keeps them. Each click is followed by idling
 * the main looper so posted platform answers run before the check.
 */
package com.norvania.dianjin.nomoney;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import lanvilix.hcmomo.tiny.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DianJinDemoTest {
	private final ActivityController<DianJinDemo> controller = Robolectric.buildActivity(DianJinDemo.class).setup();
	private final DianJinDemo demo = controller.get();

	/**
	 * Returns the latest toast overall, which may come from an earlier click if this one showed
	 * none.
	 */
	private String click(int id) {
		demo.findViewById(id).performClick();
		shadowOf(getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	private String balance() {
		click(R.id.balance);
		return ((TextView) demo.findViewById(R.id.credit)).getText().toString();
	}

	private String consume(String amount) {
		((EditText) demo.findViewById(R.id.amount)).setText(amount);
		return click(R.id.consume);
	}

	@Test
	public void startRegistersTheOfferWallListener() {
		assertEquals("积分墙已关闭", click(R.id.offer_wall));
		// The platform posts OPENED then CLOSED, so two toasts appear and the latest is the closed
		// one.
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void balanceIsShown() {
		assertEquals("0.0", balance());
		demo.getSharedPreferences("dianjin", 0).edit().putFloat("balance", 80).commit();
		assertEquals("80.0", balance());
	}

	@Test
	public void consumeTakesOnlyCoveredAmounts() {
		demo.getSharedPreferences("dianjin", 0).edit().putFloat("balance", 80).commit();
		// Worked example: 80 minus 30 leaves 50; 60 is more than those 50, so it fails and the
		// balance stays 50.
		assertEquals("消费成功，剩余50分", consume("30"));
		assertEquals("消费失败", consume("60"));
		assertEquals("请输入要消费的积分", consume(""));
		assertEquals("50.0", balance());
	}

	@Test
	public void backAsksBeforeExit() {
		demo.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("点金Demo", shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(dialog.isShowing() || demo.isFinishing());
		demo.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(demo.isFinishing());
	}

	@Test
	public void destroyStopsThePlatform() {
		controller.pause().stop().destroy();
		// After destroy the platform has no preferences, so the balance request fails: the credit
		// text stays empty and the failure toast shows.
		assertEquals("", balance());
		assertEquals("获取余额失败", ShadowToast.getTextOfLatestToast());
	}
}
