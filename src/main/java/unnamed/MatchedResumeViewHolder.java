/*
 * Binds a matched-resume row: it shows the resume name from a MatchedResumeModel and forwards
 * header taps to the item listener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.m104.R;
import com.m104.match.services.MatchedResumeModel;

import java.util.List;

public class MatchedResumeViewHolder extends BaseViewHolder<RecyclerViewBaseAdapter.ContainerModel> {


    public MatchedResumeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(List<RecyclerViewBaseAdapter.ContainerModel> models, final int position) {

        final RecyclerViewBaseAdapter.ContainerModel containerModel = models.get(position);

        // Other payload types leave the reused views as they were and set no new click handler.
        if (containerModel._Model instanceof MatchedResumeModel) {
            MatchedResumeModel model = (MatchedResumeModel) containerModel._Model;

            // 履歷名稱
            TextView resumeName = (TextView) ViewUtils.findView(itemView, R.id.tv_resume_name);
            resumeName.setText(model.resumeName);

            // Expects listenerRef to be set before a tap; this handler uses it directly.
            ViewUtils.findView(itemView, R.id.frame_header).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the position captured when bind ran, along with the
                    // header's view id, so a row that moved without a rebind reports its old
                    // position.
                    listenerRef.get()
                            .onItemClick(view, position, view.getId());
                }
            });
        }
    }
}
