/*
 * Extends the base skill entity with a TAGS list of keyword entities, which Gson parses from the
 * same JSON object as the inherited fields.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.recommend.entity.KeywordEntity;

import java.util.List;

public class ResumeV2SkillV2Entity extends ResumeV2SkillEntity {
    @SerializedName("TAGS")
    private List<KeywordEntity> tags;

    public List<KeywordEntity> getTags() {
        return tags;
    }

    public void setTags(List<KeywordEntity> tags) {
        this.tags = tags;
    }
}
