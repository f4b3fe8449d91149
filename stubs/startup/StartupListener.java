// Stand-in for the ad SDK's start-up listener: remembers that the SDK said it is ready.
package startup;

public enum StartupListener {
    INSTANCE;

    public boolean ready;

    public void onReady() {
        ready = true;
    }
}
