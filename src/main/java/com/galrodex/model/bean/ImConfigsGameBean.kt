/*
 * Serializable holder for a nullable, mutable list of PlayTogetherItem games.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

class ImConfigsGameBean(
    var games: ArrayList<PlayTogetherItem>?
) : Serializable
