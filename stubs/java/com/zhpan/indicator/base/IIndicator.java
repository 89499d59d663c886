// Stand-in for zhpan viewpagerindicator's IIndicator (com.zhpan.indicator, not served): a page
// indicator that a BannerViewPager drives with its page count, current page and slider style.
package com.zhpan.indicator.base;

public interface IIndicator {

    void setPageSize(int pageSize);

    void onPageSelected(int position);

    void setIndicatorStyle(int style);

    void setSlideMode(int slideMode);

    void setSliderColor(int normalColor, int checkedColor);

    void setSliderWidth(int normalWidth, int checkedWidth);

    void setSliderHeight(int height);

    void setSliderGap(int gap);
}
