// Stand-in for SwipeDrawer (cn.leaqi.drawer, not on Maven Central): the swipe-out side-drawer
// container at the root of the main screen. Here it is a plain container that lays its children
// out like a FrameLayout; no code in the tree calls a drawer member on it.
package cn.leaqi.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeDrawer extends FrameLayout {

    public SwipeDrawer(Context context) {
        super(context);
    }

    public SwipeDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
