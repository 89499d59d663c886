/*
 * Lists abnormal-behavior kinds with numeric codes 1 to 4; getAllTypes returns a fresh array of
 * all four, in code order.
 */
package com.youdao.sdk.nativeads;

//1 点击  2 曝光  3 加载  4 快应用
public enum  AbnormalBehaviorType {
    CLICK(1),
    SHOW(2),
    LOAD(3),
    QUICK_APP(4);//快应用

    private final int value;

    AbnormalBehaviorType(int value) {
        this.value = value;
    }

    public static AbnormalBehaviorType[] getAllTypes(){
        return new AbnormalBehaviorType[]{CLICK, SHOW , LOAD , QUICK_APP};

    }
    public int getValue(){
        return this.value;
    }
}
