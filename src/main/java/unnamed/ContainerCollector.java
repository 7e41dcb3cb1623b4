/*
 * Contract for chaining addContainer calls, then reading the collected rows through getItems.
 */
package unnamed;

import java.util.List;

public interface ContainerCollector<T> {

    ContainerCollector addContainer(int viewHolderType, boolean reportVisibility,
                                    List<T> data);

    List<T> getItems();
}
