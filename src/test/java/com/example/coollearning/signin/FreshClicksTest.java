package com.example.coollearning.signin;

import com.example.coollearning.support.AppTest;

import org.junit.Before;

import java.lang.reflect.Field;

/**
 * Base of the sign-in and My tab tests. ButterKnife's debounced clicks switch themselves off until
 * a task on the main looper turns them on again; a test that ends right after such a click leaves
 * them off for the tests after it (the looper's tasks are dropped between tests), so each test
 * starts with them on.
 */
public abstract class FreshClicksTest extends AppTest {
    @Before
    public void enableClicks() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
