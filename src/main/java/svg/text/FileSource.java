/*
 * Holds an SVG source file and the input stream that LoadBgTask opens on it for parsing.
 */
package svg.text;

import java.io.File;
import java.io.FileInputStream;

public final class FileSource extends SvgParser {
    public FileInputStream stream;
    public final File      file;
    
    public FileSource(final File file) {
        super();
        this.file  = file;
    }
}
