/*
 * The stand-in backend's endpoints for the main screen: tabs, H5 bridge, clipboard links, push messages, messages, materials (see StubServer).
 */
package server;

class MainApi {
    static void register(StubServer s) {
    }
}
