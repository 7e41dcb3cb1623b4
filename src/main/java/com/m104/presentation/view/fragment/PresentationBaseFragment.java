/*
 * Base fragment that adds a reflection-driven debug path and access to the host activity's
 * component. handleRemoteCommand reads an Intent and either lists or invokes methods on the
 * objects held in mTestingTargets, logging everything through Timber. listMethods and invokeMethod
 * both walk that list and look only at methods each target's own class declares, not inherited
 * ones. getComponent casts the activity to HasComponent to fetch its component.
 */
package com.m104.presentation.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.m104.presentation.app_core.view.BaseFragment;
import com.m104.presentation.internal.di.HasComponent;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public abstract class PresentationBaseFragment extends BaseFragment {
    /**
     * Each entry pairs a weak reference to a target object with one to a class, so being listed
     * here does not keep a target from being collected; only the key's runtime class is used for
     * lookups.
     */
    private List<Map.Entry<WeakReference<? super Object>, WeakReference<Class>>> mTestingTargets = new ArrayList<Map.Entry<WeakReference<? super Object>, WeakReference<Class>>>();

    protected <T> void addTestingTarget(T target) {
    }

    protected void listMethods(String filter) {
        // 一次 list 出符合 filter string 的所有 method
        // 利用到 Reflection
        for (Map.Entry<WeakReference<? super Object>, WeakReference<Class>> e1 : mTestingTargets) {
            WeakReference<? super Object> klass = e1.getKey();
            WeakReference<Class> clazz = e1.getValue();
            if (klass == null || clazz == null) continue;

            Class targetClass = klass.get().getClass();
            Timber.v("<===== class: %s =====>", targetClass.getSimpleName());
            Method[] methods = targetClass.getDeclaredMethods();
            if (methods == null) continue;
            for (Method method : methods) {
                String methodName = method.getName();
                if (methodName.indexOf('$') >= 0) continue;
                // Matching is a plain substring test, so filter "load" lists both loadData and
                // reload, and an empty filter lists every declared method.
                if (!methodName.contains(filter)) continue;
                Class[] params = method.getParameterTypes();
                StringBuilder strParam = new StringBuilder(100);
                if (params != null) {
                    for (Class param : params) {
                        // A separator goes in before every parameter but the first, so a line
                        // reads like "method: private void reload (int, String)".
                        if (strParam.length() > 0) strParam.append(", ");
                        strParam.append(param.getSimpleName());
                    }
                }
                Class result = method.getReturnType();
                Timber.v("method: %s %s %s (%s)", Modifier.toString(method.getModifiers()), result.getSimpleName(), methodName, strParam.toString());
            }
        }
    }

    protected void invokeMethod(String clsName, String methodName, Object... params) {
        // invoke 單一 method
        // 利用到 Reflection
        for (Map.Entry<WeakReference<? super Object>, WeakReference<Class>> e1 : mTestingTargets) {
            WeakReference<? super Object> wrefClass1 = e1.getKey();
            WeakReference<Class> wrefClass2 = e1.getValue();
            if (wrefClass1 == null || wrefClass2 == null) continue;
            Object instance = wrefClass1.get();
            Class clazz = instance.getClass();
            // An empty or null clsName matches every target; otherwise it must equal the simple
            // class name exactly.
            if (!TextUtils.isEmpty(clsName) && !clsName.equals(clazz.getSimpleName()))
                continue;

            Method[] methods = clazz.getDeclaredMethods();
            if (methods == null) continue;

            for (Method method : methods) {
                if (!method.getName().equals(methodName)) continue;
                try {
                    // 因為回來的都是 String，在這邊要做個轉換
                    Class[] types = method.getParameterTypes();
                    if (params.length != types.length) {
                        Timber.w("Incorrect number of parameters provided! expected %s but %s", types.length, params.length);
                        break;
                    }
                    Object[] values = new Object[params.length];
                    // Each String argument is parsed to its parameter's type, e.g. parameters
                    // (int, boolean) with args ("3", "true") become [3, true]; String and
                    // CharSequence pass through, and any other type leaves its slot null.
                    for (int i = 0; i < params.length; i++) {
                        String type = types[i].getSimpleName();
                        if (type.equals("Integer") || type.equals("int")) {
                            // A non-numeric string throws NumberFormatException here and a
                            // non-String argument throws ClassCastException; both fall to the
                            // general catch and are only logged.
                            values[i] = Integer.parseInt((String) params[i]);
                        } else if (type.equals("Double") || type.equals("double")) {
                            values[i] = Double.parseDouble((String) params[i]);
                        } else if (type.equals("Boolean") || type.equals("boolean")) {
                            values[i] = Boolean.parseBoolean((String) params[i]);
                        } else if (type.equals("Float") || type.equals("float")) {
                            values[i] = Float.parseFloat((String) params[i]);
                        } else if (type.equals("String") || type.equals("String")) {
                            values[i] = params[i];
                        } else if (type.equals("CharSequence") || type.equals("CharSequence")) {
                            values[i] = params[i];
                        }
                    }
                    // Lets private and protected declared methods be called too.
                    method.setAccessible(true);
                    Object result = method.invoke(instance, values);
                    Timber.v("Invoke successful with return: %s", result);
                } catch (InvocationTargetException e) {
                    Timber.w("Cannot invoke %s.%s - %s", clsName, methodName, e.toString());
                } catch (IllegalAccessException e) {
                    Timber.w("Cannot invoke %s.%s - %s", clsName, methodName, e.toString());
                } catch (Exception e) {
                    Timber.w("Cannot invoke %s.%s - %s", clsName, methodName, e.toString());
                }
                // Leave after the first method with a matching name, success or failure, so other
                // overloads of that name are never tried; the next target is still searched.
                break;

            }
        }
    }


    protected void onRemoteDebugMessage(Context context, Intent intent) {
    }

    protected void handleRemoteCommand(Context context, Intent intent) {
        // 處理 remote command. e.g. list_method and invoke_method
        if (intent != null) {
            // list_method wins when both extras are present, and returns without invoking
            // anything.
            if (intent.hasExtra("list_method")) {
                String filter = intent.getStringExtra("list_method");
                listMethods(filter);
                return;
            }
            if (intent.hasExtra("invoke_method")) {
                String methodName = intent.getStringExtra("invoke_method");
                String clsName = intent.getStringExtra("class");
                String arg1 = intent.getStringExtra("args1");
                String arg2 = intent.getStringExtra("args2");
                String arg3 = intent.getStringExtra("args3");
                String arg4 = intent.getStringExtra("args4");
                // Up to four arguments are taken; null ones are dropped and the rest close up, so
                // with only args1 and args3 set, args3 becomes the second argument.
                List<String> lsArgs = new ArrayList<String>();
                if (arg1 != null) lsArgs.add(arg1);
                if (arg2 != null) lsArgs.add(arg2);
                if (arg3 != null) lsArgs.add(arg3);
                if (arg4 != null) lsArgs.add(arg4);
                // The list's Object[] is passed as the whole varargs array, so each string becomes
                // one parameter.
                invokeMethod(clsName, methodName, lsArgs.toArray());
            }
        }
    }

    /**
     * Returns null when detached from an activity; otherwise the activity must implement
     * HasComponent or the cast throws, and the result is cast to componentType.
     */
    protected <C> C getComponent(Class<C> componentType) {
        if (getActivity() != null) {
            return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
