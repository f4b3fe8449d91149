/*
 * Single-method contract for acting on an arbitrary target object.
 */
package core;

public interface TargetRunner {
    void runOn(Object target);
}
