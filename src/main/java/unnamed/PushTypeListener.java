/*
 * Groups two push-type callbacks, one for a selection and one for a change. Both receive the
 * PushTypeModel involved.
 */
package unnamed;

import com.m104.medicroom.models.PushTypeModel;

public interface PushTypeListener extends BaseListener {
    public interface PushTypeSelectListener extends PushTypeListener {
        void onPushTypeSelected(PushTypeModel model);
    }

    public interface PushTypeChangeListener extends PushTypeListener {
        void onPushTypeChanged(PushTypeModel model);
    }
}
