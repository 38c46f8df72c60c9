/*
 * On click, asks the platform to show the offer wall with SENSOR orientation and the GREEN title
 * style, and reports nothing itself.
 */
package com.norvania.dianjin.nomoney;

import android.view.View;

import com.nd.dianjin.DianJinPlatform;

class OfferWallListener implements View.OnClickListener {
	private final DianJinDemo demo;

	OfferWallListener(DianJinDemo demo) {
		this.demo = demo;
	}

	@Override
	public void onClick(View v) {
		DianJinPlatform.showOfferWall(demo, DianJinPlatform.Oriention.SENSOR,
				DianJinPlatform.TitleStyle.GREEN);
	}
}
