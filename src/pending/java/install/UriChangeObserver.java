/*
 * A content observer that, on each change with a URI, first runs the one-argument onChange and
 * then passes the owner and changed URI to m0_2.c, on the given handler.
 */
package install;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.bytedance.bdinstall.m0_2;

/**
 * Observer that forwards changed URIs to {@link m0_2#c(m0_2, Uri)}
 */
public class UriChangeObserver extends ContentObserver {
  public final m0_2 owner;

  public UriChangeObserver(m0_2 owner, Handler handler) {
    super(handler);
    this.owner = owner;
  }

  @Override
  public void onChange(boolean selfChange, Uri uri) {
    onChange(selfChange);
    m0_2.c(owner, uri);
  }
}
