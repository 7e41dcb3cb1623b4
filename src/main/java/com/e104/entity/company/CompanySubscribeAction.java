/*
 * Result of a company subscribe action, shaped like CompanySaveAction: ErrorModel plus read-only
 * type, message and total count strings.
 */
package com.e104.entity.company;

import com.e104.entity.error.ErrorModel;

public class CompanySubscribeAction extends ErrorModel {
	
	private String TYPE;
    private String MSG;
    private String TOTAL_COUNT;
    
	public String getMsg() {
		return MSG;
	}

	public String getType() {
		return TYPE;
	}
	
    public String getTotalCount(){
        return TOTAL_COUNT;
    }
}
