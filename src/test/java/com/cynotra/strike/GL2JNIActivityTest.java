/*
 * Robolectric tests for GL2JNIActivity that drive it through its renderer, touches, keys, focus
 * changes and destruction. Each test then compares the native calls that ShadowGL2JNILib records,
 * as name-plus-arguments strings, in its static calls list. That list and the activity's static
 * state outlive a test, so clear runs before each one.
 */
package com.cynotra.strike;

import static com.cynotra.strike.ShadowGL2JNILib.calls;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.opengl.GLSurfaceView;
import android.view.*;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GL2JNIActivityTest {
    @Before
    public void clear() {
        ShadowGL2JNILib.clear();
        // bLocalEN is static, so a value set during one test or start would otherwise carry into
        // the next.
        ReflectionHelpers.setStaticField(GL2JNIActivity.class, "bLocalEN", true);
    }

    private static GL2JNIActivity start() {
        return Robolectric.setupActivity(GL2JNIActivity.class);
    }

    private static void touch(GL2JNIActivity activity, int action, float y) {
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.y = y;
        // Both pointers (ids 0 and 1) share the same coordinates, x 0 and the given y. The
        // assertions expect the engine to see them as ids 1 and 2.
        activity.mView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, new int[] {0, 1},
                new MotionEvent.PointerCoords[] {coords, coords}, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void startTheGame() throws Exception {
        GL2JNIActivity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The renderer is read from the GLSurfaceView's mRenderer field and called directly, so
        // the test decides when each GL callback happens.
        GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(content.getChildAt(0), "mRenderer");
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 480, 800);
        // Sleeping 20 ms keeps the first step's elapsed seconds above zero, as the pattern below
        // requires (for example step[0.02...]).
        Thread.sleep(20);
        renderer.onDrawFrame(null);
        assertEquals(List.of("asset[" + activity.getAssets() + "]", "setupdir[" + activity.getFilesDir() + "]", "adshow[50]",
                "init[]", "reset[480, 800]"), calls.subList(0, 5));
        assertTrue(calls.get(5).matches("step\\[0\\.\\d*[1-9]\\d*]")); // under a second, not zero
    }

    @Test
    public void chineseLocale() {
        RuntimeEnvironment.setQualifiers("zh-rTW");
        GL2JNIActivity activity = start();
        assertEquals("setlocalcn[]", calls.get(0));
        activity.OpenURL();
        assertEquals("http://www.gamesite.example/index_cn.htm", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void touchInputAndTheWebsiteLink() {
        GL2JNIActivity activity = start();
        // This drops the startup calls. The reset sets the shadow's height to 800, so a release at
        // y 720 or more counts as the website link.
        ShadowGL2JNILib.clear();
        GL2JNILib.reset(480, 800);
        touch(activity, MotionEvent.ACTION_DOWN, 780);
        touch(activity, MotionEvent.ACTION_POINTER_2_DOWN, 100);
        // One move event carries both pointers, so it yields two touchmoved entries with the same
        // y.
        touch(activity, MotionEvent.ACTION_MOVE, 790);
        touch(activity, MotionEvent.ACTION_POINTER_2_UP, 100);
        // The second pointer lifts at y 100, above the link area, so nothing is launched yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        touch(activity, MotionEvent.ACTION_UP, 790);
        assertEquals(List.of("reset[480, 800]", "touchbegan[0.0, 780.0, 1]", "touchbegan[0.0, 100.0, 2]",
                "touchmoved[0.0, 790.0, 1]", "touchmoved[0.0, 790.0, 2]", "touchended[0.0, 100.0, 2]", "touchended[0.0, 790.0, 1]"), calls);
        // Releasing at 790 makes the shadow's touchended return 2, which the test expects to open
        // the default-locale site.
        assertEquals("http://www.gamesite.example/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannerAd() {
        start();
        assertEquals("adshow[50]", calls.get(2));
        clear();
        // With no active network, the stub AdView reports ERROR_CODE_NETWORK_ERROR.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        start();
        assertEquals("onAdFailedToLoad: Network Error", ShadowLog.getLogsForTag("MY_LOG").get(1).msg);
    }

    @Test
    public void backKey() {
        GL2JNIActivity activity = start();
        // Cancelling first must leave the activity running, which the next pass checks, and
        // confirming then finishes it. Idling the looper runs what each click posts.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertFalse(activity.isFinishing());
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Exit the game?", shadowOf(dialog).getTitle());
            dialog.getButton(button).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseAndResume() {
        GL2JNIActivity activity = start();
        ShadowGL2JNILib.clear();
        activity.onWindowFocusChanged(false);
        activity.onWindowFocusChanged(true);
        assertEquals(List.of("pause[]", "resume[]"), calls);
    }

    @Test
    public void quit() {
        start().onDestroy();
        assertTrue(calls.contains("clean[]"));
        // ShadowProcess records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
