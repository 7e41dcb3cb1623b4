/*
 * Empty marker interface with no members.
 */
package com.e104.apis.utils;

public interface IOkhttpClient {
}
