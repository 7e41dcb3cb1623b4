/*
 * Deprecated Parcelable holder for a tag, an int type, a title and content. writeToParcel writes
 * them in that order and the Parcel constructor reads them back in the same order. The shorter
 * constructors fill a missing tag with an empty string and a missing type with 0.
 */
package com.m104.match.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.privitra.modules.common.model.AbstractBaseModel;

@Deprecated
public class NextModel extends AbstractBaseModel {
  public String tag;
  public int type;
  public String title;
  public String content;

  public NextModel(Parcel parcel) {
    super(parcel);

    this.tag = "";
    this.type = 0;
    this.title = "";
    this.content = "";

    this.tag = parcel.readString();
    // type is written and read as a plain int, so any value passes through unchanged.
    this.type = parcel.readInt();
    this.title = parcel.readString();
    this.content = parcel.readString();
  }

  public NextModel(String tag, int type, String title, String content) {
    this.tag = tag;
    this.type = type;
    this.title = title;
    this.content = content;
  }

  public NextModel(String title, String content) {
    this("", 0, title, content);
  }

  public NextModel(String tag, String title, String content) {
    this(tag, 0, title, content);
  }

  /**
   * Gives the same values as the chained constructors' defaults: empty strings and type 0.
   */
  public NextModel() {
    this.tag = "";
    this.type = 0;
    this.title = "";
    this.content = "";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.tag);
    dest.writeInt(this.type);
    dest.writeString(this.title);
    dest.writeString(this.content);
  }

  public static final Parcelable.Creator<NextModel> CREATOR = new Parcelable.Creator<NextModel>() {

    @Override
    public NextModel createFromParcel(Parcel parcel) {
      return createModel(parcel);
    }

    @Override
    public NextModel[] newArray(int size) {
      return createArray(size);
    }

    public NextModel createModel(Parcel parcel) {
      return null;
    }

    public NextModel[] createArray(int size) {
      return new NextModel[size];
    }
  };
}
