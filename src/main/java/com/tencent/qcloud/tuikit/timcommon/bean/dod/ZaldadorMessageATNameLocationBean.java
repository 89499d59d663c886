/*
 * Serializable holder for a list of ZaldadorATNameBean entries, tagged with a version that
 * defaults to VERSION, which is 1.
 */
package com.tencent.qcloud.tuikit.timcommon.bean.dod;

import java.io.Serializable;
import java.util.List;

public class ZaldadorMessageATNameLocationBean implements Serializable {
    public static final int VERSION = 1;

    private int version = VERSION;

    private List<ZaldadorATNameBean> indexs;

    /**
     * Null-safe count that returns 0 when no list has been set and the list size otherwise. A
     * three-entry list gives 3.
     */
    public int getIndexSize(){
        return null != indexs ? indexs.size() : 0;
    }

    public List<ZaldadorATNameBean> getIndexs() {
        return indexs;
    }

    public int getVersion() {
        return version;
    }

    public void setIndexs(List<ZaldadorATNameBean> indexs) {
        this.indexs = indexs;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
