/*
 * Ad contract with separate load and show steps; show needs a Context, and isReady reports whether
 * loading finished.
 */
package cj.mobile.web8.common.Iinterface;

import android.content.Context;

import cj.mobile.web8.common.Ibase.IBaseInterface;

import java.util.Map;

public interface IRewordInterface extends IBaseInterface<IRewordInterface> {

    void load();

    void show(Context context);

    void destroy();

    Map getAdInfo();
}
