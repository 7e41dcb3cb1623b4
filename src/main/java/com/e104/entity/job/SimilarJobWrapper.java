/*
 * Paged list of similar jobs, reusing SearchedJob entries and starting as an empty list.
 */
package com.e104.entity.job;

import com.e104.entity.wrapper.ListWrapper;

import java.util.ArrayList;
import java.util.List;

public class SimilarJobWrapper extends ListWrapper {
	private List<SearchedJob> LIST = new ArrayList<SearchedJob>();

	public List<SearchedJob> getList() {
		return LIST;
	}
}
