/*
 * Contract for a flux action. It carries a type string, the id of the store it targets and a keyed
 * payload. setData returns the same action so that calls can be chained.
 */
package com.m104.presentation.feature.medicroom.com.m104.flux;

import java.util.Map;

/**
 * flux Action
 */

public interface Action {

    /**
     * set Action Type.
     */
    void setType(String actionType);

    /**
     * get Action Type.
     */
    String getType();

    /**
     * get Store id.
     */
    long getId();

    /**
     * set Store id.
     */
    void setId(long id);

    /**
     * set action data.
     * @param obj data
     * @return The same action
     */
    Action setData(String key, Object obj);

    /**
     * get action data by key.
     * @return get action data
     */
    Object getData(String key);

    /**
     * In BaseAction this is true for a key stored with a null value, so it can tell that case
     * apart from an absent key.
     */
    boolean hasData(String key);

    Map<String, Object> getMap();

    /**
     * check action type by actionType
     */
    boolean isThisAction(String type);

    /**
     * check action is for this action object.
     */
    boolean isThisAction(long id, String type);
}
