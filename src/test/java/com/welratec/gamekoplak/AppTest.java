/*
 * Robolectric tests check the app's resources and manifest entries: the application label, icon,
 * theme and a metadata version; the numbered strings; the window flags that three themes set; and
 * how the AdsAttrs styleable reads ad attributes. All tests share one application context.
 */
package com.welratec.gamekoplak;

import static android.R.attr.*;
import static com.welratec.gamekoplak.R.styleable.*;
import static org.junit.Assert.*;

import org.junit.*;
import org.robolectric.*;

@org.junit.runner.RunWith(RobolectricTestRunner.class)
public class AppTest {
	android.content.Context c = RuntimeEnvironment.getApplication();

	@Test
	public void starts() throws Exception {
		var p = c.getPackageManager();
		// 128 is PackageManager.GET_META_DATA; without it metaData would be null and the check on
		// the version would fail.
		var a = p.getApplicationInfo(c.getPackageName(), 128);
		assertEquals(c.getString(R.string.app_name), a.loadLabel(p));
		assertNotNull(c.getDrawable(a.icon));
		assertEquals(R.drawable.app_icon, a.icon);
		assertEquals(R.style.UnityThemeSelector, a.theme);
		assertEquals(c.getResources().getInteger(R.integer.google_play_services_version), a.metaData.get("com.google.android.gms.version"));
	}

	@Test
	public void strings() throws Exception {
		// Reflection looks up fields s1 to s7, so a missing field throws and fails the test; each
		// string must equal its own field name.
		for (int i = 1; i < 8; i++)
			assertEquals("s" + i, c.getString(R.string.class.getField("s" + i).getInt(null)));
		assertEquals("Unknown Google Play services issue.", c.getString(R.string.common_google_play_services_unknown_issue));
	}

	@Test
	public void themes() {
		// Each row holds a style id, then the expected windowNoTitle, windowIsTranslucent and
		// windowFullscreen as 1 or 0.
		for (int[] s : new int[][] {{R.style.Theme_IAPTheme, 1, 0, 0}, {R.style.UnityThemeSelector, 1, 0, 1}, {R.style.UnityThemeSelector_Translucent, 1, 1, 1}}) {
			var a = Robolectric.buildActivity(android.app.Activity.class).get();
			a.setTheme(s[0]);
			var t = a.obtainStyledAttributes(new int[] {windowNoTitle, windowIsTranslucent, windowFullscreen});
			for (int i = 0; i < 3; i++)
				assertEquals(s[i + 1] == 1, t.getBoolean(i, false));
		}
	}

	@Test
	public void adsAttrs() {
		var b = Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "a");
		// With only adSize set, adUnitId must report no value.
		assertFalse(c.obtainStyledAttributes(b.build(), AdsAttrs).hasValue(AdsAttrs_adUnitId));
		// Builder b still holds adSize "a", so the three values joined give "abc".
		var t = c.obtainStyledAttributes(b.addAttribute(R.attr.adSizes, "b").addAttribute(R.attr.adUnitId, "c").build(), AdsAttrs);
		assertEquals("abc", t.getString(AdsAttrs_adSize) + t.getString(AdsAttrs_adSizes) + t.getString(AdsAttrs_adUnitId));
	}
}
