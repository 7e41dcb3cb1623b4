/*
 * Declares no endpoints; it is the service type GeneralApi resolves.
 */
package com.m104.cac.m104v2api.api.general.datastore;

interface GeneralConfiguration {

}
