/*
 * Adds no behavior beyond EmptyBaseViewHolder and only passes the row view up.
 */
package unnamed;

import android.view.View;

/**
 * 沒有資料時的View placeholder
 */

public class PlaceholderViewHolder extends EmptyBaseViewHolder {
    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
