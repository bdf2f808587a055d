/*
 * The stand-in backend's endpoints for income and withdrawals (see StubServer).
 */
package server;

class IncomeApi {
    static void register(StubServer s) {
    }
}
