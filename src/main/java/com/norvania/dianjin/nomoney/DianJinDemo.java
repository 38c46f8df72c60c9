package com.norvania.dianjin.nomoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.dianjin.DianJinPlatform;

import lanvilix.hcmomo.tiny.R;

public class DianJinDemo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The platform is initialized before any listener is registered or platform call is made
		// below.
		DianJinPlatform.initialize(this, 0,
				"YOUR_APP_KEY");
		setContentView(R.layout.main);
		// 显示分数
		final TextView creditView = (TextView) findViewById(R.id.credit);
		Button dianjinAppBtn = (Button) findViewById(R.id.offer_wall);
		dianjinAppBtn.setOnClickListener(new OfferWallListener(this));
		// 设置积分墙状态监听
		DianJinPlatform.setOfferWallStateListener(new WallStateListener(this));
		Button dianjinBalanceBtn = (Button) findViewById(R.id.balance);
		dianjinBalanceBtn
				.setOnClickListener(new BalanceListener(this, creditView));
		final EditText consumeCreditEdit = (EditText) findViewById(R.id.amount);
		Button dianjinConsumeCreditBtn = (Button) findViewById(R.id.consume);
		dianjinConsumeCreditBtn.setOnClickListener(new ConsumeListener(this,
				consumeCreditEdit));
	}

	@Override
	protected void onDestroy() {
		// The platform is destroyed before super.onDestroy, pairing with the initialize call in
		// onCreate.
		DianJinPlatform.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this)
					.setTitle("点金Demo").setMessage("是否确认退出点金Demo?")
					.setCancelable(false)
					.setPositiveButton("确定", new ExitListener(this))
					.setNegativeButton("取消", new CancelListener()).show();
		}
		// Returning true consumes every key, not only back, so back never closes the activity
		// directly; exiting is left to the dialog's buttons.
		return true;
	}
}
