/*
 * Constructor accepts an index and ignores it, so instances carry no state.
 */
package core;

public class IndexedProvider {
    public IndexedProvider(int index) {
    }
}
