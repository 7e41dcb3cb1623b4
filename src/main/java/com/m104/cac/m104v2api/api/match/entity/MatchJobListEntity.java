/*
 * Adds no fields; matched job items reuse everything from JobListEntity.
 */
package com.m104.cac.m104v2api.api.match.entity;

import com.m104.cac.m104v2api.api.general.entity.JobListEntity;

public class MatchJobListEntity extends JobListEntity {
}
