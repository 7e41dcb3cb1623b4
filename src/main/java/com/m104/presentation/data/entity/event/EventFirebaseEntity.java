/*
 * Gson model of an event read from JSON: an event name, separate lists of numeric and text
 * parameters, and text pairs for user properties. The JSON keys come from @SerializedName, so the
 * Java field names can change but the keys cannot.
 */
package com.m104.presentation.data.entity.event;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 給fub event用的
 */
public class EventFirebaseEntity {
	/**
	 * FB EVENT NAME
	 */
	@SerializedName("event")
	private String event;
	/**
	 * Any of these lists is null when its key is missing from the JSON.
	 */
	@SerializedName("numeric_param")
	private List<NumericKeyValue> numericKeyValues;
	@SerializedName("text_param")
	private List<TextKeyValue> textKeyValues;

	/**
	 * 設定使用者屬性
	 */
	@SerializedName("user_property")
	private List<TextKeyValue> userProperty;

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public List<EventFirebaseEntity.TextKeyValue> getTextKeyValues() {
		return textKeyValues;
	}

	public void setTextKeyValues(List<EventFirebaseEntity.TextKeyValue> textKeyValues) {
		this.textKeyValues = textKeyValues;
	}

	public List<EventFirebaseEntity.NumericKeyValue> getNumericKeyValues() {
		return numericKeyValues;
	}

	public void setNumericKeyValues(List<EventFirebaseEntity.NumericKeyValue> numericKeyValues) {
		this.numericKeyValues = numericKeyValues;
	}

	public List<TextKeyValue> getUserProperty() {
		return userProperty;
	}

	public void setUserProperty(List<TextKeyValue> userProperty) {
		this.userProperty = userProperty;
	}

	/**
	 * Plain key and value pair; both fields are public and set directly by Gson.
	 */
	public static class TextKeyValue {
		@SerializedName("param")
		public String param;
		@SerializedName("value")
		public String value;
	}

	/**
	 * The value is a boxed Double, so fractional numbers fit and a missing value stays null.
	 */
	public static class NumericKeyValue {
		@SerializedName("param")
		public String param;
		@SerializedName("value")
		public Double value;
	}
}
