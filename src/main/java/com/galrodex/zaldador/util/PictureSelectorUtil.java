/*
 * Wraps the PictureSelector library so screens can open the camera or the gallery for images,
 * videos or both with a single call. Each entry point gets a model from buildCameraModel,
 * buildGalleryModel or buildSimpleGalleryModel, adds its own limits or a CropEngine, and launches
 * with either a request code or a result listener. The builders plug in the nested engines:
 * CompressEngine runs Luban, CropEngine opens UCrop with options from buildCropOptions,
 * VideoThumbnailListener writes JPEG covers to a Thumbnail folder, and the permission listeners
 * overlay an explanation view plus a PermissionIntroPw popup. Two statics are shared:
 * selectorStyle is refilled by applySelectStyle before each gallery build and read by
 * buildCropOptions, while introPopup is created lazily by addPermissionExplainView and cleared by
 * dismissIntroPopup.
 */
package com.galrodex.zaldador.util;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zaldador.utilslib.PermissionIntroPw;
import com.galrodex.camerax.CameraXActivity;
import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.crop.DodUCropUtils;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.dialog.RemindDialog;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnGridItemSelectAnimListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnQueryFilterListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnSelectAnimListener;
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.luck.picture.lib.permissions.PermissionUtil;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.luck.picture.lib.utils.StyleUtils;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * PictureSelector 工具类
 *
 * 功能：
 * 1. 图片/视频选择和裁剪工具类
 * 2. 封装 PictureSelector 的常用配置
 * 3. 统一 UI 风格和行为
 * 4. 提供便捷的调用方法
 * 5. 权限说明视图显示功能
 *
 */
public class PictureSelectorUtil {

    // PictureSelector样式配置
    public static PictureSelectorStyle selectorStyle;

    // 权限说明弹窗
    public static PermissionIntroPw introPopup = null;

    // 静态初始化
    static {
        // Created once when the class loads and never replaced, so every selector built here
        // shares this one style object; applySelectStyle overwrites its three sub-styles before
        // each gallery launch and buildCropOptions reads them back.
        selectorStyle = new PictureSelectorStyle();
    }

    /**
     * 拍照
     *
     * @param activity 调用拍照的Activity
     * @param requestCode 请求码
     */
    public static void takePhotoForResult(Activity activity, int requestCode) {
        // Opens the camera for a still image with no crop step, because buildCameraModel falls
        // back to createCropEngine, which returns null; the captured LocalMedia comes back to the
        // Activity under requestCode.
        PictureSelectorUtil
                .buildCameraModel(activity, SelectMimeType.ofImage(), null)
                .forResultActivity(requestCode);
    }

    /**
     * 拍照
     *
     * @param activity      调用拍照的Activity
     * @param resultListener 结果回调
     */
    public static void takePhotoWithCallback(Activity activity, OnResultCallbackListener<LocalMedia> resultListener) {
        // Same camera setup as takePhotoForResult, but the result is delivered to resultListener
        // instead of through the Activity result.
        PictureSelectorUtil
                .buildCameraModel(activity, SelectMimeType.ofImage(), null)
                .forResultActivity(resultListener);
    }

    /**
     * 拍照并裁切
     *
     * @param activity    调用拍照的Activity
     * @param requestCode 请求码
     * @param aspectMode  比例
     */
    public static void takeCroppedPhotoForResult(Activity activity, int requestCode, int aspectMode) {
        // Passing a CropEngine sends the captured photo through UCrop before it is returned;
        // aspectMode 2 gives a 4:3 frame and any other value gives 1:1.
        PictureSelectorUtil
                .buildCameraModel(activity, SelectMimeType.ofImage(), new CropEngine(aspectMode))
                .forResultActivity(requestCode);
    }

    /**
     * 拍照并裁切
     *
     * @param activity 调用拍照的Activity
     * @param aspectMode  比例
     */
    public static void takeCroppedPhotoWithCallback(Activity activity, OnResultCallbackListener<LocalMedia> resultListener, int aspectMode) {
        // Listener variant of takeCroppedPhotoForResult, with the same aspectMode rule.
        PictureSelectorUtil
                .buildCameraModel(activity, SelectMimeType.ofImage(), new CropEngine(aspectMode))
                .forResultActivity(resultListener);
    }

    /**
     * 录像
     *
     * @param activity 调用拍照的Activity
     */
    public static void takeVideoWithCallback(Activity activity, OnResultCallbackListener<LocalMedia> resultListener) {
        // Records video under the camera model's 300-second recording limit, with no crop engine
        // attached.
        PictureSelectorUtil
                .buildCameraModel(activity, SelectMimeType.ofVideo(), null)
                .forResultActivity(resultListener);
    }

    /**
     * 默认裁剪项
     *
     * @param context 上下文
     * @return UCrop
     */
    public static UCrop.Options getCropOptions(Context context) {
        // Returns a fresh UCrop.Options from buildCropOptions on each call, so a caller such as
        // CropEngine can change it without affecting other crops.
        return buildCropOptions(context);
    }

    /**
     * 显示权限说明
     */
    public static void showPermissionExplain(boolean isFullscreen, ViewGroup rootView, String[] permissionArray){
        // Thin public entry to addPermissionExplainView; the fullscreen flag decides whether
        // RelativeLayout or ConstraintLayout parameters are used for the added view.
        PictureSelectorUtil.addPermissionExplainView(isFullscreen, rootView, permissionArray);
    }

    /**
     * 隐藏权限说明
     */
    public static void hidePermissionExplain(ViewGroup rootView){
        PictureSelectorUtil.removeExplainView(rootView);
    }

    /**
     * 获取权限说明
     */
    public static PermissionIntroPw getIntroPopup(){
        // Returns null before the first explanation is shown and again after dismissIntroPopup has
        // cleared the field.
        return introPopup;
    }

    /**
     * 关闭权限说明
     */
    public static void closeIntroPopup(){
        // Dismisses and forgets the shared popup, so the next explanation builds a new
        // PermissionIntroPw.
        PictureSelectorUtil.dismissIntroPopup();
    }

    /**
     * 打开 CameraX 拍摄页面
     *
     * @param fragment    发起拍摄的Fragment
     * @param cameraMode  拍摄模式（未使用）
     * @param requestCode 请求码
     */
    public static void launchCameraX(Fragment fragment, int cameraMode, int requestCode) {
        // Used as the camera intercept in pickMediaWithCamera through a method reference, so the
        // gallery's camera tile opens CameraXActivity; its result returns to the given fragment
        // under requestCode.
        fragment.startActivityForResult(new Intent(fragment.getContext(), CameraXActivity.class), requestCode);
    }

    // ==================== 图片选择方法 ====================

    public static void pickImages(Activity activity, int maxNum, ArrayList<LocalMedia> data, OnResultCallbackListener<LocalMedia> listener) {
        // setSelectedData pre-checks the given items when the grid opens; the chosen list is then
        // handed to listener.
        buildGalleryModel(activity, SelectMimeType.ofImage())
                .setMaxSelectNum(maxNum) // 设置最多选择maxNum张图片
                .setSelectedData(data)
                .forResult(listener);
    }

    /**
     * Attaches a CropEngine so chosen images are cropped before the result for requestCode is
     * returned; GIF and WEBP items skip cropping through the base model's setSkipCropMimeType.
     */
    public static void pickImagesWithCropCallback(Activity activity, int maxNum, ArrayList<LocalMedia> data, int requestCode, int aspectMode) {
        buildGalleryModel(activity, SelectMimeType.ofImage())
                .setMaxSelectNum(maxNum)
                .setSelectedData(data)
                .setCropEngine(new CropEngine(aspectMode))
                .forResult(requestCode);
    }

    /**
     * Overload of the method above that delivers the cropped result to a listener instead of a
     * request code.
     */
    public static void pickImagesWithCropCallback(Activity activity, int maxNum, ArrayList<LocalMedia> data, OnResultCallbackListener<LocalMedia> listener, int aspectMode) {
        buildGalleryModel(activity, SelectMimeType.ofImage())
                .setMaxSelectNum(maxNum)
                .setSelectedData(data)
                .setCropEngine(new CropEngine(aspectMode))
                .forResult(listener);
    }

    /**
     * Uses buildSimpleGalleryModel, whose album is not narrowed to a fixed list of file formats.
     */
    public static void pickImagesSimple(Activity activity, int maxNum, ArrayList<LocalMedia> data, OnResultCallbackListener<LocalMedia> listener) {
        buildSimpleGalleryModel(activity, SelectMimeType.ofImage())
                .setMaxSelectNum(maxNum) // 设置最多选择maxNum张图片
                .setSelectedData(data)
                .forResult(listener);
    }

    // ==================== 视频选择方法 ====================

    public static void pickSingleVideo(Activity activity, ArrayList<LocalMedia> data, OnResultCallbackListener<LocalMedia> listener) {
        // Both the overall and the video-specific limits are set to 1, so at most one video can be
        // chosen.
        buildGalleryModel(activity, SelectMimeType.ofVideo())
                .setMaxSelectNum(1)
                .setMaxVideoSelectNum(1)
                .setSelectedData(data)
                .forResult(listener);
    }

    /**
     * Sets the overall and the video limit to the same maxNum, since this album lists only videos.
     */
    public static void pickVideos(Activity activity, int maxNum, ArrayList<LocalMedia> data, OnResultCallbackListener<LocalMedia> listener) {
        buildGalleryModel(activity, SelectMimeType.ofVideo())
                .setMaxSelectNum(maxNum)
                .setMaxVideoSelectNum(maxNum)
                .setSelectedData(data)
                .forResult(listener);
    }

    // ==================== 混合媒体选择方法 ====================

    public static void pickMixedMedia(Activity activity, int maxNum, ArrayList<LocalMedia> data, OnResultCallbackListener<LocalMedia> listener) {
        // isWithSelectVideoImage(true) is applied after the base model's false and replaces it, so
        // images and videos can be mixed in one selection of up to maxNum items.
        buildGalleryModel(activity, SelectMimeType.ofAll())
                .setMaxSelectNum(maxNum)
                .setMaxVideoSelectNum(maxNum)
                .isWithSelectVideoImage(true)
                .setSelectedData(data)
                .forResult(listener);
    }

    /**
     * 拍照和选择多图
     *
     * @param activity 调用媒体选择的Activity
     * @param maxNum 最大选择数量
     * @param maxVideoNum 最大视频选择数量
     */
    public static void pickMediaWithCamera(Activity activity, int maxNum, int maxVideoNum, OnResultCallbackListener<LocalMedia> listener) {
        // These setters run after buildGalleryModel's defaults and replace them: the recording
        // limit drops from 600 to 0, the file-size limit from 1024*1024*1024 to 102400, and the
        // camera tile shoots images only and opens CameraXActivity through launchCameraX.
        buildGalleryModel(activity, SelectMimeType.ofAll())
                .setFilterVideoMaxSecond(0)
                .setRecordVideoMaxSecond(0)
                .setOfAllCameraType(SelectMimeType.ofImage())
                .setSelectMaxFileSize(1024 * 100L)
                .setCameraInterceptListener (PictureSelectorUtil::launchCameraX)
                .setMaxSelectNum(maxNum)
                .setMaxVideoSelectNum(maxVideoNum)
                .isDisplayCamera(true)
                .isWithSelectVideoImage(false)
                .forResult(listener);
    }

    /**
     * 选择媒体文件并规定大小
     *
     * @param activity 调用媒体选择的Activity
     * @param maxNum 最大选择数量
     * @param maxVideoNum 最大视频选择数量
     */
    public static void pickMediaWithSizeLimit(Activity activity, int maxNum, int maxVideoNum, OnResultCallbackListener<LocalMedia> listener) {
        // Like pickMediaWithCamera without the camera overrides: it keeps the base camera tile and
        // replaces the base size limit of 1073741824 with 102400.
        buildGalleryModel(activity, SelectMimeType.ofAll())
                .setFilterVideoMaxSecond(0)
                .setRecordVideoMaxSecond(0)
                .setSelectMaxFileSize(1024 * 100L)
                .setMaxSelectNum(maxNum)
                .setMaxVideoSelectNum(maxVideoNum)
                .isWithSelectVideoImage(false)
                .forResult(listener);
    }

    // ==================== 选择器构建方法 ====================

    /**
     * 构建基础的图库选择器
     *
     * @param activity 调用图片选择的Activity
     * @param mimeType 选择的媒体类型
     * @return 基础的图库选择器
     */
    public static PictureSelectionModel buildGalleryModel(Activity activity, int mimeType) {
        // Must run before setSelectorUIStyle below, because it fills the shared selectorStyle that
        // the chain then hands to the selector.
        applySelectStyle(activity);
        // Each call builds a new model with its own CompressEngine and its own permission,
        // thumbnail and animation listeners; only selectorStyle is shared between calls.
        return PictureSelector.create(activity)
                .openGallery(mimeType)
                .setSelectorUIStyle(selectorStyle)
                // 图片加载
                .setImageEngine(DodGlideEngine.getInstance())
                // 压缩
                .setCompressEngine(new CompressEngine())
                // 权限说明
                .setPermissionDescriptionListener(createPermissionDescriptionListener())
                // 权限拒绝回调
                .setPermissionDeniedListener(createPermissionDeniedListener())
                // 视频缩略图
                .setVideoThumbnailListener(createVideoThumbnailListener(activity))
                // 是否自动播放视频
                .isAutoVideoPlay(false)
                // 是否循环播放视频
                .isLoopAutoVideoPlay(false)
                // 分页时同步相册数量
                .isPageSyncAlbumCount(true)
                // 过滤文件（不过滤任何文件）
                .setQueryFilterListener(new OnQueryFilterListener() {
                    @Override
                    public boolean onFilter(LocalMedia media) {
                        // Returning false for each item keeps everything the query finds, leaving
                        // the narrowing to the mime-type, size and duration settings further down.
                        return false;
                    }
                })
                // 选择模式
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                // 语言
                .setLanguage(-1)
                // 设置相机生成目录
                .setOutputCameraDir(getSandboxDir(activity))
                // 是否分页
                .isPageStrategy(true)
                // 原图功能
                .isOriginalControl(false)
                // 是否显示摄像图标
                .isDisplayCamera(true)
                // 是否点击音效
                .isOpenClickSound(false)
                // 跳过裁剪的类型
                .setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
                // 只查询指定的媒体类型
                .setQueryOnlyMimeType(PictureMimeType.ofPNG(), PictureMimeType.ofWEBP(), PictureMimeType.ofGIF(), PictureMimeType.ofJPEG(), PictureMimeType.ofAVI(), PictureMimeType.ofMP4())
                // 是否快速滑动选择
                .isFastSlidingSelect(true)
                // 视频选择是否显示图片
                .isWithSelectVideoImage(false)
                // 预览全屏幕模式
                .isPreviewFullScreenMode(true)
                // 视频暂停重播
                .isVideoPauseResumePlay(true)
                // 预览缩放效果
                .isPreviewZoomEffect(true)
                // 预览图片
                .isPreviewImage(true)
                // 预览视频
                .isPreviewVideo(false)
                // 预览音频
                .isPreviewAudio(false)
                // CameraX相机前台服务
                .isCameraForegroundService(true)
                // 设置选择动画
                .setGridItemSelectAnimListener(new OnGridItemSelectAnimListener() {
                    @Override
                    public void onSelectItemAnim(View view, boolean isSelected) {
                        AnimatorSet animatorSet = new AnimatorSet();
                        // Selecting scales the cell from 1 to 1.12 and deselecting from 1.12 back
                        // to 1, on both axes together over 350 ms.
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", isSelected ? 1f : 1.12f, isSelected ? 1.12f : 1);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", isSelected ? 1f : 1.12f, isSelected ? 1.12f : 1);
                        animatorSet.playTogether(scaleX, scaleY);
                        animatorSet.setDuration(350);
                        animatorSet.start();
                    }
                })
                .setSelectAnimListener(new OnSelectAnimListener() {
                    @Override
                    public long onSelectAnim(View view) {
                        // Loads the animation resource anew on every tap and plays it on the
                        // tapped view.
                        Animation modalIn = AnimationUtils.loadAnimation(activity, R.anim.ps_anim_modal_in);
                        view.startAnimation(modalIn);
                        // The animation's length is handed back to the selector as the return
                        // value.
                        return modalIn.getDuration();
                    }
                })
                // 达到最大选择数时显示蒙层
                .isMaxSelectEnabledMask(true)
                // 单选时是否直接返回
                .isDirectReturnSingle(false)
                // 视频时长限制
                .setSelectMaxDurationSecond(600)
                .setRecordVideoMaxSecond(600)
                // 文件大小
                .setSelectMaxFileSize(1024 * 1024 * 1024L)
                .setFilterMinFileSize(1L)
                .isFilterSizeDuration(true)
                // 是否GIF
                .isGif(true);
    }

    /**
     * Same chain as buildGalleryModel except that it leaves out setQueryOnlyMimeType, so the album
     * is not limited to PNG, WEBP, GIF, JPEG, AVI and MP4.
     */
    public static PictureSelectionModel buildSimpleGalleryModel(Activity activity, int mimeType) {
        applySelectStyle(activity);
        return PictureSelector.create(activity)
                .openGallery(mimeType)
                .setSelectorUIStyle(selectorStyle)
                // 图片加载
                .setImageEngine(DodGlideEngine.getInstance())
                // 压缩
                .setCompressEngine(new CompressEngine())
                // 权限说明
                .setPermissionDescriptionListener(createPermissionDescriptionListener())
                // 权限拒绝回调
                .setPermissionDeniedListener(createPermissionDeniedListener())
                // 视频缩略图
                .setVideoThumbnailListener(createVideoThumbnailListener(activity))
                // 是否自动播放视频
                .isAutoVideoPlay(false)
                // 是否循环播放视频
                .isLoopAutoVideoPlay(false)
                // 分页时同步相册数量
                .isPageSyncAlbumCount(true)
                // 过滤文件（不过滤任何文件）
                .setQueryFilterListener(new OnQueryFilterListener() {
                    @Override
                    public boolean onFilter(LocalMedia media) {
                        return false;
                    }
                })
                // 选择模式
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                // 语言
                .setLanguage(-1)
                // 设置相机生成目录
                .setOutputCameraDir(getSandboxDir(activity))
                // 是否分页
                .isPageStrategy(true)
                // 原图功能
                .isOriginalControl(false)
                // 是否显示摄像图标
                .isDisplayCamera(true)
                // 是否点击音效
                .isOpenClickSound(false)
                // 跳过裁剪的类型
                .setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
                // 是否快速滑动选择
                .isFastSlidingSelect(true)
                // 视频选择是否显示图片
                .isWithSelectVideoImage(false)
                // 预览全屏幕模式
                .isPreviewFullScreenMode(true)
                // 视频暂停重播
                .isVideoPauseResumePlay(true)
                // 预览缩放效果
                .isPreviewZoomEffect(true)
                // 预览图片
                .isPreviewImage(true)
                // 预览视频
                .isPreviewVideo(false)
                // 预览音频
                .isPreviewAudio(false)
                // CameraX相机前台服务
                .isCameraForegroundService(true)
                // 设置选择动画
                .setGridItemSelectAnimListener(new OnGridItemSelectAnimListener() {
                    @Override
                    public void onSelectItemAnim(View view, boolean isSelected) {
                        AnimatorSet animatorSet = new AnimatorSet();
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", isSelected ? 1f : 1.12f, isSelected ? 1.12f : 1);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", isSelected ? 1f : 1.12f, isSelected ? 1.12f : 1);
                        animatorSet.playTogether(scaleX, scaleY);
                        animatorSet.setDuration(350);
                        animatorSet.start();
                    }
                })
                .setSelectAnimListener(new OnSelectAnimListener() {
                    @Override
                    public long onSelectAnim(View view) {
                        Animation modalIn = AnimationUtils.loadAnimation(activity, R.anim.ps_anim_modal_in);
                        view.startAnimation(modalIn);
                        return modalIn.getDuration();
                    }
                })
                // 达到最大选择数时显示蒙层
                .isMaxSelectEnabledMask(true)
                // 单选时是否直接返回
                .isDirectReturnSingle(false)
                // 视频时长限制
                .setSelectMaxDurationSecond(600)
                .setRecordVideoMaxSecond(600)
                // 文件大小
                .setSelectMaxFileSize(1024 * 1024 * 1024L)
                .setFilterMinFileSize(1L)
                .isFilterSizeDuration(true)
                // 是否GIF
                .isGif(true);
    }

    /**
     * Builds new main, title-bar and bottom-bar styles from resources of the given context and
     * installs them on the shared selectorStyle; both gallery builders call it before every
     * launch, so the latest caller's context supplies the colors and strings.
     */
    public static void applySelectStyle(Context context) {
        SelectMainStyle mainStyle = new SelectMainStyle();
        // Grid badges show the selection order as numbers, while the preview page does not number
        // its check mark.
        mainStyle.setSelectNumberStyle(true);
        mainStyle.setPreviewSelectNumberStyle(false);
        mainStyle.setPreviewDisplaySelectGallery(true);//预览页显示已选画廊
        mainStyle.setSelectBackground(R.drawable.dod_picture_num_selector);
        mainStyle.setPreviewSelectBackground(R.drawable.dod_picture_select_cb);
        mainStyle.setSelectNormalBackgroundResources(R.drawable.dod_picture_send_button_default_bg);
        mainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, R.color.txt_secondary));
        mainStyle.setSelectNormalText(context.getString(R.string.ps_send));
        mainStyle.setAdapterPreviewGalleryFrameResource(R.drawable.dod_picture_preview_gallery_border_bg);
        mainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.dod_ps_preview_gallery_bg);
        // Preview gallery items are 52 dp, converted to pixels for this context's density.
        mainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(context, 52));
        mainStyle.setPreviewSelectText(context.getString(R.string.ps_select));
        mainStyle.setPreviewSelectTextSize(14);
        mainStyle.setPreviewSelectTextColor(ContextCompat.getColor(context, R.color.txt_main));
        mainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(context, 6));
        mainStyle.setAdapterItemSpacingSize(DensityUtil.dip2px(context, 2));
        mainStyle.setSelectBackgroundResources(R.drawable.dod_picture_send_button_bg);
        // ps_send_num is the send-button text once items are selected, while ps_send above is the
        // text shown with nothing chosen.
        mainStyle.setSelectText(context.getString(R.string.ps_send_num));
        mainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.white));
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.white));
        mainStyle.setPreviewBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Puts the complete button in the top bar and the preview's select control at the bottom.
        mainStyle.setCompleteSelectRelativeTop(true);
        mainStyle.setPreviewSelectRelativeBottom(true);
        mainStyle.setAdapterItemIncludeEdge(true);
        mainStyle.setDarkStatusBarBlack(true);
        // 头部TitleBar 风格
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true); //是否隐藏标题取消
        titleBarStyle.setAlbumTitleRelativeLeft(true); //相册标题居左
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(context, R.color.white));
        titleBarStyle.setPreviewTitleBackgroundColor(ContextCompat.getColor(context, R.color.white));
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.dod_picture_send_button_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ic_photo_close);
        titleBarStyle.setTitleLeftBackResource(R.drawable.ic_photo_close);
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(context, R.color.white));
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomNarBarBackgroundColor(ContextCompat.getColor(context, R.color.white));
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(context, R.color.white));
        bottomNavBarStyle.setBottomPreviewNormalText(context.getString(R.string.ps_preview));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.txt_secondary));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        // Turns off the completed-count tip in the bottom bar; ps_preview_num below is the preview
        // label shown once something is selected.
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(context.getString(R.string.ps_preview_num));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.txt_main));
        //以下加载自定义样式
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        // Assigned last, so the three sub-styles are fully filled before the selector reads them.
        selectorStyle.setSelectMainStyle(mainStyle);
    }

    /**
     * 构建基础的相机配置
     *
     * @param activity 调用相机的Activity
     * @param mimeType 拍摄的媒体类型
     * @param cropEngine 裁剪引擎
     * @return 基础的相机配置
     */
    public static PictureSelectionCameraModel buildCameraModel(Activity activity, int mimeType, CropFileEngine cropEngine) {
        // When no engine is passed, createCropEngine supplies the default, and since it returns
        // null the camera model then carries no crop engine.
        CropFileEngine crop = cropEngine == null ? createCropEngine() : cropEngine;
        // Unlike the gallery builders, this model sets no UI style, image engine or
        // permission-denied listener, and passes a null camera intercept so the selector's own
        // camera is used.
        return PictureSelector.create(activity)
                .openCamera(mimeType)
                .setCameraInterceptListener (null)
                // CameraX相机前台服务
                .isCameraForegroundService(true)
                // 裁剪引擎
                .setCropEngine(crop)
                // 压缩引擎
                .setCompressEngine(new CompressEngine())
                // 设置相机生成目录
                .setOutputCameraDir(getSandboxDir(activity))
                // 设置相机VideoThumbnail，自定义封面缓存路径
                .setVideoThumbnailListener(createVideoThumbnailListener(activity))
                // 设置语言
                .setLanguage(-1)
                // 原图功能
                .isOriginalControl(false)
                // 权限说明
                .setPermissionDescriptionListener(createPermissionDescriptionListener())
                // 录制时长
                .setRecordVideoMaxSecond(300);
    }

    /**
     * 权限拒绝处理监听器
     */
    public static class DeniedPermissionListener implements OnPermissionDeniedListener {

        /**
         * Chooses the message from the first requested permission only, checking camera, then
         * audio, and treating every other permission as storage; permissionArray must hold at
         * least one entry.
         */
        @Override
        public void onDenied(Fragment fragment, String[] permissionArray, int requestCode,
                com.luck.picture.lib.interfaces.OnCallbackListener<Boolean> call) {
            String content;
            if (TextUtils.equals(permissionArray[0], PermissionConfig.CAMERA[0])) {
                content = "缺少相机权限\n可能会导致不能使用摄像头功能";
            } else if (TextUtils.equals(permissionArray[0], Manifest.permission.RECORD_AUDIO)) {
                content = "缺少录音权限\n访问您设备上的音频、媒体内容和文件";
            } else {
                content = "缺少存储权限\n访问您设备上的照片、媒体内容和文件";
            }

            RemindDialog dialog = RemindDialog.buildDialog(fragment.getContext(), content);
            dialog.setButtonText("去设置");
            dialog.setButtonTextColor(0xFF7D7DFF);
            dialog.setContentTextColor(0xff333333);
            dialog.setOnDialogClickListener(new RemindDialog.OnDialogClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the app's system settings page with requestCode, so the return is
                    // routed to the fragment, and then closes the dialog.
                    PermissionUtil.goIntentSetting(fragment, requestCode);
                    dialog.dismiss();
                }
            });
            dialog.show();
            // Closes the explanation popup as the dialog opens, so the popup does not stay over
            // the dialog.
            closeIntroPopup();
        }
    }
    /**
     * 创建权限拒绝回调监听器
     *
     * @return 权限拒绝回调监听器
     */
    public static OnPermissionDeniedListener createPermissionDeniedListener() {
        // Returns a new listener on each call; the class keeps no fields, so instances are
        // interchangeable.
        return new DeniedPermissionListener();
    }

    /**
     * 权限说明监听器实现
     */
    public static class PermissionDescriptionHandler implements OnPermissionDescriptionListener {

        @Override
        public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
            // requireView throws if the fragment has no view yet; a root that is not a ViewGroup
            // simply gets no explanation.
            View contentView = fragment.requireView();
            if (contentView instanceof ViewGroup) {
                ViewGroup parentView = (ViewGroup) contentView;
                showPermissionExplain(false, parentView, permissionArray);
            }
        }

        @Override
        public void onDismiss(Fragment fragment) {
            // Casts the root straight to ViewGroup, the same root that received the explanation,
            // then removes the tagged view and clears the popup through hidePermissionExplain.
            ViewGroup parentView = (ViewGroup) fragment.requireView();
            hidePermissionExplain(parentView);
        }
    }

    /**
     * 创建权限说明监听器
     *
     * @return 权限说明监听器
     */
    public static OnPermissionDescriptionListener createPermissionDescriptionListener() {
        // New handler per selector; it holds no fields, so the only shared state it touches is the
        // static introPopup.
        return new PermissionDescriptionHandler();
    }

    /**
     * 创建裁剪引擎
     *
     * @return 裁剪引擎（默认不裁剪，返回 null）
     */
    public static CropEngine createCropEngine() {
        // Returning null means camera models built without an explicit engine do no cropping.
        return null;
    }

    /**
     * 裁剪引擎
     */
    public static class CropEngine implements CropFileEngine {
        /**
         * Read in onStartCrop, where 2 selects 4:3 and any other value 1:1; it is public and not
         * final, so it can be changed after construction.
         */
        public int aspectMode = 0;
        /**
         * Stores the caller's mode without checking it, so an unknown value behaves like 1:1.
         */
        public CropEngine(int mode) {
            this.aspectMode = mode;
        }

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            // Starts from buildCropOptions and then overrides its colors and turns the grid off,
            // so these settings take precedence over the shared defaults.
            UCrop.Options options = getCropOptions(fragment.getContext());
            options.setStatusBarColor(fragment.getContext().getColor(R.color.black));
            options.setToolbarColor(fragment.getContext().getColor(R.color.white));
            options.setToolbarWidgetColor(fragment.getContext().getColor(R.color.txt_main));
            options.setShowCropGrid(false);
            // Example: aspectMode 2 yields a 4:3 frame, while 0, 1 or any other number yields 1:1,
            // the same ratio buildCropOptions already set.
            if(aspectMode == 2){
                options.withAspectRatio(4, 3);
            }else{
                options.withAspectRatio(1, 1);
            }
            // dataSource carries the paths for a multi-image crop and is handed to UCrop along
            // with the source and destination Uris.
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Skips loading when ActivityCompatHelper reports that the context's Activity
                    // can no longer take a request.
                    if (!ActivityCompatHelper.assertValidRequest(context)) {
                        return;
                    }
                    // Thumbnails in the crop screen's image list are decoded at 180x180 pixels.
                    Glide.with(context)
                            .load(url)
                            .override(180, 180)
                            .into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
                    // Decodes the image no larger than the bounds UCrop asks for and hands the
                    // Bitmap to call; a cleared load reports null instead of a bitmap.
                    Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .override(maxWidth, maxHeight)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                    if (call != null) {
                                        call.onCall(null);
                                    }
                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    if (call != null) {
                                        call.onCall(resource);
                                    }
                                }
                            });
                }
            });

            // The crop screen is launched by DodUCropUtils with both the hosting Activity and the
            // fragment, so the cropped result returns under requestCode.
            DodUCropUtils.startCrop(fragment.requireActivity(), fragment, uCrop, requestCode);
        }
   }
    /**
     * 获取沙盒目录
     *
     * @param context 上下文
     * @return 沙盒目录路径
     */
    public static String getSandboxDir(Context context) {
        File externalFilesDir = context.getExternalFilesDir("");
        // Creates a Sandbox folder under the app-specific external files directory on first use;
        // camera output and crop output from this class are both pointed here.
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        // The trailing separator lets callers append a file name directly, e.g. .../Sandbox/ +
        // name.jpg.
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * 获取视频缩略图缓存目录
     *
     * @param context 上下文
     * @return 文件缓存目录路径
     */
    public static String getThumbnailDir(Context context) {
        // Same pattern as getSandboxDir but for a Thumbnail folder, resolved once per
        // VideoThumbnailListener.
        File externalFilesDir = context.getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Thumbnail");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * 视频缩略图事件监听器
     */
    public static class VideoThumbnailListener implements OnVideoThumbnailEventListener {
        /**
         * Directory the covers are written to, fixed at construction; createVideoThumbnailListener
         * fills it from getThumbnailDir, which ends in a separator.
         */
        public final String cachePath;

        public VideoThumbnailListener(String cachePath) {
            this.cachePath = cachePath;
        }

        @Override
        public void onVideoThumbnail(Context context, String videoPath, OnKeyValueResultCallbackListener call) {
            // Glide decodes a frame of the video as a Bitmap at 0.6 of its loaded size, which
            // keeps the cached cover small.
            Glide.with(context)
                    .asBitmap()
                    .sizeMultiplier(0.6F)
                    .load(videoPath)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // A cleared load reports an empty string as the cover path for
                            // videoPath rather than null.
                            if (call != null) {
                                call.onCallback(videoPath, "");
                            }
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            // Encodes the frame as JPEG at quality 60 into memory first, then
                            // writes the bytes in one go to the cache file.
                            resource.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                            String thumbnailPath = null;

                            FileOutputStream fos = null;
                            try {
                                // Each file is named from the current millisecond time inside
                                // cachePath.
                                File thumbnailFile = new File(cachePath, "thumbnails_" + System.currentTimeMillis() + ".jpg");
                                fos = new FileOutputStream(thumbnailFile);
                                fos.write(bos.toByteArray());
                                fos.flush();
                                thumbnailPath = thumbnailFile.getAbsolutePath();
                            } catch (IOException e) {
                                // On a write failure thumbnailPath stays null, and that null is
                                // what the callback receives.
                                e.printStackTrace();
                            } finally {
                                // Both streams are closed whether or not the write succeeded.
                                PictureFileUtils.close(fos);
                                PictureFileUtils.close(bos);
                            }

                            // Reports back for videoPath after every attempt, carrying either the
                            // written file's absolute path or null.
                            if (call != null) {
                                call.onCallback(videoPath, thumbnailPath);
                            }
                        }
                    });
        }
    }

    /**
     * 创建视频缩略图事件监听器
     *
     * @param context 上下文
     * @return 视频缩略图事件监听器
     */
    public static OnVideoThumbnailEventListener createVideoThumbnailListener(Context context) {
        // Resolves, and creates if needed, the Thumbnail folder once, when the listener is built.
        return new VideoThumbnailListener(getThumbnailDir(context));
    }

    /**
     * 压缩引擎
     */
    public static class CompressEngine implements CompressFileEngine {
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> sourceArray, OnKeyValueResultCallbackListener call) {
            // Luban compresses each source Uri and reports per file through the listener below,
            // pairing every result with its source path; files under the ignoreBy threshold of
            // 1024*5 are passed through without compression.
            Luban.with(context).load(sourceArray)
                    .ignoreBy(1024*5)
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            // Keeps the extension from the last '.', e.g. photo.png becomes a
                            // CMP_-prefixed name from DateUtils ending in .png; with no dot the
                            // name ends in .jpg.
                            int index = -1;
                            if( (index = filePath.lastIndexOf("."))!=-1)
                            {
                                filePath = filePath.substring(index);
                            }else{
                                filePath = ".jpg";
                            }
                            return DateUtils.getCreateFileName("CMP_") + filePath;
                        }
                    })
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // && binds tighter than ||, so this reads as (image URL and not http)
                            // or not a GIF: any non-GIF path is compressed, and a GIF only when it
                            // is an image URL without http.
                            return PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path) || !PictureMimeType.isUrlHasGif(path);
                        }
                    })
                    .setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(String sourcePath, File compressFile) {
                            // Reports the compressed file's absolute path against the source path
                            // it came from.
                            if (call != null) {
                                call.onCallback(sourcePath, compressFile.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(String sourcePath, Throwable e) {
                            // A failure reports null for that source, which lets the caller tell
                            // it apart from a success.
                            if (call != null) {
                                call.onCallback(sourcePath, null);
                            }
                        }
                    }).launch();
        }
    }

    /**
     * 构建裁剪配置
     *
     * @param context 上下文
     * @return UCrop配置
     */
    public static UCrop.Options buildCropOptions(Context context) {
        // A new Options object on every call, so one caller's changes never reach another;
        // CropEngine later overrides its colors and grid.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);// 是否隐藏底部工具
        options.setFreeStyleCropEnabled(false); // 是否允许自由调整裁剪框
        options.setShowCropFrame(true);// 是否显示裁剪边框(true or false)
        options.setShowCropGrid(true); // 是否显示裁剪栅格(true or false)
        options.setCircleDimmedLayer(false); // 是否圆形裁剪
        options.withAspectRatio(1, 1); // 裁剪框比例(1:1)
        options.setCropOutputPathDir(getSandboxDir(context)); // 裁剪输出目录
        options.isCropDragSmoothToCenter(false);
        options.setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP()); // 不裁剪的类型
        options.isForbidCropGifWebp(false);
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(100);

        // The style branch runs only when selectorStyle exists and its main style carries a
        // nonzero status-bar color; otherwise the crop screen falls back to grey bars with white
        // toolbar widgets.
        if (selectorStyle != null && selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
                options.setToolbarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
            }
            TitleBarStyle titleBarStyle = selectorStyle.getTitleBarStyle();
            // Toolbar icons and text follow the title text color when it passes the validity
            // check, else ps_color_white.
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.ps_color_white));
            }
        } else {
            options.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
            options.setToolbarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
            options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.ps_color_white));
        }
        return options;
    }

    // ==================== 权限说明弹窗相关方法 ====================

    /**
     * 关闭权限说明弹窗
     */
    public static void dismissIntroPopup() {
        // Does nothing when no popup exists, so it may be called more than once.
        if (introPopup != null) {
            introPopup.dismiss();
            // Clearing the reference makes the next explanation build a new popup, and makes a
            // pending delayed show find null and do nothing.
            introPopup = null;
        }
    }

    /**
     * 添加权限说明视图
     *
     * @param isFullscreen 是否全屏模式
     * @param rootView 根视图
     * @param permissionArray 权限数组
     */
    public static void addPermissionExplainView(boolean isFullscreen, ViewGroup rootView, String[] permissionArray) {
        // 设置外部边距
        int margin = DensityUtil.dip2px(rootView.getContext(), 10);
        // Horizontal padding reuses the 10 dp margin while vertical padding is 15 dp, both
        // converted to pixels for this density.
        int padding = DensityUtil.dip2px(rootView.getContext(), 15);
        MediumBoldTextView tvExplain = new MediumBoldTextView(rootView.getContext());
        // The tag is how removeExplainView finds this view again, so the two strings must match.
        tvExplain.setTag("TAG_EXPLAIN_VIEW");
        tvExplain.setTextSize(14);
        tvExplain.setTextColor(Color.parseColor("#333333"));
        tvExplain.setPadding(margin, padding, margin, padding);

        // 根据权限类型设置说明内容
        String notice;
        String desc;
        // Branches on the first permission only, in the same order as the denied dialog: camera,
        // then audio, else storage.
        if (TextUtils.equals(permissionArray[0], PermissionConfig.CAMERA[0])) {
            // 相机权限
            notice = rootView.getContext().getString(R.string.permission_intro_title_camera);
            desc = rootView.getContext().getString(R.string.permission_intro_content_camera);
            // The popup is created only when none exists, so one PermissionIntroPw is shared until
            // dismissIntroPopup clears it, and it keeps the context of the root it was first built
            // with.
            if (introPopup == null) {
                introPopup = new PermissionIntroPw(rootView.getContext());
            }
        } else if (TextUtils.equals(permissionArray[0], Manifest.permission.RECORD_AUDIO)) {
            // 录音权限
            if (isFullscreen) {
                // Fullscreen audio uses fixed strings; desc starts with the 9-character title, so
                // the enlarged span covers exactly that first line.
                notice = "麦克风权限使用说明";
                desc = "麦克风权限使用说明\n用户app用于录视频时采集声音";
            } else {
                notice = rootView.getContext().getString(R.string.permission_intro_title_record_audio);
                desc = rootView.getContext().getString(R.string.permission_intro_content_record_audio);
            }
            if (introPopup == null) {
                introPopup = new PermissionIntroPw(rootView.getContext());
            }
        } else {
            // 存储权限
            notice = rootView.getContext().getString(R.string.permission_intro_title_storage);
            desc = rootView.getContext().getString(R.string.permission_intro_content_storage);
            if (introPopup == null) {
                introPopup = new PermissionIntroPw(rootView.getContext());
            }
        }

        // 设置文本样式（说明内容以标题开头，标题部分加大字号）
        int noticeLength = notice.length() ;
        // The spans index into desc using the title's length, so desc must be at least that long
        // or setSpan throws.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(desc);
        // The title part is drawn at 16 dp converted to pixels, larger than the 14 sp body text
        // set above.
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(rootView.getContext(), 16)), 0, noticeLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xFF333333), 0, noticeLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvExplain.setText(spannableString);

        tvExplain.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), R.color.txt_main_p50));

        // Fullscreen roots get RelativeLayout parameters placed below the status bar; otherwise
        // ConstraintLayout parameters pin the view under R.id.title_bar, so rootView must be the
        // matching layout type.
        if (isFullscreen) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.topMargin = DensityUtil.getStatusBarHeight(rootView.getContext());
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            rootView.addView(tvExplain, layoutParams);
        } else {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.topToBottom = R.id.title_bar;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            // Being added last, the view is drawn above the root's earlier children.
            rootView.addView(tvExplain, layoutParams);
        }
        // The popup is shown 300 ms after the view is added, and only if it still exists then, so
        // a dismiss within that window cancels it.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads the static field when the Runnable runs rather than capturing it earlier,
                // which is what lets dismissIntroPopup cancel the show.
                PermissionIntroPw popup = getIntroPopup();
                if (popup != null) {
                    popup.show(rootView, notice, desc);
                }
            }
        }, 300);
    }

    /**
     * 移除权限说明视图
     *
     * @param rootView 根视图
     */
    public static void removeExplainView(ViewGroup rootView) {
        // Finds the view by the tag set in addPermissionExplainView and removes it, then dismisses
        // the shared popup.
        View explainView = rootView.findViewWithTag("TAG_EXPLAIN_VIEW");
        rootView.removeView(explainView);
        dismissIntroPopup();
    }
}
