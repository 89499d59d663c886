/*
 * Holds one group collection: its settings in Vote, one VoteOptionInfo per option with counts,
 * share and participants, and a total. Gson fills these objects by field name, so the capitalized
 * field names are the JSON keys the payload uses. Renaming a field silently leaves it at its
 * default. The nested types are inner, non-static classes, so code that creates one with new needs
 * an enclosing CustomGroupCollect instance.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomGroupCollect implements Serializable {

    /**
     * Null when the payload has no option list; the bean's getter passes that null on.
     */
    public ArrayList<VoteOptionInfo> OptionInfoList;
    /**
     * Taken as sent; nothing here checks it against the options' own counts.
     */
    public int Total;
    public Vote Vote;

    public ArrayList<VoteOptionInfo> getOptionInfoList() {
        return this.OptionInfoList;
    }

    public int getTotal() {
        return this.Total;
    }

    public Vote getVote() {
        return this.Vote;
    }

    public void setOptionInfoList(ArrayList<VoteOptionInfo> optionInfoList) {
        this.OptionInfoList = optionInfoList;
    }

    public void setTotal(int total) {
        this.Total = total;
    }

    public void setVote(Vote vote) {
        this.Vote = vote;
    }


    /**
     * Poll settings. IsEnd and MultiSelect are plain flags from the payload; EndTime and CreatorId
     * are ints as sent, with no conversion here.
     */
    public class Vote implements Serializable {

        // 创建者
        public int CreatorId;
        // 结束时间
        public int EndTime;
        // 群聚集 Id
        public int Id;
        // 是否已经结束
        public boolean IsEnd;
        // 是否可以多选
        public boolean MultiSelect;
        // 群聚集标题
        public String Title;

        public int getCreatorId() {
            return this.CreatorId;
        }

        public int getEndTime() {
            return this.EndTime;
        }

        public int getId() {
            return this.Id;
        }

        public String getTitle() {
            return this.Title;
        }

        public boolean isEnd() {
            return this.IsEnd;
        }

        public boolean isMultiSelect() {
            return this.MultiSelect;
        }

        public void setCreatorId(int creatorId) {
            this.CreatorId = creatorId;
        }

        public void setEnd(boolean end) {
            this.IsEnd = end;
        }

        public void setEndTime(int endTime) {
            this.EndTime = endTime;
        }

        public void setId(int id) {
            this.Id = id;
        }

        public void setMultiSelect(boolean multiSelect) {
            this.MultiSelect = multiSelect;
        }

        public void setTitle(String title) {
            this.Title = title;
        }
    }

    /**
     * Results for one option. Progress is a fraction that the row adapter multiplies by 100 and
     * truncates, so 0.375 shows as 37%. UserNum is the full voter count, while ShowUser holds only
     * the avatars to draw; the adapter shows UserNum minus ShowUser's size as a +n marker.
     * JoinUserId is checked against the login user to mark the user's own vote.
     */
    public class VoteOptionInfo implements Serializable {

        // 参与者 ID 列表
        public ArrayList<Integer> JoinUserId;
        // 单选项 - 选择百分比
        public float Progress;
        // 单选项 - 选择参与者
        public ArrayList<VoteUser> ShowUser;
        // 选择人数
        public int UserNum;
        // 单选选项
        public VoteOption VoteOption;


        public ArrayList<Integer> getJoinUserId() {
            return this.JoinUserId;
        }

        public float getProgress() {
            return this.Progress;
        }

        public ArrayList<VoteUser> getShowUser() {
            return this.ShowUser;
        }

        public int getUserNum() {
            return this.UserNum;
        }

        public VoteOption getVoteOption() {
            return this.VoteOption;
        }

        public void setJoinUserId(ArrayList<Integer> joinUserId) {
            this.JoinUserId = joinUserId;
        }

        public void setProgress(float progress) {
            this.Progress = progress;
        }

        public void setShowUser(ArrayList<VoteUser> showUser) {
            this.ShowUser = showUser;
        }

        public void setUserNum(int userNum) {
            this.UserNum = userNum;
        }

        public void setVoteOption(VoteOption voteOption) {
            this.VoteOption = voteOption;
        }
    }

    /**
     * Option identity: Id goes to the adapter's vote and participant callbacks, and Content is the
     * row text.
     */
    public class VoteOption implements Serializable {
        // 单选参与 Id
        public int Id;
        // 单选参与名称
        public String Content;
        // 群聚集 Id
        public int VoteId;

        public String getContent() {
            return this.Content;
        }

        public int getId() {
            return this.Id;
        }

        public int getVoteId() {
            return this.VoteId;
        }

        public void setContent(String content) {
            this.Content = content;
        }

        public void setId(int id) {
            this.Id = id;
        }

        public void setVoteId(int voteId) {
            this.VoteId = voteId;
        }
    }

    /**
     * A participant drawn as an avatar; Avatar is the image address handed to Glide.
     */
    public class VoteUser implements Serializable {

        // 逗客 头像
        public String Avatar;
        // 逗客 Id
        public int UserId;

        public String getAvatar() {
            return this.Avatar;
        }

        public int getUserId() {
            return this.UserId;
        }

        public void setAvatar(String avatar) {
            this.Avatar = avatar;
        }

        public void setUserId(int userId) {
            this.UserId = userId;
        }
    }
}
