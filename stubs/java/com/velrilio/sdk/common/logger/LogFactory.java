// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the host's
// log, which adapters write to with lazily built messages; it goes to android.util.Log.
package com.velrilio.sdk.common.logger;

import android.util.Log;

public final class LogFactory {

    public interface Message {
        String get();
    }

    public static final class Logger {
        private final String prefix;

        Logger(String prefix) {
            this.prefix = prefix;
        }

        public void d(String tag, Message message) {
            Log.d(prefix + tag, text(message));
        }

        public void i(String tag, Message message) {
            Log.i(prefix + tag, text(message));
        }

        public void w(String tag, Message message) {
            Log.w(prefix + tag, text(message));
        }

        public void e(String tag, Message message) {
            Log.e(prefix + tag, text(message));
        }

        private static String text(Message message) {
            try {
                return message == null ? "null" : String.valueOf(message.get());
            } catch (Throwable t) {
                return "log message failed: " + t;
            }
        }
    }

    private static final Logger LOGGER = new Logger("WindMill-");
    private static final Logger DEBUGGER = new Logger("WindMillDebug-");

    private LogFactory() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static Logger getDebugger() {
        return DEBUGGER;
    }
}
