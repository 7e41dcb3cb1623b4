/*
 * Binds a candidate resume row in a single-choice list kept by CheckStateRegistry under the resume
 * key. Taps on the row or its checkbox select this position and pass the resume's vNo to
 * TwilioChatManager; a ResumeCheckState registered per position updates the checkbox when the
 * selection changes. recycle removes that registration.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.m104.match.models.ExtendsContainerModel;
import com.m104.medicroom.models.ResumeCandidateModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

public class TitleViewHolder extends BaseViewHolder<ExtendsContainerModel> {

    public TitleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(List<ExtendsContainerModel> list, int position) {
        ExtendsContainerModel containerModel = list.get(position);
        if(containerModel._Model instanceof ResumeCandidateModel) {
            ResumeCandidateModel resumeItem = (ResumeCandidateModel) containerModel._Model;
            TextView resumeTxt = ViewUtils.findView(itemView, R.id.txt_resume);
            CheckBox checkBox = (CheckBox) ViewUtils.findView(itemView, R.id.chk_choose);
            TextView dateTxt = ViewUtils.findView(itemView, R.id.txt_update_time);
            dateTxt.setText(resumeItem.updateTime);
            resumeTxt.setText(StringUtils.emptyIfNull(resumeItem.resumeName));

            ResumeClickListener clickListener = new ResumeClickListener(position, resumeItem);
            itemView.setOnClickListener(clickListener);

            checkBox.setTag(resumeItem);
            // Only the checkbox is tagged with the model; the row view gets the same click
            // listener but no tag.
            checkBox.setOnClickListener(clickListener);

            // bind never sets the checkbox itself, so its checked state changes only through
            // onIndexChanged.
            ResumeCheckState resumeCheckState = new ResumeCheckState(checkBox, resumeItem);
            CheckStateRegistry.getInstance().registerListener("TAG_SINGLE_CHOOSE_RESUME", position, resumeCheckState);
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        // The listener is removed under the current adapter position for the resume key.
        int pos = getAdapterPosition();
        LogUtils.debug("onRecycler : " + pos);
        CheckStateRegistry.getInstance().unregisterListener("TAG_SINGLE_CHOOSE_RESUME", pos);
    }

    static class ResumeClickListener implements View.OnClickListener {

        private int position;
        private ResumeCandidateModel model;

        public ResumeClickListener(int position, ResumeCandidateModel model) {
            this.position = position;
            this.model = model;
        }

        @Override
        public void onClick(View view) {

            // Selection is made before the resume vNo is handed to the chat manager; both use the
            // position and model fixed at bind.
            CheckStateRegistry.getInstance().selectIndex("TAG_SINGLE_CHOOSE_RESUME", position);
            TwilioChatManager.getInstance().setResumeVno(model.vNo);
        }
    }

    /**
     * Holds the checkbox weakly and the model strongly; a collected checkbox makes onIndexChanged
     * a no-op.
     */
    public static class ResumeCheckState implements CheckStateRegistry.CheckStateListener {
        private Reference<CheckBox> checkBox;
        private ResumeCandidateModel model;

        public ResumeCheckState(CheckBox checkBox, ResumeCandidateModel model) {
            this.checkBox = new WeakReference<>(checkBox);
            this.model = model;
        }

        @Override
        public void onIndexChanged(int pos, boolean isSelected) {
            CheckBox checkBox = this.checkBox.get();
            if(checkBox != null)
                checkBox.setChecked(isSelected);
        }

        @Override
        public Object getValue() {
            return getModel();
        }

        public ResumeCandidateModel getModel() {
            return model;
        }
    }
}
