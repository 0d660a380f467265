/*
 * The wrapper that MessageBus routes by the runtime class of its data.
 */
package bus;

/**
 * What MessageBus carries: one event object in data.
 */
public class EventMessage<T> {
    public T data;

    public EventMessage(T data) {
        this.data = data;
    }
}
