// Stand-in for libpag's PAGView (com.tencent.tav:libpag; its native renderer does not load on the
// JVM). A view that draws nothing: setPathAsync reports the load on the main thread, and play()
// reports start and then, the animation having no frames to show, its end to the listeners.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {

    /** Animation events, as the callers implement them. */
    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PAGViewListener> listeners = new ArrayList<>();
    private PAGFile file;
    private int scaleMode = PAGScaleMode.LetterBox;
    private boolean playing;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPathAsync(String path, PAGFile.LoadListener listener) {
        handler.post(() -> {
            file = new PAGFile(path);
            if (listener != null) {
                listener.onLoad(file);
            }
        });
    }

    public void addListener(PAGViewListener listener) {
        listeners.add(listener);
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void play() {
        playing = true;
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationStart(this);
        }
        handler.post(() -> {
            if (!playing) {
                return;
            }
            playing = false;
            for (PAGViewListener l : new ArrayList<>(listeners)) {
                l.onAnimationEnd(this);
            }
        });
    }
}
