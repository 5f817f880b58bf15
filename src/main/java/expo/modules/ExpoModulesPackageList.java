/*
 * Names the module classes the host creates reflectively, each through a no-argument constructor,
 * and then registers under the name its definition declares.
 */
package expo.modules;

import expo.modules.kotlin.modules.Module;
import java.util.Arrays;
import java.util.List;

// The app's Expo modules, which Expo's build lists here; the module host loads this class by name.
public class ExpoModulesPackageList {
  public static List<Class<? extends Module>> getModulesList() {
    return Arrays.asList(
        expo.modules.common.CommonNative.class,
        expo.modules.popupbridgemodule.PopupBridgeModule.class);
  }
}
