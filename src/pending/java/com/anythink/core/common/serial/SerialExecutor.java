/*
 * Serializes tasks onto the executor from ExecutorHolder by wrapping each one so that, when it
 * ends, the wrapper promotes the pending task and submits it.
 */
package com.anythink.core.common.serial;

import java.util.concurrent.Executor;

// Runs at most one task at a time on the shared executor; keeps a single pending task.
final class SerialExecutor implements Executor {
    
    private Runnable mActive,mPending;

    @Override
    public final synchronized void execute(Runnable runnable) {
        if (mActive == null) {
            mActive = wrapTask(runnable);
            ExecutorHolder.getExecutor().execute(mActive);
        }else {
            // A task arriving while one is active and another is pending is ignored, not queued.
            if (mPending == null) {
                mPending = wrapTask(runnable);
            }
        }
    }
    
    private Runnable wrapTask(final Runnable runnable) {
        return new Runnable() {
            
            @Override
            public final void run() {
                try {
                    runnable.run();
                } finally {
                    // In finally so that a throwing task still frees the active slot; otherwise no
                    // later task would run.
                    runNext(SerialExecutor.this);
                }
            }
        };
    }

    private synchronized void scheduleNext() {
        // With nothing pending, mActive becomes null, so the next execute call starts immediately.
        mActive = mPending;
        mPending = null;
        if (mActive != null) {
            ExecutorHolder.getExecutor().execute(mActive);
        }
    }
    
    public static void runNext(SerialExecutor executor) {
        executor.scheduleNext();
    }

    public SerialExecutor() {}
    
}
