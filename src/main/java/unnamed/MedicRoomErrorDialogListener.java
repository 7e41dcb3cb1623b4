/*
 * Callback for showing an error, given its type, message and error model.
 */
package unnamed;

import com.m104.medicroom.helpers.MedicRoomErrorHandler;
import com.m104.medicroom.models.MedicRoomErrorModel;

public interface MedicRoomErrorDialogListener extends BaseListener {
    void onErrorDisplay(MedicRoomErrorHandler.MedicRoomErrorType type, String message, MedicRoomErrorModel errorModel);
}
