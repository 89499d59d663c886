/*
 * Contract for sending a log message with an integer level to some output.
 */
package com.galrodex.mvvm.network.interceptor.logging;

public interface ILog {

    void log(java.lang.String msg, int level);
}
