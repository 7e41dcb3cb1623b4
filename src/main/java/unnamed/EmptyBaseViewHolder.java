/*
 * Base row holder with a no-op bind; subclasses that override bind may call it first at no cost.
 */
package unnamed;

import android.view.View;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;

import java.util.List;

public class EmptyBaseViewHolder extends BaseViewHolder<RecyclerViewBaseAdapter.ContainerModel> {
    public EmptyBaseViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(List<RecyclerViewBaseAdapter.ContainerModel> list, int position) {

    }
}
