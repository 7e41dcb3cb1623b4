/*
 * An empty entity type with no fields; instances carry no data.
 */
package com.m104.cac.m104v2api.api.resume.entity;

public class ResumeExcludeEntity {
}
