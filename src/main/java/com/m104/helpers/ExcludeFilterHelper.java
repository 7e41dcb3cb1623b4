/*
 * Stores and queries exclusion entries in the exclude_filter table through MiscDbHelper, one row
 * per type, code and description, with the type string taken from ExcludeType. Conditions are
 * built as text with one placeholder per column, and the values are passed separately in the same
 * order. Model objects are mapped to and from rows by reflection: a getter or setter whose name
 * ends with a column name, ignoring case, is matched to that column. Every method except
 * isExcluded holds the class lock, the same lock the lazy singleton takes when first created.
 */
package com.m104.helpers;

import android.content.ContentValues;

import com.model.FilterItemModel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.MiscDbHelper;
import unnamed.LogUtils;

public class ExcludeFilterHelper {

	/**
	 * Each constant's string is the value stored in the type column.
	 */
	public enum ExcludeType {

		Company("Company"), Industry("Industry");

		private String _type;

		private ExcludeType(String type) {
			this._type = type;
		}

		public String javaName() {
			return _type;
		}

	}

	/**
	 * Volatile so that a thread seeing a non-null instance in the unlocked check also sees it
	 * fully constructed.
	 */
	private volatile static ExcludeFilterHelper instance;

	public static ExcludeFilterHelper getInstance() {
		if (instance == null) {
			synchronized (ExcludeFilterHelper.class) {
				if (instance == null) {
					instance = new ExcludeFilterHelper();
				}
			}
		}

		return instance;
	}

	/**
	 * For example, placeholder("x") gives "x=?".
	 */
	private String placeholder(String param) {
		return new StringBuffer().append(param).append("=?").toString();
	}

	/**
	 * Nesting two calls over three placeholders gives "a=? and b=? and c=?" whichever side is
	 * nested, so the selection arguments must list the values in column order.
	 */
	private String andCondition(String param1, String param2) {
		return join(param1, " and ", param2);
	}

	private String join(String param1, String op, String param2) {
		return new StringBuffer().append(param1).append(op).append(param2)
				.toString();
	}

	/* CRUD operations */

	public boolean save(ExcludeType criteriaType, FilterItemModel filterItem) {
		synchronized (ExcludeFilterHelper.class) {
			boolean exists = false;

			MiscDbHelper dbHelper = MiscDbHelper.getInstance();

			// read
			List<Map<String, String>> entities = dbHelper.query2(
					"exclude_filter",
					MiscDbHelper.TableColumns.excludeFilterColumns,
					andCondition(
							andCondition(
									placeholder(MiscDbHelper.TableColumns.excludeFilterColumns[1]),
									placeholder(MiscDbHelper.TableColumns.excludeFilterColumns[2])),
							placeholder(MiscDbHelper.TableColumns.excludeFilterColumns[3])),
					new String[] { criteriaType.javaName(),
							filterItem.getCode(), filterItem.getDescription() });
			// The query already matches all three columns, and the loop compares again in Java. A
			// null code or description in the model throws inside the try, is logged, and counts
			// as no match.
			for (Map<String, String> entity : entities) {
				String code = entity
						.get(MiscDbHelper.TableColumns.excludeFilterColumns[2]);
				String description = entity
						.get(MiscDbHelper.TableColumns.excludeFilterColumns[3]);

				try {
					if (filterItem.getCode().equals(code)
							&& filterItem.getDescription().equals(description)) {
						exists = true;

						break;
					}
				} catch (NullPointerException e) {
					LogUtils.logThrowable(e);
				}
			}

			// insert or update
			ContentValues values = new ContentValues();
			// The type is put first. The reflection loop below can replace it if the model has a
			// getter ending with that column's name.
			values.put(MiscDbHelper.TableColumns.excludeFilterColumns[1],
					criteriaType.javaName());

			// The loop starts at index 1, so column 0 is never written here. For each column,
			// every public getter ending with its name is invoked and the result stored as text,
			// with String.valueOf turning a null result into the text null. A failing getter is
			// logged, and the loop moves to the next column, keeping values already put.
			for (int idx = 1; idx < MiscDbHelper.TableColumns.excludeFilterColumns.length; idx++) {
				try {
					for (Method method : filterItem.getClass().getMethods()) {
						if (method
								.getName()
								.toLowerCase()
								.startsWith("get")
								&& method
										.getName()
										.toLowerCase()
										.endsWith(
												MiscDbHelper.TableColumns.excludeFilterColumns[idx]
														.toLowerCase())) {
							String value = String
									.valueOf(method.invoke(filterItem));
							values.put(
									MiscDbHelper.TableColumns.excludeFilterColumns[idx],
									value);
						}
					}
				} catch (Exception e) {
					LogUtils.logThrowable(e);

					continue;
				}
			}

			// An existing row is updated through the same three-column condition; otherwise a new
			// row is inserted. The result is true only when the helper returns a positive number.
			long rows = exists ? dbHelper.insertOrUpdate(
					"exclude_filter",
					MiscDbHelper.TableColumns.excludeFilterColumns,
					andCondition(
							placeholder(MiscDbHelper.TableColumns.excludeFilterColumns[1]),
							andCondition(
									placeholder(MiscDbHelper.TableColumns.excludeFilterColumns[2]),
									placeholder(MiscDbHelper.TableColumns.excludeFilterColumns[3]))),
					new String[] { criteriaType.javaName(),
							filterItem.getCode(), filterItem.getDescription() },
					values) : dbHelper.insert("exclude_filter",
					values);

			return rows > 0;
		}
	}

	/**
	 * Each row becomes a new instance of filterItemClazz, which needs a public no-argument
	 * constructor, marked with the given default selection.
	 */
	public List<FilterItemModel> loadFilters(ExcludeType criteriaType,
			Class<?> filterItemClazz, boolean selected) {
		synchronized (ExcludeFilterHelper.class) {
			MiscDbHelper dbHelper = MiscDbHelper.getInstance();

			// read
			List<Map<String, String>> entities = dbHelper.query2(
					"exclude_filter",
					MiscDbHelper.TableColumns.excludeFilterColumns,
					placeholder(MiscDbHelper.TableColumns.excludeFilterColumns[1]),
					new String[] { criteriaType.javaName() });

			MiscDbHelper.updateStub("exclude_filter",
					MiscDbHelper.TableColumns.excludeFilterColumns,
					placeholder(MiscDbHelper.TableColumns.excludeFilterColumns[1]),
					new String[] { criteriaType.javaName() });

			List<FilterItemModel> filterItems = new ArrayList<FilterItemModel>();
			for (Map<String, String> entity : entities) {
				try {
					FilterItemModel filterItem = (FilterItemModel) filterItemClazz
							.newInstance();
					filterItem.setDefaultSelected(selected);

					for (String column : MiscDbHelper.TableColumns.excludeFilterColumns) {
						for (Method method : filterItem.getClass()
								.getMethods()) {
							// Unlike the getter match in save, the set prefix here is
							// case-sensitive. Every column, including column 0, is offered, and
							// the setter must accept a String. If any invoke fails, the whole row
							// is logged and left out of the result.
							if (method.getName().startsWith("set")
									&& method.getName().toLowerCase()
											.endsWith(column.toLowerCase())) {
								method.invoke(filterItem, entity.get(column));
							}
						}
					}

					filterItems.add(filterItem);
				} catch (Exception e) {
					LogUtils.logThrowable(e);
				}
			}

			return filterItems;
		}
	}

	/**
	 * Loaded entries default to selected.
	 */
	public List<FilterItemModel> loadFilters(ExcludeType criteriaType,
			Class<?> filterItemClazz) {
		return loadFilters(criteriaType, filterItemClazz, true);
	}

	/**
	 * Uses the same three-column lookup and Java recheck as save and returns true on the first row
	 * equal in code and description. This method takes no lock.
	 */
	public boolean isExcluded(ExcludeType criteriaType,
			FilterItemModel filterItem) {
		boolean isExcluded = false;

		MiscDbHelper dbHelper = MiscDbHelper.getInstance();

		// read
		List<Map<String, String>> entities = dbHelper.query2(
				"exclude_filter",
				MiscDbHelper.TableColumns.excludeFilterColumns,
				andCondition(
						andCondition(
								placeholder(MiscDbHelper.TableColumns.excludeFilterColumns[1]),
								placeholder(MiscDbHelper.TableColumns.excludeFilterColumns[2])),
						placeholder(MiscDbHelper.TableColumns.excludeFilterColumns[3])),
				new String[] { criteriaType.javaName(), filterItem.getCode(),
						filterItem.getDescription() });

		MiscDbHelper.updateStub("exclude_filter",
				MiscDbHelper.TableColumns.excludeFilterColumns,
				andCondition(
						andCondition(
								placeholder(MiscDbHelper.TableColumns.excludeFilterColumns[1]),
								placeholder(MiscDbHelper.TableColumns.excludeFilterColumns[2])),
						placeholder(MiscDbHelper.TableColumns.excludeFilterColumns[3])),
				new String[] { criteriaType.javaName(), filterItem.getCode(),
						filterItem.getDescription() });

		for (Map<String, String> entity : entities) {
			String code = entity
					.get(MiscDbHelper.TableColumns.excludeFilterColumns[2]);
			String description = entity
					.get(MiscDbHelper.TableColumns.excludeFilterColumns[3]);

			try {
				if (filterItem.getCode().equals(code)
						&& filterItem.getDescription().equals(description)) {
					isExcluded = true;

					break;
				}
			} catch (NullPointerException e) {
				LogUtils.logThrowable(e);
			}
		}

		return isExcluded;
	}

	/**
	 * Deletes only rows whose type, code and description all match.
	 */
	public void removeFilter(ExcludeType criteriaType,
			FilterItemModel filterItem) {
		synchronized (ExcludeFilterHelper.class) {
			MiscDbHelper dbHelper = MiscDbHelper.getInstance();

			// delete
			dbHelper.delete(
					"exclude_filter",
					andCondition(
							placeholder(MiscDbHelper.TableColumns.excludeFilterColumns[1]),
							andCondition(
									placeholder(MiscDbHelper.TableColumns.excludeFilterColumns[2]),
									placeholder(MiscDbHelper.TableColumns.excludeFilterColumns[3]))),
					new String[] { criteriaType.javaName(),
							filterItem.getCode(), filterItem.getDescription() });
		}
	}

	/**
	 * Deletes every row of the given type, leaving other types untouched.
	 */
	public void clear(ExcludeType criteriaType) {
		synchronized (ExcludeFilterHelper.class) {
			MiscDbHelper dbHelper = MiscDbHelper.getInstance();

			// delete
			dbHelper.delete("exclude_filter",
					placeholder(MiscDbHelper.TableColumns.excludeFilterColumns[1]),
					new String[] { criteriaType.javaName() });
		}
	}

}
