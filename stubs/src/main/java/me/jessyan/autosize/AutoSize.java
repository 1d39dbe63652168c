/** Stand-in for AndroidAutoSize's AutoSize: rescales an activity's display metrics so the screen is sizeInDp wide (or high). */
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSize {
    private AutoSize() {
    }

    /** Only the units the UnitsManager supports are scaled; the others keep the system's values. */
    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        UnitsManager units = AutoSizeConfig.getInstance().getUnitsManager();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float pxPerUnit = (isBaseOnWidth ? system.widthPixels : system.heightPixels) / sizeInDp;
        float density = units.isSupportDP() ? pxPerUnit : system.density;
        float scaledDensity = units.isSupportSP() ? pxPerUnit * system.scaledDensity / system.density : system.scaledDensity;
        float xdpi;
        switch (units.getSupportSubunits()) {
            case PT: xdpi = pxPerUnit * 72; break;
            case IN: xdpi = pxPerUnit; break;
            case MM: xdpi = pxPerUnit * 25.4f; break;
            default: xdpi = system.xdpi;
        }
        for (Resources res : new Resources[]{activity.getResources(), activity.getApplication().getResources()}) {
            DisplayMetrics dm = res.getDisplayMetrics();
            dm.density = density;
            dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
            dm.scaledDensity = scaledDensity;
            dm.xdpi = xdpi;
        }
    }
}
