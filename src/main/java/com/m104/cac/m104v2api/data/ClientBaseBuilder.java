/*
 * Builds the query values every API call starts from: app version and device type always; the
 * hashed device id with id_ck_n for a logged-in caller, else the plain device id; and the skin
 * colour when one is known. The map is mutable so each call can add its own values.
 * convertToQueryMap adds the fields of a form object to such a map, named as Gson would name them.
 */
package com.m104.cac.m104v2api.data;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ClientBaseBuilder {

    private ClientBaseBuilder() {
    }

    public static Map<String, String> BuildBasedParam(ClientBaseMethod method) {
        Map<String, String> param = new HashMap<>();
        param.put("app_version", nonNull(method.getAppVersion()));
        param.put("device_type", nonNull(method.getDeviceType()));
        if (!isEmpty(method.getIdCkN())) {
            param.put("device_id", nonNull(method.getHashDeviceId()));
            param.put("id_ck_n", method.getIdCkN());
        } else {
            param.put("device_id", nonNull(method.getDeviceId()));
        }
        if (!isEmpty(method.getSkinColor())) {
            param.put("skin_color", method.getSkinColor());
        }
        return param;
    }

    /**
     * Puts every field of form that is declared on cls or its superclasses into param, keyed by its
     * @SerializedName or else its field name. Null fields are left out; a list is joined with ','.
     */
    public static void convertToQueryMap(Map<String, String> param, Object form, Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                SerializedName serializedName = field.getAnnotation(SerializedName.class);
                String key = serializedName != null ? serializedName.value() : field.getName();
                if (param.containsKey(key) && c != cls) {
                    continue;
                }
                Object value;
                try {
                    field.setAccessible(true);
                    value = field.get(form);
                } catch (IllegalAccessException e) {
                    continue;
                }
                if (value == null) {
                    continue;
                }
                if (value instanceof Collection) {
                    StringBuilder sb = new StringBuilder();
                    for (Object item : (Collection<?>) value) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(item);
                    }
                    param.put(key, sb.toString());
                } else {
                    param.put(key, String.valueOf(value));
                }
            }
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static String nonNull(String value) {
        return value != null ? value : "";
    }
}
