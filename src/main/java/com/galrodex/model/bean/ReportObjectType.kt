/*
 * Lists reportable object kinds, each carrying the lowercase string held in value.
 */
package com.galrodex.model.bean

/**
 * Info: 用户举报
 */
enum class ReportObjectType(var value: String) {
    REPORT_USER("user"),
    REPORT_CIRCLE("circle"),
    REPORT_COMMENT("comment"),
    REPORT_TRENDS("trends"),
    REPORT_MESSAGE("message");

}
