package net.quarino.kream.kakaothememaker.ktm4675e00972431d882dc446081409d520;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The theme as the host sees it: found by its permission, its resources read by name. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    private static final String PACKAGE = R.class.getPackage().getName();

    private PackageManager pm;
    private Resources res;

    @Before
    public void setUp() throws Exception {
        pm = RuntimeEnvironment.getApplication().getPackageManager();
        res = pm.getResourcesForApplication(PACKAGE);
    }

    @Test
    public void installedThemeDeclaresPermissionAndNamesItself() throws Exception {
        boolean found = false;
        for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            if (!info.packageName.equals(PACKAGE) || info.permissions == null) continue;
            for (PermissionInfo permission : info.permissions) {
                found |= Manifest.permission.V1.equals(permission.name);
            }
        }
        assertTrue(found);
        assertEquals(res.getString(res.getIdentifier("app_name", "string", PACKAGE)),
                pm.getApplicationLabel(pm.getApplicationInfo(PACKAGE, 0)).toString());
        assertNotEquals(0, res.getIdentifier("theme_title", "string", PACKAGE));
        assertNotEquals(0, res.getIdentifier("version_name", "string", PACKAGE));
    }
}
