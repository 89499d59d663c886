/*
 * Plays one video in a portrait activity built on GSYBaseActivityDetail, taking the URL and mode
 * flags from intent extras. onCreate reads the extras and finds detailPlayer before calling
 * initVideoBuilderMode, which uses getGSYVideoOptionBuilder and getGSYVideoPlayer, and only then
 * calls startPlayLogic. The builder swaps the remote URL for a cached local file when the stored
 * mapping points to one that still exists. Edit mode shows a title bar whose delete button posts
 * an event and closes the activity. View mode uses the player's own back button and sizes the
 * video surface to the ratio parsed from the URL. Playback callbacks only forward state to
 * ThinkingDataUtils logging.
 */
package com.galrodex.zaldador.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ext.ImageExtKt;
import com.galrodex.zaldador.util.CacheUtil;
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils;
import com.galrodex.zaldador.widget.GameRecommendWebVideoPlayer;
import com.galrodex.model.bean.local.MediaMappingBean;
import com.galrodex.mvvm.util.DkLogUtils;
import com.galrodex.mvvm.util.ZHScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.io.File;

public class VideoPlayActivity extends GSYBaseActivityDetail<GameRecommendWebVideoPlayer> {

    private GameRecommendWebVideoPlayer detailPlayer;
    private FrameLayout flTitle;
    private ImageView ivEditDelete, ivEditBack;
    private boolean isEdit = false; // 是否编辑模式
    private boolean showDelete = true; // 是否显示删除按钮
    private int screenWidth = 0;

    private String url;

    /**
     * 从本地缓存的映射中获取本地路径，不存在时返回远程地址
     */
    private String getMappingPath(String remoteUrl) {
        ThinkingDataUtils.INSTANCE.trackVideoPlayLog("VideoPlayActivity --> getMappingPath() - Start"
                + " remoteUrl = " + remoteUrl);
        // The mapping is read only if this permission check passes; otherwise the remote URL is
        // returned unchanged.
        boolean isRead = PermissionUtils.isGranted("STORAGE");
        if (!isRead) {
            ThinkingDataUtils.INSTANCE.trackVideoPlayLog("VideoPlayActivity --> getMappingPath() - 无读取权限时，" +
                    "直接返回传入参数 remoteUrl = " + remoteUrl);
            return remoteUrl;
        }
        try {
            // The mapping is a JSON string from CacheUtil, parsed into a MediaMappingBean whose
            // map is keyed by remote URL.
            MediaMappingBean mediaMappingBean = GsonUtils.fromJson(CacheUtil.INSTANCE.getMediaLocalPathMapping(),
                    MediaMappingBean.class
            );

            String localPath = "";
            if (mediaMappingBean != null && mediaMappingBean.getMediaMap() != null
                    && !TextUtils.isEmpty(mediaMappingBean.getMediaMap().get(remoteUrl))) {
                localPath = mediaMappingBean.getMediaMap().get(remoteUrl);
            }
            // A mapped path is used only if the file is still there. For example, if the map has
            // remoteUrl -> /sdcard/a.mp4 and that file was deleted, the remote URL is returned.
            boolean localExist = false;
            if (!TextUtils.isEmpty(localPath)) {
                File file = new File(localPath);
                localExist = file.exists();
            }
            ThinkingDataUtils.INSTANCE.trackVideoPlayLog("VideoPlayActivity --> getMappingPath() - localExist: " + localExist
                    + " localPath: " + localPath + " remoteUrl = " + remoteUrl);
            if (localExist) {
                return localPath;
            } else {
                return remoteUrl;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ThinkingDataUtils.INSTANCE.trackVideoPlayLog("VideoPlayActivity --> getMappingPath() - Exception: "
                    + e.getMessage() + " remoteUrl = " + remoteUrl);
        }
        return remoteUrl;
    }

    /**
     * 透明状态栏
     */
    private void setTransparentStatusBar() {
        ImmersionBar bar = null;
        // ImmersionBar failures are caught and only logged, so a bad parent layout does not stop
        // onCreate.
        try {
            bar = ImmersionBar.with(this);
            bar.fitsSystemWindows(true)
                    .statusBarDarkFont(false)
                    .autoDarkModeEnable(true)
                    .navigationBarColor(R.color.navigation_bg_color)
                    .statusBarColor(R.color.txt_main)
                    .init();
        } catch (Exception e) {
            DkLogUtils.INSTANCE.d("invadeView 父控件的 LayoutParams 必须实现 "
                    + "ViewGroup.MarginLayoutParams");
        }
    }

    /**
     * Defaults showDelete to true.
     */
    public static void startUp(Context context, String url, boolean isEdit) {
        startUp(context, url, isEdit, true);
    }

    /**
     * The extra keys must match the ones read in onCreate.
     */
    public static void startUp(Context context, String url, boolean isEdit, boolean showDelete) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("VIDEO_URL", url);
        intent.putExtra("IS_EDIT", isEdit);
        intent.putExtra("SHOW_DELETE", showDelete);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These must be read before initVideoBuilderMode, because getGSYVideoOptionBuilder reads
        // the url field.
        url = getIntent().getStringExtra("VIDEO_URL");
        isEdit = getIntent().getBooleanExtra("IS_EDIT", false);
        showDelete = getIntent().getBooleanExtra("SHOW_DELETE", true);
        setContentView(R.layout.activity_video_play);

        setTransparentStatusBar();
        // Used in view mode as the surface width when the height is computed.
        screenWidth = ZHScreenUtils.Companion.getScreenWidth();

        flTitle = findViewById(R.id.fl_title);
        ivEditDelete = findViewById(R.id.iv_delete);
        ivEditBack = findViewById(R.id.iv_back);
        // detailPlayer must be assigned here, before initVideoBuilderMode, because
        // getGSYVideoPlayer returns this field.
        detailPlayer = findViewById(R.id.detail_player);
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getFullscreenButton().setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //init video builder ui
        initVideoBuilderMode();
        //开始播放
        detailPlayer.startPlayLogic();

        if (isEdit) {
            detailPlayer.getBackButton().setVisibility(View.GONE);
            flTitle.setVisibility(View.VISIBLE);
            // 删除点击逻辑
            ivEditDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity does no deletion itself. It only posts 0 on this bus key and
                    // closes.
                    LiveEventBus.get("BUS_DELETE_PUBLISHING_DYNAMIC_VIDEO")
                            .post(0);
                    finish();
                }
            });
            // 返回按钮
            ivEditBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {// 观看模式
            flTitle.setVisibility(View.GONE);
            detailPlayer.getBackButton().setVisibility(View.VISIBLE);
            detailPlayer.getBackButton().setOnClickListener(view -> finish());
            detailPlayer.getBackButton().setImageResource(R.drawable.ic_arrow_back_white);
            // Height is screenWidth times the parsed height over the parsed width. For example,
            // width 1080 with sizeArr {720, 1280} gives 1080 * 1280 / 720 = 1920. Multiplying
            // first keeps integer precision.
            int[] sizeArr = ImageExtKt.parseSizeFromUrl(url, 200, 200);
            ViewGroup.LayoutParams params = detailPlayer.getSurfaceContainerView().getLayoutParams();
            int height = screenWidth * sizeArr[1] / sizeArr[0];
            params.height = height;
            // -1 is RelativeLayout.TRUE, which centers the resized surface in its parent.
            if (params instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            }
        }

        // Runs after both branches, so the delete icon's visibility follows showDelete in either
        // mode.
        if (showDelete) {
            ivEditDelete.setVisibility(View.VISIBLE);
        } else {
            ivEditDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // A blank ImageView serves as the thumbnail, so nothing is shown before playback.
        ImageView imageView = new ImageView(this);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setAutoFullWithSize(false)
                .setUrl(getMappingPath(url))
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        ThinkingDataUtils.INSTANCE.trackVideoPlayLog("VideoPlayActivity --> onPrepared()  mCurrentState = "
                + detailPlayer.getCurrentState() + " - Start url = " + url);
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
        super.onClickStartThumb(url, objects);
        ThinkingDataUtils.INSTANCE.trackVideoPlayLog("VideoPlayActivity --> onClickStartThumb() 开始播放  mCurrentState = "
                + detailPlayer.getCurrentState() + "  - Start url = " + url);
    }

    /**
     * 准备开始执行prepare，so点击到prepared过程
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {
        super.onStartPrepared(url, objects);
        ThinkingDataUtils.INSTANCE.trackVideoPlayLog("VideoPlayActivity --> onStartPrepared() mCurrentState = "
                + detailPlayer.getCurrentState() + " - Start url = " + url);
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        ThinkingDataUtils.INSTANCE.trackVideoPlayLog("VideoPlayActivity --> onAutoComplete()  mCurrentState = "
                + detailPlayer.getCurrentState() + " - Start url = " + url);
    }

    @Override
    public void onComplete(String url, Object... objects) {
        super.onComplete(url, objects);
        ThinkingDataUtils.INSTANCE.trackVideoPlayLog("VideoPlayActivity --> onComplete() mCurrentState = "
                + detailPlayer.getCurrentState() + "  - Start url = " + url);
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        super.onPlayError(url, objects);
        try {
            String msg = "";
            // Each extra object is listed with its runtime type, or "null", and the try block
            // keeps a failure in logging from escaping the error callback.
            for (int i = 0; i < objects.length; i++) {
                Object o = objects[i];
                msg += " oobjects[" +i + "] = " + o + " (Type: "
                        + (o != null ? o.getClass().getSimpleName() : "null") + ")";
            }
            ThinkingDataUtils.INSTANCE.trackVideoPlayLog("VideoPlayActivity --> onPlayError()  mCurrentState = "
                    + detailPlayer.getCurrentState() + " - Start url = " + url + " objects = " + msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty, so the base class's full-screen action never runs; the full-screen button is
     * also hidden in onCreate.
     */
    @Override
    public void clickForFullScreen() {

    }


    /**
     * 是否启动旋转横屏，true表示启动
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        // With false, the base class does not rotate to landscape, which matches the portrait lock
        // set in onCreate.
        return false;
    }

    @Override
    public GameRecommendWebVideoPlayer getGSYVideoPlayer() {
        // Returns the view found in onCreate, so it is null if called before that lookup.
        return detailPlayer;
    }
}
