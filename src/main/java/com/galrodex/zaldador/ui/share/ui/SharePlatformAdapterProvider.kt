/*
 * Returns a new SharePlatformAdapter on every invocation.
 */
package com.galrodex.zaldador.ui.share.ui

import com.galrodex.zaldador.ui.share.adapter.SharePlatformAdapter

object SharePlatformAdapterProvider : () -> SharePlatformAdapter {

    override fun invoke(): SharePlatformAdapter = SharePlatformAdapter()
}
