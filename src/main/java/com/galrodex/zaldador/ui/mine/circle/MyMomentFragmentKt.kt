package com.galrodex.zaldador.ui.mine.circle

// 入口来源参数的 key
const val KEY_FROM = "KEY_FROM"
