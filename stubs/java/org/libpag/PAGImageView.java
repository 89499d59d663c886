// Stand-in for libpag's PAGImageView (com.tencent.tav:libpag; its native renderer does not load on
// the JVM). A view that draws nothing; it keeps the play/pause state the callers read back.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class PAGImageView extends View {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PAGFile file;
    private int scaleMode = PAGScaleMode.LetterBox;
    private int repeatCount = 1;
    private boolean playing;

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPathAsync(String path, PAGFile.LoadListener listener) {
        handler.post(() -> {
            file = new PAGFile(path);
            if (listener != null) {
                listener.onLoad(file);
            }
        });
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
