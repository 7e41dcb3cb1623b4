/*
 * Collects adapter rows in a synchronized list and returns itself from addContainer so that calls
 * can chain; getItems hands out that same live list.
 */
package unnamed;

import com.m104.match.models.ExtendsContainerModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContainerList implements ContainerCollector<ExtendsContainerModel> {

    private List<ExtendsContainerModel> items;

    public ContainerList() {
        items = Collections.synchronizedList(new ArrayList<ExtendsContainerModel>());
    }

    @Override
    public ContainerCollector addContainer(int viewHolderType, boolean reportVisibility,
                                           List<ExtendsContainerModel> data) {

        // Each call first adds a marker row that carries the view-holder type and the visibility
        // flag, then the data rows; null data adds only the marker.
        items.add(new ExtendsContainerModel(viewHolderType, reportVisibility));

        if (data != null) {
            items.addAll(data);
        }

        return this;
    }

    @Override
    public List<ExtendsContainerModel> getItems() {
        return items;
    }
}
