package com.m104.match.services;

import com.e104.entity.error.ErrorModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's resumes the matched-rule editor offers to match against; STATUS "1" means the list
 * came back, otherwise the error fields tell why.
 */
public class MatchedResumeWrapper extends ErrorModel {

    @SerializedName("STATUS")
    public String status;

    @SerializedName("LIST")
    public List<MatchedResumeModel> resumeList = new ArrayList<MatchedResumeModel>();
}
