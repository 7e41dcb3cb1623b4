/*
 * Callback contract for adding a labelled button that comes with its own click handler.
 */
package unnamed;

import android.view.View;

public interface ActionButtonListener extends BaseListener {
    void addButton(String label, View.OnClickListener listener);
}
