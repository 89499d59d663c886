// Stand-in for zhpan BannerViewPager (com.zhpan.bannerview, not served): a banner built on
// ViewPager2 with a page indicator. Pages come from a BaseBannerAdapter; with auto-play on it moves
// to the next page every interval while attached and while its lifecycle (if one is given) is
// resumed, going back to the first page after the last. The indicator is an IndicatorView placed at
// the bottom centre unless setIndicatorView gives another.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;
import com.zhpan.indicator.base.IIndicator;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout implements DefaultLifecycleObserver {

    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private IIndicator indicator;
    private IndicatorView defaultIndicator;
    private boolean autoPlay;
    private boolean autoPlaySmoothly = true;
    private int interval = 3000;
    private int scrollDuration;
    private boolean lifecycleResumed = true;
    private boolean looping;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            looping = false;
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                // Pages are counted just as they are, so after the last page this jumps back to
                // page 0 without animation. zhpan's BannerViewPager, when looping, keeps scrolling
                // forward over a widened page count instead.
                int next = (viewPager.getCurrentItem() + 1) % count;
                viewPager.setCurrentItem(next, autoPlaySmoothly && next != 0);
            }
            startLoop();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        defaultIndicator = new IndicatorView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(defaultIndicator, lp);
        indicator = defaultIndicator;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (lifecycle != null) {
            lifecycleResumed = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
            lifecycle.addObserver(this);
        }
        return this;
    }

    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        return setLifecycleRegistry(lifecycle);
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            startLoop();
        } else {
            stopLoop();
        }
        return this;
    }

    public BannerViewPager<T> setAutoPlaySmoothly(boolean smoothly) {
        this.autoPlaySmoothly = smoothly;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** ViewPager2 keeps its own page animation time, so the duration is only kept. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IIndicator customIndicator) {
        if (customIndicator == null) {
            return this;
        }
        if (defaultIndicator != null) {
            removeView(defaultIndicator);
            defaultIndicator = null;
        }
        indicator = customIndicator;
        indicator.setPageSize(adapter == null ? 0 : adapter.getItemCount());
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        if (defaultIndicator != null) {
            ((MarginLayoutParams) defaultIndicator.getLayoutParams()).setMargins(left, top, right, bottom);
            defaultIndicator.requestLayout();
        }
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicator.setSliderGap(gap);
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicator.setSliderHeight(height);
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        indicator.setSlideMode(slideMode);
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicator.setIndicatorStyle(style);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.setSliderColor(normalColor, checkedColor);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicator.setSliderWidth(normalWidth, checkedWidth);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        indicator.setSliderWidth(radius * 2, radius * 2);
        return this;
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    public void create() {
        create(new ArrayList<>());
    }

    public void create(List<? extends T> data) {
        if (adapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        viewPager.setAdapter(adapter);
        refreshData(data);
    }

    public void refreshData(List<? extends T> data) {
        if (adapter == null) {
            return;
        }
        stopLoop();
        adapter.setData(data);
        viewPager.setCurrentItem(0, false);
        indicator.setPageSize(adapter.getItemCount());
        indicator.onPageSelected(0);
        startLoop();
    }

    private void startLoop() {
        if (!looping && autoPlay && lifecycleResumed && isAttachedToWindow()
                && adapter != null && adapter.getItemCount() > 1) {
            looping = true;
            postDelayed(nextPage, interval);
        }
    }

    private void stopLoop() {
        looping = false;
        removeCallbacks(nextPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        lifecycleResumed = true;
        startLoop();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        lifecycleResumed = false;
        stopLoop();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        stopLoop();
        owner.getLifecycle().removeObserver(this);
    }
}
