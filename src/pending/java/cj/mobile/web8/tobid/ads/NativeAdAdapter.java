/*
 * Adapts a native ad response object to the mediation SDK's custom native ad data type, so the SDK
 * can show the ad and receive its events. The constructor copies text, icon, images, app privacy
 * info and the layout kind from the response's AdBaseInfo into the base class setters. The SDK
 * then calls the bind methods on the UI thread path to load images, attach the video view and hand
 * the ad container to the response. Video, download and dislike events coming back from the
 * response are forwarded to the base class callNativeAd* methods. After destroy clears the
 * response, the bind methods that check it do nothing.
 */
package cj.mobile.web8.tobid.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cj.mobile.web8.common.Ilistener.IWMAppDownloadListener;
import cj.mobile.web8.common.nativepot.AdBaseInfo;
import cj.mobile.web8.common.nativepot.NativeWMResponse;
import cj.mobile.web8.common.nativepot.WMVideoBean;
import cj.mobile.web8.common.nativepot.WMVideoControl;
import cj.mobile.web8.common.nativepot.WMVideoListener;
import cj.mobile.web8.common.nativepot.WMVideoOption;
import cj.mobile.web8.common.utils.ThreadUtils;
import cj.mobile.web8.okhttp.OkHttp;
import cj.mobile.web8.okhttp.callback.BitmapCallback;
import cj.mobile.web8.okhttp.model.Response;
import cj.mobile.web8.tobid.R;
import cj.mobile.web8.tobid.StringDecryptor;
import cj.mobile.web8.tobid.utils.AdapterLogUtils;

import com.bumptech.glide.Glide;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.core.api.ad.feed.WMImage;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.natives.WMNativePrivacyInfo;

import java.util.ArrayList;
import java.util.List;

public class NativeAdAdapter extends WMCustomNativeAdData {

    /**
     * Log tag for every AdapterLogUtils call in this adapter.
     */
    public final String tag = NativeAdAdapter.class.getSimpleName();
    /**
     * Holds the application context, not the caller's, so the adapter and the Glide requests made
     * with it are not tied to an activity's lifetime.
     */
    public Context context;
    public NativeWMResponse nativeResponse;
    public AdBaseInfo baseInfo;
    /**
     * Null until bindMediaView builds the player, so pauseVideo, resumeVideo, startVideo and
     * stopVideo do nothing before that.
     */
    public WMVideoControl videoControl;
    /**
     * Copied into the WMVideoOption when bindMediaView builds the player.
     */
    public boolean autoPlay = true;
    public boolean silence = true;
    /**
     * Last progress value from onProgressUpdate, reused by the paused and failed callbacks so they
     * report where the download stopped.
     */
    public long downloadProgress = 0;

    /**
     * Reads baseInfo once here; when it is null only the interaction type (0) and empty title and
     * description are set, and no images, layout kind or download listener are configured.
     */
    public NativeAdAdapter(Context context, NativeWMResponse data, boolean isAutoPlay, boolean mIsMuted) {
        super();
        this.context = context.getApplicationContext();
        this.nativeResponse = data;
        this.autoPlay = isAutoPlay;
        this.silence = mIsMuted;
        this.baseInfo = nativeResponse.getBaseInfo();
        setIsExpressAd(false);
        setIsNativeDrawAd(false);
        if (baseInfo == null) {
            setInteractionType(0);
            setTitle("");
            setDesc("");
        } else {
            // NORMAL maps to interaction type 2 and DOWNLOAD to 1, each with its own
            // call-to-action text; any other value gives 0 and leaves the text unset.
            switch (baseInfo.getInteractionType()) {
                case NORMAL:
                    setInteractionType(2);
                    setCTAText(StringDecryptor.decrypt("\u7826\u874c\u9c27\u7106"));
                    break;
                case DOWNLOAD:
                    setInteractionType(1);
                    setCTAText(StringDecryptor.decrypt("\u8b0c\u63b4\u5e4c\u9fbe"));
                    break;
                default:
                    setInteractionType(0);
                    break;
            }

            // The title falls back to the download app's name when the ad has no title of its own.
            if (!TextUtils.isEmpty(baseInfo.getTitle())) {
                setTitle(baseInfo.getTitle());
            } else if (baseInfo.getDownloadAppInfo() != null) {
                setTitle(baseInfo.getDownloadAppInfo().getAppName());
            }
            if (!TextUtils.isEmpty(baseInfo.getDesc())) {
                setDesc(baseInfo.getDesc());
            }
            if (!TextUtils.isEmpty(baseInfo.getIconURL())) {
                setIconUrl(baseInfo.getIconURL());
            }
            if (baseInfo.getDownloadAppInfo() != null) {
                // The privacy info is built straight from the download app fields, with null and
                // an empty string passed for two slots this response does not supply.
                setAppInfo(new WMNativePrivacyInfo(
                        baseInfo.getDownloadAppInfo().getAppName(), baseInfo.getDownloadAppInfo().getAppVersion(),
                        baseInfo.getDownloadAppInfo().getAppSize(), null,
                        baseInfo.getDownloadAppInfo().getAppDeveloper(), baseInfo.getDownloadAppInfo().getPrivacyUrl(),
                        "", baseInfo.getDownloadAppInfo().getPermissionUrl(),
                        baseInfo.getDownloadAppInfo().getAppDescUrl()));
            }
            // Empty URLs are skipped, so the two lists stay the same length; for example ["a", "",
            // "b"] yields two WMImage entries and two URLs.
            if ((baseInfo.getImageUrls() != null) && (!baseInfo.getImageUrls().isEmpty())) {
                List<String> imageUrls = baseInfo.getImageUrls();
                List<WMImage> mImageList = new ArrayList<>();
                List<String> mImageUrlList = new ArrayList<>();
                for (String imageUrl : imageUrls) {
                    if (!TextUtils.isEmpty(imageUrl)) {
                        mImageUrlList.add(imageUrl);
                        // Each WMImage reports the ad's single picture width and height, so every
                        // image in the list carries the same size, and it always says it is valid.
                        mImageList.add(new WMImage() {
                            @Override
                            public int getHeight() {
                                return baseInfo.getPictureHeight();
                            }

                            @Override
                            public int getWidth() {
                                return baseInfo.getPictureWidth();
                            }

                            @Override
                            public String getImageUrl() {
                                return imageUrl;
                            }

                            @Override
                            public boolean isValid() {
                                return true;
                            }
                        });
                    }
                }
                setImageList(mImageList);
                setImageUrlList(mImageUrlList);
            }

            // The cast to BitmapDrawable throws when the resource is some other drawable type; the
            // catch logs it and the ad is left without a logo.
            try {
                Drawable logoDrawable = this.context.getResources().getDrawable(R.drawable.web8_ad_logo);
                if (logoDrawable != null) {
                    setAdLogo(((BitmapDrawable) logoDrawable).getBitmap());
                }
            } catch (Throwable e) {
                AdapterLogUtils.e(tag, StringDecryptor.decrypt("obujwf!beMphp!gbjm-") + e);
            }

            AdapterLogUtils.d(tag, StringDecryptor.decrypt("hfuUjumf!>!") + baseInfo.getTitle());
            AdapterLogUtils.d(tag, StringDecryptor.decrypt("hfuEftd!>!") + baseInfo.getDesc());
            AdapterLogUtils.d(tag, StringDecryptor.decrypt("hfuJnbhfVsm!>!") + baseInfo.getImageUrl());
            AdapterLogUtils.d(tag, StringDecryptor.decrypt("hfuBeQbuufsoUzqf!>!") + baseInfo.getMaterialType());
            // 广告类型
            switch (baseInfo.getMaterialType()) {
                case NORMAL:
                    if ((baseInfo.getImageUrls() != null) && (!baseInfo.getImageUrls().isEmpty())) {
                        setAdPatternType(3);
                    } else if (!TextUtils.isEmpty(baseInfo.getImageUrl())) {
                        setAdPatternType(2);
                    }
                    break;
                case VIDEO:
                    setAdPatternType(4);
                    // A size of zero or less becomes -1; for example a height of 0 is passed on as
                    // -1 while a width of 720 stays 720.
                    setVideoHeight(baseInfo.getVideoHeight() > 0 ? baseInfo.getVideoHeight() : -1);
                    setVideoWidth(baseInfo.getVideoWidth() > 0 ? baseInfo.getVideoWidth() : -1);
                    break;
                default:
                    break;
            }

            // Only download ads get a listener, so download callbacks are never sent for other
            // interaction types.
            if (baseInfo.getInteractionType() == AdBaseInfo.InteractionType.DOWNLOAD) {
                bindDownloadListener();
            }
        }

    }

    /**
     * 绑定事件监听器，以便用户在实际操作时触发上报
     */
    public final void bindDownloadListener() {
        // Forwards the response's download events to the base class; the dialog and resume hooks
        // are left empty, so those events are not reported.
        if (nativeResponse != null) {
            nativeResponse.setAppDownloadListener(new IWMAppDownloadListener() {
                @Override
                public void onDownloadPaused() {
                    // Passes 100 as the total with the stored progress as the current value, so a
                    // pause after onProgressUpdate(40) reports 40 of 100.
                    callNativeAdAPKDownloadPaused(100L, downloadProgress, "", "");
                }

                @Override
                public void onDownloadStarted() {
                    callNativeAdAPKDownloadIdle();
                }

                @Override
                public void onDownloadDialogShow() {

                }

                @Override
                public void handleDownloadDialog(DialogInterface.OnClickListener dialogCallBackListener) {

                }

                @Override
                public void onDownloadDialogDismiss() {

                }

                @Override
                public void onDownloadFailed() {
                    callNativeAdAPKDownloadFailed(100L, downloadProgress, "", "");
                }

                @Override
                public void onProgressUpdate(int progress) {
                    // Stores the progress before reporting it so later pause or failure callbacks
                    // can reuse the latest value.
                    downloadProgress = progress;
                    callNativeAdAPKDownloadActive(100L, downloadProgress, "", "");
                }

                @Override
                public void onDownloadFinished() {
                    // A finished download is reported through the installed callback with empty
                    // file and app names.
                    callNativeAdAPKDownloadInstalled("", "");
                }

                @Override
                public void onDownloadResumed() {

                }
            });
        }
    }

    @Override
    public void bindImageViews(Context context, List<ImageView> imageViews, int i) {
        try {
            AdapterLogUtils.d(tag, StringDecryptor.decrypt("cjoeJnbhfWjfxt!") + imageViews.size());
            // 绑定imageViews，使用下方的代码在外部加载图片
            if (baseInfo == null || imageViews.isEmpty() || imageViews.isEmpty()) {
                return;
            }
            // A single image URL takes priority and only fills the first view; otherwise the URL
            // list fills views pairwise.
            if (!TextUtils.isEmpty(baseInfo.getImageUrl())) {
                loadImageWithGlide(baseInfo.getImageUrl(), imageViews.get(0));
            } else {
                if (baseInfo.getImageUrls() != null) {
                    // Stops at the shorter list, so three URLs and two views load only the first
                    // two URLs.
                    int minSize = Math.min(baseInfo.getImageUrls().size(), imageViews.size());
                    for (int j = 0; j < minSize; j++) {
                        loadImageWithGlide(baseInfo.getImageUrls().get(j), imageViews.get(j));
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure, such as a null list, is logged rather than thrown back to the SDK.
            AdapterLogUtils.e(tag, StringDecryptor.decrypt("obujwf!cjoeJnbhfWjfxt!gbjm-") + e);
        }
    }


    @Override
    public void bindMediaView(Context context, ViewGroup viewGroup) {
        // View creation and addView must happen on the Android main thread, so the whole bind runs
        // through runOnUIThread.
        ThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                AdapterLogUtils.d(tag, StringDecryptor.decrypt("cjoeNfejbWjfx"));
                // 创建视频播放器视图（由广告代码提供）
                if (nativeResponse != null) {
                    WMVideoOption option = new WMVideoOption();
                    option.setAutoPlay(autoPlay);
                    option.setSilence(silence);
                    // Each player event is forwarded to the matching base class callback; onStop
                    // is reported as a pause, and errors carry the show error code with the
                    // player's message.
                    WMVideoBean videoBean = nativeResponse.buildVideoView(option, new WMVideoListener() {
                        @Override
                        public void onStart() {
                            AdapterLogUtils.d(tag, StringDecryptor.decrypt("poTubsu"));
                            callNativeAdVideoStart();
                        }

                        @Override
                        public void onStop() {
                            AdapterLogUtils.d(tag, StringDecryptor.decrypt("poTupq"));
                            callNativeAdVideoPause();
                        }

                        @Override
                        public void onComplete() {
                            AdapterLogUtils.d(tag, StringDecryptor.decrypt("poDpnqmfuf"));
                            callNativeAdVideoCompleted();
                        }

                        @Override
                        public void onError(String s) {
                            AdapterLogUtils.w(tag, StringDecryptor.decrypt("poFssps\ufffd") + s);
                            callNativeAdVideoError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), s));
                        }
                    });
                    // Keeps the control so the video methods below can drive this player.
                    videoControl = videoBean.getVideoControl();
                    View videoPlayerView = videoBean.getVideoView();
                    if (videoPlayerView != null) {
                        // A View can have only one parent, and addView throws if the player view
                        // is still attached elsewhere, so it is detached first.
                        if(videoPlayerView.getParent()!=null&&videoPlayerView.getParent() instanceof ViewGroup){
                            ((ViewGroup)videoPlayerView.getParent()).removeView(videoPlayerView);
                        }
                        viewGroup.addView(videoPlayerView);
                    }
                }
            }
        });

    }


    @Override
    public void bindViewForInteraction(Context context, View adContainer, List<View> clickableViews, List<View> creativeViews, View closeView) {

        ThreadUtils.runOnUIThread(new Runnable() {

            // Closing the ad reports a dislike with a fixed reason and empties the response's
            // container.
            private void removeGroupViews(ViewGroup contentGroup, View v) {
                if (contentGroup != null) {
                    onDislikeSelect(StringDecryptor.decrypt("ejtMjlfWjfx"));
                    contentGroup.removeAllViews();
                }
            }


            @Override
            public void run() {
                try {
                    AdapterLogUtils.d(tag, StringDecryptor.decrypt("cjoeWjfxGpsJoufsbdujpo"));
                    // 绑定视图容器
                    if (nativeResponse != null) {
                        // The response supplies its own container, and the publisher's layout is
                        // moved into it before binding.
                        ViewGroup rootView = nativeResponse.buildContainer();
                        if (adContainer instanceof ViewGroup) {
                            ViewGroup parentView = (ViewGroup) adContainer;
                            // Always takes child 0 because each removal shifts the rest down; each
                            // child is moved with its own layout params, so the publisher's layout
                            // survives inside rootView.
                            while (parentView.getChildCount() > 0) {
                                View child = parentView.getChildAt(0);
                                // 从父容器中移除子View,仅移除，不销毁
                                parentView.removeViewInLayout(child);
                                if (child != null) {
                                    rootView.addView(child, child.getLayoutParams());
                                }
                            }
                            parentView.removeAllViews();
                            AdapterLogUtils.d(tag, StringDecryptor.decrypt("cjoeUpBeDpoubjofs"));
                            // Binds the emptied publisher container and the filled rootView
                            // together; this step is skipped when adContainer is not a ViewGroup.
                            nativeResponse.bindToAdContainer((ViewGroup) adContainer, rootView);
                        }
                        adContainer.setVisibility(View.VISIBLE);
                        AdapterLogUtils.d(tag, StringDecryptor.decrypt("sfhjtufsDmjdlbcmfWjfxt"));
                        if (nativeResponse != null) {
                            if (clickableViews != null) {
                                // The show notice is sent only when clickable views were given,
                                // right after they are registered.
                                nativeResponse.registerClickableViews(clickableViews);
                                nativeResponse.notifyAdViewShow();
                            }
                        }
                        if (closeView != null) {
                            // Captures rootView so the close click clears the same container that
                            // was just bound.
                            closeView.setOnClickListener(v -> removeGroupViews(rootView, v));
                        }
                    }
                } catch (Throwable e) {
                    // Exceptions are logged here because the runnable runs later on the UI thread,
                    // where the caller cannot catch them.
                    AdapterLogUtils.e(tag, StringDecryptor.decrypt("obujwf!dpoofduBeUpWjfx!gbjm-") + e);
                }
            }
        });
    }

    @Override
    public void destroy() {
        AdapterLogUtils.d(tag, StringDecryptor.decrypt("eftuspz"));
        // Dropping the response makes the null checks in bindMediaView and bindViewForInteraction
        // skip their work from now on.
        nativeResponse = null;
    }

    @Override
    public void pauseVideo() {
        AdapterLogUtils.d(tag, StringDecryptor.decrypt("qbvtfWjefp"));
        if (videoControl != null) {
            videoControl.pause();
        }
    }

    /**
     * Reports a click to the base class; nothing in this class calls it, so the caller decides
     * when a click has happened.
     */
    public void performClick() {
        AdapterLogUtils.d(tag, StringDecryptor.decrypt("poDmjdlBe"));
        callNativeAdClick();
    }

    @Override
    public void resumeVideo() {
        AdapterLogUtils.d(tag, StringDecryptor.decrypt("sftvnfWjefp"));
        if (videoControl != null) {
            videoControl.resume();
        }

    }

    @Override
    public void startVideo() {
        AdapterLogUtils.d(tag, StringDecryptor.decrypt("tubsuWjefp"));
        if (videoControl != null) {
            videoControl.start();
        }

    }

    @Override
    public void stopVideo() {
        AdapterLogUtils.d(tag, StringDecryptor.decrypt("tupqWjefp"));
        if (videoControl != null) {
            videoControl.stop();
        }
    }

    /**
     * Sends the given reason to the base class dislike callback with fixed values 0 and true for
     * the other two arguments.
     */
    public final void onDislikeSelect(String reason) {
        callNativeAdDislikeSelect(0, reason, true);
    }


    /**
     * Downloads the image with OkHttp; the callback runs off the UI thread, so setting the bitmap
     * is posted back to the main thread.
     */
    public void loadBitmap(String url, ImageView imageView) {
        AdapterLogUtils.w(tag, StringDecryptor.decrypt("epMpbeJnbhfCzXN"));
        OkHttp.get(url)
                .execute(new BitmapCallback(1) {
                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        // A null response or image view is logged and the view is left unchanged.
                        if (response != null && imageView != null) {
                            ThreadUtils.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    AdapterLogUtils.w(tag, StringDecryptor.decrypt(".vqebufJnbhfCju.sftqpotf-") + imageView);
                                    Bitmap bitmap = response.body();
                                    imageView.setImageBitmap(bitmap);
                                }
                            });
                        } else {
                            AdapterLogUtils.e(tag, StringDecryptor.decrypt("ep!mpbe!jnbhf!gbjm-!") + imageView);
                        }
                    }
                });
    }

    /**
     * Moves the network request off the main thread when called from it; from any other thread it
     * starts the request right away.
     */
    public void loadImage(String url, ImageView imageView) {
        if (ThreadUtils.isUIThread(StringDecryptor.decrypt("epMpbeJnbhfCzXN"))) {
            ThreadUtils.runOnThreadPool(new Runnable() {
                @Override
                public void run() {
                    loadBitmap(url, imageView);
                }
            });
        } else {
            loadBitmap(url, imageView);
        }
    }

    /**
     * Uses Glide first and falls back to the OkHttp path in loadImage if Glide throws, for example
     * when its dependency is not present.
     */
    public void loadImageWithGlide(String url, ImageView imageView) {
        try {
            Glide.with(context).load(url).into(imageView);
        } catch (Throwable e) {
            AdapterLogUtils.w(tag, StringDecryptor.decrypt("Hmjef\u62e1\u9fbe\u673f\u8288\u6972\u9d66\ufffd\u8b97\u85a6\ua68e\u8ee8\ufffd\ufffd\u8569\u763b\u914a\u8f05\u5f37\u62e1\u9fbe"));
            loadImage(url, imageView);
        }
    }

    /**
     * Reports an impression to the base class; it is public, so the caller decides when the ad
     * counts as shown.
     */
    public void exposeAd() {
        AdapterLogUtils.d(tag, StringDecryptor.decrypt("poFyqptvsfBe"));
        callNativeAdShow();
    }
}
