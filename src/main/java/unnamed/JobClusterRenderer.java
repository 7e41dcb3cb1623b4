/*
 * Renders job markers on a Google Map as count bubbles. shouldRenderAsCluster accepts any
 * non-empty cluster, so even a single job is drawn as a cluster. The bubble text is the item
 * count, capped at "99+". Its background is a drawable icon when any job in the cluster is starred
 * and a two-layer circle in the current color otherwise. Tapping a cluster restyles the previously
 * tapped marker back to normal and the new one to selected. The listener setters record their
 * listeners because onAdd replaces the marker collections' click handlers with ones that dispatch
 * to them. currentColor and currentIcon are shared state, set before createBackground and
 * getIconDrawable read them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import androidx.core.R;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.google.maps.android.ui.SquareTextView;

import java.util.Collection;

public class JobClusterRenderer extends DefaultClusterRenderer<JobMarkerItem> {
    private Context context;
    private IconGenerator iconGenerator;
    /**
     * Replaced on every createBackground call.
     */
    private ShapeDrawable circleDrawable;
    /**
     * Screen density factor, used to turn dp values into pixel paddings.
     */
    private final float density;


    /**
     * The last tapped cluster marker, which is set back to the normal style on the next cluster
     * tap.
     */
    private Marker selectedMarker;
    private final ClusterManager<JobMarkerItem> clusterManager;
    private ClusterManager.OnClusterClickListener<JobMarkerItem> clusterClickListener;
    private ClusterManager.OnClusterInfoWindowClickListener<JobMarkerItem> clusterInfoWindowClickListener;
    private ClusterManager.OnClusterItemClickListener<JobMarkerItem> itemClickListener;
    private ClusterManager.OnClusterItemInfoWindowClickListener<JobMarkerItem> itemInfoWindowClickListener;
    /**
     * The selected and normal values here are the pairs that applySelection switches between.
     */
    private static int selectedColor = 0xCCE94200;
    private static int normalColor = 0xCCFF7900;
    private static int selectedIcon = 2131231061;
    private static int normalIcon = 2131231060;
    private int currentColor = normalColor;
    /**
     * Being static, currentIcon is shared by every renderer instance, while currentColor belongs
     * to each instance.
     */
    private static int currentIcon = normalIcon;

    public JobClusterRenderer(Context context, GoogleMap map,
                              ClusterManager<JobMarkerItem> clusterManager) {
        // The superclass gets the application context, while the given context is kept for loading
        // the star drawable.
        super(context.getApplicationContext(), map, clusterManager);
        this.context = context;
        this.clusterManager = clusterManager;

        density = context.getResources().getDisplayMetrics().density;
        iconGenerator = new IconGenerator(context.getApplicationContext());
        iconGenerator.setContentView(createTextView(context));
        iconGenerator.setTextAppearance(2131689650);
        // currentColor starts as normalColor, so the first background is the normal circle.
        iconGenerator.setBackground(createBackground());
    }

    @Override
    protected void onBeforeClusterItemRendered(JobMarkerItem item, MarkerOptions markerOptions) {
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<JobMarkerItem> cluster, MarkerOptions markerOptions) {
        int count = cluster.getSize();
        // For example, 150 items show "99+" and 42 items show "42".
        String txt = count > 99 ? "99+" : "" + count;

        // check if has star
        currentColor = normalColor;
        // Resetting to normal before picking a background makes freshly rendered clusters start
        // unselected.
        currentIcon = normalIcon;
        if (hasStarred(cluster.getItems())) {
            iconGenerator.setBackground(getIconDrawable());
        } else {

            iconGenerator.setBackground(createBackground());
        }

        Bitmap icon = iconGenerator.makeIcon(txt);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<JobMarkerItem> cluster) {
        // Any cluster with at least one item, including a single job, renders as a count bubble.
        return cluster.getSize() > 0;
    }

    /**
     * Builds a translucent white outer oval with an inner oval in currentColor, inset so the white
     * shows as a ring; the color is read at call time.
     */
    private LayerDrawable createBackground() {
        circleDrawable = new ShapeDrawable(new OvalShape());
        circleDrawable.getPaint().setColor(currentColor);

        ShapeDrawable outline = new ShapeDrawable(new OvalShape());
        outline.getPaint().setColor(0x80ffffff); // Transparent white

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{outline, circleDrawable});
        // The ring width is 3dp; at density 2.0 it comes to 6 pixels on each side.
        int padding = (int) (3 * density);
        layerDrawable.setLayerInset(1, padding, padding, padding, padding);

        return layerDrawable;
    }

    private Drawable getIconDrawable() {
        return ContextCompat.getDrawable(context, currentIcon);
    }

    private SquareTextView createTextView(Context context) {
        SquareTextView textview = new SquareTextView(context);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        textview.setLayoutParams(layoutParams);
        textview.setId(R.id.text);
        // At density 3.0 this gives 36 pixels of padding on each side.
        int twelveDpi = (int) (12 * density);
        textview.setPadding(twelveDpi, twelveDpi, twelveDpi, twelveDpi);
        textview.setGravity(Gravity.CENTER);

        return textview;
    }

    /**
     * Applies the same 99+ cap as onBeforeClusterRendered, for re-styling an existing marker.
     */
    private String getCountText(Cluster<JobMarkerItem> cluster) {
        int count = cluster.getSize();
        return count > 99 ? "99+" : "" + count;
    }

    @Override
    public void setOnClusterClickListener(ClusterManager.OnClusterClickListener<JobMarkerItem> listener) {
        // The listener is stored because onAdd's own marker handlers dispatch to the stored
        // fields.
        clusterClickListener = listener;
        super.setOnClusterClickListener(listener);
    }

    @Override
    public void setOnClusterInfoWindowClickListener(ClusterManager.OnClusterInfoWindowClickListener<JobMarkerItem> listener) {
        clusterInfoWindowClickListener = listener;
        super.setOnClusterInfoWindowClickListener(listener);
    }

    @Override
    public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<JobMarkerItem> listener) {
        itemClickListener = listener;
        super.setOnClusterItemClickListener(listener);
    }

    @Override
    public void setOnClusterItemInfoWindowClickListener(ClusterManager.OnClusterItemInfoWindowClickListener<JobMarkerItem> listener) {
        itemInfoWindowClickListener = listener;
        super.setOnClusterItemInfoWindowClickListener(listener);
    }

    @Override
    public void onAdd() {
        // onAdd installs its own handlers on both marker collections and does not call
        // super.onAdd.
        clusterManager.getMarkerCollection().setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false when no listener is set lets the map apply its default
                // marker-click behavior.
                return itemClickListener != null && itemClickListener.onClusterItemClick(getClusterItem(marker));
            }
        });
        clusterManager.getMarkerCollection().setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                if (itemInfoWindowClickListener != null) {
                    itemInfoWindowClickListener.onClusterItemInfoWindowClick(getClusterItem(marker));
                }
            }
        });
        clusterManager.getClusterMarkerCollection().setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Deselect previous selection before selecting new one.
                if (selectedMarker != null && getCluster(selectedMarker) != null) {
                    applySelection(selectedMarker, normalColor, normalIcon);
                }

                // Then select the current one.
                applySelection(marker, selectedColor, selectedIcon);
                selectedMarker = marker;

                // Return the result to the listener.
                return clusterClickListener != null && clusterClickListener.onClusterClick(getCluster(marker));
            }
        });
        clusterManager.getClusterMarkerCollection().setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                if (clusterInfoWindowClickListener != null) {
                    clusterInfoWindowClickListener.onClusterInfoWindowClick(getCluster(marker));
                }
            }
        });
    }

    /**
     * Stops at the first job whose ISSTAR equals "1"; comparing with the literal first tolerates a
     * null ISSTAR.
     */
    private boolean hasStarred(Collection<JobMarkerItem> items) {
        boolean hasStar = false;
        for (JobMarkerItem item : items) {
            if ("1".equals(item.getJob().getISSTAR())) {
                hasStar = true;
                break;
            }
        }

        return hasStar;
    }

    /**
     * Starred clusters get the current icon drawable and ignore the color, while the others get a
     * circle in the given color. Either way the marker's bitmap is rebuilt with the count text.
     */
    private void applySelection(Marker marker, int color, int icon) {
        // Update color and icon
        currentColor = color;
        currentIcon = icon;

        // check if has star
        if (hasStarred(getCluster(marker).getItems())) {
            iconGenerator.setBackground(getIconDrawable());
        } else {

            iconGenerator.setBackground(createBackground());
        }

        // Update marker.
        String txt = getCountText(getCluster(marker));
        Bitmap icon2 = iconGenerator.makeIcon(txt);
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon2));
    }
}
