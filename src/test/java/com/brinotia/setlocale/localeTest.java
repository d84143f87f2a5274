package com.brinotia.setlocale;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class localeTest {

	private locale activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(locale.class).setup().get();
	}

	@Test
	public void startShowsDefaultLocaleAndListsAvailableLocales() {
		TextView name = activity.findViewById(R.id.locale_header_tv_locale_name);
		TextView value = activity.findViewById(R.id.locale_header_tv_locale_value);
		assertEquals(Locale.getDefault().getDisplayLanguage(), name.getText().toString());
		assertEquals(Locale.getDefault().getDisplayName(), value.getText().toString());

		ListView region = activity.findViewById(R.id.region);
		Locale[] available = Locale.getAvailableLocales();
		assertEquals(available.length, region.getCount());
		for (int i = 0; i < available.length; i++) {
			assertEquals(available[i].getDisplayName(), region.getItemAtPosition(i));
		}
	}

	@Test
	public void tappingRowsSetsSystemLocale() {
		ListView region = activity.findViewById(R.id.region);
		for (Locale picked : new Locale[] {Locale.FRANCE, Locale.JAPAN}) {
			int position = Arrays.asList(Locale.getAvailableLocales()).indexOf(picked);
			region.performItemClick(null, position, position);
			assertEquals(picked, Resources.getSystem().getConfiguration().getLocales().get(0));
			assertEquals(picked, Locale.getDefault());
		}
	}
}
