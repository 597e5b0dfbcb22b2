/*
 * Scans every installed package's declared permissions for Manifest.permission.V1 and, for each
 * match, prints the theme's title and version. It then prints every colour and drawable named in
 * this project's R class, each looked up by name in the matched package's Resources. Colours print
 * their default value and their switched-on value. State-list drawables print what they show when
 * switched on and otherwise. Names starting with thm_tab_ switch on selected and all others on
 * pressed; nothing is asserted, only printed.
 */
package net.quarino.kream.kakaothememaker.ktm4675e00972431d882dc446081409d520;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the host app (the messenger on the phone), which can't be had here: it finds the
 * installed themes by their permission and reads their resources by name, as the host does.
 * Run with {@code mvn -q test -Dtest=ThemeHostExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeHostExample {
    /**
     * label compares by reference against SELECTED, so these exact arrays must be passed around,
     * not equal copies.
     */
    private static final int[] PRESSED = {android.R.attr.state_pressed};
    private static final int[] SELECTED = {android.R.attr.state_selected};
    private static final int[] NONE = {};

    @Test
    public void readInstalledThemes() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        boolean found = false;
        for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            // permissions is null for a package that declares none, so the empty array keeps the
            // loop going.
            for (PermissionInfo permission : info.permissions == null ? new PermissionInfo[0] : info.permissions) {
                if (Manifest.permission.V1.equals(permission.name)) {
                    found = true;
                    // Runs once per matching permission entry, so a package listing V1 twice
                    // prints twice.
                    show(info.packageName, pm.getResourcesForApplication(info.packageName));
                }
            }
        }
        if (!found) System.out.println("No theme found.");
    }

    private static void show(String pkg, Resources res) {
        System.out.println("Theme " + pkg + ": " + res.getString(res.getIdentifier("theme_title", "string", pkg))
                + ", version " + res.getString(res.getIdentifier("version_name", "string", pkg)));
        // Names come from this project's R class, so every theme read here must define each of
        // them, or the identifier comes back 0.
        for (Field field : R.color.class.getFields()) {
            String name = field.getName();
            int[] on = switchedOn(name);
            int id = res.getIdentifier(name, "color", pkg);
            ColorStateList colors = res.getColorStateList(id, null);
            // 0 is the fallback when no item matches; NONE picks the item with no state. For
            // example, thm_tab_text_font_color is read with SELECTED.
            System.out.printf("color %s: #%08X, %s #%08X%n", name, colors.getColorForState(NONE, 0),
                    label(on), colors.getColorForState(on, 0));
        }
        for (Field field : R.drawable.class.getFields()) {
            String name = field.getName();
            int[] on = switchedOn(name);
            Drawable drawable = res.getDrawable(res.getIdentifier(name, "drawable", pkg), null);
            String line = "drawable " + name + ": " + drawable.getClass().getSimpleName();
            // Only state lists change with state; any other drawable prints just its class name.
            if (drawable instanceof StateListDrawable) {
                drawable.setState(on);
                line += ", " + label(on) + " " + shown(res, drawable.getCurrent());
                // Resetting to NONE makes getCurrent return the default item rather than the
                // switched-on one.
                drawable.setState(NONE);
                line += ", otherwise " + shown(res, drawable.getCurrent());
            }
            System.out.println(line);
        }
    }

    /** The host switches its tabs on selected, and everything else on pressed. */
    private static int[] switchedOn(String name) {
        // For example, thm_tab_friend_icon gets SELECTED and thm_chatroom_send_font_color gets
        // PRESSED.
        return name.startsWith("thm_tab_") ? SELECTED : PRESSED;
    }

    private static String label(int[] state) {
        return state == SELECTED ? "selected" : "pressed";
    }

    private static String shown(Resources res, Drawable current) {
        if (current instanceof ColorDrawable) {
            return String.format("#%08X", ((ColorDrawable) current).getColor());
        }
        // Robolectric's shadow records the resource id the image was made from, so this prints an
        // entry name such as num_5_p.
        return res.getResourceEntryName(shadowOf(current).getCreatedFromResId());
    }
}
