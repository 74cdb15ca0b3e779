// Stand-in for the install4j host.
package com.install4j.api;

import java.io.File;

public abstract class StartupHandler {
  public abstract File getDefaultInstallationDirectory();
}
