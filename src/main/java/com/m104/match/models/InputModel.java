/*
 * Deprecated Parcelable holder for a tag, a hint and the current input text, written to a Parcel
 * as three strings and read back in the same order by the Parcel constructor, which CREATOR calls.
 */
package com.m104.match.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.privitra.modules.common.model.AbstractBaseModel;

@Deprecated
public class InputModel extends AbstractBaseModel {
  public String tag;
  public String hint;
  public String input;

  public InputModel(Parcel parcel) {
    super(parcel);

    this.tag = "";
    this.hint = "";
    this.input = "";

    this.tag = parcel.readString();
    this.hint = parcel.readString();
    this.input = parcel.readString();
  }

  /**
   * Arguments are stored as given, so null strings stay null.
   */
  public InputModel(String tag, String hint, String input) {
    this.tag = tag;
    this.hint = hint;
    this.input = input;
  }

  public InputModel(String hint, String input) {
    // The two-argument form leaves tag as an empty string.
    this("", hint, input);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.tag);
    dest.writeString(this.hint);
    dest.writeString(this.input);
  }

  public static final Parcelable.Creator<InputModel> CREATOR = new Parcelable.Creator<InputModel>() {

    @Override
    public InputModel createFromParcel(Parcel parcel) {
      return createModel(parcel);
    }

    @Override
    public InputModel[] newArray(int size) {
      return createArray(size);
    }

    public InputModel createModel(Parcel parcel) {
      return new InputModel(parcel);
    }

    public InputModel[] createArray(int size) {
      return new InputModel[size];
    }
  };
}
