/*
 * Abstract base for token savers, binding them to the m interface.
 */
package install;

import com.bytedance.bdinstall.m;

public abstract class TokenSaver implements m {
}
