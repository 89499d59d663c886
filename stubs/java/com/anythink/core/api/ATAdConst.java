// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): constants.
package com.anythink.core.api;

public class ATAdConst {
    public enum CURRENCY { USD, RMB, RMB_CENT }
}
