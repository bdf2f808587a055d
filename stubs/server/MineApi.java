/*
 * The stand-in backend's endpoints for personal info, certification, settings, feedback and help (see StubServer).
 */
package server;

class MineApi {
    static void register(StubServer s) {
    }
}
