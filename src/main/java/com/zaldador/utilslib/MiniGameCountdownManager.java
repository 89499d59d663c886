/*
 * Runs a roughly once-a-second tick on the main thread that passes the current time in
 * milliseconds to every registered Consumer. Each tick iterates over a copy of the list, so a
 * listener may remove itself during its callback. The first tick runs as soon as the main looper
 * handles the post.
 */
package com.zaldador.utilslib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class MiniGameCountdownManager {

    public final static List<Consumer<Long>> listeners = new ArrayList<>();
    /**
     * Returns the live list, not a copy.
     */
    public static List getListeners(){
        return listeners;
    }
    public static void addListener(Consumer<Long> l) {
        if (!listeners.contains(l)){
            listeners.add(l);
        }
    }
    public static boolean started = false;
    /**
     * Only the first call schedules ticks; started is never reset, so once begun, the runnable
     * keeps reposting itself.
     */
    public static void start() {
        if (started) {
            return;
        }
        started = true;

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                long timestamp=System.currentTimeMillis();
                for(Consumer<Long> l: new ArrayList<Consumer<Long>>(getListeners())){
                    l.accept(timestamp);
                }
                // Each tick is posted 1000 ms after the previous one finishes, so the spacing can
                // drift slightly beyond one second.
                handler.postDelayed(this, 1000);
            }
        } );
    }
    public static void removeListener(Consumer<Long> l) {
        listeners.remove(l);
    }
}
