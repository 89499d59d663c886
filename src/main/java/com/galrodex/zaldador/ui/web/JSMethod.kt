/*
 * Declares an empty singleton object with no members.
 */
package com.galrodex.zaldador.ui.web

object JSMethod
