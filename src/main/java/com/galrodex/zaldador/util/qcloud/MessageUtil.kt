/*
 * Declares an empty singleton object with no members.
 */
package com.galrodex.zaldador.util.qcloud

object MessageUtil
