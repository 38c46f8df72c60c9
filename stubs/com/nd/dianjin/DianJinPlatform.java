// Stand-in for the DianJin SDK (offer wall and virtual points). No wall is shown and nothing
// awards points: the balance lives in the app's SharedPreferences and only consume changes it.
package com.nd.dianjin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.nd.dianjin.webservice.WebServiceListener;

public class DianJinPlatform {
	public enum Oriention {
		SENSOR
	}

	public enum TitleStyle {
		GREEN
	}

	public interface OfferWallStateListener {
		int OPENED = 1;
		int CLOSED = 2;

		void onOfferWallStateChanged(int state);
	}

	private static SharedPreferences points;
	private static OfferWallStateListener stateListener;

	public static void initialize(Context context, int appId, String appKey) {
		points = context.getSharedPreferences("dianjin", Context.MODE_PRIVATE);
	}

	public static void destroy() {
		points = null;
		stateListener = null;
	}

	public static void setOfferWallStateListener(OfferWallStateListener listener) {
		stateListener = listener;
	}

	public static void getBalance(Context context, WebServiceListener<Float> listener) {
		if (points == null) {
			answer(listener, 1, null);
		} else {
			answer(listener, 0, points.getFloat("balance", 0));
		}
	}

	public static void consume(Context context, float amount, WebServiceListener<Integer> listener) {
		float rest = points == null ? -1 : points.getFloat("balance", 0) - amount;
		if (amount > 0 && rest >= 0) {
			points.edit().putFloat("balance", rest).apply();
			answer(listener, 0, (int) rest);
		} else {
			answer(listener, 2, null);
		}
	}

	public static void showOfferWall(Context context, Oriention oriention, TitleStyle titleStyle) {
		final OfferWallStateListener listener = stateListener;
		if (points == null || listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onOfferWallStateChanged(OfferWallStateListener.OPENED);
				listener.onOfferWallStateChanged(OfferWallStateListener.CLOSED);
			}
		});
	}

	private static <T> void answer(final WebServiceListener<T> listener, final int what, final T data) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onResponse(what, data);
			}
		});
	}
}
