// Stand-in for the library's ExternalApp: the type of a link to an outside program (none here).
package org.colos.ejs.library.external;

public interface ExternalApp {}
