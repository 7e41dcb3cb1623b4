/*
 * Extends the recycler adapter's ContainerModel with a Bundle of extra values and a _CanGetData
 * flag, and keeps both across Parcels by writing them after the parent's own data. The Parcel
 * constructor lets the parent read first and then reads the Bundle and the flag, so the two sides
 * must keep the same order.
 */
package com.m104.match.models;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;

import java.io.Serializable;

public class ExtendsContainerModel extends RecyclerViewBaseAdapter.ContainerModel {
  public Bundle _Bundle;
  public boolean _CanGetData;

  public ExtendsContainerModel(Parcel parcel) {
    super(parcel);
    this._Bundle = new Bundle();

    // The empty Bundle made just above is replaced by whatever readBundle returns.
    this._Bundle = parcel.readBundle();
    this._CanGetData = (parcel.readInt() == 1);
  }

  public ExtendsContainerModel(int type, Serializable entity) {
    // canGetData defaults to false here.
    this(type, entity, false);
  }

  public ExtendsContainerModel(int type, Serializable entity, boolean canGetData) {
    super(type, entity);
    this._Bundle = new Bundle();

    this._CanGetData = canGetData;
  }

  public ExtendsContainerModel() {
    // Defaults to type 0, no entity and _CanGetData false.
    this(0, null, false);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeBundle(this._Bundle);
    dest.writeInt(this._CanGetData ? 1 : 0);
  }

  public static final Parcelable.Creator<ExtendsContainerModel> CREATOR = new Parcelable.Creator<ExtendsContainerModel>() {

    @Override
    public ExtendsContainerModel createFromParcel(Parcel parcel) {
      return createModel(parcel);
    }

    @Override
    public ExtendsContainerModel[] newArray(int size) {
      return createArray(size);
    }

    public ExtendsContainerModel createModel(Parcel parcel) {
      return new ExtendsContainerModel(parcel);
    }

    public ExtendsContainerModel[] createArray(int size) {
      return new ExtendsContainerModel[size];
    }
  };
}
