/*
 * Runs after installation: wizard and unattended modes share one routine that, only on Linux, sets
 * permissions on the installation directory and its data folder via external commands, then copies
 * menu and desktop files into system locations. Permission errors end the action with false; menu
 * registration errors are swallowed.
 */
package client;

import com.install4j.api.InstallAction;
import com.install4j.api.InstallerContext;
import com.install4j.api.InstallerWizardContext;
import com.install4j.api.ProgressInterface;
import com.install4j.api.UserCanceledException;
import com.install4j.api.Util;

import java.io.File;

/*
Post-install action: on Linux, opens up permissions on the installation
directory and its data folder, then registers the application's menu entries.
*/


public class PostInstall extends InstallAction {
  /**
   * Reports no share of overall progress.
   */
  public int getPercentOfTotalInstallation() {
    return 0;
  }

  public static void main(String[] args) {
  }

  /**
   * Wizard mode ignores the progress interface and delegates, so both modes behave identically.
   */
  public boolean performAction(InstallerWizardContext installerWizardContext, ProgressInterface progressInterface) throws UserCanceledException {
    return performUnattendedAction(installerWizardContext);
  }

  public boolean performFirstRunAction() {
    return super.performFirstRunAction();
  }

  public boolean performUnattendedAction(InstallerContext act_context) {
    File install_location;
    Runtime rt = Runtime.getRuntime();

    // get abstract path of installation directory
    install_location = act_context.getInstallationDirectory();
    String loc = install_location.getAbsolutePath();

    if (Util.isLinux()) {
      // post-install tasks for Linux

      try {
        // Each waitFor blocks until the command exits, keeping the steps in order; exit codes go
        // unchecked, so only a thrown exception reaches the catch.
        rt.exec(new String[] {"chmod", "755", loc}).waitFor();
        rt.exec(new String[] {"chmod", "-R", "777", loc + "/data"}).waitFor();
      } catch (Exception e) {
        System.err.println(new StringBuffer("Install of menu tree failed: e=").append(e).toString());
        Util.showMessage("PostInstall action Install of menu tree failed", 0);
        return false;
      }
      // menu registration failures are ignored
      try {
        // Passed as one string, the command is split on spaces; an already existing directory
        // makes mkdir exit with an error code but throws no exception.
        rt.exec("mkdir /etc/xdg/menus/applications-merged").waitFor();
      } catch (Exception e) {}
      try {
        rt.exec(new String[] {"cp", loc + "/AppxBANG.menu", "/etc/xdg/menus/applications-merged/"}).waitFor();
        rt.exec(new String[] {"cp", loc + "/AppxBANG.directory", "/usr/share/desktop-directories/"}).waitFor();
        rt.exec(new String[] {"desktop-file-install", "--vendor=appx", "--add-category=X-AppxBANG", loc + "/AppxBANG.desktop"}).waitFor();
      } catch (Exception e) {}
      return true;
    }
    return true;
  }
}
