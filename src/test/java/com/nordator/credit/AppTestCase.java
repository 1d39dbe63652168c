package com.nordator.credit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nordator.credit.backend.BackendServer;
import com.nordator.credit.ui.activity.GuideViewActivity;
import com.nordator.credit.ui.activity.MainActivity;
import com.nordator.credit.ui.activity.SplashActivity;
import com.nordator.credit.ui.activity.user.LoginActivity;
import com.nordator.credit.util.DataKeeper;
import com.nordator.credit.util.UserKeeper;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, started once on a free local port; its tables are
 * loaded anew before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static BackendServer backend;
    private int images;
    /** The app's requests run on the io scheduler (Transformer.schedule): here on this pool, so that a test can wait for them. */
    private static final ThreadPoolExecutor REQUESTS = (ThreadPoolExecutor) Executors.newCachedThreadPool();

    static {
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(REQUESTS));
    }

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = BackendServer.start();
            System.setProperty("credit.domain", backend.url());
        }
    }

    /** The backend's tables are loaded anew, and the keepers, singletons holding the preferences of the test that made them, are dropped. */
    @Before
    public void resetBackend() throws Exception {
        backend.reset();
        drop(UserKeeper.class, "keeper");
        drop(DataKeeper.class, "keeper");
        nextFrame();
    }

    /** ButterKnife takes one click per frame and opens the next frame by a post that a view off the window never runs: a user's taps come in later frames. */
    private static void nextFrame() {
        try {
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The screens of this test are taken off the event bus, which would still hand them the next test's events, once their requests are answered. */
    @After
    @SuppressWarnings("unchecked")
    public void unregisterScreens() throws Exception {
        waitForAnswers();
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object screen : new ArrayList<>(((Map<Object, ?>) subscribers.get(EventBus.getDefault())).keySet())) EventBus.getDefault().unregister(screen);
    }

    private static void drop(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The text of the latest toast: ToastUtils shows it in a view of its own. */
    protected static String toastText() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Runs the main looper, where the answers of the app's requests arrive, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until every request the app has sent is answered and its answer handed to the main thread. */
    protected static void waitForAnswers() {
        waitFor(() -> REQUESTS.getActiveCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    /** Starts the app from its launcher activity as a user's tap does, skips the guide of a first run and returns the main screen. */
    protected static MainActivity startApp() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        screen = next(screen);
        if (screen instanceof GuideViewActivity) {
            click(screen, R.id.guidr_txt);
            screen = next(screen);
        }
        return (MainActivity) screen;
    }

    /** Creates and shows the activity that the given one started last, as the system does. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view with the given id and runs what it posts. */
    protected static void click(Activity activity, int id) {
        nextFrame();
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Answers the picker the screen started with a small PNG it "chose", as the system does. */
    protected void pick(Activity activity) {
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        File file = new File(activity.getCacheDir(), "pick" + (++images) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowLooper.idleMainLooper();
    }

    /** Logs a data-file user (password 123456) in through LoginActivity, as a user does, and waits for the stored user. */
    protected static void login(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_type);
        ((EditText) login.findViewById(R.id.et_account_pwd)).setText(phone);
        ((EditText) login.findViewById(R.id.etv_password)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        click(login, R.id.btn_login);
        waitFor(() -> UserKeeper.getInstance().getUserInfo() != null);
    }
}
