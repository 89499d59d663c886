package blur;

import android.graphics.Canvas;

import eightbitlab.com.blurview.BlurViewFacade;

/**
 * Blur facade that can draw onto a canvas and be released.
 */
public interface BlurAlgorithm extends BlurViewFacade {

    /**
     * @param canvas to draw onto
     */
    boolean draw(Canvas canvas);

    /**
     * Implementations may leave this empty, as the no-op variant does.
     */
    void release();
}
