package com.galrodex.model.bean

import java.io.Serializable

//文件上传请求
data class CosV2Request(val files: ArrayList<CosV2RequestItem>) : Serializable
