/*
 * List wrapper holding dispatched companies; the constructor creates an empty list, so getList is
 * non-null until the field is replaced.
 */
package com.e104.entity.company;

import com.e104.entity.wrapper.ListWrapper;

import java.util.ArrayList;
import java.util.List;

public class DispatchedCompanyWrapper extends ListWrapper {
	private List<DispatchedCompany> LIST;
	
	public List<DispatchedCompany> getList() {
		return LIST;
	}
	
	public DispatchedCompanyWrapper(){
		LIST = new ArrayList<DispatchedCompany>();
	}
}
