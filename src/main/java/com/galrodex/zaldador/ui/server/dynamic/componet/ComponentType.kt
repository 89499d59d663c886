package com.galrodex.zaldador.ui.server.dynamic.componet

// 组件类型枚举
enum class ComponentType { BANNER, GRID_1, GRID_2, GRID_4_1, GRID_4_2, GRID_5 }
