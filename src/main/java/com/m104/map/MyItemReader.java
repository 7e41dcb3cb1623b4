/*
 * Draws each MyItem cluster as a round badge that shows the item count, and turns the most
 * recently tapped cluster red. The constructor sets up one IconGenerator with a square text view
 * and an oval background. onBeforeClusterRendered gives each newly rendered cluster an orange
 * icon. onAdd installs click handlers on both marker collections, and these call the listeners
 * captured by the overridden setters. clusterBackgroundColor is shared state, so the order is
 * always set the color, rebuild the background, then makeIcon. mMarker remembers the red marker so
 * that the next tap can turn it orange again.
 */
package com.m104.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.google.maps.android.ui.SquareTextView;
import com.m104.R;

public class MyItemReader extends DefaultClusterRenderer<MyItem> {

  private final IconGenerator mClusterIconGenerator;
  private final float mDensity;
  private ShapeDrawable mColoredCircleBackground;
  /**
   * ARGB values whose 0xCC alpha makes the badge about 80% opaque.
   */
  private int COLOR_ORANGE = 0xCCFF7700;
  private int COLOR_RED = 0xCCE94200;
  /**
   * Read by makeClusterBackground, so it must be set before each background rebuild.
   */
  private int clusterBackgroundColor = COLOR_ORANGE;
  private Cluster<MyItem> cluster_;
  private Marker mMarker;
  private final ClusterManager<MyItem> mClusterManager;
  private ClusterManager.OnClusterClickListener<MyItem> mClickListener;
  private ClusterManager.OnClusterInfoWindowClickListener<MyItem> mInfoWindowClickListener;
  private ClusterManager.OnClusterItemClickListener<MyItem> mItemClickListener;
  private ClusterManager.OnClusterItemInfoWindowClickListener<MyItem> mItemInfoWindowClickListener;
    
  public void setCluster(Cluster<MyItem> cluster) {
	cluster_ = cluster;
}

  public MyItemReader(Context context, GoogleMap map, ClusterManager clusterManager) {
    // The base renderer and the icon generator get the application context; the square text view
    // is built with the passed context.
    super(context.getApplicationContext(), map, clusterManager);
    mClusterManager = clusterManager;

    // Density is read before makeSquareTextView and makeClusterBackground, because both scale by
    // it.
    mDensity = context.getResources().getDisplayMetrics().density;
    mClusterIconGenerator = new IconGenerator(context.getApplicationContext());
    mClusterIconGenerator.setContentView(makeSquareTextView(context));
    mClusterIconGenerator.setTextAppearance(R.style.ClusterIcon_TextAppearance);
    
    mClusterIconGenerator.setBackground(makeClusterBackground());
  }
  
      
  @Override
  protected void onBeforeClusterItemRendered(MyItem item, MarkerOptions markerOptions) {
  }
  
  

  @Override
  protected void onBeforeClusterRendered(Cluster<MyItem> cluster, MarkerOptions markerOptions) {
    
	  // A count of 150 shows "99+", and 42 shows "42".
	  int bucket = cluster.getSize();
	  
    String bucketText;
    if (bucket > 99) {
      bucketText = "99+";
    } else {      
      bucketText = String.valueOf(bucket);
    }
    // Resetting to orange here means any cluster the library re-renders shows orange, including
    // one that was red.
    clusterBackgroundColor = COLOR_ORANGE;
    
    mClusterIconGenerator.setBackground(makeClusterBackground());

    Bitmap icon = mClusterIconGenerator.makeIcon(bucketText);
    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
    
  }

  @Override
  protected boolean shouldRenderAsCluster(Cluster cluster) {
    // Any cluster holding an item has a size above 0, so even a single item is drawn as a badge
    // reading "1".
    return cluster.getSize() > 0; // always render clusters
  }

  
  
  private LayerDrawable makeClusterBackground() {
    // Each call makes a new circle and replaces mColoredCircleBackground, so earlier icons keep
    // their own colors.
    mColoredCircleBackground = new ShapeDrawable(new OvalShape());
    mColoredCircleBackground.getPaint().setColor(clusterBackgroundColor);
    ShapeDrawable outline = new ShapeDrawable(new OvalShape());
    outline.getPaint().setColor(0x80FFFFFF); // semi-transparent white
    LayerDrawable background = new LayerDrawable(new Drawable[]{outline, mColoredCircleBackground});
    int strokeWidth = (int) (mDensity * 3);
    // Insets the colored circle, layer 1, by 3 dp over the white outline; at density 2.0 that
    // leaves a 6 px white ring.
    background.setLayerInset(1, strokeWidth, strokeWidth, strokeWidth, strokeWidth);
    return background;
  }

  private SquareTextView makeSquareTextView(Context context) {
    SquareTextView squareTextView = new SquareTextView(context);
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    squareTextView.setLayoutParams(layoutParams);
    squareTextView.setId(R.id.text);
    // 12 dp of padding on every side; at density 2.0 that is 24 px.
    int twelveDpi = (int) (12 * mDensity);
    squareTextView.setPadding(twelveDpi, twelveDpi, twelveDpi, twelveDpi);
    return squareTextView;
  }
  /**
   * Uses the same count-to-text rule as onBeforeClusterRendered, so redrawn icons match.
   */
  private String returnSize(Cluster cl) {
	    String size;
	    int mBucket = cl.getSize();
	    
	        if (mBucket > 99) {
        	size = "99+";
        } else {      
        	size = String.valueOf(mBucket);
        }
	    return size;
	  }
  @Override
  public void setOnClusterClickListener(ClusterManager.OnClusterClickListener<MyItem> listener) {
      // Kept here as well because the handlers in onAdd call the listeners directly.
      mClickListener = listener;
      super.setOnClusterClickListener(listener);
  }

  @Override
  public void setOnClusterInfoWindowClickListener(ClusterManager.OnClusterInfoWindowClickListener<MyItem> listener) {
      mInfoWindowClickListener = listener;
      super.setOnClusterInfoWindowClickListener(listener);
  }

  @Override
  public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<MyItem> listener) {
      mItemClickListener = listener;
      super.setOnClusterItemClickListener(listener);
  }

  @Override
  public void setOnClusterItemInfoWindowClickListener(ClusterManager.OnClusterItemInfoWindowClickListener<MyItem> listener) {
      mItemInfoWindowClickListener = listener;
      super.setOnClusterItemInfoWindowClickListener(listener);
  }

  @Override
  public void onAdd() {
      // super.onAdd is not called, so these handlers are the only ones set on the two marker
      // collections.
      mClusterManager.getMarkerCollection().setOnMarkerClickListener(
              new GoogleMap.OnMarkerClickListener() {
                  @Override
                  public boolean onMarkerClick(Marker marker) {

                      // Returning false when there is no listener leaves the map's default
                      // marker-click behavior in place.
                      return mItemClickListener != null && mItemClickListener.onClusterItemClick(
                              getClusterItem(marker));
                  }
              });

      mClusterManager.getMarkerCollection().setOnInfoWindowClickListener(
              new GoogleMap.OnInfoWindowClickListener() {
                  @Override
                  public void onInfoWindowClick(Marker marker) {
                      if (mItemInfoWindowClickListener != null) {
                          mItemInfoWindowClickListener.onClusterItemInfoWindowClick(getClusterItem(marker));
                      }
                  }
              });

      mClusterManager.getClusterMarkerCollection().setOnMarkerClickListener(
              new GoogleMap.OnMarkerClickListener() {

          @Override
            public boolean onMarkerClick(Marker marker) {
        	  // restore the previously selected cluster to orange
        	  if(mMarker!=null && getCluster(mMarker) != null ) {
        		  	clusterBackgroundColor = COLOR_ORANGE;
        		    mClusterIconGenerator.setBackground(makeClusterBackground());
        	        
    				    String bucketText;
    				    // The text is rebuilt from the stored cluster, so the restored icon shows
    				    // the current count.
    				    bucketText = returnSize(getCluster(mMarker));
    				    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(mClusterIconGenerator.makeIcon(bucketText));
    				    mMarker.setIcon(descriptor);
            	  }
        	  	// highlight the clicked cluster in red
        	  	clusterBackgroundColor = COLOR_RED;
        	    mClusterIconGenerator.setBackground(makeClusterBackground());
            	
				    String bucketText;
				    bucketText = returnSize(getCluster(marker));
				    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(mClusterIconGenerator.makeIcon(bucketText));
				    marker.setIcon(descriptor);
        	    // Stored after the icon is set, so the next tap turns this marker back to orange.
        	    mMarker = marker;
        	    
                	// The click is consumed only if a listener exists and returns true.
                	return mClickListener != null && mClickListener.onClusterClick(getCluster(marker));

            }
          });
      mClusterManager.getClusterMarkerCollection().setOnInfoWindowClickListener(
              new GoogleMap.OnInfoWindowClickListener() {
                  @Override
                  public void onInfoWindowClick(Marker marker) {
                      if (mInfoWindowClickListener != null) {
                          // Passes the cluster behind the tapped marker to the listener.
                          mInfoWindowClickListener.onClusterInfoWindowClick(getCluster(marker));
                      }
                  }
              });
  }
}
