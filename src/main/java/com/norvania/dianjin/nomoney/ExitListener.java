/*
 * Dialog button handler that finishes the DianJinDemo it was given, whichever button index
 * arrives.
 */
package com.norvania.dianjin.nomoney;

import android.content.DialogInterface;

class ExitListener implements DialogInterface.OnClickListener {
	private final DianJinDemo demo;

	ExitListener(DianJinDemo demo) {
		this.demo = demo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		demo.finish();
	}
}
