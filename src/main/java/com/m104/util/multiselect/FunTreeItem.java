/*
 * Holds one node of a tree of selectable entries: its own number, its parent's number, a
 * description and level, and flags for title display, for whether it can be checked and for
 * whether it has a deeper level. It also keeps a child count and a map selection type that
 * defaults to 0. Items order by their number read as a numeric value.
 */
package com.m104.util.multiselect;

public class FunTreeItem implements Comparable {
  private String funNo; // 職務節點編號
  private String parentNo; // 父節點編號
  private String funDesc; // 職務描述
  private String funLevel; // 職務層級
  private boolean isTitle; // 標題顯示
  private boolean isCanSelect; // 可否勾選
  private boolean isHasNextLevel; // 是否有下一層
  private int childCount; // 子節點數
  private int mapSelectType = 0; // 地圖版選取內容描述

  public FunTreeItem(String fNo, String pNo, String fDesc, String fLevel,
      boolean isTitle, boolean isCanSelect, boolean isHasNextLevel,
      int childCount) {
    this.funNo = fNo;
    this.parentNo = pNo;
    this.funDesc = fDesc;
    this.funLevel = fLevel;
    this.isTitle = isTitle;
    this.isCanSelect = isCanSelect;
    this.isHasNextLevel = isHasNextLevel;
    setChildCount(childCount);
  }
  
  /**
   * Delegates to the eight-argument constructor, then replaces the default map selection type of
   * 0.
   */
  public FunTreeItem(String fNo, String pNo, String fDesc, String fLevel,
      boolean isTitle, boolean isCanSelect, boolean isHasNextLevel,
      int childCount, int mapSelectType) {
	  this(fNo, pNo, fDesc, fLevel, isTitle, isCanSelect, isHasNextLevel,
		      childCount);
	  this.mapSelectType = mapSelectType;
  }

  public String getFunNo() {
    return this.funNo;
  }

  public void setFunNo(String funNo) {
    this.funNo = funNo;
  }

  public String getParentNo() {
    return this.parentNo;
  }

  public void setParentNo(String parentNo) {
    this.parentNo = parentNo;
  }

  public String getFunDesc() {
    return this.funDesc;
  }

  public void setFunDesc(String funDesc) {
    this.funDesc = funDesc;
  }

  public String getFunLevel() {
    return this.funLevel;
  }

  public void setFunLevel(String funLevel) {
    this.funLevel = funLevel;
  }

  public void setTitle(boolean isTitle) {
    this.isTitle = isTitle;
  }

  public boolean isTitle() {
    return this.isTitle;
  }

  public void setCanSelect(boolean isCanSelect) {
    this.isCanSelect = isCanSelect;
  }

  public boolean isCanSelect() {
    return this.isCanSelect;
  }

  public void setHasNextLevel(boolean isHasNextLevel) {
    this.isHasNextLevel = isHasNextLevel;
  }

  public boolean isHasNextLevel() {
    return this.isHasNextLevel;
  }

  @Override
  public int compareTo(Object another) {
    FunTreeItem f = (FunTreeItem) another;

    return Double.parseDouble(this.funNo) > Double.parseDouble(f.funNo) ? 1
        : (Double.parseDouble(this.funNo) < Double.parseDouble(f.funNo) ? -1 : 0);
  }

  public void setChildCount(int childCount) {
    this.childCount = childCount;
  }

  public int getChildCount() {
    return this.childCount;
  }

	public int getMapSelectType() {
		return mapSelectType;
	}

	public void setMapSelectType(int mapSelectType) {
		this.mapSelectType = mapSelectType;
	}

}
