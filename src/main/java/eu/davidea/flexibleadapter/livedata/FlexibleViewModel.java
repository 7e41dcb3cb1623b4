/*
 * Turns an identifier into a list of adapter items for observers. loadSource sets the identifier,
 * switchMap moves to the LiveData that getSource returns, and each emitted source is checked and
 * then mapped.
 */
package eu.davidea.flexibleadapter.livedata;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

public abstract class FlexibleViewModel<Source, AdapterItem, Identifier> extends ViewModel {

    protected MutableLiveData<Identifier> identifier = new MutableLiveData<>();
    // An invalid source keeps the previously mapped items
    protected LiveData<List<AdapterItem>> liveItems = Transformations.switchMap(identifier, input -> Transformations.map(getSource(input), source -> {
        if (isSourceValid(source)) {
            return map(source);
        } else {
            return this.liveItems.getValue();
        }
    }));

    public LiveData<List<AdapterItem>> getLiveItems() {
        return liveItems;
    }

    public void loadSource(Identifier input) {
        // Passing the current identifier again does nothing, so the source is not fetched twice;
        // input must not be null, because equals is called on it.
        if (!input.equals(identifier.getValue())) {
            identifier.setValue(input);
        }
    }

    protected abstract LiveData<Source> getSource(Identifier input);

    protected abstract boolean isSourceValid(Source source);

    protected abstract List<AdapterItem> map(Source source);
}
