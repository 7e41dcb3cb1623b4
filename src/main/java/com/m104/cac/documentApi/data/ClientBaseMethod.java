/*
 * Contract for objects that expose a URL string and an environment string.
 */
package com.m104.cac.documentApi.data;

public interface ClientBaseMethod {
	String getUrl();
	String getEnv();
}
