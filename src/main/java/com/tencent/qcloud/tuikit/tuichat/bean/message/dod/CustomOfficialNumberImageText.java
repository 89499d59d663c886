/*
 * Holds an image URL, title, subtitle and jump URL for an image-text card, each defaulting to an
 * empty string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;

/**
 *  dod 自定义消息
 */
public class CustomOfficialNumberImageText implements Serializable {
    public String image_url = "";
    public String title = "";
    public String subtitle = "";
    public String jump_url = "";
}
