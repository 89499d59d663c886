/*
 * Holds a flat table of analytics event ids and their text labels as properties of one companion
 * object, so callers read them through the class name without an instance. Each id is paired with
 * a label by the numeric suffix shared in the two property names, and the id string always equals
 * that suffix; for example, eventId530 holds "530" beside eventLabel530. Every property is a var
 * with an initial value and no other logic, so the object is shared mutable state: an assignment
 * anywhere changes what every later reader sees. The last pair does not follow the suffix naming
 * and is named for exposure instead.
 */
package com.galrodex.zaldador.util.thinkingdata

/**
 * The class body declares nothing but the companion, so an instance gives no access to these
 * values; they are only reached as EventContentProperties.eventIdNNN and the like.
 */
class EventContentProperties {

    companion object {
        /**
         * Ids are kept as decimal strings, not numbers, so any comparison has to be against
         * strings: "100" equals "100" but not the Int 100, and string ordering puts "1116" before
         * "52".
         */
        var eventId100 = "100"
        /**
         * Labels are literal Chinese text written inline rather than looked up from resources, so
         * the same text is used whatever locale the device runs in.
         */
        var eventLabel100 ="排行榜"
        /**
         * Each id and its label are separate vars, so reassigning one leaves its partner
         * untouched; keeping a pair consistent means updating both properties.
         */
        var eventId101 = "101"
        var eventLabel101 ="商城"
        var eventId102 = "102"
        var eventLabel102 ="任务"
        var eventId103 = "103"
        var eventLabel103 ="梦游岛"
        var eventId104 = "104"
        var eventLabel104 ="找好友"
        var eventId106 = "106"
        var eventLabel106 ="动态列表"
        var eventId109 = "109"
        var eventLabel109 ="好友圈"
        var eventId110 = "110"
        var eventLabel110 ="内容发布"
        var eventId111 = "111"
        var eventLabel111 ="一键登录"
        var eventId112 = "112"
        var eventLabel112 ="注册确定"
        var eventId113 = "113"
        var eventLabel113 ="确认圈子"
        var eventId114 = "114"
        var eventLabel114 ="获取验证码"
        var eventId121 = "121"
        var eventLabel121 ="快捷入口"
        /**
         * Id 124 carries the same label as id 121, so a label alone cannot tell these two events
         * apart; only the id separates them.
         */
        var eventId124 = "124"
        var eventLabel124 ="快捷入口"
        var eventId125 = "125"
        var eventLabel125 ="选择推荐头像按钮"
        var eventId126 = "126"
        var eventLabel126 ="上传自定义头像按钮"
        var eventId128 = "128"
        var eventLabel128 ="开启发现页社交空间模块"
        var eventId129 = "129"
        var eventLabel129 ="打开发现页"
        var eventId130 = "130"
        var eventLabel130 ="查看推荐话题"
        var eventId131 = "131"
        var eventLabel131 ="推荐话题去聊聊按钮"
        var eventId132 = "132"
        var eventLabel132 ="解锁身份按钮"
        var eventId133 = "133"
        var eventLabel133 ="创建人设入口"

        var eventId134 = "134"
        var eventLabel134 ="发现页banner"

        var eventId135 = "135"
        var eventLabel135 ="发现页运营弹框"

        var eventId136 = "136"
        var eventLabel136 ="游戏推荐tab"

        /**
         * The label of 137 reappears on eventLabel87 near the end of the object, and in the same
         * way 136 shares its text with 235 and 149 with 221, so two different ids exist for labels
         * that read the same.
         */
        var eventId137 = "137"
        var eventLabel137 ="漫剧tab"

        var eventId138 = "138"
        var eventLabel138 ="漫剧-推荐tab"

        var eventId139 = "139"
        var eventLabel139 ="漫剧-剧场tab"

        var eventId141 = "141"
        var eventLabel141 ="下载游戏按钮"

        var eventId142 = "142"
        var eventLabel142 ="推荐页游戏卡片"

        var eventId143 = "143"
        var eventLabel143 ="剧集入口"

        var eventId144 = "144"
        var eventLabel144 ="收藏剧集"

        var eventId145 = "145"
        var eventLabel145 ="分享剧集"

        var eventId146 = "146"
        var eventLabel146 ="剧集项"

        var eventId147 = "147"
        var eventLabel147 ="剧集列表项"

        var eventId148 = "148"
        var eventLabel148 ="视频内容区域"

        var eventId149 = "149"
        var eventLabel149 ="小游戏tab"

        /**
         * The sequence skips values such as 150 and 151, with many more gaps further on, so ids
         * cannot be produced by counting upward and expecting a property for each step.
         */
        var eventId152 = "152"
        var eventLabel152 ="私信师徒入口"
        var eventId153 = "153"
        var eventLabel153 ="趣味玩法入口"
        var eventId154 = "154"
        var eventLabel154 ="上传图片"

        var eventId155 = "155"
        var eventLabel155 ="重新生成"

        var eventId156 = "156"
        var eventLabel156 ="保存图片"

        var eventId157 = "157"
        var eventLabel157 ="分享图片"

        var eventId158 = "158"
        var eventLabel158 ="好评入口"
        var eventId159 = "159"
        var eventLabel159 ="一键已读"
        var eventId160 = "160"
        var eventLabel160 ="清空消息"
        var eventId161 = "161"
        var eventLabel161 ="手机验证码登录"
        var eventId162 = "162"
        var eventLabel162 ="账号密码登录"
        var eventId163 = "163"
        var eventLabel163 ="切换账号密码登录"
        var eventId164 = "164"
        var eventLabel164 ="切换手机验证码登录"
        var eventId165 = "165"
        var eventLabel165 ="登录"
        var eventId166 = "166"
        var eventLabel166 ="清空陌生人消息"
        var eventId167 = "167"
        var eventLabel167 ="陌生人消息列表"
        var eventId168 = "168"
        var eventLabel168 ="搜索消息"
        var eventId169 = "169"
        var eventLabel169 ="搜索按钮"
        var eventId170 = "170"
        var eventLabel170 ="搜索群聊tab"

        var eventId172 = "172"
        var eventLabel172 ="搜索最近聊天tab"


        var eventId173 = "173"
        var eventLabel173 ="搜索结果私聊列表"

        var eventId174 = "174"
        var eventLabel174 ="发消息"

        var eventId175 = "175"
        var eventLabel175 ="搜索结果群聊列表"

        var eventId181 = "181"
        var eventLabel181 ="显示火花崽崽"

        var eventId182 = "182"
        var eventLabel182 ="崽崽挂件"

        var eventId183 = "183"
        var eventLabel183 ="火花天数标识"

        var eventId193 = "193"
        var eventLabel193 ="火花关系变更"

        var eventId198 = "198"
        var eventLabel198 ="弹窗操作按钮"

        /**
         * The label of 199 is repeated on eventLabel597, so these two ids share display text as
         * well.
         */
        var eventId199 = "199"
        var eventLabel199 ="活动中心"

        var eventId202 = "202"
        var eventLabel202 ="官方号消息"
        var eventId203 = "203"
        var eventLabel203 ="消息列表"

        var eventId204 = "204"
        var eventLabel204 ="征集消息"

        var eventId205 = "205"
        var eventLabel205 ="群成员动态"

        var eventId206 = "206"
        var eventLabel206 ="群新人"

        var eventId207 = "207"
        var eventLabel207 ="查看大图"

        var eventId208 = "208"
        var eventLabel208 ="红包入口"

        var eventId209 = "209"
        var eventLabel209 ="红包消息"

        var eventId210 = "210"
        var eventLabel210 ="语音消息"

        var eventId211 = "211"
        var eventLabel211 ="红包领取通知"

        var eventId212 = "212"
        var eventLabel212 ="查看活动"

        var eventId213 = "213"
        var eventLabel213 ="搜索框"

        var eventId214 = "214"
        var eventLabel214 ="小游戏开玩按钮"

        var eventId215 = "215"
        var eventLabel215 ="更多游戏入口"

        var eventId216 = "216"
        var eventLabel216 ="动态分类 Tab"

        var eventId218 = "218"
        var eventLabel218 ="更多话题入口"

        var eventId220 = "220"
        var eventLabel220 ="搜索结果分类 Tab"

        var eventId222 = "222"
        var eventLabel222 ="IM小游戏入口"

        var eventId223 = "223"
        var eventLabel223 ="选择游戏场次模式"

        var eventId224 = "224"
        var eventLabel224 ="游戏邀请响应"

        var eventId225 = "225"
        var eventLabel225 ="小游戏集合页banner"

        /**
         * The numbers jump here to 301, then to a 500 range, later to 700 and to four-digit
         * values; nothing in this object computes with these ranges, so they are just the values
         * assigned.
         */
        var eventId301 = "301"
        var eventLabel301 ="送TA"

        var eventId500 = "500"
        var eventLabel500 ="圈子tab"

        var eventId502 = "502"
        var eventLabel502 ="金刚区功能入口"

        var eventId503 = "503"
        var eventLabel503 ="聊天室入口"

        var eventId504 = "504"
        var eventLabel504 ="圈子频道tab"

        var eventId505 = "505"
        var eventLabel505 ="置顶区域"

        var eventId507 = "507"
        var eventLabel507 ="进入话题"
        var eventId508 = "508"
        var eventLabel508 ="福袋icon按钮"
        var eventId509 = "509"
        var eventLabel509 ="福袋领取按钮"
        var eventId515 = "515"
        var eventLabel515 ="AI游戏伙伴"
        var eventId520 = "520"
        var eventLabel520 ="攻略分类"

        var eventId530 = "530"
        var eventLabel530 ="常见问题"
        var eventId531 = "531"
        var eventLabel531 ="绑定角色按钮"
        var eventId532 = "532"
        var eventLabel532 ="启动游戏按钮"

        var eventId533 = "533"
        var eventLabel533 ="福利区卡片"
        var eventId534 = "534"
        var eventLabel534 ="VIP中心入口"
        var eventId535 = "535"
        var eventLabel535 ="首页Banner"
        var eventId536 = "536"
        var eventLabel536 ="绑定引导按钮"
        var eventId538 = "538"
        var eventLabel538 ="板块组件"
        var eventId539 = "539"
        var eventLabel539 ="各个交互按钮"
        var eventId540 = "540"
        var eventLabel540 ="游戏角色选择"
        var eventId542 = "542"
        var eventLabel542 ="观影有礼"

        var eventId543 = "543"
        var eventLabel543 ="广告banner"
        var eventId544 = "544"
        var eventLabel544 ="返回按钮"
        var eventId547 = "547"
        var eventLabel547 ="平台分享"
        var eventId549 = "549"
        var eventLabel549 ="开屏广告跳转入口"
        var eventId550 = "550"
        var eventLabel550 ="天天领福利签到"
        var eventId551 = "551"
        var eventLabel551 ="开屏广告跳过按钮"
        var eventId552 = "552"
        var eventLabel552 ="开屏广告二次确认弹窗"
        var eventId553 = "553"
        var eventLabel553 ="展开"

        /**
         * Ids 553 and 554 each label one state of the expand and collapse pair, while 621 further
         * on uses a single label that joins both texts with a slash.
         */
        var eventId554 = "554"
        var eventLabel554 ="收起"
        var eventId556 = "556"
        var eventLabel556 ="点击长图分享"
        var eventId558 = "558"
        var eventLabel558 ="选择好友"
        var eventId559 = "559"
        var eventLabel559 ="发送"

        var eventId560 = "560"
        var eventLabel560 ="登录梦游社"

        var eventId561 = "561"
        var eventLabel561 ="扫一扫"

        var eventId562 = "562"
        var eventLabel562 ="绑定角色"

        var eventId563 = "563"
        var eventLabel563 ="游戏圈子"
        var eventId566 = "566"
        var eventLabel566 ="更多福利"
        var eventId577 = "577"
        var eventLabel577 ="立即绑定"
        var eventId578 = "578"
        var eventLabel578 ="不再提醒"
        var eventId579 = "579"
        var eventLabel579 ="确定"
        var eventId580 = "580"
        var eventLabel580 ="发布动态"
        var eventId581 = "581"
        var eventLabel581 ="收藏动态"
        var eventId582 = "582"
        var eventLabel582 ="浏览记录"
        var eventId586 = "586"
        var eventLabel586 ="热门动态"
        var eventId587 = "587"
        var eventLabel587 ="查看更多"
        var eventId588 = "588"
        var eventLabel588 ="用户头像"
        var eventId589 = "589"
        var eventLabel589 ="回关"
        var eventId590 = "590"
        var eventLabel590 ="立即观看"
        var eventId591 = "591"
        var eventLabel591 ="角色区域"
        var eventId592 = "592"
        var eventLabel592 ="首页tab"
        var eventId593 = "593"
        var eventLabel593 ="展开侧栏"

        var eventId595 = "595"
        var eventLabel595 ="推荐动态"
        var eventId596 = "596"
        var eventLabel596 ="精彩活动"
        var eventId597 = "597"
        var eventLabel597 ="活动中心"
        var eventId598 = "598"
        var eventLabel598 ="查看更多聊天室"
        var eventId599 = "599"
        var eventLabel599 ="选择发布类型"
        var eventId600 = "600"
        var eventLabel600 ="置顶动态"
        var eventId601 = "601"
        var eventLabel601 ="搜索"
        var eventId602 = "602"
        var eventLabel602 ="发布"
        var eventId603 = "603"
        var eventLabel603 ="跳过"
        var eventId604 = "604"
        var eventLabel604 ="采纳"
        var eventId606 = "606"
        var eventLabel606 ="精华/精选tab"
        var eventId621 = "621"
        var eventLabel621 ="展开/收起"
        var eventId701 = "701"
        var eventLabel701 ="一键绑定"
        var eventId702 = "702"
        var eventLabel702 ="游戏绑定"
        var eventId703 = "703"
        var eventLabel703 ="绑定方式入口"
        var eventId704 = "704"
        var eventLabel704 ="手机号绑定确认绑定按钮"
        var eventId705 = "705"
        var eventLabel705 ="分享绑定链接按钮"
        var eventId706 = "706"
        var eventLabel706 ="切换账号"
        var eventId707 = "707"
        var eventLabel707 ="移除账号"
        var eventId708 = "708"
        var eventLabel708 ="抖音商城"
        var eventId709 = "709"
        var eventLabel709 ="清空聊天记录"
        var eventId710 = "710"
        var eventLabel710 ="全部清空"
        var eventId711 = "711"
        var eventLabel711 ="清理缓存"
        var eventId712 = "712"
        var eventLabel712 ="通用设置"
        var eventId714 = "714"
        var eventLabel714 ="账号管理"
        var eventId715 = "715"
        var eventLabel715 ="手机号"
        var eventId716 = "716"
        var eventLabel716 ="注销账号"
        var eventId717 = "717"
        var eventLabel717 ="激活龙悦会员"
        var eventId718 = "718"
        var eventLabel718 ="会员标识"
        var eventId719 = "719"
        var eventLabel719 ="查看权益"
        var eventId720 = "720"
        var eventLabel720 ="立即领取"
        var eventId721 = "721"
        var eventLabel721 ="banner"
        var eventId722 = "722"
        var eventLabel722 ="切换角色"
        var eventId723 = "723"
        var eventLabel723 ="进入个人主页"
        var eventId731 = "731"
        var eventLabel731 ="游戏tab"
        /**
         * Id 734 repeats the label of 719, and a few lines below 738 repeats the label of 114, so
         * in both cases the id is what distinguishes the pair.
         */
        var eventId734 = "734"
        var eventLabel734 ="查看权益"
        var eventId735 = "735"
        var eventLabel735 ="查看MBTI标识"
        var eventId737 = "737"
        var eventLabel737 ="查找角色"
        var eventId738 = "738"
        var eventLabel738 ="获取验证码"
        var eventId739 = "739"
        var eventLabel739 ="重新获取验证码"
        var eventId740 = "740"
        var eventLabel740 ="关注"
        var eventId741 = "741"
        var eventLabel741 ="粉丝"
        var eventId742 = "742"
        var eventLabel742 ="守护"

        var eventId743 = "743"
        var eventLabel743 ="关注/取消关注"

        var eventId744 = "744"
        var eventLabel744 ="常驻入口"

        var eventId745 = "745"
        var eventLabel745 ="角色卡片"

        var eventId746 = "746"
        var eventLabel746 ="个人信息管理"

        var eventId747 = "747"
        var eventLabel747 ="龙悦会员显示开关"

        var eventId748 = "748"
        var eventLabel748 ="关系tab"

        var eventId749 = "749"
        var eventLabel749 ="关系头像"

        var eventId750 = "750"
        var eventLabel750 ="立即支付"

        var eventId751 = "751"
        var eventLabel751 ="金币明细"

        var eventId752 = "752"
        var eventLabel752 ="收货地址"
        var eventId758 = "758"
        var eventLabel758 ="登录密码"
        var eventId759 = "759"
        var eventLabel759 ="提交密码"
        var eventId760 = "760"
        var eventLabel760 ="忘记密码"

        /**
         * The four-digit pairs are not in numeric order, with 1269 declared before 1116 to 1118;
         * each property is addressed by name, so declaration order does not change any value.
         */
        var eventId1269 = "1269"
        var eventLabel1269 = "话题抽奖"

        var eventId1116 = "1116"
        var eventLabel1116 = "加团砍价按钮"
        var eventId1117 = "1117"
        var eventLabel1117 = "团员查看进度按钮"
        var eventId1118 = "1118"
        var eventLabel1118 = "团长查看进度按钮"

        //发现页tab点击
        var eventId52 = "52"
        /**
         * Ids 52, 87, 221 and 235 come after the four-digit ones even though they are smaller; as
         * with the rest of the object, their position carries no meaning for access by name.
         */
        var eventLabel52 ="朋友圈tab"
        var eventId87 = "87"
        var eventLabel87 ="漫剧tab"
        var eventId221 = "221"
        var eventLabel221 ="小游戏tab"
        var eventId235 = "235"
        var eventLabel235 ="游戏推荐tab"
        //内容曝光
        var exposureEventId = "1200"
        /**
         * This label pairs with exposureEventId above rather than through a numeric suffix, and
         * its id "1200" has no eventId1200 property anywhere in the object, so this pair can only
         * be read under the exposure names.
         */
        var exposureEventLabel = "内容曝光"
    }
}
