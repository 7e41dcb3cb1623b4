/*
 * Singleton store of PushTypeModel values keyed by tag, plus a taker-deny flag. Every method locks
 * both the instance and the static lock object. A null or empty tag is ignored by put and clear
 * and reads as null from get.
 */
package com.m104.presentation.feature.medicroom.helpers;

import com.privitra.modules.common.util.StringUtil;
import com.m104.presentation.feature.medicroom.models.PushTypeModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GCM306DenyHelper {

	private final Map<String, PushTypeModel> mDenyPushTypeMap = Collections.synchronizedMap(new HashMap<String, PushTypeModel>());
	private boolean isTakerDeny;
	private boolean isTakerWait;

	private static final Object obj = new Object();

	private GCM306DenyHelper() {
	}

	public static GCM306DenyHelper newInstance() {
		return InnerHelper.sDenyHelper;
	}

	public synchronized void put(String tag, PushTypeModel model) {

		synchronized (obj) {

			if (StringUtil.isNullOrEmpty(tag)) {
				return;
			}

			// A later put with the same tag replaces the earlier model; a null model is stored as
			// null.
			mDenyPushTypeMap.put(tag, model);

		}
	}

	public synchronized PushTypeModel get(String tag) {

		synchronized (obj) {

			if (StringUtil.isNullOrEmpty(tag)) {
				return null;
			}

			// An absent tag and a tag mapped to null both return null, so callers cannot tell them
			// apart.
			if (mDenyPushTypeMap.containsKey(tag)) {
				return mDenyPushTypeMap.get(tag);
			}

			return null;
		}
	}

	public synchronized void clear(String tag) {

		synchronized (obj) {

			if (StringUtil.isNullOrEmpty(tag)) {
				return;
			}

			mDenyPushTypeMap.remove(tag);
		}
	}

	public synchronized void clean() {
		synchronized (obj) {
			// Removes every tag at once; the taker flags are left unchanged.
			mDenyPushTypeMap.clear();
		}
	}


	public synchronized void setTakerDeny(boolean isDeny) {
		synchronized (obj) {
			this.isTakerDeny = isDeny;
		}
	}


	private static class InnerHelper {
		private static final GCM306DenyHelper sDenyHelper = new GCM306DenyHelper();
	}
}
