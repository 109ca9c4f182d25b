/*
 * Starts the screen named by the screen system property and maps each visible component's view to
 * its field name and its component. It then walks the view tree and prints every component with
 * its visibility, size, picture and text. After that come the window title, the title-bar state
 * and the background colour. Finally it draws the decor view into a bitmap and writes it as a PNG,
 * using Robolectric's native graphics mode so that drawing gives real pixels. The two identity
 * maps are filled once in start and read by print.
 */
package com.torrelor.tally;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.VisibleComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The start: does the host's part for one screen, as Android starts it, and prints what it shows.
 * Run by name: mvn -q test -Dtest=ScreenLauncher -Dscreen=function (or others). Writes the
 * whole window to target/&lt;screen&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenLauncher {
    /**
     * Identity maps key on the view object itself, so print can tell which views belong to
     * components whatever the views' equals does.
     */
    private final Map<View, String> names = new IdentityHashMap<>();
    private final Map<View, Component> components = new IdentityHashMap<>();

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "function");
        // A name that is not a class in this package throws ClassNotFoundException, and a class
        // that is not an Activity makes asSubclass throw ClassCastException.
        Class<? extends Activity> type = Class.forName("com.torrelor.tally." + screen).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        System.out.println("Screen " + screen + ":");
        // getFields lists public fields, inherited ones included. Other components, such as those
        // with no view, are printed as not shown. The screen itself, also a Component, is skipped.
        for (Field field : type.getFields()) {
            Object value = field.get(activity);
            if (value instanceof VisibleComponent) {
                names.put(((VisibleComponent) value).getView(), field.getName());
                components.put(((VisibleComponent) value).getView(), (Component) value);
            } else if (value instanceof Component && value != activity) {
                System.out.println("  " + value.getClass().getSimpleName() + " " + field.getName() + " (not shown on screen)");
            }
        }
        // The first child of the content frame is the screen's root layout.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        print(content, "  ");
        ActionBar bar = activity.getActionBar();
        System.out.println("Window title: " + activity.getTitle());
        System.out.println("Title bar: " + (bar != null && bar.isShowing() ? "shown" : "hidden"));
        Drawable background = content.getBackground();
        // The colour is printed as eight hex digits, alpha first.
        System.out.println("Background: " + (background instanceof ColorDrawable
                ? String.format("#%08X", ((ColorDrawable) background).getColor()) : "none"));

        View window = activity.getWindow().getDecorView();
        // Sized to the decor view as laid out; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        String file = "target/" + screen + ".png";
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the window: " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /** Prints each component under view, in layout order. */
    private void print(View view, String indent) {
        // A view with no component prints nothing and keeps the same indent, but the walk still
        // descends into it, so only components appear and each nesting level follows a container.
        String name = names.get(view);
        if (name != null) {
            Component component = components.get(view);
            StringBuilder line = new StringBuilder(indent + component.getClass().getSimpleName() + " " + name
                    + (view.isShown() ? ", visible, " : ", hidden, ") + view.getWidth() + "x" + view.getHeight());
            if (component instanceof Image) {
                Drawable picture = ((ImageView) view).getDrawable();
                line.append(", picture ").append(((Image) component).Picture());
                if (picture != null) {
                    line.append(" (").append(picture.getIntrinsicWidth()).append("x").append(picture.getIntrinsicHeight()).append(")");
                }
            }
            if (view instanceof TextView) {
                // Each line of the text after the first gets the same extra indent as the first.
                line.append(", text:\n").append(indent).append("    ")
                        .append(((TextView) view).getText().toString().replace("\n", "\n" + indent + "    "));
            }
            System.out.println(line);
            indent += "  ";
        }
        // The walk does not descend into a banner whose name starts with AdMob, so the views
        // inside an ad are left out.
        if (view instanceof ViewGroup && (name == null || !name.startsWith("AdMob"))) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
