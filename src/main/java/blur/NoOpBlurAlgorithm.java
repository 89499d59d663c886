package blur;

import android.graphics.Canvas;

import eightbitlab.com.blurview.BlurViewFacade;

/**
 * Draws nothing, yet draw reports true and setBlurEnabled returns this for chaining.
 */
public class NoOpBlurAlgorithm implements BlurAlgorithm {

    @Override
    public boolean draw(Canvas canvas) {
        return true;
    }

    @Override
    public BlurViewFacade setBlurEnabled(boolean enable) {
        return this;
    }

    @Override
    public void release() {

    }
}
