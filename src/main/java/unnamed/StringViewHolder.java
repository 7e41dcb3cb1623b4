/*
 * Binds a single line of text by putting a String payload into the row's title view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.m104.R;
import com.m104.match.models.ExtendsContainerModel;

import java.util.List;

/**
 * 文字Item
 */

public class StringViewHolder extends BaseViewHolder<ExtendsContainerModel> {

    public StringViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(List<ExtendsContainerModel> models, int position) {
        ExtendsContainerModel model = models.get(position);
        // Payloads of any other type are skipped, so a reused row keeps its previous title.
        if (model._Model instanceof String) {
            String title = (String) model._Model;
            TextView titleTextView = (TextView) ViewUtils.findView(itemView, R.id.tv_title);
            titleTextView.setText(title);
        }
    }
}
