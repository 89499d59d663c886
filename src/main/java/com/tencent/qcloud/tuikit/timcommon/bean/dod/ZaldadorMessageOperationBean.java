/*
 * Serializable record of an int operation code, an operator name and UID, and a version that
 * defaults to VERSION. The nested OperateType enum lists the codes, but the field is a plain int,
 * so any int can be stored without matching a constant.
 */
package com.tencent.qcloud.tuikit.timcommon.bean.dod;

import java.io.Serializable;

public class ZaldadorMessageOperationBean implements Serializable {
    public static final int VERSION = 1;

    /**
     * Defaults to 0, the code of OperateType.DEFAULT. To store a constant, pass its operateType
     * value; for example, OperateType.RECALL.operateType is 5.
     */
    private int operateType;
    private String operatorName;
    private String operatorUID;
    private int version = VERSION;

    public int getOperateType() {
        return operateType;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorUID() {
        return operatorUID;
    }

    public int getVersion() {
        return version;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOperatorUID(String operatorUID) {
        this.operatorUID = operatorUID;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Each constant carries its int code in operateType. Codes run from 0 to 5 in declaration
     * order, so each code currently equals the constant's ordinal(), but the codes are set
     * explicitly rather than derived from ordinal().
     */
    public enum OperateType {
        DEFAULT(0),
        PIN(1),//置顶
        CANCEL_PIN(2),//取消置顶
        TOP(3),    //置顶
        CANCEL_TOP(4),//取消置顶
        RECALL(5);

        public final int operateType;
        OperateType(int operateType) {
            this.operateType = operateType;
        }
    }
}
