/*
 * Lets a view holder react when a touch gesture selects it and when it is released.
 */
package com.privitra.modules.viewpattern.adapters.recyclerview.callbacks;

public interface RecyclerViewViewHolderTouch {
	
	public void onItemSelected();
	
	public void onItemClear();
	
}
