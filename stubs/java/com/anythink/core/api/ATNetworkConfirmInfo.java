// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): the network's download confirm
// information.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
