/*
 * Mutable holder of eight string fields, each with a getter and a setter. No accessor checks or
 * transforms the value it handles.
 */
package com.tencent.qcloud.tuikit.timcommon.bean.dod;

public class SayHiWelcomBean {

    /**
     * Every field starts as an empty string rather than null, so getters on a fresh instance
     * return empty text instead of null. A setter can still store null, because none of them
     * checks its argument. The fields have package access, so other classes in this package can
     * read or assign them directly and bypass the accessors.
     */
    String my_game_avatar = "";
    String thy_game_nickname = "";
    String we_can_icon = "";
    String thy_game_avatar = "";
    String we_can = "";
    String my_user_id = "";
    String thy_user_id = "";
    String game_server_name = "";

    public String getGame_server_name() {
        return game_server_name;
    }

    public String getMy_game_avatar() {
        return my_game_avatar;
    }

    public String getMy_user_id() {
        return my_user_id;
    }

    public String getThy_game_avatar() {
        return thy_game_avatar;
    }

    public String getThy_game_nickname() {
        return thy_game_nickname;
    }

    public String getThy_user_id() {
        return thy_user_id;
    }

    public String getWe_can() {
        return we_can;
    }

    public String getWe_can_icon() {
        return we_can_icon;
    }

    public void setGame_server_name(String game_server_name) {
        this.game_server_name = game_server_name;
    }

    public void setMy_game_avatar(String my_game_avatar) {
        this.my_game_avatar = my_game_avatar;
    }

    public void setMy_user_id(String my_user_id) {
        this.my_user_id = my_user_id;
    }

    public void setThy_game_avatar(String thy_game_avatar) {
        this.thy_game_avatar = thy_game_avatar;
    }

    public void setThy_game_nickname(String thy_game_nickname) {
        this.thy_game_nickname = thy_game_nickname;
    }

    public void setThy_user_id(String thy_user_id) {
        this.thy_user_id = thy_user_id;
    }

    public void setWe_can(String we_can) {
        this.we_can = we_can;
    }

    public void setWe_can_icon(String we_can_icon) {
        this.we_can_icon = we_can_icon;
    }
}
