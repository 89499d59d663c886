// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): an ad object an adapter hands
// back with its load.
package com.anythink.core.api;

public abstract class BaseAd {
}
