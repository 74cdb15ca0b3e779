/*
 * Supplies a default installation directory, a folder under the user's home, built on first
 * request and cached in the field.
 */
package com.install4j.api;

import java.io.File;

public class AppxStartupHandler extends StartupHandler {
  private File installDir;

  public File getDefaultInstallationDirectory() {
    if (installDir == null) {
      installDir = new File(new StringBuffer(String.valueOf(System.getProperty("user.home"))).append(File.separator).append("appxBANGdemo").toString());
    }
    return installDir;
  }
}
