/*
 * Callback that receives a list of suggestion items through onSuggestions.
 */
package unnamed;

import com.e104.entity.suggestion.SuggestionItem;

import java.util.List;

public interface SuggestionListener {
    void onSuggestions(List<SuggestionItem> list);
}
