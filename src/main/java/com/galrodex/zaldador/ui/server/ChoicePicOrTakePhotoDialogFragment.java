/*
 * Bottom dialog that lets the user take one image from the album or a new photo, checking runtime
 * permissions first. Results go to the OnResultCallbackListener set with setCallback, or, when
 * none is set, the helpers are given mRequestCode instead. The camera needs only CAMERA above API
 * 28, and CAMERA plus both storage permissions otherwise. Each option dismisses the dialog at
 * once, and the permission callbacks and picker launch run afterwards using the stored Activity.
 */
package com.galrodex.zaldador.ui.server;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ext.AndroidPermissionExtKt;
import com.galrodex.zaldador.util.PictureSelectorUtil;
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.ArrayList;
import java.util.List;

public class ChoicePicOrTakePhotoDialogFragment extends BaseDialogNotFullScreenFragment {
    /**
     * Static, so setRequestCode on any instance changes the code used by every instance; it is
     * read only when no callback is set.
     */
    public static int mRequestCode = 101;
    /**
     * When non-null, picker and camera results are delivered here instead of through the
     * request-code helpers.
     */
    private OnResultCallbackListener<LocalMedia> mCallback = null;
    /**
     * Only the camera path reads this; the album path always passes mRatio but no crop flag.
     */
    public boolean mCrop = false;
    /**
     * Crop aspect ratio handed to the picker helpers; the shorter constructors leave it at 0.
     */
    public int mRatio = 0;
    private RefusePermissionListener mRefusePermissionListener;
    /**
     * Host used to launch the picker and camera, since those launches happen in permission
     * callbacks that may fire after dismiss().
     */
    private Activity mActivity;

    /**
     * No-argument form, as the system needs to recreate the fragment; crop then stays off and
     * mActivity is filled in initViews.
     */
    public ChoicePicOrTakePhotoDialogFragment() {
    }

    /**
     * Chains to the full constructor with crop off and ratio 0.
     */
    public ChoicePicOrTakePhotoDialogFragment(Activity mActivity) {
        this(mActivity ,false);
    }

    public ChoicePicOrTakePhotoDialogFragment(Activity mActivity, boolean mCrop) {
        this(mActivity, mCrop, 0);
    }

    public ChoicePicOrTakePhotoDialogFragment(Activity mActivity, boolean mCrop, int mRatio) {
        this.mCrop = mCrop;
        this.mRatio = mRatio;
        this.mActivity = mActivity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_choice_pic_or_take_photo;
    }

    @Override
    public void initViews(View view) {
        // Recreated by the system, the dialog has no Activity passed in: it uses its host.
        if (mActivity == null) mActivity = requireActivity();
        TextView tvChoicePic = view.findViewById(R.id.tv_choice_pic);
        TextView tvTakePhoto = view.findViewById(R.id.tv_take_photo);
        TextView tvCancel = view.findViewById(R.id.tv_cancle);
        // Album option: the first lambda runs on refusal and reports it, the second runs on grant
        // and opens the single-image picker; both return null to satisfy the Kotlin function
        // types.
        tvChoicePic.setOnClickListener(view1 -> {
            AndroidPermissionExtKt.requestAlbumPermission(() -> {
                if (mRefusePermissionListener != null) mRefusePermissionListener.onPermissionRefused();
                return null;
            }, () -> {
                startAlu();
                return null;
            });
            // The dialog closes right after the request is made, without waiting for the
            // permission answer.
            dismiss();
        });

        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the needed permissions are already held the camera opens directly; otherwise
                // they are requested under code 20001 with an intro dialog, and
                // setAutoOpenAppDetails lets the app details screen open on permanent denial.
                if (takePhotoAble()) {
                    takePhoto();
                } else {
                    EasyPermission.build().mRequestCode(20001)
                            .mPerms(getTakePhotoPermissions())
                            .setAutoOpenAppDetails(true)
                            .mAlertInfo(getTakePhotoPermissionIntro())
                            .mResult(new EasyPermissionResult() {
                                @Override
                                public boolean onDismissAsk(int requestCode, @NonNull List<String> deniedPermissions) {
                                    if (mRefusePermissionListener != null) mRefusePermissionListener.onPermissionRefused();
                                    return super.onDismissAsk(requestCode, deniedPermissions);
                                }

                                @Override
                                public void onPermissionsAccess(int requestCode) {
                                    super.onPermissionsAccess(requestCode);
                                    // Checks again so the camera opens only when every permission
                                    // required on this Android version is now held.
                                    if (takePhotoAble()) takePhoto();

                                }

                                @Override
                                public void onPermissionsDismiss(int requestCode, @NonNull List<String> allPermissions) {
                                    super.onPermissionsDismiss(requestCode, allPermissions);
                                    if (mRefusePermissionListener != null) mRefusePermissionListener.onPermissionRefused();
                                }

                                @Override
                                public void openAppDetails() {
                                    super.openAppDetails();
                                }
                            })
                            .requestPermission();
                }
                // As with the album option, dismiss runs while the permission prompt may still be
                // pending.
                dismiss();
            }
        });

        tvCancel.setOnClickListener(view1 -> {
            dismiss();
        });
    }

    /**
     * Opens the album for a single image with the crop ratio, using the callback variant when a
     * callback is set and the request-code variant otherwise.
     */
    private void startAlu() {
        if (mCallback != null) {
            PictureSelectorUtil.pickImagesWithCropCallback(mActivity, 1, null, mCallback, mRatio);
        } else {
            PictureSelectorUtil.pickImagesWithCropCallback(mActivity, 1, null, mRequestCode, mRatio);
        }
    }

    /**
     * Four launch variants: callback or request code, each with or without cropping; mRatio is
     * passed only to the cropped ones.
     */
    private void takePhoto() {
        if (mCallback != null) {
            if (mCrop) {
                PictureSelectorUtil.takeCroppedPhotoWithCallback(mActivity, mCallback, mRatio);
            } else {
                PictureSelectorUtil.takePhotoWithCallback(mActivity, mCallback);
            }
        } else {
            if (mCrop) {
                PictureSelectorUtil.takeCroppedPhotoForResult(mActivity, mRequestCode, mRatio);
            } else {
                PictureSelectorUtil.takePhotoForResult(mActivity, mRequestCode);
            }
        }
    }

    /**
     * True for API 29 (Android 10) and above; API 28 is Android 9.
     */
    private boolean aboveVersionP() {
        return Build.VERSION.SDK_INT > 28;
    }

    /**
     * Intro text matches the permission set from getTakePhotoPermissions: the camera strings above
     * API 28, the _9 strings otherwise.
     */
    private PermissionAlertInfo getTakePhotoPermissionIntro() {
        return aboveVersionP() ? new PermissionAlertInfo(
                getString(R.string.permission_intro_title_camera),
                getString(R.string.permission_intro_content_camera)
        ) : new PermissionAlertInfo(
                getString(R.string.permission_intro_title_camera_9),
                getString(R.string.permission_intro_content_camera_9)
        );
    }

    /**
     * Must agree with takePhotoAble: CAMERA alone above API 28, CAMERA plus write and read
     * external storage on API 28 and below.
     */
    private String[] getTakePhotoPermissions() {
        List<String> permissions = new ArrayList<>();
        if (aboveVersionP()) {
            permissions.add(Manifest.permission.CAMERA);
        } else {
            permissions.add(Manifest.permission.CAMERA);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return permissions.toArray(new String[permissions.size()]);
    }

    // Android 9 and below also need the storage permissions to take a photo
    private boolean takePhotoAble() {
        // Starts false so any missing permission leaves the result false.
        boolean result = false;
        if (Build.VERSION.SDK_INT > 28) {
            if (EasyPermission.build().hasPermission(Manifest.permission.CAMERA)) {
                result = true;
            }
        } else {
            if (EasyPermission.build().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    EasyPermission.build().hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    EasyPermission.build().hasPermission(Manifest.permission.CAMERA)){
                result = true;
            }
        }
        return result;
    }

    public void setCallback(OnResultCallbackListener<LocalMedia> callback) {
        mCallback = callback;
    }

    public void setRefusePermissionListener(RefusePermissionListener refusePermissionListener) {
        mRefusePermissionListener = refusePermissionListener;
    }

    /**
     * Writes the static field, so the new code applies to all instances.
     */
    public void setRequestCode(int requestCode) {
        mRequestCode = requestCode;
    }

    /**
     * Fired when camera or album permission is refused; never called on grant.
     */
    public interface RefusePermissionListener {
        void onPermissionRefused();
    }
}
