/*
 * One welfare tag of a job or company; a link (title, link, action) like any LinkDataEntity.
 */
package com.m104.cac.m104v2api.api.company.entity;

public class WelfareDataEntity extends LinkDataEntity {
}
