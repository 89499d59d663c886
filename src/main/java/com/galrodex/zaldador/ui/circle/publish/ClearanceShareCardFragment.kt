/*
 * Shows the share card for a finished game level. initView reads a temporary key from the
 * arguments and asks the view model for the card. The observer sends a loaded card to updateView,
 * which fills in the level name, the stats line and the skin and gem lists. Errors become toasts.
 * The host learns the level title through titleCallBackListener and hears about a role mismatch
 * through bindRoleMismatchListener.
 */
package com.galrodex.zaldador.ui.circle.publish

import android.os.Bundle
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentClearanceShareCardBinding
import com.galrodex.zaldador.ui.circle.adapter.GameGemAdapter
import com.galrodex.zaldador.ui.circle.adapter.GameSkinAdapter
import com.galrodex.model.bean.ClearanceShareCardBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.ClearanceShareViewModel

class ClearanceShareCardFragment :
    BaseFragment<ClearanceShareViewModel, FragmentClearanceShareCardBinding>() {
    /**
     * Invoked only when loading fails with code 429 and reason BIND_ROLE_MISMATCH, right after
     * that message is toasted.
     */
    var bindRoleMismatchListener: (() -> Unit)? = null

    /**
     * 持久化分享key
     */
    var game_complate_share_key = ""
    /**
     * Receives the level name, or "" when it is missing, each time a non-null card is shown.
     */
    var titleCallBackListener: ((title: String) -> Unit)? = null
    private val mGameSkinAdapter by lazy { GameSkinAdapter() }
    private val mGameGemAdapter by lazy { GameGemAdapter() }
    /**
     * Stays "" when the fragment was not built through newInstance, and is still sent to the view
     * model.
     */
    private var share_key = ""

    override fun layoutId(): Int = R.layout.fragment_clearance_share_card

    override fun initView(savedInstanceState: Bundle?) {
        share_key = arguments?.getString("KEY_SHARE_TEMP_KEY") ?: ""
        initListView()
        // The request goes out after the adapters are attached, so the lists set in updateView
        // land on bound RecyclerViews.
        mViewModel.getClearanceShareCard(share_key)
    }

    override fun createObserver() {
        mViewModel.clearanceShareCardBeanResult.observe(this) { resultState ->
            parseState(resultState, {
                updateView(it)
            }, {
                // A 429 with any other reason shows nothing, while every other error code shows
                // its message.
                if (it.errCode == 429) {
                    if (it.errorReason == "BIND_ROLE_MISMATCH") {
                        ZHToastUtils.instance.showLongFormat(it.message)
                        bindRoleMismatchListener?.invoke()
                    }
                } else {
                    ZHToastUtils.instance.showLongFormat(it.message)
                }
            })
        }
    }

    /**
     * A null bean changes nothing, so llRootView keeps whatever visibility the layout gave it.
     */
    private fun updateView(bean: ClearanceShareCardBean?) {
        if (bean != null) {
            mDatabind.llRootView.visible()
            // Callers reading game_complate_share_key get "" until a card has loaded or when the
            // card has no key.
            game_complate_share_key = bean.persistent_share_key ?: ""
            val levelName = bean.game_info?.game_level_text ?: ""
            mDatabind.tvLevelName.text = levelName
            titleCallBackListener?.invoke(levelName)
            // Missing values print as 0, so attack null and gunshot_damage 12 give "攻击力：0
            // 枪伤：12%".
            mDatabind.tvAttack.text =
                "攻击力：${bean.game_info?.attack ?: "0"}    枪伤：${bean.game_info?.gunshot_damage ?: "0"}%    暴伤：${bean.game_info?.explosive_damage ?: "0"}%"
            mGameSkinAdapter.setList(bean.skin_list)
            mGameGemAdapter.setList(bean.gem_list)
        }
    }

    private fun initListView() {
        mDatabind.rvSkins.adapter = mGameSkinAdapter
        mDatabind.rvGems.adapter = mGameGemAdapter
    }

    companion object {
        fun newInstance(shareKey: String): ClearanceShareCardFragment {
            val fragment = ClearanceShareCardFragment()
            fragment.arguments = Bundle().apply {
                // Must use the same argument name that initView reads, or share_key ends up empty.
                putString("KEY_SHARE_TEMP_KEY", shareKey)
            }
            return fragment
        }
    }
}
