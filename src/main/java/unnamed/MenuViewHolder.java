/*
 * Row holder with the inherited empty bind; nothing is set per item.
 */
package unnamed;

import android.view.View;

public class MenuViewHolder extends EmptyBaseViewHolder {
    public MenuViewHolder(View itemView) {
        super(itemView);
    }
}
