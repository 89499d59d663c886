/*
 * Supplies a new SharePlatformAdapter each time it is invoked.
 */
package com.galrodex.zaldador.ui.share.ui

import com.galrodex.zaldador.ui.share.adapter.SharePlatformAdapter

object ShareOperateAdapterProvider : () -> SharePlatformAdapter {

    override fun invoke(): SharePlatformAdapter = SharePlatformAdapter()
}
