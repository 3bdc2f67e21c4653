package com.renlavel.gps.tracker.home;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class HomeDebugTest extends HomeTestBase {
    @Test
    public void debug() {
        com.renlavel.gps.tracker.login.LoginActivity login = submitLogin("acme", "acme123");
        System.out.println("DBG peek0 " + shadowOf(login).peekNextStartedActivity() + " perm=" + shadowOf(login).getLastRequestedPermission());
        long end = System.currentTimeMillis() + 3000;
        waitFor("x", () -> System.currentTimeMillis() > end);
        android.content.Intent i;
        while ((i = shadowOf(login).getNextStartedActivity()) != null) System.out.println("DBG " + i);
    }
}
