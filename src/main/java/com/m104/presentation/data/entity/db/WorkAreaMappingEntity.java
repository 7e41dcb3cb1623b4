/*
 * Room join row for table no104_work_area_mapping linking a work number to an area number. The
 * pair is the primary key, so each link is stored once, and both columns are indexed for lookups
 * from either side.
 */
package com.m104.presentation.data.entity.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(
		tableName = "no104_work_area_mapping",
		primaryKeys = {"work_no", "area_no"}
)
public class WorkAreaMappingEntity {
	@NonNull
	@ColumnInfo(name = "work_no", index = true)
	private Long workNo;

	@NonNull
	@ColumnInfo(name = "area_no", index = true)
	private Long areaNo;

	public WorkAreaMappingEntity(Long workNo, Long areaNo) {
		this.workNo = workNo;
		this.areaNo = areaNo;
	}

	public Long getWorkNo() {
		return workNo;
	}

	public void setWorkNo(Long workNo) {
		this.workNo = workNo;
	}

	public Long getAreaNo() {
		return areaNo;
	}

	public void setAreaNo(Long areaNo) {
		this.areaNo = areaNo;
	}
}
