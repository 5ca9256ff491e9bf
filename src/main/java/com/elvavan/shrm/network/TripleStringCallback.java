package com.elvavan.shrm.network;

/**
 * Single-method callback that receives three strings at once.
 */
public interface TripleStringCallback {

	void onResult(String s, String s1, String s2);
}
