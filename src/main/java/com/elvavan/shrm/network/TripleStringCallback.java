/*
 * Callback that delivers the menuStatus, message and success strings together.
 */
package com.elvavan.shrm.network;

public interface TripleStringCallback {

	void onResult(String menuStatus, String message, String success);
}
