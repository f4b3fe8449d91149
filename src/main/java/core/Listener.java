/*
 * Callback contract with one event method that takes no arguments.
 */
package core;

public interface Listener {
    void onEvent();
}
