// Stand-in for the ad SDK's load callback: f when an ad loaded, e when none did.
package androidx.fragment.app;

import ads.LoadError;

public abstract class u_2 {
    public abstract void f(Object ad);

    public abstract void e(LoadError error);
}
