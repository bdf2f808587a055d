/*
 * The stand-in backend's endpoints for customers, team and store (see StubServer).
 */
package server;

class TeamApi {
    static void register(StubServer s) {
    }
}
