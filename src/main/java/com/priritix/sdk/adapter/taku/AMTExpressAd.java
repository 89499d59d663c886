/*
 * Wraps an AMSdk express ad as a Taku CustomNativeAd, turning the SDK's click, exposure, close and
 * video callbacks into Taku notify calls. The constructor copies the ad's eCPM extras into the
 * network info map. Rendering starts either from getAdMediaView or from a prepare call.
 * getAdMediaView posts a RenderTask once, which installs listeners and then renders. The prepare
 * calls render into the view's Activity when its context is one.
 */
package com.priritix.sdk.adapter.taku;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.priritix.sdk.client.AMError;
import com.priritix.sdk.client.feedlist.AMExpressAd;
import com.priritix.sdk.client.feedlist.AMExpressInteractionListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;
import java.util.Map;

public class AMTExpressAd extends CustomNativeAd {

	/**
	 * The wrapped ad; with it null, rendering and listener setup are skipped and getAdMediaView
	 * returns null.
	 */
	private AMExpressAd mAdView;

	public AMTExpressAd(Context context, AMExpressAd adView) {
		mAdView = adView;
		Map<String, Object> extrasMap = AMTAdapterGlobal.getExtrasMap(mAdView);
		// Merges into an existing info map, otherwise installs the extras map as the info map.
		Map<String, Object> infoMap = getNetworkInfoMap();
		if (infoMap != null) {
			infoMap.putAll(extrasMap);
		} else {
			setNetworkInfoMap(extrasMap);
		}
	}

	/**
	 * Runs on the ad view's thread through post; both listeners are installed before render is
	 * called, so callbacks raised while rendering already have a target.
	 */
	public class RenderTask implements Runnable {

		private RenderTask() {
		}

		@Override
		public void run() {
			if (mAdView != null) {
				mAdView.setInteractionListener(new AMExpressInteractionListener() {
					@Override
					public void onADCloseOverlay(AMExpressAd ad) {

					}

					@Override
					public void onADLeftApplication(AMExpressAd ad) {

					}

					@Override
					public void onADOpenOverlay(AMExpressAd ad) {

					}

					@Override
					public void onAdClicked(AMExpressAd ad) {
						notifyAdClicked();
					}

					@Override
					public void onAdClosed(AMExpressAd ad) {
						// A close from the SDK is reported to Taku as a dislike click.
						notifyAdDislikeClick();
					}

					@Override
					public void onAdError(AMError error) {

					}

					@Override
					public void onAdExposed(AMExpressAd ad) {
						LogHelper.i("AMTExpressAd", "prepare onAdExposed ");
						notifyAdImpression();
					}

					@Override
					public void onRenderFail(AMExpressAd ad) {

					}

					@Override
					public void onRenderSuccess(AMExpressAd ad) {

					}
				});

				mAdView.setMediaListener(new AMExpressAd.ExpressMediaListener() {
					@Override
					public void onVideoCached(AMExpressAd ad) {

					}

					@Override
					public void onVideoComplete(AMExpressAd ad) {
						notifyAdVideoEnd();
					}

					@Override
					public void onVideoError(AMExpressAd ad, AMError error) {
						// The error code is passed as text along with its message.
						notifyAdVideoVideoPlayFail(error.code + "", error.msg);
					}

					@Override
					public void onVideoInit(AMExpressAd ad) {

					}

					@Override
					public void onVideoLoading(AMExpressAd ad) {

					}

					@Override
					public void onVideoPageClose(AMExpressAd ad) {

					}

					@Override
					public void onVideoPageOpen(AMExpressAd ad) {

					}

					@Override
					public void onVideoPause(AMExpressAd ad) {

					}

					@Override
					public void onVideoReady(AMExpressAd ad, long videoDuration) {

					}

					@Override
					public void onVideoStart(AMExpressAd ad) {
						notifyAdVideoStart();
					}
				});
				mAdView.render();
			}
		}
	}

	@Override
	public View getAdMediaView(Object... viewGroupSize) {
		View adtView = null;
		if (mAdView != null) {
			adtView = mAdView.getView();
			if (!hasRendered && adtView != null) {
				synchronized (Boolean.valueOf(hasRendered)) {
					hasRendered = true;
					try {
						adtView.post(new RenderTask());
					} catch (Exception e) {
					}
				}
			}
		}
		return adtView;
	}

	/**
	 * False until getAdMediaView first sees a non-null view.
	 */
	private boolean hasRendered = false;

	@Override
	public boolean isNativeExpress() {
		return true;
	}

	/**
	 * Public hooks that let other code raise the same Taku notifications directly.
	 */
	public void onAdClicked() {
		notifyAdClicked();
	}

	public void onAdDislikeClick() {
		notifyAdDislikeClick();
	}

	public void onAdExposure() {
		notifyAdImpression();
	}

	public void onAdVideoEnd() {
		notifyAdVideoEnd();
	}

	public void onAdVideoStart() {
		notifyAdVideoStart();
	}

    public void prepare(View view, FrameLayout.LayoutParams layoutParams) {
        prepare(view, null, layoutParams);
	}

    /**
     * Installs an interaction listener in place of any set by RenderTask; in this one a close is
     * not mapped to a dislike click. Renders with the Activity behind innerView when there is one,
     * else with plain render.
     */
    public void prepare(View innerView, List<View> clickViewList, FrameLayout.LayoutParams layoutParams) {
		if (mAdView != null) {
			mAdView.setInteractionListener(new AMExpressInteractionListener() {
				@Override
				public void onADCloseOverlay(AMExpressAd ad) {

				}

				@Override
				public void onADLeftApplication(AMExpressAd ad) {

				}

				@Override
				public void onADOpenOverlay(AMExpressAd ad) {

				}

				@Override
				public void onAdClicked(AMExpressAd ad) {
					notifyAdClicked();
				}

				@Override
				public void onAdClosed(AMExpressAd ad) {
				}

				@Override
				public void onAdError(AMError error) {

				}

				@Override
				public void onAdExposed(AMExpressAd ad) {
					notifyAdImpression();
				}

				@Override
				public void onRenderFail(AMExpressAd ad) {

				}

				@Override
				public void onRenderSuccess(AMExpressAd ad) {

				}
			});
			if (innerView != null && innerView.getContext() instanceof Activity) {
				mAdView.renderActivity((Activity) innerView.getContext());
			} else {
				mAdView.render();
			}
		}
	}

    @Override
    public void prepare(View view, ATNativePrepareInfo nativePrepareInfo) {
        if (mAdView != null) {
            if (view != null && view.getContext() instanceof Activity) {
                mAdView.renderActivity((Activity) view.getContext());
            } else {
                mAdView.render();
            }
        }
    }
}
