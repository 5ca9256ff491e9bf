/*
 * Three shared static int constants numbered 1, 2 and 3 for levels.
 */
package com.elvavan.shrm.model;

public class Level {

	public static int LEVEL_ONE = 1;
	public  static int LEVEL_TWO = 2;
	public static int LEVEL_THREE = 3;
}
