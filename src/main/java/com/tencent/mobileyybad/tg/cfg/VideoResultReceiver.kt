/*
 * Adapts ResultReceiver so subclasses get only the result Bundle.
 */
package com.tencent.mobileyybad.tg.cfg

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

/**
 * 只回传结果 Bundle 的 ResultReceiver。
 */
abstract class VideoResultReceiver(handler: Handler) : ResultReceiver(handler) {

  /**
   * Final, so the result code is always dropped.
   */
  final override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
    onReceiveResult(resultData)
  }

  abstract fun onReceiveResult(resultData: Bundle?)
}
