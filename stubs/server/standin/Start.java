// The README's start command (mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false): the
// host's part only. Starts the stand-ins, lets Robolectric create SEApplication and the manifest's
// MAIN/LAUNCHER activity, then runs the main looper's clock and builds every activity the app starts,
// printing each screen that shows (activity class, then the visible texts and hints, depth-first) and
// saving it as target/screens/NN-ActivityName.png. It stops when no new screen has come for QUIET_MS of
// looper time, or after LIMIT_MS. The name matches none of surefire's test patterns: plain `mvn test`
// does not run it.
package standin;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.backend.Backend;
import standin.chat.ChatServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class Start {

	static final int WIDTH = 480, HEIGHT = 800;
	/** Looper time per step, and the real time given to the app's threads and the stand-ins per step. */
	static final long STEP_MS = 100, REAL_MS = 20;
	static final long QUIET_MS = 5000, LIMIT_MS = 120000;

	private final File screens = new File("target/screens");
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	private int shown;
	private long began;

	@Test
	public void start() throws Exception {
		ChatServer chat = new ChatServer();
		chat.start();
		Backend.start();
		Backend.chat(chat);
		File[] old = screens.listFiles();
		if (old != null) {
			for (File f : old) {
				f.delete();
			}
		}
		screens.mkdirs();

		began = SystemClock.uptimeMillis();
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
		launch.setClassName(app, launcher.activityInfo.name);
		System.out.println("Application: " + app.getClass().getName());
		show(launch);

		long quiet = 0;
		for (long t = 0; t < LIMIT_MS && quiet < QUIET_MS; t += STEP_MS) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
			Thread.sleep(REAL_MS);
			quiet += STEP_MS;
			Intent next;
			while ((next = shadowOf(app).getNextStartedActivity()) != null) {
				if (show(next)) {
					quiet = 0;
				}
			}
			// An activity that finished without starting another one: the one below shows again.
			while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
				stack.pop().pause().stop().destroy();
				if (!stack.isEmpty()) {
					stack.peek().restart().resume();
					print(stack.peek().get());
					quiet = 0;
				}
			}
		}
		System.out.println(quiet >= QUIET_MS ? "No new screen for " + QUIET_MS / 1000 + " s: stopped."
				: "Stopped after " + LIMIT_MS / 1000 + " s.");
	}

	/** Builds the activity the intent names on top of the current one; false when no activity of the app answers it. */
	private boolean show(Intent intent) throws Exception {
		ComponentName component = intent.getComponent();
		if (component == null) {
			ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
			if (info == null) {
				System.out.println("(started outside the app: " + intent + ")");
				return false;
			}
			component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
		}
		Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> below = stack.peek();
		if (below != null) {
			below.pause();
		}
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
		if (below != null) {
			below.stop();
			if (below.get().isFinishing()) {
				below.destroy();
				stack.pop();
			}
		}
		stack.push(controller);
		shadowOf(getMainLooper()).idle();
		print(controller.get());
		return true;
	}

	/** Prints the screen's heading and visible texts and saves its decor view as a PNG. */
	private void print(Activity activity) throws Exception {
		shown++;
		String name = activity.getClass().getSimpleName();
		System.out.println();
		System.out.println(String.format("== Screen %d at %.1f s: %s", shown,
				(SystemClock.uptimeMillis() - began) / 1000.0, activity.getClass().getName()));
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, WIDTH, HEIGHT);
		texts(root);
		Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File(screens, String.format("%02d-%s.png", shown, name));
		try (OutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  -> " + png.getPath());
	}

	/** Texts and hints of the visible views (shown and on the screen), depth-first. */
	private static void texts(View view) {
		if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			String kind = view.getClass().getSimpleName();
			if (text.getText().length() > 0) {
				System.out.println("  [" + kind + "] " + text.getText());
			} else if (text.getHint() != null && text.getHint().length() > 0) {
				System.out.println("  [" + kind + "] (hint) " + text.getHint());
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				texts(group.getChildAt(i));
			}
		}
	}
}
