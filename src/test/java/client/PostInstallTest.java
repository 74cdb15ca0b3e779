/*
 * Tests the client's install code on the local machine. The first test runs PostInstall against a
 * fresh temp install directory and checks the new permissions. It also checks the menu, directory
 * and desktop files the action is expected to write to fixed system paths. The second test checks
 * the default install directory.
 */
package client;

import com.install4j.api.AppxStartupHandler;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;

import static org.junit.Assert.*;

public class PostInstallTest {
  /**
   * Gives the nine-character permission string, such as "rwxr-xr-x"; needs a POSIX file system,
   * otherwise Files.getPosixFilePermissions throws UnsupportedOperationException.
   */
  private static String mode(Path p) throws Exception {
    return PosixFilePermissions.toString(Files.getPosixFilePermissions(p));
  }

  @Test
  public void postInstallOpensPermissionsAndRegistersMenu() throws Exception {
    // The directory starts as rwx------, so the rwxr-xr-x check below only passes if the action
    // widened it; the prefix holds a space, so the path given to the action does too.
    Path dir = Files.createTempDirectory("in st", PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rwx------")));
    Files.createDirectory(dir.resolve("data"));
    for (String ext : new String[] {"menu", "directory"}) {
      Files.write(dir.resolve("AppxBANG." + ext), ext.getBytes());
    }
    Files.write(dir.resolve("AppxBANG.desktop"), "[Desktop Entry]\nType=Application\nName=A\nExec=true\n".getBytes());
    Path desktop = Paths.get("/usr/share/applications/appx-AppxBANG.desktop");
    // Deleted first so the check on the desktop file sees what this run wrote, not an earlier
    // leftover.
    Files.deleteIfExists(desktop);

    // The lambda acts as the wizard context, whose only method returns the install directory;
    // progress is passed as null.
    assertTrue(new PostInstall().performAction(() -> dir.toFile(), null));
    assertEquals("rwxr-xr-x", mode(dir));
    assertEquals("rwxrwxrwx", mode(dir.resolve("data")));
    assertEquals("menu", new String(Files.readAllBytes(Paths.get("/etc/xdg/menus/applications-merged/AppxBANG.menu"))));
    assertEquals("directory", new String(Files.readAllBytes(Paths.get("/usr/share/desktop-directories/AppxBANG.directory"))));
    assertTrue(new String(Files.readAllBytes(desktop)).contains("X-AppxBANG"));
  }

  @Test
  public void defaultDirectoryIsInHome() {
    assertEquals(new File(System.getProperty("user.home"), "appxBANGdemo"), new AppxStartupHandler().getDefaultInstallationDirectory());
  }
}
