// Stand-in for Tencent RAFT's report event (com.tencent.raft.standard, not served): a named event
// with string parameters.
package com.tencent.raft.standard.report;

import java.util.HashMap;
import java.util.Map;

public class BaseEvent {

    private final String name;
    private final Map<String, String> params = new HashMap<>();

    public BaseEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
