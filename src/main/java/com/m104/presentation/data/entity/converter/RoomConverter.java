/*
 * Room type converters that store a string map as JSON text, the search-history TYPE as its enum
 * ordinal, and OffsetDateTime as ISO offset date-time text. Each pair is meant to be inverse, so a
 * value written by one method is read back by its partner.
 */
package com.m104.presentation.data.entity.converter;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.m104.presentation.data.entity.db.SearchHistoryEntity;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class RoomConverter {
	private static final DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;

	@TypeConverter
	public static String mapToJson(Map<String, String> map) {
		return new JSONObject(map).toString();
	}

	@TypeConverter
	public static Map<String, String> jsonToMap(String json) {
		if (TextUtils.isEmpty(json)) {
			// Null or empty column text yields an immutable empty map instead of null.
			return Collections.emptyMap();
		}
		Gson gson = new Gson();
		Type type = new TypeToken<Map<String, String>>() {
		}.getType();
		return gson.fromJson(json, type);
	}

	@TypeConverter
	public static int searchHistoryTypeToInt(SearchHistoryEntity.TYPE type) {
		// Stores the ordinal, so reordering or inserting TYPE constants changes what already saved
		// rows decode to.
		return type.ordinal();
	}

	@TypeConverter
	public static SearchHistoryEntity.TYPE intToSearchHistoryType(int value) {
		// A stored value outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException.
		return SearchHistoryEntity.TYPE.values()[value];
	}

	@TypeConverter
	public static OffsetDateTime toOffsetDateTime(String value) {
		// Empty or null text gives null; text written by fromOffsetDateTime parses back with its
		// offset kept.
		return !TextUtils.isEmpty(value)
				? OffsetDateTime.from(dateTimeFormatter.parse(value))
				: null;
	}

	@TypeConverter
	public static String fromOffsetDateTime(OffsetDateTime value) {
		return value != null ? dateTimeFormatter.format(value) : null;
	}
}
