package com.galrodex.zaldador.ext

fun formatMoney(moneyByFen: Long?): String {
    // Fen to yuan: 12345 becomes 123.45. Null counts as zero.
    val yuan = (moneyByFen ?: 0L) / 100.0
    return formatDecimal(yuan)
}

fun formatMoneyString(moneyByFen: String?): String {
    val money = parseLongOrZero(moneyByFen)
    return formatMoney(money)
}
