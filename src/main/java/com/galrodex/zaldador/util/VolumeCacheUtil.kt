/*
 * Declares an empty singleton object with no members.
 */
package com.galrodex.zaldador.util

object VolumeCacheUtil {
}
