package blur;

import android.graphics.Canvas;

import eightbitlab.com.blurview.BlurViewFacade;

/**
 * Draws nothing, yet draw reports true and b returns this for chaining.
 */
public class NoOpBlurAlgorithm implements BlurAlgorithm {

    @Override
    public boolean draw(Canvas canvas) {
        return true;
    }

    @Override
    public BlurViewFacade b(boolean enable) {
        return this;
    }

    @Override
    public void release() {

    }
}
