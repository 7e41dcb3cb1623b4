/*
 * Map-backed Action whose type and id decide which store and handler accept it. The payload sits
 * in a synchronized HashMap, so single puts and gets from different threads do not interleave.
 */
package com.m104.presentation.feature.medicroom.com.m104.flux;

import com.privitra.modules.common.util.StringUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Action Object.
 */

public class BaseAction implements Action {

    //Action data start
    private String actinoType;
    private long id = 0L;
    /**
     * setData stores any key, including null. getData and hasData treat a key that
     * StringUtil.isNullOrEmpty flags as absent and return null or false.
     */
    private final Map<String, Object> mData = Collections.synchronizedMap(new HashMap<>());
    //Action  data end

    @Override
    public void setType(String actionType) {
        this.actinoType = actionType;
    }

    @Override
    public String getType() {
        return actinoType;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public Action setData(String key, Object obj) {
        mData.put(key, obj);
        return BaseAction.this;
    }

    @Override
    public Object getData(String key) {
        if (StringUtil.isNullOrEmpty(key)) {
            return null;
        }
        return mData.get(key);
    }

    @Override
    public boolean hasData(String key) {
        if (StringUtil.isNullOrEmpty(key)) {
            return false;
        }
        return mData.containsKey(key);
    }

    @Override
    public Map<String, Object> getMap() {
        return mData;
    }

    @Override
    public boolean isThisAction(String type) {
        // An action whose own type is null or empty matches no type at all, not even a null
        // argument.
        if (StringUtil.isNullOrEmpty(actinoType)) {
            return false;
        }
        return actinoType.equals(type);
    }

    @Override
    public boolean isThisAction(long id, String type) {
        // Example: an action with id 5 and type "load" matches (5, "load") but not (0, "load").
        return this.id == id && isThisAction(type);
    }
}
