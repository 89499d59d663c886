package com.tencent.mobileyybad.tg.tangram.module

/**
 * 广告封装对象：持有插件侧广告对象的引用，供 action 触发器下传。
 */
class YYBAd(val nativeRef: Any?)
