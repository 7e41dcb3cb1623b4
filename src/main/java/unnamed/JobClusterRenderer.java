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

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.SquareTextView;

import java.util.Collection;

/**
 * Draws each cluster as a coloured circle with its count, or as the star icon when any job in it
 * is starred. A tapped cluster switches to the selected colour and icon.
 */
public class JobClusterRenderer extends bmw<JobMarkerItem> {
    private Context context;
    private bnd iconGenerator;
    private ShapeDrawable circleDrawable;
    private final float density;


    private bcm selectedMarker;
    /**
     * ARGB colours with alpha 0xCC, which is about 80% opacity.
     */
    private static int selectedColor = 0xCCE94200;
    private static int normalColor = 0xCCFF7900;
    private static int selectedIcon = 2131231061;
    private static int normalIcon = 2131231060;
    private int currentColor = normalColor;
    /**
     * currentIcon is static and shared by all renderers, while currentColor belongs to each
     * instance.
     */
    private static int currentIcon = normalIcon;

    public JobClusterRenderer(Context context, bap map,
                              bmq clusterManager) {
        super(context.getApplicationContext(), map, clusterManager);
        this.context = context;

        // density must be set before createBackground and createTextView, because both compute
        // their padding from it.
        density = context.getResources().getDisplayMetrics().density;
        iconGenerator = new bnd(context.getApplicationContext());
        iconGenerator.a(createTextView(context));
        iconGenerator.a(2131689650);
        iconGenerator.a(createBackground());
    }

    /**
     * Left empty so that single items keep the options they were given.
     */
    @Override
    protected void a(JobMarkerItem item, MarkerOptions markerOptions) {
    }

    @Override
    protected void a(bmo<JobMarkerItem> cluster, MarkerOptions markerOptions) {
        int count = cluster.c();
        // Counts above 99 show as "99+". For example, 150 gives "99+" and 42 gives "42".
        String txt = count > 99 ? "99+" : "" + count;

        // check if has star
        currentColor = normalColor;
        // Reset to the normal look so that a selected colour does not carry over to newly rendered
        // clusters.
        currentIcon = normalIcon;
        if (hasStarred(cluster.b())) {
            iconGenerator.a(getIconDrawable());
        } else {

            iconGenerator.a(createBackground());
        }

        Bitmap icon = iconGenerator.a(txt);
        markerOptions.a(bck.a(icon));
    }

    @Override
    protected boolean b(bmo cluster) {
        return cluster.c() > 0;
    }

    private LayerDrawable createBackground() {
        circleDrawable = new ShapeDrawable(new OvalShape());
        circleDrawable.getPaint().setColor(currentColor);

        ShapeDrawable outline = new ShapeDrawable(new OvalShape());
        outline.getPaint().setColor(0x80ffffff); // Transparent white

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{outline, circleDrawable});
        // A 3 dp inset leaves a ring of the half-transparent outline around the circle. At density
        // 2 that is 6 px.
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
        // 12 dp of padding on every side. At density 3 that is 36 px.
        int twelveDpi = (int) (12 * density);
        textview.setPadding(twelveDpi, twelveDpi, twelveDpi, twelveDpi);
        textview.setGravity(Gravity.CENTER);

        return textview;
    }

    /**
     * Uses the same "99+" cap as the cluster rendering above.
     */
    private String getCountText(bmo cluster) {
        int count = cluster.c();
        return count > 99 ? "99+" : "" + count;
    }

    @Override
    public void a() {
        a.a().a(new bap.d() {
            @Override
            public boolean b(bcm marker) {
                return f != null && f.a(marker, (bmp) b_3.a(marker));
            }
        });
        a.a().a(new bap.b() {
            @Override
            public void a(bcm marker) {
                if (g != null) {
                    g.b(marker, (bmp) b_3.a(marker));
                }
            }
        });
        a.b().a(new bap.d() {
            @Override
            public boolean b(bcm marker) {
                // Deselect previous selection before selecting new one.
                if (selectedMarker != null && c.get(selectedMarker) != null) {
                    // The previous marker is reset only if it still maps to a cluster.
                    applySelection(selectedMarker, normalColor, normalIcon);
                }

                // Then select the current one.
                applySelection(marker, selectedColor, selectedIcon);
                selectedMarker = marker;

                // Return the result to the listener.
                return d != null && d.a(marker, (bmo) c.get(marker));
            }
        });
        a.b().a(new bap.b() {
            @Override
            public void a(bcm marker) {
                if (e_3 != null) {
                    e_3.b(marker, (bmo) c.get(marker));
                }
            }
        });
    }

    /**
     * True when any job has ISSTAR equal to "1". An empty collection gives false.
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
     * The current colour and icon are set before drawing, because createBackground and
     * getIconDrawable read them.
     */
    private void applySelection(bcm marker, int color, int icon) {
        // Update color and icon
        currentColor = color;
        currentIcon = icon;

        // check if has star
        if (hasStarred(c.get(marker).b())) {
            iconGenerator.a(getIconDrawable());
        } else {

            iconGenerator.a(createBackground());
        }

        // Update marker.
        String txt = getCountText(c.get(marker));
        Bitmap icon2 = iconGenerator.a(txt);
        marker.a(bck.a(icon2));
    }
}
