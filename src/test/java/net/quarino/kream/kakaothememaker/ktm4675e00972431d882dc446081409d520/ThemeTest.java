/*
 * Tests this project's own theme through the calls a host makes: PackageManager finds the package
 * and its permission, and Resources from getResourcesForApplication resolves everything by name or
 * id. setUp runs before each test and fills pm and res, which every test shares. The tests check
 * four things. The permission is declared and the label matches app_name. Every colour, drawable
 * and string field in R resolves by name to its own id. Colour state lists and state-list
 * drawables pick the expected variant for pressed, selected or no state.
 */
package net.quarino.kream.kakaothememaker.ktm4675e00972431d882dc446081409d520;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The theme as the host sees it: found by its permission, its resources read by name. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    /**
     * R's Java package is used as the application package name, so the two must match for
     * getResourcesForApplication to find it.
     */
    private static final String PACKAGE = R.class.getPackage().getName();
    private static final int[] PRESSED = {android.R.attr.state_pressed};
    private static final int[] SELECTED = {android.R.attr.state_selected};
    private static final int[] NONE = {};

    private PackageManager pm;
    private Resources res;

    @Before
    public void setUp() throws Exception {
        pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Resources are fetched by package name, as a host would, rather than from the test's own
        // context.
        res = pm.getResourcesForApplication(PACKAGE);
    }

    @Test
    public void installedThemeDeclaresPermissionAndNamesItself() throws Exception {
        boolean found = false;
        for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            // Other packages are skipped, and so is this one when it declares no permissions,
            // which leaves found false.
            if (!info.packageName.equals(PACKAGE) || info.permissions == null) continue;
            for (PermissionInfo permission : info.permissions) {
                // |= keeps found true once any entry matches.
                found |= Manifest.permission.V1.equals(permission.name);
            }
        }
        assertTrue(found);
        assertEquals(res.getString(res.getIdentifier("app_name", "string", PACKAGE)),
                pm.getApplicationLabel(pm.getApplicationInfo(PACKAGE, 0)).toString());
        // getIdentifier returns 0 for an unknown name, so nonzero means the string exists.
        assertNotEquals(0, res.getIdentifier("theme_title", "string", PACKAGE));
        assertNotEquals(0, res.getIdentifier("version_name", "string", PACKAGE));
    }

    @Test
    public void everyNameInRResolvesToItsId() throws Exception {
        for (Class<?> type : new Class<?>[] {R.color.class, R.drawable.class, R.string.class}) {
            for (Field field : type.getFields()) {
                // type.getSimpleName() yields the resource type, such as "color", and the field
                // name in the message identifies which entry failed.
                assertEquals(field.getName(), field.getInt(null),
                        res.getIdentifier(field.getName(), type.getSimpleName(), PACKAGE));
            }
        }
    }

    @Test
    public void colourStateListsSwitchOnPressOrTabSelection() {
        ColorStateList send = res.getColorStateList(R.color.thm_chatroom_send_font_color, null);
        // The send colour switches on pressed: pressed gives the _t colour, no state gives _f.
        assertEquals(res.getColor(R.color.thm_chatroom_send_font_color_t, null), send.getColorForState(PRESSED, 0));
        assertEquals(res.getColor(R.color.thm_chatroom_send_font_color_f, null), send.getColorForState(NONE, 0));
        ColorStateList title = res.getColorStateList(R.color.thm_passlock_title_font_color, null);
        // The passlock title gives its _f colour even when pressed.
        assertEquals(res.getColor(R.color.thm_passlock_title_font_color_f, null), title.getColorForState(PRESSED, 0));
        ColorStateList tab = res.getColorStateList(R.color.thm_tab_text_font_color, null);
        assertEquals(res.getColor(R.color.thm_tab_text_font_color_t, null), tab.getColorForState(SELECTED, 0));
        // Tabs switch on selected, so pressed alone still gives the _f colour.
        assertEquals(res.getColor(R.color.thm_tab_text_font_color_f, null), tab.getColorForState(PRESSED, 0));
    }

    @Test
    public void stateListDrawablesShowPressedOrSelectedImage() {
        // Keypad 5 shows num_5_p when pressed and num_5_n otherwise; the friend tab shows its _p
        // image only when selected.
        assertEquals(R.drawable.num_5_p, shown(R.drawable.thm_passlock_keypad_5_button_icon, PRESSED));
        assertEquals(R.drawable.num_5_n, shown(R.drawable.thm_passlock_keypad_5_button_icon, NONE));
        assertEquals(R.drawable.thm_tab_friend_icon_p, shown(R.drawable.thm_tab_friend_icon, SELECTED));
        assertEquals(R.drawable.thm_tab_friend_icon_n, shown(R.drawable.thm_tab_friend_icon, PRESSED));
    }

    /**
     * Sets the given state on the drawable, then returns the resource id that its current child
     * was created from.
     */
    private int shown(int id, int[] state) {
        Drawable drawable = res.getDrawable(id, null);
        drawable.setState(state);
        return shadowOf(drawable.getCurrent()).getCreatedFromResId();
    }
}
