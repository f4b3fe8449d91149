package app.util;

import android.content.Context;
import android.content.res.Resources;

import com.evredor.act_like_a_lady.think_like_a_man.R;

public final class PackageNameResolver {

    // Package that owns the app's resources, or the context's package if the resource is missing
    public static String resolvePackageName(Context context) {
        String packageName;
        try {
            // Using a library string resource finds the package that owns the resources, which can
            // differ from the application id.
            packageName = context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            // Falls back when that resource is absent from the build.
            packageName = context.getPackageName();
        }
        return packageName;
    }
}
