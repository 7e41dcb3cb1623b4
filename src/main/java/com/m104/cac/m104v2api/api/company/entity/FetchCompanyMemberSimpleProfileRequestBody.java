/*
 * Request body whose memberPids list Gson writes under the lower-case key member_pids, unlike the
 * upper-case keys of the response entities beside it.
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FetchCompanyMemberSimpleProfileRequestBody {
    @SerializedName("member_pids")
    private List<String> memberPids;
    public List<String> getMemberPids() {
        return memberPids;
    }
    public void setMemberPids(List<String> memberPids) {
        this.memberPids = memberPids;
    }
}
