/*
 * On click, reads the amount typed in the edit field and asks the platform to spend that many
 * points, then toasts either success with the points left or failure.
 */
package com.norvania.dianjin.nomoney;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.webservice.WebServiceListener;

class ConsumeListener implements View.OnClickListener {
	private final DianJinDemo demo;
	private final EditText consumeCreditEdit;

	ConsumeListener(DianJinDemo demo, EditText consumeCreditEdit) {
		this.demo = demo;
		this.consumeCreditEdit = consumeCreditEdit;
	}

	@Override
	public void onClick(View v) {
		float amount;
		try {
			amount = Float.parseFloat(consumeCreditEdit.getText().toString());
		} catch (NumberFormatException ex) {
			Toast.makeText(demo, "请输入要消费的积分", Toast.LENGTH_SHORT).show();
			return;
		}
		DianJinPlatform.consume(demo, amount, new WebServiceListener<Integer>() {
			@Override
			public void onResponse(int what, Integer data) {
				if (what == 0) {
					Toast.makeText(demo, "消费成功，剩余" + data + "分", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(demo, "消费失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
