package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;

public abstract class SimpleRecyclerAdapter<T extends RecyclerViewBaseAdapter.ContainerModel>
        extends RecyclerViewBaseAdapter<T> {

    public SimpleRecyclerAdapter() {
        super();
    }

    @Override
    public int getHolderType(int position) {

        return (position >= 0 && position < getData().size()) ? ((RecyclerViewBaseAdapter.ContainerModel) getItem(position))
                ._ViewHolderType : 0;
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder holder2 = (BaseViewHolder) holder;
            holder2.setData(getData(), position); //set data
            holder2.setOnItemClickListener(getOnItemClickListener()); //set onClick
            holder2.setItemListener(getItemListener());
        }
    }


}
