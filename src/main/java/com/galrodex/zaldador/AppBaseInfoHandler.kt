/*
 * Applies a fetched AppBaseInfoBean to shared app state. It copies avatar_frame_prefix,
 * badge_icon_prefix and notice_activity_id into DodConfig's pending fields, and hands top_ims,
 * premiums and the persona popup to the loader extensions. It then stores a new
 * DiscoverOperateBean on GApp and, last of all, starts a silent avatar upload.
 */
package com.galrodex.zaldador

import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.ext.loadCreatePersonaPopup
import com.galrodex.zaldador.ext.loadPremiums
import com.galrodex.zaldador.ext.loadTopIms
import com.galrodex.model.bean.AppBaseInfoBean
import com.galrodex.model.bean.DiscoverOperateBean

class AppBaseInfoHandler(private val homeActivity: HomeActivity) :
    (AppBaseInfoBean) -> Unit {
    override fun invoke(appBase: AppBaseInfoBean) {
        DodConfig.pendingTag = appBase.avatar_frame_prefix
        DodConfig.pendingUrl = appBase.badge_icon_prefix
        DodConfig.pendingTitle = appBase.notice_activity_id

        loadTopIms(appBase.top_ims)
        loadPremiums(appBase.premiums)
        GApp.discoverOperateBean = DiscoverOperateBean(
            appBase.persona,
            appBase.skip_persona_url,
            appBase.create_persona_popup,
            null
        )
        loadCreatePersonaPopup(
            appBase.create_persona_popup
        )
        // Runs only when GApp holds non-null tempAvatarInfo, and uploads it through the activity's
        // silent view model.
        GApp.tempAvatarInfo?.let {
            homeActivity.mSilentViewModel.silentUploadAvatar(
                homeActivity,
                it
            )
        }
    }
}
