/*
 * Room row for table language_tree, keyed by the pair of id and lang_no, so one id may appear once
 * per language number. lang_no also gets its own index; lookups by id use the leading column of
 * the composite key.
 */
package com.m104.presentation.data.entity.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(
		tableName = "language_tree",
		primaryKeys = {"id", "lang_no"}
)
public class LanguageTreeEntity {
	@NonNull
	@ColumnInfo(name = "id")
	private Long id;

	@NonNull
	@ColumnInfo(name = "lang_no", index = true)
	private Integer langNo;

	// Stored as a nullable Integer; no boolean conversion is done here.
	@ColumnInfo(name = "can_input")
	private Integer canInput;

	@ColumnInfo(name = "language_order")
	private Integer languageOrder;

	public LanguageTreeEntity(Long id, Integer langNo, Integer canInput, Integer languageOrder) {
		this.id = id;
		this.langNo = langNo;
		this.canInput = canInput;
		this.languageOrder = languageOrder;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getLangNo() {
		return langNo;
	}

	public void setLangNo(Integer langNo) {
		this.langNo = langNo;
	}

	public Integer getCanInput() {
		return canInput;
	}

	public void setCanInput(Integer canInput) {
		this.canInput = canInput;
	}

	public Integer getLanguageOrder() {
		return languageOrder;
	}

	public void setLanguageOrder(Integer languageOrder) {
		this.languageOrder = languageOrder;
	}
}
