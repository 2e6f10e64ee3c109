package com.example.coollearning.signin;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

/** Test help for the sign-in and My tab tests: the next started screen of one class. */
public final class Started {
    private Started() {
    }

    /** Waits (with the given wait) until a screen of this class has been started, skipping others. */
    public static Intent screen(Class<?> screen, Consumer<BooleanSupplier> wait) {
        Intent[] found = new Intent[1];
        wait.accept(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
