/*
 * Declares no members, so it carries exactly what JobListEntity defines.
 */
package com.m104.cac.m104v2api.api.saved.entity;

import com.m104.cac.m104v2api.api.general.entity.JobListEntity;

public class SavedJobListEntity extends JobListEntity {
}
