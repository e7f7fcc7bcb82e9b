/*
 * An empty marker interface with no methods; a type carries this marker only by implementing it.
 */
package app.dialog;

public interface DialogMarker {}
