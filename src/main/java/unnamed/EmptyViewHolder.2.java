package unnamed;

import android.view.View;

import java.util.List;

public class EmptyViewHolder extends BaseViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Leaves the inflated view as it is; no data is attached.
     */
    @Override
    public void bind(List _list, int position) {
    }
}
