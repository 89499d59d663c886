/*
 * Thin wrappers over Umeng's ShareAction that share an image, plain text or a web link to a given
 * platform, each by attaching one payload, setting the platform and calling share().
 */
package com.galrodex.zaldador.util

import android.app.Activity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class ShareUtil {
    companion object {
        // 分享图片
        fun shareImage(activity: Activity?, umImage: UMImage, platform: SHARE_MEDIA) {
            // A null activity makes this a silent no-op; the other two functions require a
            // non-null activity.
            activity?.let {
                ShareAction(it)
                    .withMedia(umImage)
                    .setPlatform(platform)
                    .share()
            }
        }

        // 分享文本
        fun shareText(activity: Activity, text: String, platform: SHARE_MEDIA) {
            ShareAction(activity)
                .withText(text)
                .setPlatform(platform)
                .share()
        }

        // 分享网页链接（含标题、描述、缩略图）
        fun shareWebLink(
            activity: Activity,
            webUrl: String,      // 网页链接
            title: String,       // 标题
            description: String, // 描述
            imageUrl: String,    // 缩略图URL
            platform: SHARE_MEDIA
        ) {
            // The thumbnail is built as a UMImage from the URL string and bundled with the link,
            // title and description.
            val web = UMWeb(
                webUrl,
                title,
                description,
                UMImage(activity, imageUrl)
            )

            ShareAction(activity)
                .withMedia(web)
                .setPlatform(platform)
                .share()
        }
    }
}
