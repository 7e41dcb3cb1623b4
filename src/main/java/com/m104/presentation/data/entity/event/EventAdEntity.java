/*
 * Adds nothing to AdListEntity, giving ad events their own type.
 */
package com.m104.presentation.data.entity.event;

import com.m104.cac.m104v2api.api.ad.entity.AdListEntity;

public class EventAdEntity extends AdListEntity {
}
