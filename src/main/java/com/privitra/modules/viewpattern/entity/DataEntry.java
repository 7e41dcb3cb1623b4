/*
 * Read-only pair of a string key and a string value, implemented by SimpleData.
 */
package com.privitra.modules.viewpattern.entity;

public interface DataEntry {

    String getKey();

    String getValue();
}
