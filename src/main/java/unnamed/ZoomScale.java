/*
 * Holds scale bounds for zooming and derives scaled values that never exceed baseScale.
 */
package unnamed;

import java.util.Observable;

public class ZoomScale extends Observable {
    private float baseScale;
    private float minScale;
    private float maxScale;

    public void setBaseScale(float baseScale) {
        this.baseScale = baseScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float scaleBy(float factor) {
        // With a positive baseScale of 2, factor 0.5 gives 1 and factor 1.5 gives min(2, 3) = 2.
        return Math.min(baseScale, baseScale * factor);
    }

    public float inverseScaleBy(float factor) {
        // With a positive baseScale of 2, factor 2 gives 1 and factor 0.5 gives min(2, 4) = 2.
        return Math.min(baseScale, baseScale / factor);
    }
}
