/*
 * Defines the ways a user can arrive at a job page as numbered Source constants, and turns each
 * one into the short tracking string returned by getSourceString. Each constant keeps its number
 * in a field, and the enum's static block also files every constant in a SparseArray keyed by that
 * number.
 */
package com.m104.presentation.util.jobs;

import android.util.SparseArray;

public class JobEntrySource {

	/**
	 * The numbers run 0 to 14 with no repeats, so each put in the static block lands on its own
	 * key and never replaces another constant.
	 */
	public enum Source {
		FROM_JOB_LIST(0), // 各種列表進入
		FROM_STUDENT_JOB_LIST(1), // 學生相關工作列表進入，msource判斷方式與 FROM_JOB_LIST相同
		FROM_MAP(2), // 地圖搜尋列表進入
		FROM_SAVE(3), // 曾儲存清單進入
		FROM_HOME_RECOMMENDED(4), // 首頁推薦工作進入
		FROM_RECOMMENDED(5), // 推薦工作(系統推送+職能)進入
		FROM_MATCH(6), // 適性工作進入
		FROM_SIMILAR_JOB(7), // 類似工作列表進入
		FROM_ORG_OPP(8), // 公司職缺列表 or 同公司其他職缺列表進入
		FROM_SUBSCRIBED(9), // 推薦訂閱中工作列表進入
		FROM_AD(10), // 廣告相關
		FROM_APPLY_RECORD(11), // 應徵紀錄進入
		FROM_ORG_NOTICE(12), // 公司公告進入
		FROM_OTHER(13), // 其他未指定進入
        FROM_RECOMMENDED_CS(14); // 推薦工作 - 諮詢師選才進入

		private final int source;
		private static final SparseArray<Source> map;
		private Source(int resultValue) {
			source = resultValue;
		}
		public int get() {
			return source;
		}

		static {
			map = new SparseArray<>();
			for (Source e : values()) {
				map.put(e.get(), e);
			}
		}
	}

	/**
	 * Several sources share one string: FROM_JOB_LIST and FROM_STUDENT_JOB_LIST both give
	 * "m_search", and FROM_HOME_RECOMMENDED and FROM_RECOMMENDED both give "m_recommend".
	 * FROM_OTHER and any constant without its own case fall through to "m_app". A null source
	 * throws NullPointerException, because Java switches on an enum through its ordinal.
	 */
	public static String getSourceString(Source source) {
		switch (source) {
			case FROM_JOB_LIST:
			case FROM_STUDENT_JOB_LIST:
				return "m_search";
			case FROM_MAP:
				return "m_map";
			case FROM_SAVE:
				return "m_saveJob";
			case FROM_HOME_RECOMMENDED:
			case FROM_RECOMMENDED:
				return "m_recommend";
			case FROM_MATCH:
				return "m_match";
			case FROM_SIMILAR_JOB:
				return "m_similar";
			case FROM_ORG_OPP:
				return "m_companyJobList";
			case FROM_SUBSCRIBED:
				return "m_subscribe";
			case FROM_AD:
				return "m_ad";
			case FROM_APPLY_RECORD:
				return "m_applyRecord";
			case FROM_ORG_NOTICE:
				return "m_notice";
            case FROM_RECOMMENDED_CS:
                return "m_recommend_cs";
			case FROM_OTHER:
			default:
				return "m_app";
		}
	}
}
