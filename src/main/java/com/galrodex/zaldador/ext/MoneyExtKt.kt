/*
 * Turns amounts in fen into yuan strings by dividing by 100 and keeping at most two decimals,
 * rounded down. 12345 gives "123.45", 1050 gives "10.5", and null or non-numeric input gives "0".
 */
package com.galrodex.zaldador.ext

import java.math.BigDecimal

fun formatMoney(moneyByFen: Long?): String {
    val yuan = (moneyByFen ?: 0L) / 100.0
    return formatDecimal(yuan)
}

fun formatMoneyString(moneyByFen: String?): String {
    val money = parseLongOrZero(moneyByFen)
    return formatMoney(money)
}

/**
 * 数值字符串转 BigDecimal，空串或非数字为 0
 */
fun String?.stringToBigDecimal(): BigDecimal = this?.toBigDecimalOrNull() ?: BigDecimal.ZERO

fun Int?.integerToBigDecimal(): BigDecimal = BigDecimal.valueOf((this ?: 0).toLong())

@JvmName("formatMoneyStringOf")
fun String?.formatMoneyString(): String = formatMoneyString(this)
