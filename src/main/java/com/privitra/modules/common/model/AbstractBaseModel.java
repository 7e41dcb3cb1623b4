/*
 * Base of the list and message models: each is Parcelable (a subclass writes its own fields in
 * writeToParcel and reads them back in its Parcel constructor after this one) and Serializable.
 */
package com.privitra.modules.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public abstract class AbstractBaseModel implements Parcelable, Serializable {

    public AbstractBaseModel() {
    }

    /**
     * The base holds no fields, so nothing is read here.
     */
    public AbstractBaseModel(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
