/*
 * On click, asks the platform for the points balance and, once it answers, writes it into the text
 * view or toasts that fetching the balance failed.
 */
package com.norvania.dianjin.nomoney;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.webservice.WebServiceListener;

class BalanceListener implements View.OnClickListener {
	private final DianJinDemo demo;
	private final TextView creditView;

	BalanceListener(DianJinDemo demo, TextView creditView) {
		this.demo = demo;
		this.creditView = creditView;
	}

	@Override
	public void onClick(View v) {
		DianJinPlatform.getBalance(demo, new WebServiceListener<Float>() {
			@Override
			public void onResponse(int what, Float data) {
				// A what of 0 means success; any other code leaves the shown text unchanged.
				if (what == 0) {
					creditView.setText(String.valueOf(data));
				} else {
					Toast.makeText(demo, "获取余额失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
