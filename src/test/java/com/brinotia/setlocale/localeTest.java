/*
 * Drives the locale activity under Robolectric and checks what a user sees. The header shows the
 * default locale, and the list mirrors the available locales in order. Tapping a row changes both
 * the system and the default locale. Menu items 1 and 2 open market links, or show a toast when
 * nothing can open them. Item 3 finishes only after confirmation. Each test gets a fresh activity
 * from start, which also caches its shadow and options menu.
 */
package com.brinotia.setlocale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class localeTest {

	private locale activity;
	private ShadowActivity shadow;
	private Menu menu;

	@Before
	public void start() {
		// setup() runs the activity through its create, start and resume steps, so the options
		// menu exists before getOptionsMenu reads it.
		activity = Robolectric.buildActivity(locale.class).setup().get();
		shadow = shadowOf(activity);
		menu = shadow.getOptionsMenu();
	}

	@Test
	public void startShowsDefaultLocaleAndListsAvailableLocales() {
		TextView name = activity.findViewById(R.id.locale_header_tv_locale_name);
		TextView value = activity.findViewById(R.id.locale_header_tv_locale_value);
		assertEquals(Locale.getDefault().getDisplayLanguage(), name.getText().toString());
		assertEquals(Locale.getDefault().getDisplayName(), value.getText().toString());

		ListView region = activity.findViewById(R.id.region);
		Locale[] available = Locale.getAvailableLocales();
		// The count check plus the per-position check require row i to show exactly available[i],
		// in the same order.
		assertEquals(available.length, region.getCount());
		for (int i = 0; i < available.length; i++) {
			assertEquals(available[i].getDisplayName(), region.getItemAtPosition(i));
		}
	}

	@Test
	public void tappingRowsSetsSystemLocale() {
		ListView region = activity.findViewById(R.id.region);
		for (Locale picked : new Locale[] {Locale.FRANCE, Locale.JAPAN}) {
			// This position lookup relies on the row order proven in the previous test.
			int position = Arrays.asList(Locale.getAvailableLocales()).indexOf(picked);
			region.performItemClick(null, position, position);
			// Both the system configuration and the process default are checked, because each is a
			// separate place the locale must reach.
			assertEquals(picked, Resources.getSystem().getConfiguration().getLocales().get(0));
			assertEquals(picked, Locale.getDefault());
		}
	}

	@Test
	public void moreAndAboutOpenMarketAndSurviveNoMarket() {
		menu.performIdentifierAction(1, 0);
		Intent search = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, search.getAction());
		assertEquals(Uri.parse("market://search?q=pub:sampledev"), search.getData());
		menu.performIdentifierAction(2, 0);
		Intent details = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, details.getAction());
		assertEquals(Uri.parse("market://details?id=com.example.setlocale"), details.getData());

		// With checking on, starting an activity that nothing resolves fails, so both menu actions
		// must fall back to the toast without finishing.
		shadowOf(activity.getApplication()).checkActivities(true);
		menu.performIdentifierAction(1, 0);
		menu.performIdentifierAction(2, 0);
		assertNull(shadow.getNextStartedActivity());
		// Two toasts, one per failed launch; the first two launches showed none.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(activity.getString(R.string.nomarket), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void quitAsksAndFinishesOnlyOnConfirm() {
		menu.performIdentifierAction(3, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.escape), shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.ifescape), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the work posted to the main looper, such as the dismissal, before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		menu.performIdentifierAction(3, 0);
		// A new dialog is fetched because the repeated menu action shows a fresh one.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
