package com.galrodex.model.bean

/**
 * 投票模式
 */
enum class VoteMode(var mode: Int){
    /**
     * These values match VoteModule.vote_mode: 1 is single choice, 2 is multiple choice.
     */
    MODE_SINGLE(1),//单选
    MODE_MULTI(2)//多选
}
