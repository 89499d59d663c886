/*
 * Circle list section with child channels, an Int type, a header flag and a backing object.
 */
package com.galrodex.model.bean.local

import com.galrodex.model.bean.Channel

interface ICircleSection {
    val child: List<Channel>
    val type: Int
    val isHeader: Boolean
    val `object`: Any
}
