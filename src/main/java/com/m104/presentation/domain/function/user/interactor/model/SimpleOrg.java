/*
 * One company entry of a SimpleOrgPaginationList page. Nothing in the app reads its fields, so it
 * carries none.
 */
package com.m104.presentation.domain.function.user.interactor.model;

public class SimpleOrg {
}
