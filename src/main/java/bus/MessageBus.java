/*
 * Keeps a list of listener and event-class pairs, guarded by the bus's own lock. register adds a
 * pair, unregister removes pairs by listener identity, and post takes a snapshot of the matching
 * pairs under the lock before calling them. A listener registered twice is called twice per post.
 * One registered for a superclass also receives events of its subclasses.
 */
package bus;

import java.util.ArrayList;
import java.util.List;

/**
 * An in-process message bus. post delivers at once, on the poster's thread, to every listener
 * registered for the class of the message's data.
 */
public class MessageBus {
    private static MessageBus defaultBus;

    private final List<Registration> registrations = new ArrayList<>();

    /**
     * Creates the shared bus on first use. The method is synchronized so two threads cannot each
     * make one.
     */
    public static synchronized MessageBus getDefault() {
        if (defaultBus == null) {
            defaultBus = new MessageBus();
        }
        return defaultBus;
    }

    public synchronized <T> void register(BusListener<T> listener, Class<T> eventClass) {
        registrations.add(new Registration(listener, eventClass));
    }

    /**
     * Removes every registration of the listener.
     */
    public synchronized void unregister(Object listener) {
        // Walks backwards so that removing index i does not shift the entries still to be checked.
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).listener == listener) {
                registrations.remove(i);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void post(EventMessage<?> msg) {
        List<Registration> targets = new ArrayList<>();
        synchronized (this) {
            for (Registration registration : registrations) {
                // isInstance also matches subclasses. It returns false for null data, so a message
                // whose data is null reaches no listener.
                if (registration.eventClass.isInstance(msg.data)) {
                    targets.add(registration);
                }
            }
        }
        // The listeners are called outside the lock, so one may register, unregister or post again
        // without blocking or breaking this loop. The cast holds because isInstance has already
        // checked the data.
        for (Registration registration : targets) {
            ((BusListener<Object>) registration.listener).onMessage((EventMessage<Object>) msg);
        }
    }

    private static class Registration {
        final BusListener<?> listener;
        final Class<?> eventClass;

        Registration(BusListener<?> listener, Class<?> eventClass) {
            this.listener = listener;
            this.eventClass = eventClass;
        }
    }
}
