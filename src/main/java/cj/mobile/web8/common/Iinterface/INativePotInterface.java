/*
 * Native ad contract adding destroy; setImplement takes another INativePotInterface.
 */
package cj.mobile.web8.common.Iinterface;

import cj.mobile.web8.common.Ibase.IBaseInterface;

public interface INativePotInterface extends IBaseInterface<INativePotInterface> {

    void destroy();
}
