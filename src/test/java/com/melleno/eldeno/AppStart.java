/*
 * A manual start check: builds MainActivity under Robolectric at a fixed phone-size configuration
 * with native graphics, idles the main looper, then prints the navigation host's current fragment
 * class and destination name, every shown non-empty text, and a PNG of the decor view.
 */
package com.melleno.eldeno;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches MainActivity under Robolectric, lets it settle, prints the
 * open screen and its texts, and writes target/start.png. Run on request only:
 * mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
  @Test
  public void start() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Idling lets posted startup tasks and fragment transactions run before the screen is read.
    shadowOf(Looper.getMainLooper()).idle();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    NavController nav = host.getNavController();
    System.out.println("Screen: " + host.getChildFragmentManager().getPrimaryNavigationFragment().getClass().getName()
        + " (destination " + activity.getResources().getResourceEntryName(nav.getCurrentDestination().getId()) + ")");
    printTexts(activity.getWindow().getDecorView());
    View root = activity.getWindow().getDecorView();
    // Native graphics mode makes draw produce real pixels; the bitmap takes the decor view's
    // laid-out size, and createBitmap throws on a zero width or height.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The target directory must already exist; try-with-resources closes the stream even when
    // compress throws.
    try (FileOutputStream out = new FileOutputStream("target/start.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: target/start.png");
  }

  static void printTexts(View view) {
    // A hidden or gone view prunes its whole subtree, depth first, so no text inside it is
    // printed.
    if (view.getVisibility() != View.VISIBLE) return;
    // Empty texts are skipped; an EditText is a TextView, so its content is printed too.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("Text: " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
    }
  }
}
