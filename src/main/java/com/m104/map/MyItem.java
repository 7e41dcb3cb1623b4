package com.m104.map;

import com.e104.entity.job.MapSearchJobs;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class MyItem implements ClusterItem {
	private static final long serialVersionUID = 1L;
  private final LatLng mPosition;
  /**
   * Stays null for items built from raw coordinates.
   */
  private MapSearchJobs.MapSearchJob mMapSearchJob;
  public static final int COMMON = 0;
  public static final int AD = 1;
  /**
   * 0 is common
   */
  public int type = COMMON;
  public MyItem(double lat, double lng) {
	mPosition = new LatLng(lat, lng);
  }
  
  public MyItem(MapSearchJobs.MapSearchJob mapSearchJob) {
	// LAT and LON are parsed as strings. Text that is not a number throws NumberFormatException,
	// and null throws NullPointerException.
	mPosition = new LatLng(Double.valueOf(mapSearchJob.getLAT()),Double.valueOf(mapSearchJob.getLON()));
	this.mMapSearchJob = mapSearchJob;
  }
  
  
  @Override
  public LatLng getPosition() {
    return mPosition;
  }

  public MapSearchJobs.MapSearchJob getmMapSearchJob() {
	return mMapSearchJob;
}

public int getType() {
	return type;
}

public void setType(int type) {
	this.type = type;
}

  /** The job title of a job marker; null for a marker without a job. */
  @Override
  public String getTitle() {
    return mMapSearchJob != null ? mMapSearchJob.getJOB() : null;
  }

  /** The company name of a job marker; null for a marker without a job. */
  @Override
  public String getSnippet() {
    return mMapSearchJob != null ? mMapSearchJob.getNAME() : null;
  }

  /** No z-index of its own: markers keep the map's default drawing order. */
  @Override
  public Float getZIndex() {
    return null;
  }

}
