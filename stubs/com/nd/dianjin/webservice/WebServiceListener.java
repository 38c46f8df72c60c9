// Stand-in for the DianJin SDK's answer listener: what 0 is success.
package com.nd.dianjin.webservice;

public interface WebServiceListener<T> {
	void onResponse(int what, T data);
}
