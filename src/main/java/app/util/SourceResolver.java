/*
 * Declares one call that returns a source value as a plain Object.
 */
package app.util;

public interface SourceResolver {
    Object resolveSource();
}
