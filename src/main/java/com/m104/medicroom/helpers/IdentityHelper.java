/*
 * Holds the current user's role, taker or giver, in a lazily created singleton. init() must create
 * it before getInstance() can return it.
 */
package com.m104.medicroom.helpers;

/**
 * 處理使用者身份
 */
public class IdentityHelper {

	private static volatile IdentityHelper instance;
	
	/**
	 * Each role keeps its lowercase label, which getJavaName returns.
	 */
	public enum UserIdentity {
		TAKER("taker"),
		GIVER("giver");
		
		private String _identity;
		
		private UserIdentity(String identity){
			_identity = identity;
		}
		
		public String getJavaName(){
			return _identity;
		}
	}
	
	private UserIdentity identity;
	
	public static void init(){
		if(instance == null){
			synchronized (IdentityHelper.class) {
				if(instance == null){
					instance = new IdentityHelper();
				}
			}
		}
	}

	public static IdentityHelper getInstance(){
		if(instance == null){
			throw new IllegalStateException("You must initial IdentityHelper first.");
		}
		return instance;
	}
	
	private IdentityHelper(){}
		
	/**
	 * Stores the role as given, with no check for null.
	 */
	public void setIdentity(UserIdentity identity){
		this.identity = identity;
	}
}
