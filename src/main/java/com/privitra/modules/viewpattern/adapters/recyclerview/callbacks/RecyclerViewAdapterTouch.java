/*
 * Lets an adapter switch drag and swipe on or off and receive moves and dismissals by adapter
 * position.
 */
package com.privitra.modules.viewpattern.adapters.recyclerview.callbacks;

public interface RecyclerViewAdapterTouch {
    
    public boolean isMoveAcrossViewType();

    public boolean isDrag();
    
    public boolean isSwipe();
	
    public boolean onItemMove(int fromPosition, int toPosition);
	
    public void onItemDismiss(int position, int direction);
	
}
