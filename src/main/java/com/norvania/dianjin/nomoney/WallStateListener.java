/*
 * Toasts when the offer wall opens or closes, using the OPENED constant inherited from the
 * interface; any other state code is shown as closed.
 */
package com.norvania.dianjin.nomoney;

import android.widget.Toast;

import com.nd.dianjin.DianJinPlatform;

class WallStateListener implements DianJinPlatform.OfferWallStateListener {
	private final DianJinDemo demo;

	WallStateListener(DianJinDemo demo) {
		this.demo = demo;
	}

	@Override
	public void onOfferWallStateChanged(int state) {
		Toast.makeText(demo, state == OPENED ? "积分墙已打开" : "积分墙已关闭", Toast.LENGTH_SHORT).show();
	}
}
