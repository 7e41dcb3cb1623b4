/*
 * A BaseResult typed with E104Object that adds four read-only strings: ID_CK_N and three badge
 * values held as text.
 */
package com.e104.entity.user;

import com.e104.apis.model.BaseResult;
import com.e104.model.E104Object;

public class VerifyPassword extends BaseResult<E104Object> {

	private String ID_CK_N;
	private String NOTICED_LIST_BADGE;
	private String BROWSED_LIST_BADGE;
	private String MOBILE_CALL_BADGE;

	/**
	 * The getter name getIDCK_N leaves out the underscore after ID, but it returns the ID_CK_N
	 * field.
	 */
	public String getIDCK_N() {
		return ID_CK_N;
	}

	public String getNoticedListBadge() {
		return NOTICED_LIST_BADGE;
	}

	public String getBrowsedListBadge() {
		return BROWSED_LIST_BADGE;
	}

	public String getMobileCallBadge() {
		return MOBILE_CALL_BADGE;
	}
}
