/*
 * Drives both screens on the bundled sample database. launch resolves the package's launcher
 * intent and builds the index screen, shownNames reads its list rows, and open taps a row and
 * builds the detail screen from the intent that the tap started. assertShows and assertGoesHome
 * then check what the detail screen displays and where it navigates.
 */
package com.elratec.nityamniyamnidhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elratec.db.AppOperation;
import com.elratec.db.DatabaseWrapper;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The jobs of both screens, on the bundled sample database. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * The sample rows in display order. A name's index here is also its row position, its index
	 * into WORDS and its counter extra.
	 */
	private static final List<String> NAMES = Arrays.asList(
			"Sample Shlok One", "Sample Shlok Two", "Sample Shlok Three", "Sample Shlok Four");
	/**
	 * The word that each sample row's text carries in its first line, checked by assertShows.
	 */
	private static final String[] WORDS = {"one", "two", "three", "four"};

	private static IndexPage launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails early if the manifest's launcher is not IndexPage, since every test then builds
		// IndexPage directly.
		assertEquals(IndexPage.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(IndexPage.class, launch).setup().get();
	}

	private static List<String> shownNames(IndexPage index) {
		ListView listView = index.findViewById(R.id.listView_name);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < listView.getChildCount(); i++) {
			names.add(((TextView) listView.getChildAt(i)).getText().toString());
		}
		return names;
	}

	private static MainActivity open(int position) throws Exception {
		IndexPage index = launch();
		ListView listView = index.findViewById(R.id.listView_name);
		// Position is passed as both position and row id. The started intent must carry that
		// position as its counter string, and the index screen must be finishing.
		listView.performItemClick(listView.getChildAt(position), position, position);
		Intent started = shadowOf(index).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(String.valueOf(position), started.getStringExtra("counter"));
		assertTrue(index.isFinishing());
		// The detail screen is built from the exact intent the tap started, so it gets the counter
		// extra as a real start would.
		return Robolectric.buildActivity(MainActivity.class, started).setup().get();
	}

	private static void assertShows(MainActivity main, int row, int prev, int next) {
		assertEquals(NAMES.get(row), ((TextView) main.findViewById(R.id.tv_shlok_name)).getText().toString());
		String text = ((TextView) main.findViewById(R.id.textView1)).getText().toString();
		// Only the start of the text is compared: the row's word in the first line and the line
		// break before the second.
		assertTrue(text, text.startsWith("First line of sample text " + WORDS[row] + ".\nSecond"));
		assertEquals(prev, main.findViewById(R.id.prev_btn).getVisibility());
		assertEquals(next, main.findViewById(R.id.next_btn).getVisibility());
	}

	private static void assertGoesHome(Activity main) {
		assertEquals(IndexPage.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void launcherListsBundledNamesAndCopiesTheDatabaseOnce() throws Exception {
		assertEquals(NAMES, shownNames(launch()));
		// A row inserted through a separate AppOperation must appear on the next launch. A second
		// copy from the asset would drop the added name.
		AppOperation appOperation = new AppOperation(RuntimeEnvironment.getApplication());
		appOperation.open();
		appOperation.InsertShlok("Added Shlok", "Added text");
		List<String> expected = new ArrayList<String>(NAMES);
		expected.add("Added Shlok");
		assertEquals(expected, shownNames(launch()));
	}

	@Test
	public void failedCopyIsReportedAndRetriedOnTheNextStart() throws Exception {
		// Serving the system assets, which lack the bundled database, forces the copy to fail.
		Context withoutAsset = new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public AssetManager getAssets() {
				return AssetManager.getSystem();
			}
		};
		try {
			new DatabaseWrapper(withoutAsset).createDataBase();
			fail("copy without the asset reported no error");
		} catch (Error e) {
			// The failure surfaces as an Error with this message, not as an exception.
			assertEquals("Error copying database", e.getMessage());
		}
		// A later launch with the normal assets still lists every sample name, so the failed
		// attempt does not block a new copy.
		assertEquals(NAMES, shownNames(launch()));
	}

	@Test
	public void tapOpensMainActivityAtThatRow() throws Exception {
		assertShows(open(2), 2, View.VISIBLE, View.VISIBLE);
	}

	@Test
	public void nextAndPrevStepAndHideAtTheEnds() throws Exception {
		MainActivity main = open(0);
		assertShows(main, 0, View.INVISIBLE, View.VISIBLE);
		View next = main.findViewById(R.id.next_btn);
		View prev = main.findViewById(R.id.prev_btn);
		// Stepping forward from row 0, prev is visible at once and next hides only on the last
		// row, 3.
		for (int row = 1; row < NAMES.size(); row++) {
			next.performClick();
			assertShows(main, row, View.VISIBLE, row == NAMES.size() - 1 ? View.INVISIBLE : View.VISIBLE);
		}
		// Stepping back from row 2 to 0, next stays visible and prev hides only at row 0.
		for (int row = NAMES.size() - 2; row >= 0; row--) {
			prev.performClick();
			assertShows(main, row, row == 0 ? View.INVISIBLE : View.VISIBLE, View.VISIBLE);
		}
	}

	@Test
	public void homeButtonAndBackKeyGoToIndexPage() throws Exception {
		MainActivity main = open(1);
		main.findViewById(R.id.btn_home).performClick();
		assertGoesHome(main);
		// A fresh detail screen is opened because the first one is finishing.
		main = open(1);
		// Both key down and key up are sent, as a real back press would send them.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertGoesHome(main);
	}

	@Test
	public void exitButtonsEndTheProcess() throws Exception {
		SecurityManager before = System.getSecurityManager();
		// Every permission is allowed so the test can run, but System.exit becomes a
		// SecurityException that carries the status.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			assertExits(launch().findViewById(R.id.btn_exit_index));
			assertExits(open(0).findViewById(R.id.btn_exit));
		} finally {
			// Restoring the manager in finally keeps exit from staying blocked for later tests if
			// an assertion fails.
			System.setSecurityManager(before);
		}
	}

	private static void assertExits(View button) {
		try {
			button.performClick();
			fail("no System.exit");
		} catch (SecurityException e) {
			// The button must exit with status 0.
			assertEquals("exit 0", e.getMessage());
		}
	}
}
