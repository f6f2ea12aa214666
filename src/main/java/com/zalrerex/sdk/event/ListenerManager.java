package com.zalrerex.sdk.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide store of the listeners the app registers, each under a numeric event key
 * (4096 player load state, 4097 broadcast, ...). Setting a key again replaces its listener; a null
 * listener removes it. release() forgets them all.
 */
public class ListenerManager {
    private static volatile ListenerManager instance;

    private final Map<Integer, Object> listeners = new ConcurrentHashMap<>();

    private ListenerManager() {
    }

    public static ListenerManager getInstance() {
        if (instance == null) {
            synchronized (ListenerManager.class) {
                if (instance == null) {
                    instance = new ListenerManager();
                }
            }
        }
        return instance;
    }

    public void setListener(int eventKey, Object listener) {
        if (listener == null) {
            listeners.remove(eventKey);
        } else {
            listeners.put(eventKey, listener);
        }
    }

    public Object getListener(int eventKey) {
        return listeners.get(eventKey);
    }

    /**
     * The listener under eventKey when it is of the given type, otherwise null.
     */
    public <T> T getListener(int eventKey, Class<T> type) {
        Object listener = listeners.get(eventKey);
        return type.isInstance(listener) ? type.cast(listener) : null;
    }

    public boolean isContainsListener(int eventKey) {
        return listeners.containsKey(eventKey);
    }

    public void release() {
        listeners.clear();
    }
}
