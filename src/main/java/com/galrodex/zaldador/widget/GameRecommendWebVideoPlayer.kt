/*
 * Video player for web-sourced recommendations that plays through ExoPlayer, with auto-rotation
 * off. It logs every state change along with the source URL.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class GameRecommendWebVideoPlayer : StandardGSYVideoPlayer {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun getSurfaceContainerView(): ViewGroup? {
        return mTextureViewContainer
    }

    override fun init(context: Context?) {
        super.init(context)
        mRotateViewAuto = false
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
    }

    override fun setStateAndUi(state: Int) {
        // The log line is sent after the base class has applied the state, so it records the state
        // that is now shown.
        super.setStateAndUi(state)
        ThinkingDataUtils.trackVideoPlayLog("VideoPlayActivity - GameRecommendWebVideoPlayer --> setStateAndUi()  mCurrentState =$state url = $mOriginUrl")
    }
}
