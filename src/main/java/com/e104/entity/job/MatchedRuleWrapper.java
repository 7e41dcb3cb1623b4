/*
 * Paged list result of matched rules with their count and regular and diamond ad lists; unlike
 * MatchedJobWrapper, getList here returns the rule list.
 */
package com.e104.entity.job;

import com.e104.apis.utils.TransformUtil;
import com.e104.entity.ad.Ad;
import com.e104.entity.wrapper.ListWrapper;

import java.util.ArrayList;
import java.util.List;

public class MatchedRuleWrapper extends ListWrapper {
	private String RULE_COUNT;
	private List<MatchedRule> RULE_LIST = new ArrayList<MatchedRule>();
    private List<Ad> ad_list = new ArrayList<Ad>();
    private List<Ad> diamond_ad_list = new ArrayList<Ad>();
    /**
     * Parsed from the string field by TransformUtil.strTransInt on each call rather than stored as
     * an int.
     */
    public int getRuleCount() {
        return TransformUtil.strTransInt(RULE_COUNT);
    }

    public List<MatchedRule> getList() {
        return RULE_LIST;
    }
    public List<Ad> getAdList() {
        return ad_list;
    }
    public List<Ad> getDiamondAdList() {
        return diamond_ad_list;
    }
}
