/*
 * Holds one expandable group: a tag, a title, expand, switch and multiple-selection flags, and its
 * SubExpandableItem children, and carries it across Android Parcels. writeToParcel writes the tag,
 * the three flags as 1 or 0, the title and the child list. The Parcel constructor reads them back
 * in that same order and hands the children to SubExpandableItem.CREATOR. The convenience
 * constructors all chain into the six-argument one.
 */
package com.m104.match.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.privitra.modules.common.model.AbstractBaseModel;

import java.util.ArrayList;
import java.util.List;

public class ExpandModel extends AbstractBaseModel {
  public String tag;
  public boolean isMultipleSelection;
  public boolean isExpand;
  public boolean hasSwitch;
  public String title;
  public ArrayList<SubExpandableItem> subItems;

  public ExpandModel(Parcel parcel) {
    super(parcel);

    // These defaults are overwritten below, but subItems must exist first because readTypedList
    // fills the list it is given rather than creating one.
    this.tag = "";
    this.isMultipleSelection = false;
    this.isExpand = false;
    this.hasSwitch = false;
    this.title = "";
    this.subItems = new ArrayList<SubExpandableItem>();

    this.tag = parcel.readString();
    // Any value other than 1 reads as false, matching the 1 or 0 that writeToParcel writes.
    this.isMultipleSelection = (parcel.readInt() == 1) ? true : false;
    this.isExpand = (parcel.readInt() == 1) ? true : false;
    this.hasSwitch = (parcel.readInt() == 1) ? true : false;
    this.title = parcel.readString();

    parcel.readTypedList(this.subItems, SubExpandableItem.CREATOR);
  }

  /**
   * @param hasSwitch         is default switch to control this item either on / off. on = open, off = close.
   * @param isMultipleSelecti is open ? multiple configure
   */
  public ExpandModel(String tag, String title, List<SubExpandableItem> subItems, boolean isExpand, boolean hasSwitch,
                     boolean isMultipleSelecti) {
    // subItems is copied into a fresh ArrayList, so later changes to the caller's list do not
    // reach this model, and a null list becomes an empty one.
    this.tag = tag;
    this.isMultipleSelection = isMultipleSelecti;
    this.isExpand = isExpand;
    this.hasSwitch = hasSwitch;
    this.title = title;

    if (subItems != null) {
      this.subItems = new ArrayList<SubExpandableItem>(subItems);
    } else {
      this.subItems = new ArrayList<SubExpandableItem>();
    }
  }

  public ExpandModel() {
    this("", "", new ArrayList<SubExpandableItem>(), false, false, false);
  }

  public ExpandModel(String tag, String title, List<SubExpandableItem> subItems, boolean isExpand) {
    this(tag, title, subItems, isExpand, false, false);
  }

  public ExpandModel(String tag, String title, List<SubExpandableItem> subItems, boolean isExpand, boolean isMultipleSelection) {
    // The last boolean goes to isMultipleSelection while hasSwitch is fixed to false; for example
    // ("t", "T", null, true, true) gives isExpand true, hasSwitch false, isMultipleSelection true
    // and no children.
    this(tag, title, subItems, isExpand, false, isMultipleSelection);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.tag);
    dest.writeInt(this.isMultipleSelection ? 1 : 0);
    dest.writeInt(this.isExpand ? 1 : 0);
    dest.writeInt(this.hasSwitch ? 1 : 0);
    dest.writeString(this.title);
    dest.writeTypedList(this.subItems);
  }

  public static final Parcelable.Creator<ExpandModel> CREATOR = new Parcelable.Creator<ExpandModel>() {

    @Override
    public ExpandModel createFromParcel(Parcel parcel) {
      return createModel(parcel);
    }

    @Override
    public ExpandModel[] newArray(int size) {
      return createArray(size);
    }

    public ExpandModel createModel(Parcel parcel) {
      return new ExpandModel(parcel);
    }

    public ExpandModel[] createArray(int size) {
      return new ExpandModel[size];
    }
  };
}
