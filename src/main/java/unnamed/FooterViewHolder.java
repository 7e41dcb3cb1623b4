/*
 * Binds a giver card for a GiverItemModel: name, title and description texts, a status icon chosen
 * through GiverStatusHelper, a Glide-loaded logo, and a click listener that hands the adapter's
 * item-click listener the bind-time position, with the model set as the clicked view's tag. Rows
 * with other model types are not changed.
 */
package unnamed;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.m104.medicroom.helpers.GiverStatusHelper;
import com.m104.medicroom.models.GiverItemModel;

import java.util.List;

public class FooterViewHolder extends BaseViewHolder<RecyclerViewBaseAdapter.ContainerModel> {
    public FooterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(List<RecyclerViewBaseAdapter.ContainerModel> list, int position) {
        RecyclerViewBaseAdapter.ContainerModel containerModel = list.get(position);
        if(containerModel._Model instanceof GiverItemModel) {
            GiverItemModel giverItem = (GiverItemModel) containerModel._Model;
            GiverStatusHelper giverStatusHelper = new GiverStatusHelper(giverItem.userStatus);

            TextView nameTxt = ViewUtils.findView(itemView, R.id.txt_name);
            TextView titleTxt = ViewUtils.findView(itemView, R.id.txt_title);
            TextView descTxt = ViewUtils.findView(itemView, R.id.txt_desc);
            ImageView logoImg = ViewUtils.findView(itemView, R.id.img_logo);
            ImageView statusImg = ViewUtils.findView(itemView, R.id.img_status);

            nameTxt.setText(giverItem.name);
            titleTxt.setText(giverItem.title);
            descTxt.setText(giverItem.description);
            // Online is checked first, then offline; any other status shows the rest icon.
            if(giverStatusHelper.isOnline())
                statusImg.setImageResource(R.drawable.online);
            else if(giverStatusHelper.isOffline())
                statusImg.setImageResource(R.drawable.offline);
            else
                statusImg.setImageResource(R.drawable.rest);

            Context localContext = itemView.getContext();
            // Loading only starts for a non-finishing Activity context; only a placeholder is set
            // here, no error image.
            if(localContext instanceof Activity && !((Activity)localContext).isFinishing())
                Glide.with((Activity)localContext).load(giverItem.iconUrl).centerCrop().placeholder(R.drawable.icon_no_data).into(logoImg);

            // If no listener is reachable at bind time, no click listener is set and any one from
            // an earlier bind of this view stays.
            RecyclerViewBaseAdapter.OnItemClickListener listener = listenerRef.get();
            if(listener != null) {
                GiverClickListener giverClickListener = new GiverClickListener(listener, position, giverItem);
                itemView.setOnClickListener(giverClickListener);
            }
        }
    }

    /**
     * Holds the item listener strongly, so it lives as long as the row's click listener does.
     */
    static class GiverClickListener implements View.OnClickListener {

        private RecyclerViewBaseAdapter.OnItemClickListener listener;
        private int position;
        private GiverItemModel item;

        public GiverClickListener(RecyclerViewBaseAdapter.OnItemClickListener listener, int position, GiverItemModel item) {
            this.listener = listener;
            this.position = position;
            this.item = item;
        }
        @Override
        public void onClick(View view) {
            if(listener != null) {
                // The tag is set at click time, so the receiver can read the giver model from the
                // view it is handed.
                view.setTag(item);
                listener.onItemClick(view, position, view.getId());
            }
        }
    }
}
