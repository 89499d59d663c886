/*
 * Cached result of an installed-app check: sets of installed and not-installed app ids, installed
 * package names, the time of the last check, and two durations that decide when the cache expires
 * or a new check is due. Both tests compare System.currentTimeMillis() with checkedTime, so
 * checkedTime must hold epoch milliseconds.
 */
package cj.mobile.web8.common.bean;

import cj.mobile.web8.common.utils.Utils;
import cj.mobile.web8.dexc;

import java.util.Set;

public class FullInstBean {
    public Set<Integer> instIdSet;//安装了的appId
    public Set<Integer> unInstIdSet;//未安装的appId
    public int cacheDuration;//缓存时长（小时），超过则清除缓存
    public long checkedTime;//上次检测时间

    public Set<String> getTotalInstPkgSet() {
        return totalInstPkgSet;
    }

    public void setTotalInstPkgSet(Set<String> totalInstPkgSet) {
        this.totalInstPkgSet = totalInstPkgSet;
    }

    public Set<String> totalInstPkgSet;//安装了的应用包名
    public int recheckDuration;

    //检测类型
    public int checkType;

    /**
     * cacheDuration is in hours: with 24, the cache expires once more than 86,400,000 ms have
     * passed since checkedTime, and the long cast keeps the product from int overflow.
     */
    public boolean isNeedCleanCache(){
        return System.currentTimeMillis() - checkedTime > (long) cacheDuration * 60 * 60 * 1000;
    }
    /**
     * recheckDuration is in minutes: with 30, any gap over 1,800,000 ms triggers a recheck;
     * otherwise Utils.isNextDay decides, using checkedTime and a key passed through dexc.a.
     */
    public boolean isNeedRecheck(){
        if (System.currentTimeMillis() - checkedTime > (long) recheckDuration * 60 * 1000){
            return true;
        }
        else {
            return Utils.isNextDay(checkedTime, dexc.a("gvmmJotu"));
        }
    }

    public Set<Integer> getInstIdSet() {
        return instIdSet;
    }

    public void setInstIdSet(Set<Integer> instIdSet) {
        this.instIdSet = instIdSet;
    }

    public Set<Integer> getUnInstIdSet() {
        return unInstIdSet;
    }

    public void setUnInstIdSet(Set<Integer> unInstIdSet) {
        this.unInstIdSet = unInstIdSet;
    }

    public int getCacheDuration() {
        return cacheDuration;
    }

    public void setCacheDuration(int cacheDuration) {
        this.cacheDuration = cacheDuration;
    }

    public long getCheckedTime() {
        return checkedTime;
    }

    // 记录传入的检测时间
    public void setCheckedTime(long checkedTime) {
        this.checkedTime = checkedTime;
    }

    public int getRecheckDuration() {
        return recheckDuration;
    }

    public void setRecheckDuration(int recheckDuration) {
        this.recheckDuration = recheckDuration;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    @Override
    public String toString() {
        // Returns a fixed label that includes no field values.
        return dexc.a("GvmmJotuCfbo|efcvh>gbmtf~");
    }
}
