package unnamed;

import com.e104.entity.job.MapSearchJobs;
import com.google.android.gms.maps.model.LatLng;

public class JobMarkerItem implements bmp {

    private final LatLng position;
    private MapSearchJobs.MapSearchJob job;

    public int index = 0;
    
    public JobMarkerItem(MapSearchJobs.MapSearchJob job) {
        // LAT and LON must be numeric strings. Otherwise Double.valueOf throws and no item is
        // built.
        this.position = new LatLng(Double.valueOf(job.getLAT()), Double.valueOf(job.getLON()));
        this.job = job;
    }

    @Override
	public LatLng a() {
        return position;
    }

    public MapSearchJobs.MapSearchJob getJob() {
        return job;
    }
}
