package com.example.coollearning.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part under Robolectric (used by the tests and by the start command; Robolectric takes
 * a "Test" + Application class of the app's package in the app's place). On a device ARouter finds
 * its route roots by scanning the app's dex files; Robolectric has none, so this writes what that
 * scan would find into ARouter's own cache (SP_AROUTER_CACHE) before the app's onCreate runs
 * ARouter.init, and resets ARouter's static state so that each new Application inits it again.
 */
public class TestMyApplication extends MyApplication {
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";

    @Override
    public void onCreate() {
        primeRouterCache(this);
        super.onCreate();
    }

    static void primeRouterCache(Context context) {
        Set<String> roots = new HashSet<>();
        for (String name : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app"}) {
            try {
                Class.forName(ROUTES + name);
                roots.add(ROUTES + name);
            } catch (ClassNotFoundException notInTheBuild) {
                // the app's route table comes in once every screen it names compiles
            }
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            SharedPreferences cache = context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE);
            cache.edit().putStringSet("ROUTER_MAP", roots)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            for (String owner : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                    "com.alibaba.android.arouter.launcher._ARouter"}) {
                Field hasInit = Class.forName(owner).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot prepare ARouter's cache", e);
        }
    }
}
