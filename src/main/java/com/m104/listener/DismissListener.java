/*
 * Single-method callback interface: implementers get a no-argument dialogDismiss() call.
 */
package com.m104.listener;

public interface DismissListener {
	
	public void dialogDismiss();

}
