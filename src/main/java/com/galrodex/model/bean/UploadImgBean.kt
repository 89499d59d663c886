/*
 * Serializable record of one media item to upload: constructor fields describe the file, and body
 * properties track its progress, id, status and upload task.
 */
package com.galrodex.model.bean

import com.tencent.cos.xml.transfer.COSXMLUploadTask
import java.io.Serializable

data class UploadImgBean(
    var imgName: String? = "",
    var imgPath: String = "",
    var fileStorageUrl: String? = "",
    var type:Int,
    var width: Int=0,
    val height: Int=0,
    var mediaType: Int = -1
) : Serializable {
    /**
     * Body properties stay out of data-class equals, hashCode and copy, so items differing only in
     * upload state compare equal.
     */
    var formatImageName :String?=""
    var size: String = ""
    var thumbnail: String = ""
    var mimeType: String = ""
    var thumbnailLocalPath: String? = ""
    var progress :Int = 0
    var uploadId :String? = ""
    var uploadStatus :Int = UploadStatus.DEFAULT.status
    var isReedit: Boolean = false
    var cOSXMLUploadTask: COSXMLUploadTask? = null
}
