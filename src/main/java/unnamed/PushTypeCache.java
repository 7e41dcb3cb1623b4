/*
 * Process-wide cache of PushTypeModel objects keyed by patient PID, plus two independent flags,
 * active and muted. Every public method is synchronized on the single instance. Keys that
 * StringUtils.isEmpty rejects are ignored: put and remove do nothing, get returns null and
 * contains returns false.
 */
package unnamed;

import com.m104.medicroom.models.PushTypeModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PushTypeCache {

    private Map<String, PushTypeModel> models =
            Collections.synchronizedMap(new HashMap<String, PushTypeModel>());

    private boolean active;

    private boolean muted;

    private static volatile PushTypeCache instance;


    public static PushTypeCache getInstance() {
        if (instance == null) {
            synchronized (PushTypeCache.class) {
                if (instance == null) {
                    instance = new PushTypeCache();
                }
            }
        }
        return instance;
    }

    private PushTypeCache() {
    }

    public synchronized void put(String patientPid, PushTypeModel model) {
        if (!StringUtils.isEmpty(patientPid)) {
            models.put(patientPid, model);
        }
    }

    /**
     * Returns null both for an unknown PID and for a PID stored with a null model, since put does
     * not reject null models. Use contains to tell the two apart.
     */
    public synchronized PushTypeModel get(String patientPid) {
        return !StringUtils.isEmpty(patientPid) && models.containsKey(patientPid)
                ? models.get(patientPid) : null;
    }

    public synchronized boolean contains(String patientPid) {
        return StringUtils.isEmpty(patientPid) ? false : models.containsKey(patientPid);
    }

    public synchronized void remove(String patientPid) {
        if (!StringUtils.isEmpty(patientPid)) {
            models.remove(patientPid);
        }
    }

    public synchronized boolean isActive() {
        return active;
    }

    public synchronized void setActive(boolean active) {
        this.active = active;
    }

    public synchronized void setMuted(boolean muted) {
        this.muted = muted;
    }

    public synchronized boolean isMuted() {
        return muted;
    }
}
