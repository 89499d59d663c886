/*
 * Declares an empty interface that has no members to implement.
 */
package com.galrodex.zaldador.util.share

interface ShareActionClickListener
