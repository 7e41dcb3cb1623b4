/*
 * Binds a row that shows a title and a content line from a NextModel and forwards a tap anywhere
 * on the row to the item listener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.m104.R;
import com.m104.match.models.ExtendsContainerModel;
import com.m104.match.models.NextModel;

import java.util.List;

public class NextViewHolder extends BaseViewHolder<ExtendsContainerModel> {

    public NextViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(List<ExtendsContainerModel> models, final int position) {
        final ExtendsContainerModel containerModel = models.get(position);
        // Payloads other than NextModel leave the views and any earlier click handler in place.
        if (containerModel._Model instanceof NextModel) {
            NextModel model = (NextModel) containerModel._Model;
            TextView title = (TextView) ViewUtils.findView(itemView, R.id.tv_title);
            TextView content = (TextView) ViewUtils.findView(itemView, R.id.tv_content);

            title.setText(model.title);
            content.setText(model.content);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The handler sits on itemView itself, so the listener receives the row view's
                    // id and the position captured at bind time.
                    if (listenerRef != null) {
                        listenerRef.get()
                                .onItemClick(view, position, view.getId());
                    }
                }
            });
        }

    }

    @Override
    public void recycle() {
        super.recycle();

    }
}
