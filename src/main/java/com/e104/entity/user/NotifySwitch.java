/*
 * ErrorModel that keeps the notify switch as text and returns it as an int through
 * TransformUtil.strTransInt.
 */
package com.e104.entity.user;

import com.e104.apis.utils.TransformUtil;
import com.e104.entity.error.ErrorModel;

@SuppressWarnings("unused")
public class NotifySwitch extends ErrorModel {
   private String NOTIFY_SWITCH;

    public int getNotifySwitch() {

        return TransformUtil.strTransInt(NOTIFY_SWITCH);
    }
}
