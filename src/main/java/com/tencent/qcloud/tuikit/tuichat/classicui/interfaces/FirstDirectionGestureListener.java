/*
 * Watches touch events on a RecyclerView and reports the first upward and the first downward
 * scroll movement of each gesture to a listener. The constructor registers the object as an item
 * touch listener and detach removes it. Every event is passed to a GestureDetector, whose onDown
 * clears both flags and whose onScroll sets them. The list's own scrolling is never intercepted.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.interfaces;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class FirstDirectionGestureListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private OnFirstDirectionListener mListener;
    private GestureDetector gestureDetector;
    /**
     * These flags last for one gesture; each stops its callback from firing again before the next
     * down event.
     */
    private boolean isFirstUpDetected = false;
    private boolean isFirstDownDetected = false;

    public FirstDirectionGestureListener(Context context, RecyclerView recyclerView, final int triggerThreshold, final OnFirstDirectionListener listener) {
        this.recyclerView = recyclerView;
        this.mListener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                isFirstUpDetected = false;
                isFirstDownDetected = false;
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the move since the previous scroll event and is positive when the
                // finger moves up. Up needs more than triggerThreshold in a single step (threshold
                // 10 and a 12 px step fires), while down fires on any negative step. The argument
                // tells whether the other direction was already seen.
                if (distanceY > triggerThreshold && !isFirstUpDetected) { // 向上滚动超过阈值且之前未检测到向上滚动
                    isFirstUpDetected = true;
                    if (listener != null) {
                        listener.onFirstScrollUp(isFirstDownDetected);
                    }
                } else if (distanceY < 0 && !isFirstDownDetected) { // 向下滚动且之前未检测到向下滚动
                    isFirstDownDetected = true;
                    if (listener != null) {
                        listener.onFirstScrollDown(isFirstUpDetected);
                    }
                }
                return false;
            }
        });
        recyclerView.addOnItemTouchListener(this);
    }

    public void detach() {
        recyclerView.removeOnItemTouchListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Returning false leaves the gesture to the RecyclerView; the detector only observes it.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Do nothing
    }

    public interface OnFirstDirectionListener {
        void onFirstScrollUp(boolean isFirstDownDetected);
        void onFirstScrollDown(boolean isFirstUpDetected);
    }
}
