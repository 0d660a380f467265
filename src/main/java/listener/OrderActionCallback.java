/*
 * Callback interface through which an order row passes a chosen action and the order id to its
 * handler.
 */
package listener;

/**
 * The actions an order row offers, each given the order id.
 */
public interface OrderActionCallback {

    void cancelOrder(String orderId);

    void deleteOrder(String orderId);

    void buyNewly(String orderId);

    void cancelRefund(String orderId);
}
