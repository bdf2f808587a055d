/*
 * The stand-in backend's endpoints for sign-in and session (see StubServer).
 */
package server;

class LoginApi {
    static void register(StubServer s) {
    }
}
