/*
 * Holds the string key PUSH_OPEN_URL as an interface constant, which makes it implicitly public,
 * static and final.
 */
package com.e104.entity.push;

public interface PushKey {
    String PUSH_OPEN_URL = "PUSH_OPEN_URL";
}
