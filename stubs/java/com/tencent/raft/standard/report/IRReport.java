// Stand-in for Tencent RAFT's report interface (com.tencent.raft.standard, not served).
package com.tencent.raft.standard.report;

public interface IRReport {
    boolean report(BaseEvent event);

    boolean reportToBeacon(String appId, BaseEvent event);
}
