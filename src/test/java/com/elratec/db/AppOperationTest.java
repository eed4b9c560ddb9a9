/*
 * Checks the data layer on a table that starts empty. Before each test a new AppOperation is
 * opened on the Robolectric application, and the tests then read rows back by position, as a name
 * list, as a text list and as a count.
 */
package com.elratec.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data layer on a table that the helper creates empty (no asset copy). */
@RunWith(RobolectricTestRunner.class)
public class AppOperationTest {
	private AppOperation appOperation;

	@Before
	public void open() {
		appOperation = new AppOperation(RuntimeEnvironment.getApplication());
		appOperation.open();
	}

	@Test
	public void insertedShloksAreReadBackInOrder() {
		appOperation.InsertShlok("First", "Text one\nline two");
		appOperation.InsertShlok("Second", "Text two");
		// Position 1 returns the second inserted row, so lookups count from zero in insertion
		// order.
		assertEquals("Text two", appOperation.get_sholk(1));
		assertEquals(Arrays.asList("First", "Second"), appOperation.getAllShlok_name());
		// The list's toString joins texts with a comma and a space, so this also checks that the
		// embedded newline is stored unchanged.
		assertEquals("[Text one\nline two, Text two]", appOperation.getAllShlok().toString());
		assertEquals(2, appOperation.gettotalSize());
	}

	@Test
	public void emptyTableGivesEmptyResults() {
		// On an empty table, position 0 must give an empty string.
		assertEquals("", appOperation.get_sholk(0));
		assertTrue(appOperation.getAllShlok_name().isEmpty());
		assertTrue(appOperation.getAllShlok().isEmpty());
	}
}
