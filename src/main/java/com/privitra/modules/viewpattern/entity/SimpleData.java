/*
 * DataEntry backed by an androidx Pair: the key and value are the pair's first and second, Pair
 * supplies equality and hashing, and either part may be null.
 */
package com.privitra.modules.viewpattern.entity;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

public class SimpleData extends Pair<String, String> implements DataEntry {

    public SimpleData(@Nullable final String key, @Nullable final String value){
        super(key, value);
    }

    @Override
    public String getKey() {
        return first;
    }

    @Override
    public String getValue() {
        return second;
    }

}
