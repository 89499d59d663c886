/*
 * Plain data holder for a mini-game invite payload, with a getter and setter for every field.
 * String fields start empty and int fields start at 0, so any field missing from the parsed JSON
 * keeps that default rather than being null.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;

/**
 *  dod 自定义消息
 */
public class CustomMiniGameInvite implements Serializable {
    public String invited_id = "";
    public String game_id = "";
    public String cover_url = "";
    public String name = "";
    /**
     * An int status with no named constants here; its values come straight from the JSON.
     */
    public int game_status=0;//	游戏状态
    /**
     * start_time and exp_time are stored as given. No method here combines them or checks expiry.
     */
    public int start_time=0;//	游戏开始时间
    public int exp_time=0;//	有效期时长
    public String desc = "";
    public String fenberex_url = "";

    public String getCover_url() {
        return cover_url;
    }

    public String getFenberex_url() {
        return fenberex_url;
    }

    public String getDesc() {
        return desc;
    }

    public int getExp_time() {
        return exp_time;
    }

    public String getGame_id() {
        return game_id;
    }

    public int getGame_status() {
        return game_status;
    }

    public String getInvited_id() {
        return invited_id;
    }

    public String getName() {
        return name;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setFenberex_url(String fenberex_url) {
        this.fenberex_url = fenberex_url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExp_time(int exp_time) {
        this.exp_time = exp_time;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setGame_status(int game_status) {
        this.game_status = game_status;
    }

    public void setInvited_id(String invited_id) {
        this.invited_id = invited_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }
}
