/*
 * Callback that receives the new filter model when filtering changes.
 */
package unnamed;

import com.m104.medicroom.models.MedicRoomFilterModel;

public interface MedicRoomFilterListener extends BaseListener {
    void onFilterChanged(MedicRoomFilterModel filterModel);
}
