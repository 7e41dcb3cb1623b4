/*
 * Shows, for a row holding a list of filter models, the industry name at the registry's pending
 * single-choice index.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.m104.medicroom.models.MedicRoomFilterModel;

import java.util.ArrayList;
import java.util.List;

public class PromoViewHolder extends BaseViewHolder<RecyclerViewBaseAdapter.ContainerModel> {
    public PromoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(List<RecyclerViewBaseAdapter.ContainerModel> list, int position) {
        RecyclerViewBaseAdapter.ContainerModel model = list.get(position);
        if(model._Model instanceof ArrayList) {
            // Unchecked cast: only the list type is tested, so elements are first treated as
            // MedicRoomFilterModel when indName is read.
            ArrayList<MedicRoomFilterModel> filterModels = (ArrayList<MedicRoomFilterModel>) model._Model;
            TextView industryIdTxt = ViewUtils.findView(itemView, R.id.txt_industry_id);
            int lastUserSelect = CheckStateRegistry.getInstance().getPendingIndex("TAG_SINGLE_CHOOSE_INDUSTRY_ID");
            // A negative pending index falls back to 0; e.g. with three filters, -1 shows the
            // first name, while 5 fails the range test and leaves the text unchanged.
            lastUserSelect = (lastUserSelect < 0) ? 0 : lastUserSelect;

            if(filterModels.size() > 0 && (lastUserSelect >= 0 && lastUserSelect < filterModels.size())) {
                industryIdTxt.setText(filterModels.get(lastUserSelect).indName);
            }
        }
    }
}
