/*
 * Both accessors return one shared BTPayServiceImpl, created when this class initializes.
 */
package com.evvorio.takepaysdk;

public class BTPayService {
	private static BTPayServiceImpl singleService = new BTPayServiceImpl();
	public static IBTPayService getPayService(){return singleService;}
	public static IBTDevManage getDevManage() {return singleService;}
}
