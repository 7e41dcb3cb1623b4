/*
 * Room entity holding one area-to-school row: coordinates kept as text, parent and child area
 * codes with their descriptions, and a school name. No tableName is given, so the table takes the
 * class name. Rows are built through the constructor, and Room fills the generated id through
 * setId when reading.
 */
package com.m104.presentation.data.entity.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class AreaToSchoolEntity {
	/**
	 * Boxed so a fresh entity has a null id, which lets Room assign the next key on insert; the
	 * constructor never sets it.
	 */
	@PrimaryKey(autoGenerate = true)
	private Integer id;

	// 經度
	@ColumnInfo(name = "longitude")
	private String lon;

	// 緯度
	@ColumnInfo(name = "latitude")
	private String lat;

	// 縣市，例如：<中正區>
	@ColumnInfo(name = "funParentNoDesc")
	private String funParentNoDesc;

	// 縣市編碼，例如：<6013001000>
	@ColumnInfo(name = "funParentNo")
	private Long funParentNo;

	// 鄉鎮市區或離島編碼，例如：<6013001002>
	@ColumnInfo(name = "funNo")
	private Long funNo;

	@ColumnInfo(name = "funDesc")
	private String funDesc;

	@ColumnInfo(name = "school_name")
	private String schoolName;

	/**
	 * Takes every column except id; coordinates arrive as strings, so no parsing or rounding
	 * happens here.
	 */
	public AreaToSchoolEntity(String lon, String lat, String funParentNoDesc, Long funParentNo, Long funNo, String funDesc, String schoolName) {
		this.lon = lon;
		this.lat = lat;
		this.funParentNoDesc = funParentNoDesc;
		this.funParentNo = funParentNo;
		this.funNo = funNo;
		this.funDesc = funDesc;
		this.schoolName = schoolName;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getId() {
		return id;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getFunParentNoDesc() {
		return funParentNoDesc;
	}

	public void setFunParentNoDesc(String funParentNoDesc) {
		this.funParentNoDesc = funParentNoDesc;
	}

	public Long getFunParentNo() {
		return funParentNo;
	}

	public void setFunParentNo(Long funParentNo) {
		this.funParentNo = funParentNo;
	}

	public Long getFunNo() {
		return funNo;
	}

	public void setFunNo(Long funNo) {
		this.funNo = funNo;
	}

	public String getFunDesc() {
		return funDesc;
	}

	public void setFunDesc(String funDesc) {
		this.funDesc = funDesc;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}
}
