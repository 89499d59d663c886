package com.galrodex.zaldador.widget.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

/**
 * Vertical marquee: shows the adapter's items one at a time and flips to the next every few
 * seconds. Two item views are reused; before each flip the adapter's updateView gets the outgoing
 * view first and the incoming view, which it binds to the next position, second.
 */
public class MarqueeView extends ViewFlipper implements MarqueeViewAdapter.OnDataChangedListener {

    private static final int FLIP_INTERVAL = 3000;

    private MarqueeViewAdapter<?> mAdapter;
    private int mPosition = 0;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
    }

    public void setAdapter(MarqueeViewAdapter<?> adapter) {
        if (adapter == null) {
            return;
        }
        mAdapter = adapter;
        mAdapter.setOnDataChangedListener(this);
        onDataChanged();
    }

    @Override
    public void onDataChanged() {
        stopFlipping();
        removeAllViews();
        mPosition = 0;
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        if (count == 0) {
            return;
        }
        View first = mAdapter.createView(this);
        mAdapter.updateView(first, first, 0);
        addView(first);
        if (count > 1) {
            addView(mAdapter.createView(this));
            startFlipping();
        }
    }

    @Override
    public void showNext() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        if (count > 1) {
            mPosition = (mPosition + 1) % count;
            View current = getCurrentView();
            View next = getChildAt((getDisplayedChild() + 1) % getChildCount());
            mAdapter.updateView(current, next, mPosition);
        }
        super.showNext();
    }

    public int getCurrentPosition() {
        return mPosition;
    }
}
