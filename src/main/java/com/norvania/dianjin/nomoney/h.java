package com.norvania.dianjin.nomoney;

import android.content.DialogInterface;

class h implements DialogInterface.OnClickListener {
	h(DianJinDemo demo) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
