/*
 * Native express ad whose setImplement, through T, takes another INativeExpressInterface.
 */
package cj.mobile.web8.common.Iinterface;

import cj.mobile.web8.common.Ibase.IBaseInterface;

import java.util.Map;

public interface INativeExpressInterface extends IBaseInterface<INativeExpressInterface> {

    void destroy();

    Map getAdInfo();
}
