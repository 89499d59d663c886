package com.galrodex.zaldador.ui.server.dynamic.componet

// 标记接口：所有组件数据需实现此接口
interface IComponentData
