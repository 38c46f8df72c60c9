/*
 * Dialog button handler that only dismisses its dialog and leaves the activity running.
 */
package com.norvania.dianjin.nomoney;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
