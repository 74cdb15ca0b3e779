// Stand-in for the install4j host.
package com.install4j.api;

import client.PostInstall;

import java.io.File;

public class Installer {
  public static void main(String[] args) throws Exception {
    File dir = args.length > 0 ? new File(args[0]) : new AppxStartupHandler().getDefaultInstallationDirectory();
    boolean result = new PostInstall().performAction(() -> dir, null);
    System.out.println(dir + " " + result);
  }
}
