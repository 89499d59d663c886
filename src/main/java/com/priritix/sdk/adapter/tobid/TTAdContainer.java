/*
 * A FrameLayout subclass that adds no behaviour. Its three constructors pass straight to
 * FrameLayout, so it can be created in code or inflated from XML with attributes or a default
 * style.
 */
package com.priritix.sdk.adapter.tobid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TTAdContainer extends FrameLayout {


    public TTAdContainer(@NonNull Context context) {
        super(context);
    }

    public TTAdContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TTAdContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
