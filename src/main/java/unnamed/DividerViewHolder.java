/*
 * Row holder that inherits the empty bind, so nothing is filled in.
 */
package unnamed;

import android.view.View;

public class DividerViewHolder extends EmptyBaseViewHolder {
    public DividerViewHolder(View itemView) {
        super(itemView);
    }
}
