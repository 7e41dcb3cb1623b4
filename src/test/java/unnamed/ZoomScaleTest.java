package unnamed;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The zoom scale follows the base scale it was given, capped at that base. */
public class ZoomScaleTest {

    @Test
    public void scaleFollowsGivenBaseScale() {
        ZoomScale zoom = new ZoomScale();
        zoom.setBaseScale(2f);
        assertEquals(1f, zoom.scaleBy(0.5f), 0f);
        assertEquals(2f, zoom.inverseScaleBy(0.5f), 0f);
    }
}
