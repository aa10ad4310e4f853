package com.solrano.dlz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.app.util.SPManager;
import com.solrano.dlz.activity.MainActivity;
import com.solrano.dlz.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;

/** Start: the splash screen hands on to the tab host, whose home tab loads from the backend. */
public class StartTest extends AppTestBase {

    @Test
    public void splashSeedsTheFirstRunAndOpensTheHomeTab() {
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals("", SPManager.getInstance().getString("token"));
        assertEquals(-1, SPManager.getInstance().getInt("member"));
        assertTrue(splash.isFinishing());

        MainActivity main = next(splash, MainActivity.class);
        assertTrue(main.findViewById(R.id.main_iv_home).isActivated());
        RecyclerView goods = main.findViewById(R.id.home_rv_bottom_goods);
        waitFor("the first page of goods", () -> goods.getAdapter().getItemCount() == 10);
    }
}
