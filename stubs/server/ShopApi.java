/*
 * The stand-in backend's endpoints for shopping: search, goods, cart, orders placed, payment, addresses, coupons, points, favorites (see StubServer).
 */
package server;

class ShopApi {
    static void register(StubServer s) {
    }
}
