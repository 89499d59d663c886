// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): the view a native video plays
// in (nothing plays here).
package com.priritix.sdk.client;

import android.content.Context;
import android.widget.FrameLayout;

public class AMAdMediaView extends FrameLayout {
    public AMAdMediaView(Context context) {
        super(context);
    }
}
