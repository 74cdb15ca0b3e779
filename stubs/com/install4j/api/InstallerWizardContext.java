// Stand-in for the install4j host.
package com.install4j.api;

public interface InstallerWizardContext extends InstallerContext {
}
