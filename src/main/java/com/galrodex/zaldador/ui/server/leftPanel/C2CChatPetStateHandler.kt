/*
 * Applies one C2CChatPetState to the chat fragment by writing into its public fields and its view
 * binding (mDatabind). It saves the nest link and spark relation, logs the pet fields under the
 * "pet_data" tag, and shows or hides the spark bar and the draggable pet animation. It then picks
 * at most one popup for the clCoRaising container from a priority chain: a known co-raise card,
 * then an achievement card with a non-blank icon, then a known spark card. When none of these
 * applies, the container is hidden. Every button handler hides the container first, then calls a
 * view model action or opens a link, and then reports a click with a popup label and a numeric id.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.view.View
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatDeadline
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.model.bean.C2CChatPetState
import com.galrodex.model.bean.PetCoRaiseCardType
import com.galrodex.model.bean.SparkCardType
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.util.DkLogUtils

internal class C2CChatPetStateHandler(private val chatFragment: C2CChatFragment) :
    Function1<C2CChatPetState, Unit> {
    override fun invoke(state: C2CChatPetState) {
        // Assigned even when null, so a state without fenberex_skip_url clears the earlier value
        // instead of keeping it.
        chatFragment.mPetNestUrl = state.fenberex_skip_url
        // Overwritten on every state as well, so a state whose spark_relation is null leaves the
        // fragment with null.
        chatFragment.mSparkRelation = state.spark_relation
        // Local copies give smart casts and the click lambdas below one stable value for each
        // field, instead of reading the state again.
        val sparkRelation = state.spark_relation
        val sparkCard = state.spark_card
        val petAchievementCard = state.pet_achievement_card
        // Runs only when a relation exists, so show_pet is missing from the log whenever
        // spark_relation is null.
        sparkRelation?.apply {
            DkLogUtils.log(
                "pet_data",
                "spark_relation:  show_pet = ${state.show_pet}, today_lit_state = ${today_lit_state}," +
                        " lit_phase = ${lit_phase}, cur_lit_days = ${cur_lit_days}, progress = ${progress}," +
                        " progress_total = ${progress_total}"
            )
        }
        // The safe calls make these logs print "null" for an absent card instead of failing.
        DkLogUtils.log("pet_data", "pet_co_raise_card.type = ${state.pet_co_raise_card?.type}")
        DkLogUtils.log(
            "pet_data",
            "spark_card.type = ${sparkCard?.type},  interrupt_days = ${sparkCard?.interrupt_days}"
        )
        DkLogUtils.log(
            "pet_data",
            "pet_achievement_card.required_lit_days = ${petAchievementCard?.required_lit_days}"
        )
        // show_pet is a nullable Boolean, so both null and false take the else branch. The
        // popup-card chain further down runs in either case.
        if(state.show_pet == true){
            // also returns its non-null receiver, so the run block executes only when
            // sparkRelation is null, and then the spark bar is hidden.
            sparkRelation?.also {
                chatFragment.renderSparkRelation(it)
            }?: run{
                chatFragment.mDatabind.llSpark.visibility = View.GONE
            }
            val petCoRaising = state.pet_co_raising
            // Any null link in pet_co_raising → pet_config → growth_stage makes dragIcon null, and
            // that hides the pet below.
            val dragIcon = petCoRaising?.pet_config?.growth_stage?.drag_icon
            // isNullOrBlank treats null, an empty string and whitespace alike, so a value of "  "
            // also hides the pet.
            if(dragIcon.isNullOrBlank()){
                chatFragment.mDatabind.draggablePet.visibility = View.GONE
            }else{
                // Playback starts only inside the callback of the asynchronous load, after the
                // path has been set. The loaded pagFile itself is not used.
                chatFragment.mDatabind.draggablePet.setPathAsync(dragIcon){ pagFile ->
                    chatFragment.mDatabind.draggablePet.play()
                    chatFragment.mDatabind.draggablePet.setRepeatCount(0)
                }
            }
        }else{
            // Both views are hidden together here. Without these lines, the spark bar and pet from
            // an earlier state would stay visible.
            chatFragment.mDatabind.llSpark.visibility = View.GONE
            chatFragment.mDatabind.draggablePet.visibility = View.GONE
        }
        //petCoRaiseCard 优先级最高
        // A card without a type or of unknown type falls through to the achievement and spark cards
        state.pet_co_raise_card?.takeIf { it.type != null && it.type != PetCoRaiseCardType.UNKNOWN.type }?.apply {
            // Click ids across all the popups run from 1 to 10. Id 6 is shared by the "enter nest"
            // buttons of the not-lit and interrupted spark cards. The invite is sent for the
            // fragment's curId, and the card's request_id is not used here.
            if (type == PetCoRaiseCardType.INVITE.type) {
                chatFragment.renderCoRaisingCard(
                    bgUrl = icon_url,
                    showText = true,
                    showOperate = true,
                    mainText = chatFragment.getFragmentString(R.string.co_raise_card_invite),
                    subText = null,
                    buttonSpec = C2CChatFragment.ButtonSpec.Center(
                        chatFragment.getFragmentString(R.string.invite_co_raise),
                        click = {
                            chatFragment.mDatabind.clCoRaising.hide()
                            chatFragment.mC2CChatViewModel.inviteCoRaising(chatFragment.curId)
                            chatFragment.petPopupClickEvent("发起邀请弹窗", 1)
                        }
                    )
                )
            } else if (type == PetCoRaiseCardType.INVITE_SENT.type) {
                // Withdrawing passes the card's request_id to cancelCoRaising, so the pending
                // invite is identified by the card itself and not by curId.
                chatFragment.renderCoRaisingCard(
                    bgUrl = icon_url,
                    showText = true,
                    showOperate = true,
                    mainText = chatFragment.getFragmentString(R.string.co_raise_card_invite_sent),
                    subText = chatFragment.getFragmentString(R.string.co_raise_card_invite_sent_sub),
                    buttonSpec = C2CChatFragment.ButtonSpec.Center(
                        chatFragment.getFragmentString(R.string.withdraw_invitation),
                        click = {
                            chatFragment.mDatabind.clCoRaising.hide()
                            chatFragment.mC2CChatViewModel.cancelCoRaising(request_id)
                            chatFragment.petPopupClickEvent("邀请等待弹窗", 4)
                        }
                    )
                )
            } else if (type == PetCoRaiseCardType.INVITE_RECEIVED.type) {
                // Two buttons act on the same request_id: the left one rejects (click id 3) and
                // the right one accepts (click id 2). The background is read again through
                // state.pet_co_raise_card, which is the same object as the apply receiver.
                chatFragment.renderCoRaisingCard(
                    bgUrl = state.pet_co_raise_card?.icon_url,
                    showText = true,
                    showOperate = true,
                    mainText = chatFragment.getFragmentString(R.string.co_raise_card_invite_received),
                    subText = null,
                    textColor = R.color.color_713f29,
                    buttonSpec = C2CChatFragment.ButtonSpec.LeftRight(
                        chatFragment.getFragmentString(R.string.app_refuse),
                        chatFragment.getFragmentString(R.string.txt_apprentice_accept),
                        leftClick = {
                            chatFragment.mDatabind.clCoRaising.hide()
                            chatFragment.mC2CChatViewModel.rejectCoRaising(request_id)
                            chatFragment.petPopupClickEvent("被邀请弹窗", 3)
                        },
                        rightClick = {
                            chatFragment.mDatabind.clCoRaising.hide()
                            chatFragment.mC2CChatViewModel.acceptCoRaising(request_id)
                            chatFragment.petPopupClickEvent("被邀请弹窗", 2)
                        }
                    )
                )
            } else {
                // A known co-raise type with no branch still hides the card. Because apply returns
                // a non-null receiver, the achievement and spark cards are skipped in this case
                // too.
                chatFragment.mDatabind.clCoRaising.hide()
            }
        } ?: run {
            //只要有宠物成就他就榜，并且优先级次之
            petAchievementCard?.icon_url?.takeIf { it.isNotBlank() }?.also { iconUrl ->
                chatFragment.mDatabind.bgCoRaisingCard.setOnClickListener {
                    // Set on the card background because this card is rendered without buttons. A
                    // tap is therefore the only way to act on it.
                    chatFragment.mDatabind.clCoRaising.hide()
                    chatFragment.interceptCommonLink(petAchievementCard.fenberex_skip_url)
                    // The label embeds the day count, so for required_lit_days 7 it becomes
                    // "7天成就弹窗".
                    chatFragment.petPopupClickEvent("${petAchievementCard.required_lit_days}天成就弹窗", 10)
                }
                // Inside the outer also, petAchievementCard is smart-cast to non-null, so let can
                // pass it straight to the render call.
                petAchievementCard.let {
                    // Image only, with no text and no buttons. The dailyShowKey combines curId
                    // with required_lit_days, so each day threshold gets its own key.
                    chatFragment.renderCoRaisingCard(
                        bgUrl = iconUrl,
                        showText = false,
                        showOperate = false,
                        mainText = null,
                        subText = null,
                        dailyShowKey = chatFragment.curId + it.required_lit_days,
                        buttonSpec = C2CChatFragment.ButtonSpec.None
                    )
                }
            } ?: run {
                //再查看火苗弹窗情况
                sparkCard?.takeIf { it.type != null && it.type != SparkCardType.UNKNOWN.type }?.also { card ->
                    val tag = chatFragment.curId + card.type
                    // tag combines curId with the card type, so each spark state has its own
                    // dailyShowKey. For example, the lit and not-lit cards do not share one. Types
                    // outside the four branches hide the container. A null card, a card with a
                    // null type, or an UNKNOWN card hides it through the final elvis.
                    when (card.type) {
                        // The main text inserts formatDeadline(expires_at). The left button opens
                        // the chat's soft keyboard for typing, and the right button opens the
                        // card's nest link.
                        SparkCardType.NOT_LIT.type -> {
                            chatFragment.renderCoRaisingCard(
                                bgUrl = sparkCard.icon_url,
                                showText = true,
                                showOperate = true,
                                mainText = chatFragment.getFragmentStringFormatted(
                                    R.string.spark_not_lit_today,
                                    formatDeadline(sparkCard.expires_at)
                                ),
                                subText = null,
                                dailyShowKey = tag,
                                buttonSpec = C2CChatFragment.ButtonSpec.LeftRight(
                                    leftText = chatFragment.getFragmentString(R.string.send_message),
                                    rightText = chatFragment.getFragmentString(R.string.enter_nest),
                                    leftClick = {
                                        chatFragment.mDatabind.clCoRaising.hide()
                                        chatFragment.mDatabind.chatLayout.inputLayout.showSoftInput()
                                        chatFragment.petPopupClickEvent("今日未点亮弹窗", 5)
                                    },
                                    rightClick = {
                                        chatFragment.mDatabind.clCoRaising.hide()
                                        chatFragment.interceptCommonLink(sparkCard.fenberex_skip_url)
                                        chatFragment.petPopupClickEvent("今日未点亮弹窗", 6)
                                    }
                                )
                            )
                        }

                        // The full-screen animation gets the same tag and the relation's
                        // pag_asset. When spark_relation is null, that asset is passed as null.
                        // The popup is rendered right after the animation call.
                        SparkCardType.LIT.type -> {
                            //播放动画
                            chatFragment.showScreenSparkPag(
                                tag,
                                sparkRelation?.spark_config?.pag_asset
                            )
                            chatFragment.renderCoRaisingCard(
                                bgUrl = sparkCard.icon_url,
                                showText = true,
                                showOperate = true,
                                mainText = chatFragment.getFragmentString(R.string.spark_lit_today),
                                subText = chatFragment.getFragmentString(R.string.spark_lit_today_sub),
                                dailyShowKey = tag,
                                buttonSpec = C2CChatFragment.ButtonSpec.Center(
                                    text = chatFragment.getFragmentString(R.string.go_earn_sparks),
                                    click = {
                                        chatFragment.mDatabind.clCoRaising.hide()
                                        chatFragment.interceptCommonLink(sparkCard.fenberex_skip_url)
                                        chatFragment.petPopupClickEvent("今日已点亮弹窗", 8)
                                    }
                                )
                            )
                        }

                        // The remind call goes to remindContinueSpark with curId, not with a
                        // request id, because spark cards carry none here.
                        SparkCardType.WAIT_TARGET.type -> {
                            chatFragment.renderCoRaisingCard(
                                bgUrl = sparkCard.icon_url,
                                showText = true,
                                showOperate = true,
                                mainText = chatFragment.getFragmentString(R.string.spark_wait_target),
                                subText = null,
                                textColor = R.color.color_713f29,
                                dailyShowKey = tag,
                                buttonSpec = C2CChatFragment.ButtonSpec.Center(
                                    text = chatFragment.getFragmentString(R.string.warn_ta),
                                    click = {
                                        chatFragment.mDatabind.clCoRaising.hide()
                                        chatFragment.mC2CChatViewModel.remindContinueSpark(
                                            chatFragment.curId
                                        )
                                        chatFragment.petPopupClickEvent("等待点亮弹窗", 7)
                                    }
                                )
                            )
                        }

                        // interrupt_days is written with a "天" suffix, so 3 becomes "3天". The left
                        // "relight" button only hides the card and reports id 9. The right button
                        // opens the nest link and reports the shared id 6.
                        SparkCardType.INTERRUPTED.type -> {
                            chatFragment.renderCoRaisingCard(
                                bgUrl = sparkCard.icon_url,
                                showText = true,
                                showOperate = true,
                                mainText = chatFragment.getFragmentStringFormatted(
                                    R.string.spark_interrupted,
                                    "${sparkCard.interrupt_days}天"
                                ),
                                subText = chatFragment.getFragmentString(R.string.spark_interrupted_sub),
                                dailyShowKey = tag,
                                buttonSpec = C2CChatFragment.ButtonSpec.LeftRight(
                                    leftText = chatFragment.getFragmentString(R.string.relight),
                                    rightText = chatFragment.getFragmentString(R.string.enter_nest),
                                    leftClick = {
                                        chatFragment.mDatabind.clCoRaising.hide()
                                        chatFragment.petPopupClickEvent("火花中断弹窗", 9)
                                    },
                                    rightClick = {
                                        chatFragment.mDatabind.clCoRaising.hide()
                                        chatFragment.interceptCommonLink(sparkCard.fenberex_skip_url)
                                        chatFragment.petPopupClickEvent("火花中断弹窗", 6)
                                    }
                                )
                            )
                        }

                        else -> chatFragment.mDatabind.clCoRaising.hide()
                    }
                } ?: chatFragment.mDatabind.clCoRaising.hide()
            }
        }

    }
}
