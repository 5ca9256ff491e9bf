/*
 * Callback that delivers one string to its implementer.
 */
package com.elvavan.shrm.network;

public interface StringCallback {

	void onText(String string);
}
