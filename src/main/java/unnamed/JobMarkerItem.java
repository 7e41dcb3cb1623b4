/*
 * Adapts a map-search job to the clustering library's ClusterItem. The job's position is fixed
 * once, in the constructor, from the job's LAT and LON strings.
 */
package unnamed;

import com.e104.entity.job.MapSearchJobs;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class JobMarkerItem implements ClusterItem {

    private final LatLng position;
    private MapSearchJobs.MapSearchJob job;

    public int index = 0;
    
    public JobMarkerItem(MapSearchJobs.MapSearchJob job) {
        // Double.valueOf throws NumberFormatException on non-numeric text and NullPointerException
        // on null, so each job needs numeric coordinates.
        this.position = new LatLng(Double.valueOf(job.getLAT()), Double.valueOf(job.getLON()));
        this.job = job;
    }

    @Override
	public LatLng getPosition() {
        return position;
    }

    /** The old clustering library had no marker title, snippet or z-index; none is set. */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public Float getZIndex() {
        return null;
    }

    public MapSearchJobs.MapSearchJob getJob() {
        return job;
    }
}
