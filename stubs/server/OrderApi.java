/*
 * The stand-in backend's endpoints for orders, logistics, after-sale and invoices (see StubServer).
 */
package server;

class OrderApi {
    static void register(StubServer s) {
    }
}
