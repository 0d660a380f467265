/*
 * The callback that MessageBus invokes synchronously, once for each matching registration.
 */
package bus;

/**
 * Receives the MessageBus messages whose data is of the class it registered for.
 */
public interface BusListener<T> {

    void onMessage(EventMessage<T> msg);
}
