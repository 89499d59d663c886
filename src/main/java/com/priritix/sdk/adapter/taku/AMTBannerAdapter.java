/*
 * Bridges AMSdk banner ads into Taku's CustomBannerAdapter, for both plain loads and client-side
 * (C2S) bidding. Both entry points first run readExtrasData and then verify. loadAd builds an
 * AMTBannerListener whose callbacks either feed the bidding helper or report straight to the load
 * listener. During a bidding round the loaded ad, its listener and its FrameLayout are cached in
 * AMTInitManager under slotId. A later loadCustomNetworkAd whose payload starts with AT_UNION_C2S
 * takes them back instead of loading again. The FrameLayout is both the view handed to Taku and
 * the container the SDK renders into.
 */
package com.priritix.sdk.adapter.taku;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.priritix.sdk.adapter.taku.bidding.AMTATBiddingInfo;
import com.priritix.sdk.adapter.taku.bidding.BiddingHelper;
import com.priritix.sdk.adapter.taku.bidding.ToponAdBiddingForC2S;
import com.priritix.sdk.adapter.taku.listener.AMTBannerListener;
import com.priritix.sdk.client.AMAdLoadSlot;
import com.priritix.sdk.client.AMAdLoader;
import com.priritix.sdk.client.AMError;
import com.priritix.sdk.client.AMSdk;
import com.priritix.sdk.client.banner.AMBannerAd;
import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.BaseAd;

import java.util.List;
import java.util.Map;

public class AMTBannerAdapter extends CustomBannerAdapter {

	private String TAG = "JHBANAPTER";

	private String slotId;
	private AMTBannerListener bannerListener;
	private Context context;
	private int refresh = 0;
	/**
	 * Set only in onAdLoaded or from the bidding cache; read by getNetworkInfoMap and destory.
	 */
	private AMBannerAd bannerAd;
	/**
	 * Recreated on every readExtrasData call and passed to the SDK as the render container;
	 * getBannerView returns it.
	 */
	private FrameLayout adContainer;
	/**
	 * 聚合C2S 竞价
	 */
	private ATBiddingListener mBiddingListener;
	/**
	 * Non-null only after startBiddingRequest passes verify; its presence switches the load
	 * callbacks from load-listener reporting to bidding reporting.
	 */
	private ToponAdBiddingForC2S toponAdBiddingForC2S;
	/**
	 * Server payload; a value starting with AT_UNION_C2S marks a load that must be served from the
	 * bidding cache.
	 */
	private String server_cacheId;

	/**
	 * Needs readExtrasData to have run first so that context, slotId and adContainer are set. One
	 * ad is requested with refresh time 0, and the SDK loads it and shows it into adContainer in a
	 * single call.
	 */
	private void loadAd() {
		LogHelper.i(TAG, "loadAd ");
		AMTAdapterGlobal.initSDK(context);

		bannerListener = new AMTBannerListener(mLoadListener) {

			@Override
			public void onADCloseOverlay() {

			}

			@Override
			public void onADLeftApplication() {

			}

			@Override
			public void onADOpenOverlay() {

			}

			@Override
			public void onAdClicked() {
				LogHelper.i(TAG, "onAdClicked ");
				if (mEventListener != null) {
					mEventListener.onBannerAdClicked();
				}
			}

			@Override
			public void onAdClosed() {
				LogHelper.i(TAG, "onAdClosed ");
				if (mEventListener != null) {
					mEventListener.onBannerAdClose();
				}
			}

			// Both error callbacks follow one rule: in a bidding round the failure goes to the
			// bidding helper as a loss, otherwise to the load listener with the numeric code as
			// text.
			@Override
			public void onAdError(AMError adError) {
				LogHelper.i(TAG, "onAdError adError = " + adError);
				if (toponAdBiddingForC2S != null) {
					toponAdBiddingForC2S.noticeBiddingLose(adError);
				} else {
					if (loadListener != null) {
						loadListener.onAdLoadError(adError.code + "", adError.msg);
					}
				}
			}

			@Override
			public void onAdExposed() {
				LogHelper.i(TAG, "onAdExposure mEventListener " + mEventListener);
				if (mEventListener != null) {
					mEventListener.onBannerAdShow();
				}
			}

			@Override
			public void onAdLoadFail(AMError adError) {
				LogHelper.i(TAG, "onAdError adError = " + adError);
				if (toponAdBiddingForC2S != null) {
					toponAdBiddingForC2S.noticeBiddingLose(adError);
				} else {
					if (loadListener != null) {
						loadListener.onAdLoadError(adError.code + "", adError.msg);
					}
				}
			}

			@Override
			public void onAdLoaded(List<AMBannerAd> cpuAdData) {
				if (cpuAdData == null || cpuAdData.isEmpty()) {
					onAdLoadFail(new AMError(AMError.CODE_NO_FILL, "Ad list is empty"));
					return;
				}
				bannerAd = cpuAdData.get(0);
				if (toponAdBiddingForC2S != null && bannerAd != null) {
					//获取竞价后的ECPM
					String bidPriceStr = BiddingHelper.getAdEcpm(bannerAd);
					String atBiddingInfo = AMTInitManager.getInstance().putATBiddingInfo(slotId, bannerAd, bidPriceStr, new AMTATBiddingInfo.BiddingInfoExtra(this, adContainer));
					//闭环ECPM及竞价成功ID
					toponAdBiddingForC2S.noticeBiddingPrice(bidPriceStr, slotId, atBiddingInfo, bannerAd);
				}
				if (loadListener != null) {
					loadListener.onAdCacheLoaded();
				}
			}

		};
		bannerListener.setEventListener(mImpressionEventListener);

		AMAdLoadSlot loadtest = new AMAdLoadSlot.Builder().setSlotId(slotId).
				setAdCount(1).setRefreshTime(0).setAdContainer(adContainer).build();
		// This local is the loader, not the ad, and it shadows the bannerAd field, which is filled
		// later in onAdLoaded. A null loader ends the load with no callback.
		AMAdLoader bannerAd = AMSdk.makeAdLoader(loadtest);
		if (bannerAd != null) {
			bannerAd.loadAndShowBannerAd(this.context, bannerListener, bannerListener);
		}
	}

	/**
	 * The SDK call needs an Activity; any other Context ends with a load error and no request.
	 */
	private void preloadAD(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
		if (context instanceof Activity) {
			loadAd();
		} else {
			if (mLoadListener != null) {
				mLoadListener.onAdLoadError("", "need acitivty !");
			}
		}
	}

	/**
	 * Overwrites context, slotId, refresh and server_cacheId and replaces adContainer on each
	 * call, so a second call discards the earlier container. The payload is read from server
	 * extras only.
	 */
	private void readExtrasData(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
		this.context = context;
		adContainer = new FrameLayout(context);
		slotId = AMTAdapterGlobal.getValueByKey(serverExtras, localExtras, AMTAdapterGlobal.AdapterKeys.LOCAL_KEY_SLOTID);
		refresh = AMTAdapterGlobal.getIntByKey(serverExtras, localExtras, AMTAdapterGlobal.AdapterKeys.LOCAL_KEY_BANNER_REFRESH, 0);

		server_cacheId = AMTAdapterGlobal.getValueByKey(serverExtras, null, "payload");
	}

	/**
	 * Only slotId is tested; null or empty fails and is reported to mLoadListener, not to the
	 * bidding listener.
	 */
	private boolean verify() {
		boolean ret = true;
		if (TextUtils.isEmpty(slotId)) {
			LogHelper.i(TAG, "loadCustomNetworkAd ");
			ret = false;
			if (mLoadListener != null) {
				mLoadListener.onAdLoadError("", "app_id or slot_id is empty!");
			}
		}
		return ret;
	}

	@Override
	public void destory() {
		LogHelper.i(TAG, "destory ");
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		adContainer = null;
		context = null;
		bannerListener = null;
	}

	@Override
	public View getBannerView() {
		LogHelper.i(TAG, "getBannerView adContainer = " + adContainer);

		if (bannerListener != null) {
			if (mImpressionEventListener != null) {
				bannerListener.setEventListener(mImpressionEventListener);
			}
		}

		return adContainer;
	}

	@Override
	public Map<String, Object> getNetworkInfoMap() {
		Map<String, Object> extrasMap = AMTAdapterGlobal.getExtrasMap(bannerAd);
		if (extrasMap != null) {
			return extrasMap;
		}
		return super.getNetworkInfoMap();
	}

	@Override
	public String getNetworkName() {
		return AMTAdapterGlobal.getNetworkName();
	}

	@Override
	public String getNetworkPlacementId() {
		return slotId;
	}

	@Override
	public String getNetworkSDKVersion() {
		return AMTAdapterGlobal.getNetworkSDKVersion();
	}

	@Override
	public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
		LogHelper.i(TAG, "loadCustomNetworkAd ");
		readExtrasData(context, serverExtras, localExtras);
		if (verify()) {
			LogHelper.e("BIDDING_TAG", "server_cacheId = " + server_cacheId);
			// A missing payload, or one without the AT_UNION_C2S prefix, means a normal load;
			// otherwise the ad must come from the bidding cache.
			if (TextUtils.isEmpty(server_cacheId) || !server_cacheId.startsWith("AT_UNION_C2S")) {//加载广告!
				preloadAD(context, serverExtras, localExtras);
			} else {
				// The cache is keyed by slotId plus payload. A miss, or stored data that is not an
				// AMBannerAd, falls through to the "bidding cache is empty!" error below.
				AMTATBiddingInfo atBiddingInfo = AMTInitManager.getInstance().getATBiddingInfo(slotId, server_cacheId);
				if (atBiddingInfo != null) {
					LogHelper.i("BIDDING_TAG", "bidding info = " + atBiddingInfo);
					//本地缓存获取此次竞价cache,后续逻辑处理
					AMTInitManager.getInstance().getATBiddingInfo(slotId, server_cacheId);
					Object adData = atBiddingInfo.getAdData();
					if (adData instanceof AMBannerAd) {
						this.bannerAd = (AMBannerAd) adData;
						if (mLoadListener != null) {

							// Adopting the stored listener and container makes this instance's
							// callbacks and getBannerView use the ones from the bidding round; the
							// listener then gets this instance's mLoadListener.
							AMTATBiddingInfo.BiddingInfoExtra extra = atBiddingInfo.getInfoExtra();
							if (extra != null) {
								//拿到父类loadlistener
								Object listenerObject = extra.getListenerObject();
								if (listenerObject instanceof AMTBannerListener) {
									bannerListener = (AMTBannerListener) listenerObject;
									bannerListener.setEventListener(mImpressionEventListener);
								}
								Object other = extra.getOther();
								if (other instanceof FrameLayout) {
									adContainer = (FrameLayout) other;
								}
								bannerListener.setLoadListener(mLoadListener);
							}
							// Success is reported at once because the ad is already loaded;
							// without mLoadListener the ad is adopted silently.
							mLoadListener.onAdCacheLoaded();
						}
						return;
					}
					LogHelper.i("BIDDING_TAG", "bidding info adData empty");
				} else {
					LogHelper.i("BIDDING_TAG", "bidding info empty");
				}
				if (this.mLoadListener != null) {
					mLoadListener.onAdLoadError("", "bidding cache is empty!");
				}
			}
		}
	}

	/**
	 * bidding 竞价消息发送及处理
	 */
	@Override
	public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
		// Always returns true. A failed verify() is reported through mLoadListener and the bidding
		// listener, not through the return value.
		LogHelper.e(TAG, "start bidding request thread " + Thread.currentThread().getName() + ",this = " + this);
		// Stored first so that the forwarding listener built below reaches the caller's listener.
		mBiddingListener = biddingListener;
		readExtrasData(context, serverExtras, localExtras);
		if (verify()) {
			// The wrapper forwards both kinds of result unchanged to mBiddingListener, reading the
			// field at callback time.
			toponAdBiddingForC2S = ToponAdBiddingForC2S.obtain(new ATBiddingListener() {
				@Override
				public void onC2SBidResult(ATBiddingResult atBiddingResult) {
					LogHelper.i(TAG, "onC2SBidResult , info = " + atBiddingResult);
					mBiddingListener.onC2SBidResult(atBiddingResult);
				}

				@Override
				public void onC2SBiddingResultWithCache(ATBiddingResult result, BaseAd baseAd) {
					LogHelper.i(TAG, "onC2SBidResult Cache, info = " + result);
					mBiddingListener.onC2SBiddingResultWithCache(result, baseAd);
				}
			});
			// A non-Activity context fails the bid here, and preloadAD then also reports a load
			// error through mLoadListener.
			if (!(context instanceof Activity) && mBiddingListener != null) {
				mBiddingListener.onC2SBidResult(ATBiddingResult.fail("need acitivty !"));
			}
			preloadAD(context, serverExtras, localExtras);
		} else if (mBiddingListener != null) {
			mBiddingListener.onC2SBidResult(ATBiddingResult.fail("app_id or slot_id is empty!"));
		}
		return true;
	}
}
