// Stand-in for China Mobile's carrier-login AuthLoginCallBack (com.cmic.gen.sdk, not served): the
// app's own privacy dialog answers through a(agreed) whether login may go on.
package com.cmic.gen.sdk.view;

public interface AuthLoginCallBack {
    void a(boolean agreed);
}
