/*
 * Video player for game recommendations, built on the GSY standard player with ExoPlayer as its
 * engine. It exposes its container views and keeps the thumbnail on screen until the surface is
 * drawing. Double-tap and drag gestures on the surface do nothing. When the speaker is off and
 * forced focus is turned off, it replaces the base resume and prepare steps so that audio focus
 * goes through setAudioFocus. Call setForceAudioFocus before startPrepare or onVideoResume, and
 * set mVideoHeight before resolveThumbImage, for either to take effect.
 */
package com.galrodex.zaldador.widget

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class GameRecommendVideoPlayer : StandardGSYVideoPlayer {
    /**
     * Found in init from the inflated layout; it stays null before init runs, or if the layout has
     * no view with that id.
     */
    var rv_video_container: ViewGroup? = null
    /**
     * Height applied to the thumbnail in resolveThumbImage; left at -1 it equals
     * LayoutParams.MATCH_PARENT, so the thumbnail fills the player.
     */
    var mVideoHeight = -1
    /**
     * Defaults to true, so both overrides below fall through to the base class until
     * setForceAudioFocus(false) is called.
     */
    private var forceAudioFocus = true

    /**
     * Must pass the same listener used in requestAudioFocus for the system to release that
     * request; returns the AudioManager result code.
     */
    fun abandonAudioFocus(): Int {
        return mAudioManager.abandonAudioFocus(onAudioFocusChangeListener)
    }

    /**
     * Seeks the shared manager only; mCurrentPosition and the UI state are left unchanged, and
     * nothing happens when the manager is null.
     */
    fun seekToPosition(time: Long) {
        gsyVideoManager?.seekTo(time)
    }

    /**
     * Lets callers run the base start-icon click handling from code, without a touch.
     */
    fun triggerClickStartIcon()  {
        super.clickStartIcon()
    }

    /**
     * Asks for transient focus on the music stream, with the same listener the base player reacts
     * to.
     */
    fun requestAudioFocus(): Int {
        return mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    }

    fun setAudioFocus(isFocus : Boolean) {
        if (isFocus) {
            requestAudioFocus()
        } else {
            abandonAudioFocus()
        }
    }

    fun setForceAudioFocus(forceFocus: Boolean) {
        forceAudioFocus = forceFocus
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId() = R.layout.layout_game_recommend_video_player

    fun getVideoContainerView(): ViewGroup? {
        return rv_video_container
    }

    fun getSurfaceContainerView(): ViewGroup? {
        return mTextureViewContainer
    }

    /**
     * super.init inflates getLayoutId first, which is why findViewById works here; setPlayManager
     * is a static setting, so it applies to every GSY player created after this.
     */
    override fun init(context: Context?) {
        super.init(context)
        rv_video_container = findViewById(R.id.rv_video_container)
        mRotateViewAuto = false
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
    }

    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        // For non-texture renderers the thumbnail is hidden as soon as a surface exists; the
        // texture path waits for onSurfaceUpdated instead.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (thumbImageViewLayout != null) {
                if (thumbImageViewLayout?.visibility == View.VISIBLE) {
                    thumbImageViewLayout?.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        if (thumbImageViewLayout != null && thumbImageViewLayout?.visibility == View.VISIBLE) {
            // Waits 128 ms after a frame update before hiding the thumbnail, and only when it is
            // still visible.
            thumbImageViewLayout?.postDelayed({ this@GameRecommendVideoPlayer.hideThumbImageView() }, 128L)
        }
    }

    private fun hideThumbImageView() {
        thumbImageViewLayout?.visibility = View.INVISIBLE
    }

    override fun onVideoResume(seek: Boolean) {
        // 扬声器未打开且未强制获得音频焦点才需要重写
        if (!GApp.isSpeakerOn && !forceAudioFocus) {
            // Resumes only from the paused state. The saved position is seeked to only when seek
            // is true, and then reset to 0.
            mPauseBeforePrepared = false
            if (mCurrentState == CURRENT_STATE_PAUSE) {
                try {
                    if (mCurrentPosition >= 0) {
                        if (gsyVideoManager != null) {
                            if (seek) {
                                gsyVideoManager.seekTo(mCurrentPosition)
                            }
                            gsyVideoManager.start()
                            setStateAndUi(CURRENT_STATE_PLAYING)
                            if (mAudioManager != null && !mReleaseWhenLossAudio) {
                                // GApp.isSpeakerOn was false at the check above, so this call
                                // normally abandons focus rather than requesting it.
                                setAudioFocus(GApp.isSpeakerOn)
                            }
                            mCurrentPosition = 0
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            super.onVideoResume(seek)
        }
    }

    override fun resolveThumbImage(thumb: View?) {
        mThumbImageViewLayout?.run {
            removeAllViews()
            addView(thumb)
            // Takes over the thumbnail container: old views are removed and the new one is sized
            // to full width and mVideoHeight; a null thumb throws here.
            val layoutParams = thumb!!.layoutParams
            layoutParams.height = mVideoHeight
            layoutParams.width = LayoutParams.MATCH_PARENT
            thumb.layoutParams = layoutParams
        }
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // Drops every request to hide or gone the thumbnail, so base state changes cannot hide it;
        // it is hidden only by setting visibility directly, in onSurfaceAvailable and
        // hideThumbImageView.
        if (view == thumbImageViewLayout && visibility != VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    override fun touchDoubleUp(e: MotionEvent?) {
    }

    override fun touchSurfaceMove(deltaX: Float, deltaY: Float, y: Float) {
    }

    override fun startPrepare() {
        // 扬声器未打开且未强制获得音频焦点才需要重写
        if (!GApp.isSpeakerOn && !forceAudioFocus) {
            // Tells whichever player was last bound to the shared manager that it has completed,
            // before the manager is rebound to this one.
            if (gsyVideoManager.listener() != null) {
                gsyVideoManager.listener().onCompletion()
            }
            if (mVideoAllCallBack != null) {
                Debuger.printfLog("onStartPrepared")
                mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this)
            }
            gsyVideoManager.setListener(this)
            gsyVideoManager.setPlayTag(mPlayTag)
            gsyVideoManager.setPlayPosition(mPlayPosition)
            setAudioFocus(GApp.isSpeakerOn)
            try {
                if (mContext is Activity) {
                    (mContext as Activity).window
                        .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mBackUpPlayingBufferState = -1
            // A null header map is replaced with an empty one before the manager prepares the URL.
            gsyVideoManager.prepare(
                mUrl,
                mMapHeadData ?: HashMap(),
                mLooping,
                mSpeed,
                mCache,
                mCachePath,
                mOverrideExtension
            )
            setStateAndUi(CURRENT_STATE_PREPAREING)
        } else {
            super.startPrepare()
        }
    }
}
