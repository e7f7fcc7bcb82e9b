/*
 * An Activity that adds no behavior of its own to the platform's.
 */
package org.apache.tt.view;

import android.app.Activity;

public class SplashActivity extends Activity {
}
