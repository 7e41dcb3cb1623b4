/*
 * Error callback given the error type, message and error model, with no cause.
 */
package unnamed;

import com.m104.medicroom.helpers.MedicRoomErrorHandler;
import com.m104.medicroom.models.MedicRoomErrorModel;

public interface MedicRoomErrorListener extends BaseListener {
    void onError(MedicRoomErrorHandler.MedicRoomErrorType errorType, String message, MedicRoomErrorModel errorModel);
}
