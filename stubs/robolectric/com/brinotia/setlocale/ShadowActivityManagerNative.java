package com.brinotia.setlocale;

import android.app.ActivityManagerNative;
import android.app.IActivityManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.Locale;

/**
 * Stand-in for the device's activity manager, a system service that Robolectric, the host, leaves
 * as a null proxy. Its getConfiguration hands out a copy of the system configuration, and its
 * updateConfiguration applies a new one to the system resources and the default locale.
 */
@Implements(value = ActivityManagerNative.class, isInAndroidSdk = false)
public class ShadowActivityManagerNative {

	@Implementation
	public static IActivityManager getDefault() {
		return (IActivityManager) Proxy.newProxyInstance(IActivityManager.class.getClassLoader(),
				new Class<?>[] {IActivityManager.class}, (proxy, method, args) -> {
					Resources system = Resources.getSystem();
					switch (method.getName()) {
					case "getConfiguration":
						return new Configuration(system.getConfiguration());
					case "updateConfiguration":
						Configuration values = (Configuration) args[0];
						system.updateConfiguration(values, null);
						Locale.setDefault(values.locale);
						return true;
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}
}
