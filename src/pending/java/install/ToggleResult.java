/*
 * A v1 result carrying one enabled flag, fixed at construction.
 */
package install;

import app.deviceid.v1;

public final class ToggleResult extends v1 {
  public final boolean enabled;

  public ToggleResult(boolean enabled) {
    this.enabled = enabled;
  }
}
