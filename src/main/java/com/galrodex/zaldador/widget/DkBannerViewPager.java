package com.galrodex.zaldador.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zhpan.bannerview.BannerViewPager;

/**
 * App banner: one view type for banners of any page data, so layouts and callers can name it
 * without a type argument.
 */
@SuppressWarnings("rawtypes")
public class DkBannerViewPager extends BannerViewPager {

    public DkBannerViewPager(Context context) {
        super(context);
    }

    public DkBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
