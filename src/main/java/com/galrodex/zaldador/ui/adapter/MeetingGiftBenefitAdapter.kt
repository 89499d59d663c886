package com.galrodex.zaldador.ui.adapter

import com.galrodex.zaldador.ui.circle.adapter.NewMeetingWelfareCardAdapter

/**
 * 见面礼弹窗的福利列表：每项为图标、名称和数量，与见面礼福利卡片同一展示。
 */
typealias MeetingGiftBenefitAdapter = NewMeetingWelfareCardAdapter
