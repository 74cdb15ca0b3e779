// Stand-in for the install4j host.
package com.install4j.api;

public abstract class InstallAction {
  public abstract int getPercentOfTotalInstallation();

  public abstract boolean performAction(InstallerWizardContext context, ProgressInterface progress) throws UserCanceledException;

  public abstract boolean performUnattendedAction(InstallerContext context);

  public boolean performFirstRunAction() {
    return true;
  }
}
