// Stand-in for Crashlytics (crash reporting is not rebuilt): a kit that reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Has no members, unlike the real Crashlytics kit.
 */
public class Crashlytics extends Kit {
}
