// Stand-in for libpag's PAGScaleMode (com.tencent.tav:libpag; its native libpag.so does not load on
// the JVM): the scale-mode constants that PAGView/PAGImageView.setScaleMode take.
package org.libpag;

public class PAGScaleMode {
    public static final int None = 0;
    public static final int Stretch = 1;
    public static final int LetterBox = 2;
    public static final int Zoom = 3;
}
