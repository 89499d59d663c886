package com.tencent.rdelivery.reshub.report

import android.os.SystemClock

//============================================上报字段============================================


//事件名称
const val RESHUB_LOAD_EVENT = "rd_res_load"

/**
 * Result values are strings, with "1" for failure and "0" for success.
 */
const val FAIL = "1"
const val SUCCESS = "0"

// 上报使用的 app key
const val REPORT_APP_KEY = "YOUR_REPORT_APP_KEY"

// beacon通用字段
const val APP_ID = "app_id"              //appId
/**
 * These keys name fields of the reported event, so changing any value changes what the receiving
 * side gets.
 */
const val DEV_MANUFACTURER = "dev_manu"  //设备品牌
const val DEVICE_ID = "dev_id"           //设备uin
const val DEV_TYPE = "dev_type"          //设备型号
const val NET_TYPE = "net_type"          //网络类型
const val SDK_VERSION_NUM = "sdk_ver_num"//SDK版本编码
const val SDK_VERSION = "sdk_ver"        //SDK版本号
const val SYSTEM_VERSION = "sys_ver"     //系统版本号
const val SYSTEM_ID = "sys_id"           //平台
const val HOST_APP_VERSION = "host_app_ver"//宿主app版本code
//获取资源字段
const val ERROR_TYPE = "err_type"        //错误类型
const val ERROR_CODE = "err_code"        //错误码
const val ERROR_MESSAGE = "err_msg"     //错误信息
const val RESULT = "result"  //1即为失败，0为成功
const val RES_ID = "res_id" //资源包Id
const val RES_VERSION = "res_ver" //资源包版本号
const val REQUEST_MODE = "req_mode" //请求模式
const val FAIL_REASON = "fail_reason" //失败原因
const val STORAGE_SIZE = "storage_size" //本地存储大小
const val DL_SIZE_COMPRESS = "dl_size_comp" //本次下载压缩文件大小
const val DL_SIZE_TOTAL = "dl_size_total" //本次下载文件解压后文件大小
const val DL_SIZE_DIFF = "dl_size_diff" //本次下载差分压缩文件大小
const val RES_SIZE = "res_size" //资源包大小
const val FILE_VERSION = "file_ver" //文件版本号

const val FAIL_TYPE = "fail_type" //失败环节
const val RESHUB_LOAD_PRESET_ERR_EVENT = "rd_res_load_preset_err"
const val RESHUB_OTHER_EVENT = "rs_get_l"//其他事件

/**
 * 获取系统启动后经过的毫秒数
 */
inline fun getCurrentTime(): Long {
    // Uptime stops during deep sleep and restarts from zero at boot, so only differences between
    // calls are meaningful, e.g. 1500 - 1200 = 300 ms.
    return SystemClock.uptimeMillis()
}
