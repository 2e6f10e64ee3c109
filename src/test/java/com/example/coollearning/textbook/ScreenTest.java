package com.example.coollearning.textbook;

import android.os.Looper;

import com.example.coollearning.support.AppTest;

import org.junit.After;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests of issues 4 and 6. ButterKnife ignores clicks until the main looper runs
 * the re-enabling task its last click posted (a static flag); a test that ends before that would
 * leave every later test's first click ignored, so each test ends by running the looper.
 */
public abstract class ScreenTest extends AppTest {
    @After
    public void runPendingTasks() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
