package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

/**
 * Looks up ViewModels in a {@link ViewModelStore} by key and creates missing ones with a
 * {@link Factory}.
 */
@SuppressWarnings("WeakerAccess")
public class ViewModelProvider {

    private final Factory mFactory;
    private final ViewModelStore mStore;

    /**
     * Creates new ViewModel instances.
     */
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    /**
     * @param store   store where ViewModels are kept.
     * @param factory factory used to create missing ViewModels.
     */
    public ViewModelProvider(ViewModelStore store, Factory factory) {
        mFactory = factory;
        this.mStore = store;
    }

    /**
     * Returns the ViewModel stored under the default key of the given class, creating and
     * storing a new one if none of that type is present.
     *
     * @param modelClass The class of the ViewModel.
     * @param <T>        The type parameter for the ViewModel.
     * @return A ViewModel that is an instance of the given type {@code T}.
     */
    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return getViewModelByKey("android.arch.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass);
    }

    /**
     * Returns the ViewModel stored under {@code key}, creating and storing a new one if none
     * of the given type is present.
     *
     * @param key        The key to use to identify the ViewModel.
     * @param modelClass The class of the ViewModel.
     * @param <T>        The type parameter for the ViewModel.
     * @return A ViewModel that is an instance of the given type {@code T}.
     */
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T getViewModelByKey(String key, Class<T> modelClass) {
        ViewModel viewModel = mStore.get(key);
        if (modelClass.isInstance(viewModel)) {
            return (T) viewModel;
        }
        viewModel = mFactory.create(modelClass);
        mStore.put(key, viewModel);
        return (T) viewModel;
    }

}
