/*
 * Keeps a per-thread waiting flag. setWaiting(true) marks the calling thread, while
 * setWaiting(false) clears only that thread's flag and logs that the request finished.
 */
package install;

import com.bytedance.bdinstall.o_2;

import java.util.concurrent.atomic.AtomicBoolean;

public class InstallWaiter {
  public static final ThreadLocal<Boolean> waitingFlag = new ThreadLocal<>();
  private final AtomicBoolean waitingFlagNew = new AtomicBoolean(false);

  public static void setWaiting(boolean value) {
    if (value) {
      waitingFlag.set(true);
    } else {
      waitingFlag.remove();
      o_2.b("tryWaitingForInstallFinishWithOldWay finish because request finished");
    }
  }
}
