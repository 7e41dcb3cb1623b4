/*
 * One selectable option inside an ExpandModel group, holding a value, a title, a selected flag and
 * an isExcludeOther flag. It round-trips through Parcels by writing value, title and the two flags
 * as 1 or 0, and CREATOR rebuilds it through the Parcel constructor. ExpandModel passes this
 * CREATOR to readTypedList to rebuild its children.
 */
package com.m104.match.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.privitra.modules.common.model.AbstractBaseModel;

public class SubExpandableItem extends AbstractBaseModel {
  public String value;
  public String title;
  public boolean isSelected;

  /**
   * multiselect 模式，表示 有選取時，就不可選其他選項
   */
  public boolean isExcludeOther;


  public SubExpandableItem(Parcel parcel) {
    super(parcel);

    this.value = "";
    this.title = "";
    this.isSelected = false;
    this.isExcludeOther = false;

    this.value = parcel.readString();
    this.title = parcel.readString();
    // Only 1 reads as true, which is what writeToParcel writes for a set flag.
    this.isSelected = (parcel.readInt() == 1) ? true : false;
    this.isExcludeOther = (parcel.readInt() == 1) ? true : false;
  }

  public SubExpandableItem(String value, String title, boolean isSelecte, boolean isExcludeOther) {
    this.value = value;
    this.title = title;
    this.isSelected = isSelecte;
    this.isExcludeOther = isExcludeOther;
  }

  /**
   * isExcludeOther is not assigned here, so it keeps Java's default of false.
   */
  public SubExpandableItem(String value, String title, boolean isSelecte) {
    this.value = value;
    this.title = title;
    this.isSelected = isSelecte;
  }

  /**
   * isSelected is set to false explicitly and isExcludeOther stays at its default false.
   */
  public SubExpandableItem(String value, String title) {
    this.value = value;
    this.title = title;
    this.isSelected = false;
  }

  /**
   * Both flags keep their default false.
   */
  public SubExpandableItem() {
    this.value = "";
    this.title = "";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.value);
    dest.writeString(this.title);
    dest.writeInt(this.isSelected ? 1 : 0);
    dest.writeInt(this.isExcludeOther ? 1 : 0);
  }

  public static final Parcelable.Creator<SubExpandableItem> CREATOR = new Parcelable.Creator<SubExpandableItem>() {

    @Override
    public SubExpandableItem createFromParcel(Parcel parcel) {
      return createModel(parcel);
    }

    @Override
    public SubExpandableItem[] newArray(int size) {
      return createArray(size);
    }

    public SubExpandableItem createModel(Parcel parcel) {
      return new SubExpandableItem(parcel);
    }

    public SubExpandableItem[] createArray(int size) {
      return new SubExpandableItem[size];
    }
  };
}
