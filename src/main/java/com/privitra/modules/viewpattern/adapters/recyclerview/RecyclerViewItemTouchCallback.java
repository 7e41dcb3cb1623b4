/*
 * Turns ItemTouchHelper drag and swipe events into calls on an adapter-side
 * RecyclerViewAdapterTouch, and selection changes into calls on view holders that implement
 * RecyclerViewViewHolderTouch. The isDrag and isSwipe answers are read again on every gesture, so
 * switching them takes effect at once. Moves and dismissals are reported by adapter position.
 */
package com.privitra.modules.viewpattern.adapters.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.privitra.modules.viewpattern.adapters.recyclerview.callbacks.RecyclerViewAdapterTouch;
import com.privitra.modules.viewpattern.adapters.recyclerview.callbacks.RecyclerViewViewHolderTouch;

public class RecyclerViewItemTouchCallback extends ItemTouchHelper.Callback {
    
    private RecyclerViewAdapterTouch mTouchCallback;

    public RecyclerViewItemTouchCallback(RecyclerViewAdapterTouch touchCallback) {
        mTouchCallback = touchCallback;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = 0;
        int swipeFlags= 0;
        
        if(recyclerView.getLayoutManager() instanceof GridLayoutManager){
            // grid items can be dragged in every direction but never swiped
            if(mTouchCallback.isDrag()){
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }
        } else {
            // Linear lists allow vertical drag and swipes toward START or END, which follow the
            // layout direction.
            if(mTouchCallback.isDrag()){
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            if(mTouchCallback.isSwipe()){
                swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            }
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        boolean canDrag = false;
        // When isMoveAcrossViewType is false only moves between rows of the same view type are
        // passed on, and returning false tells ItemTouchHelper that the item did not move;
        // otherwise the adapter's answer decides.
        if(mTouchCallback.isMoveAcrossViewType()
                || viewHolder.getItemViewType() == target.getItemViewType()){
            canDrag = mTouchCallback.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return canDrag;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The swipe flag is checked again here, so a swipe that finishes after swiping was turned
        // off is not passed on.
        if(mTouchCallback.isSwipe()){
            mTouchCallback.onItemDismiss(viewHolder.getAdapterPosition(), direction);
        }
    }
    
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The superclass runs first. actionState is never checked, so both drag and swipe
        // selections reach onItemSelected, and a null holder fails the instanceof test.
        super.onSelectedChanged(viewHolder, actionState);
        if(viewHolder instanceof RecyclerViewViewHolderTouch){
            ((RecyclerViewViewHolderTouch) viewHolder).onItemSelected();
        }
    }

	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
	    super.clearView(recyclerView, viewHolder);
		//检查viewHolder是否是RecyclerViewViewHolderTouch的实例
		if(viewHolder instanceof RecyclerViewViewHolderTouch){
			((RecyclerViewViewHolderTouch) viewHolder).onItemClear();
		}
	}
}
