/*
 * Class whose constructor accepts an index but keeps no state.
 */
package core;

public class IndexedHandler {
    public IndexedHandler(int index) {
    }
}
