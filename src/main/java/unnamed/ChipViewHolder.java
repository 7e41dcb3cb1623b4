/*
 * Row holder whose bind is empty; the row keeps what its inflated layout shows, whatever item sits
 * there.
 */
package unnamed;

import android.view.View;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;

import java.util.List;

public class ChipViewHolder extends BaseViewHolder<RecyclerViewBaseAdapter.ContainerModel> {
    public ChipViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(List<RecyclerViewBaseAdapter.ContainerModel> list, int position) {
    }
}
