package com.norvania.dianjin.nomoney;

import android.content.DialogInterface;

class g implements DialogInterface.OnClickListener {
	private final DianJinDemo demo;

	g(DianJinDemo demo) {
		this.demo = demo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		demo.finish();
	}
}
