/*
 * Binds a record row: for a RecordTakerModel item it fills the name and date texts, tags the row
 * view with the model, and installs a click listener that forwards the bind-time position to the
 * adapter's item-click listener. Items of any other model type leave the view untouched.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.m104.medicroom.models.RecordTakerModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

public class AdViewHolder extends BaseViewHolder<RecyclerViewBaseAdapter.ContainerModel> {

    public AdViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(List<RecyclerViewBaseAdapter.ContainerModel> list, int position) {
        RecyclerViewBaseAdapter.ContainerModel containerModel = list.get(position);
        if(containerModel._Model instanceof RecordTakerModel) {
            RecordTakerModel modelItem = (RecordTakerModel) containerModel._Model;
            TextView nameTxt = ViewUtils.findView(itemView, R.id.txt_name);
            TextView dateTxt = ViewUtils.findView(itemView, R.id.txt_date);

            nameTxt.setText(modelItem.name);
            dateTxt.setText(modelItem.date);
            itemView.setTag(modelItem);
            // The listener is read from listenerRef now and held only weakly, so if it is null or
            // later collected, clicks do nothing. The position is fixed here, so a row that moves
            // without being rebound reports its old index.
            RecordClickListener clickListener = new RecordClickListener(listenerRef.get(), position);
            itemView.setOnClickListener(clickListener);
        }
    }

    static class RecordClickListener implements View.OnClickListener {

        public Reference<RecyclerViewBaseAdapter.OnItemClickListener> listenerRef;
        private int position;

        public RecordClickListener(RecyclerViewBaseAdapter.OnItemClickListener listener, int position) {
            this.listenerRef = new WeakReference<>(listener);
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            RecyclerViewBaseAdapter.OnItemClickListener listener = listenerRef.get();
            if(listener != null) {
                listener.onItemClick(view, position, view.getId());
            }
        }
    }
}
