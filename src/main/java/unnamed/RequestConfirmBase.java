/*
 * Base type for request confirmation callbacks. The nested listener receives the confirmed model.
 */
package unnamed;

import com.m104.medicroom.models.RequestConfirmModel;

public interface RequestConfirmBase extends BaseListener {
    public interface RequestConfirmListener extends RequestConfirmBase {
        void onRequestConfirmed(RequestConfirmModel model);
    }
}
