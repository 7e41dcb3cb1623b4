/*
 * ErrorModel subclass carrying an attachment array and one letter, exposed only through getters;
 * the class never assigns either field itself.
 */
package com.e104.entity.newresume;

import com.e104.entity.error.ErrorModel;
import com.e104.entity.newresume.sub.Attachment;
import com.e104.entity.newresume.sub.Letter;

public class AutoAttachment extends ErrorModel {

	private Attachment[] ATTACHMENT;
	private Letter LETTER;

	public Attachment[] getATTACHMENT() {
		return ATTACHMENT;
	}

	public Letter getLETTER() {
		return LETTER;
	}

}
