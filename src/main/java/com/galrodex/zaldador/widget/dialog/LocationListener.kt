/*
 * Callbacks from the location sheet: the chosen point of interest, and dismissal.
 */
package com.galrodex.zaldador.widget.dialog

import com.galrodex.model.bean.map.Poi

interface LocationListener {
    fun onPoiSelected(poi: Poi?)

    fun onDialogDismissed()
}
