package com.lorrenex.chatstyle.style;

import java.util.ArrayList;

/**
 * Runs queued connections, each on its own background thread, at most MAX_CONNECTIONS at a time.
 */
public class ConnectionManager {

    private static final int MAX_CONNECTIONS = 5;

    private static ConnectionManager instance;

    private final ArrayList<Runnable> active = new ArrayList<>();
    private final ArrayList<Runnable> queue = new ArrayList<>();

    public static synchronized ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    public synchronized void push(Runnable runnable) {
        queue.add(runnable);
        startNext();
    }

    /**
     * Called by a connection when it has finished, so that the next queued one can start.
     */
    public synchronized void didComplete(Runnable runnable) {
        active.remove(runnable);
        startNext();
    }

    private void startNext() {
        while (!queue.isEmpty() && active.size() < MAX_CONNECTIONS) {
            Runnable next = queue.remove(0);
            active.add(next);
            new Thread(next).start();
        }
    }
}
