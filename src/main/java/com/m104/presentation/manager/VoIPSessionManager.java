/*
 * Keeps one process-wide registry of VoIP sessions in a HashSet, created eagerly in a static
 * initializer and reached through getInstance. Callers add and remove sessions themselves, and
 * every query is a linear scan of the set.
 */
package com.m104.presentation.manager;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public final class VoIPSessionManager {

  /**
   * Duplicates are detected with each session's own equals and hashCode, not with eqauls. The
   * HashSet has no synchronization of its own.
   */
  private Set<VoIPSession> mSessionSet;
  private static VoIPSessionManager sInstance;

  static {
    sInstance = new VoIPSessionManager();
  }

  private VoIPSessionManager() {
    mSessionSet = new HashSet<>();
  }

  public static VoIPSessionManager getInstance() {
    return sInstance;
  }

  public void addSession(VoIPSession session) {
    mSessionSet.add(session);
  }

  public void removeSession(VoIPSession session) {
    mSessionSet.remove(session);
  }

  public boolean hasActiveSession() {
    for (VoIPSession session : mSessionSet) {
      if (session.isActive()) {
        return true;
      }
    }
    return false;
  }

  /**
   * HashSet iteration order is unspecified. When several sessions are active, any one of them may
   * be returned, and null is returned when none is.
   */
  public VoIPSession getActiveSession() {
    for (VoIPSession session : mSessionSet) {
      if (session.isActive()) {
        return session;
      }
    }
    return null;
  }

  public VoIPSession getSessionByID(String sessionID) {
    for (VoIPSession session : mSessionSet) {
      if (session != null && TextUtils.equals(session.getSessionID(), sessionID)) {
        return session;
      }
    }
    return null;
  }

  public interface VoIPSession {

    boolean isActive();

    String getSessionID();

    void endCall();

    /**
     * eqauls matches on identity first, then on equal session IDs. It is a separate method from
     * equals, so the set never calls it.
     */
    default boolean eqauls(VoIPSession session) {
      if (session == this) {
        return true;
      }
      if (session != null) {
        return session.getSessionID().equals(this.getSessionID());
      }
      return false;
    }
  }

}
