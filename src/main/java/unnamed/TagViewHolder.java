/*
 * Binds one industry filter row in a single-choice list coordinated by CheckStateRegistry under
 * the industry key. Clicking the row or its checkbox selects this position; a FilterCheckState
 * registered per position mirrors selection changes onto the checkbox and, when selected, passes
 * the filter model to ListenerRegistry's filter callback. recycle removes the registered listener.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.m104.match.models.ExtendsContainerModel;
import com.m104.medicroom.models.MedicRoomFilterModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

public class TagViewHolder extends BaseViewHolder<ExtendsContainerModel> {

    public TagViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public void bind(List<ExtendsContainerModel> list, final int position) {
        ExtendsContainerModel model = list.get(position);
        if(model._Model instanceof MedicRoomFilterModel) {
            MedicRoomFilterModel filterModel = (MedicRoomFilterModel) model._Model;
            TextView nameTxt = ViewUtils.findView(itemView, R.id.txt_industry_name);
            CheckBox modeCheckBox = (CheckBox) ViewUtils.findView(itemView, R.id.chk_mode);
            nameTxt.setText(StringUtils.emptyIfNull(filterModel.indName));

            // Row and checkbox share one listener, so either tap selects the bind-time position.
            final View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckStateRegistry.getInstance().selectIndex("TAG_SINGLE_CHOOSE_INDUSTRY_ID", position);
                }
            };
            itemView.setOnClickListener(onClickListener);
            modeCheckBox.setOnClickListener(onClickListener);
            itemView.setTag(filterModel);
            modeCheckBox.setTag(filterModel);

            FilterCheckState filterCheckState = new FilterCheckState(modeCheckBox, filterModel);
            // The state listener keeps the checkbox and model only weakly, so registration does
            // not keep them reachable.
            CheckStateRegistry.getInstance().registerListener("TAG_SINGLE_CHOOSE_INDUSTRY_ID", position, filterCheckState);
            int previousPosition = CheckStateRegistry.getInstance().getSelectedIndex("TAG_SINGLE_CHOOSE_INDUSTRY_ID");
            // With no selection yet (a negative index), position 0 is treated as chosen; e.g. -1
            // checks and selects row 0 when it binds.
            int userLastSelectPosition = previousPosition < 0 ? 0 : previousPosition;
            // Cleared first because a recycled checkbox may still be checked from its previous
            // row.
            modeCheckBox.setChecked(false);

            boolean setUserSelect = (position == userLastSelectPosition);
            if(setUserSelect) {
                modeCheckBox.setChecked(setUserSelect);
                CheckStateRegistry.getInstance().selectIndex("TAG_SINGLE_CHOOSE_INDUSTRY_ID", position);
            }
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        // Unregisters under the current adapter position for the industry key.
        int pos = getAdapterPosition();
        LogUtils.debug("now recycler: " + pos);
        CheckStateRegistry.getInstance().unregisterListener("TAG_SINGLE_CHOOSE_INDUSTRY_ID", pos);
    }

    static class FilterCheckState implements CheckStateRegistry.CheckStateListener {

        private Reference<MedicRoomFilterModel> model;
        private Reference<CheckBox> checkBox;

        public FilterCheckState(CheckBox checkBox, MedicRoomFilterModel filterModel) {
            this.model = new WeakReference<>(filterModel);
            this.checkBox = new WeakReference<>(checkBox);
        }

        @Override
        public void onIndexChanged(int pos, boolean isSelected) {
            final CheckBox checkBox = this.checkBox.get();
            if(checkBox != null)
                checkBox.setChecked(isSelected);

            // Only a selection is forwarded; a deselection just unchecks the box. The model may be
            // null once collected, and that null is passed on.
            if(isSelected) {
                MedicRoomFilterModel model = getModel();
                ListenerRegistry.getInstance().notifyFilterChanged("TAG_MEDICROOM_INDUSTRY_FILTER_ID_CALLBACK", model);
            }
        }

        @Override
        public Object getValue() {
            return getModel();
        }

        public MedicRoomFilterModel getModel() {
            return model.get();
        }
    }
}
