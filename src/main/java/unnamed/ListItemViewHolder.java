/*
 * Row holder reusing the empty bind; its layout is shown unchanged.
 */
package unnamed;

import android.view.View;

public class ListItemViewHolder extends EmptyBaseViewHolder {
    public ListItemViewHolder(View itemView) {
        super(itemView);
    }
}
