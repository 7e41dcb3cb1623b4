/*
 * Paged list of saved jobs, starting as an empty list rather than null.
 */
package com.e104.entity.job;

import com.e104.entity.wrapper.ListWrapper;

import java.util.ArrayList;
import java.util.List;

public class SavedJobWrapper extends ListWrapper {
	private List<SavedJob> LIST = new ArrayList<SavedJob>();

	public List<SavedJob> getList() {
		return LIST;
	}
}
