// Stand-in for the pendant program's UI extensions: an extension that gives a footer.
package com.ur.swing.extensible;

import javax.swing.JComponent;

public interface FooterExtension {
  JComponent createFooter();
}
