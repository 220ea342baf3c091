// Plain stand-in for the library's video-capture tool: nothing is recorded.
package org.colos.ejs.library.utils;

public class VideoUtilClass {}
