/*
 * Backs a list of search suggestions with one text row per SuggestionItem, reusing row views
 * through a tag-held holder. The adapter keeps the list object it was given and reads its size and
 * entries on each call. Every row reports the id 0.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.e104.entity.suggestion.SuggestionItem;

import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends BaseAdapter{

    private List<SuggestionItem> suggestions = new ArrayList<SuggestionItem>();
    private LayoutInflater inflater;

    public SuggestionAdapter(Context context,
                             List<SuggestionItem> suggestions) {
        // Keeps the caller's list object rather than a copy.
        this.suggestions = suggestions;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuggestionItem item = suggestions.get(position);
        SuggestionHolder holder;

        // A view with no tag has no SuggestionHolder attached, so it is inflated afresh instead of
        // being reused.
        if (convertView == null || (convertView != null
                && convertView.getTag() == null)) {

            // Inflating with a null parent means the row is not attached to any parent here.
            convertView = inflater.inflate(R.layout.fragment_search_suggestion_row,
                    null);
            holder = new SuggestionHolder();
            holder.text = (TextView) convertView
                    .findViewById(R.id.auto_complete_content);

            // Storing the holder in the tag lets later calls reuse the found TextView without a
            // new lookup.
            convertView.setTag(holder);
        } else {
            holder = (SuggestionHolder) convertView.getTag();
        }

        holder.text.setText(item.getText());

        return convertView;
    }

    /**
     * Holds the row's TextView so each reuse skips findViewById.
     */
    class SuggestionHolder {
        TextView text;
    }

}
