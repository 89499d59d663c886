package com.galrodex.zaldador.widget

import com.zhpan.bannerview.BaseBannerAdapter

/**
 * Base for the app's banner page adapters: pages bind through getLayoutId and bindData.
 */
abstract class DkBaseBannerAdapter<T> : BaseBannerAdapter<T>()
