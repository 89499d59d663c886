package com.galrodex.zaldador.ui.loginRegister

import android.widget.EditText

/**
 * The phone number typed into the field, with any blanks taken out.
 */
fun EditText.getPhoneFilterBlank(): String = text?.toString()?.replace(" ", "") ?: ""
