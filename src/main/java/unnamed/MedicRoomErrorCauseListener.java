/*
 * Error callback carrying the error type, a message, the error model and the Throwable that caused
 * it.
 */
package unnamed;

import com.m104.medicroom.helpers.MedicRoomErrorHandler;
import com.m104.medicroom.models.MedicRoomErrorModel;

public interface MedicRoomErrorCauseListener extends BaseListener {
    void onErrorWithCause(MedicRoomErrorHandler.MedicRoomErrorType errorType, String message, MedicRoomErrorModel errorModel, Throwable cause);
}
