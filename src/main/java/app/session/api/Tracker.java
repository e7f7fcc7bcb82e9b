/*
 * Declares a member-less interface, so implementing it requires no methods.
 */
package app.session.api;

public interface Tracker {
}
