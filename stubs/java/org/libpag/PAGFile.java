// Stand-in for libpag's PAGFile (com.tencent.tav:libpag; native, does not load on the JVM). No PAG
// file is decoded here: a PAGFile only names the path it was loaded from.
package org.libpag;

public class PAGFile {

    /** Told when an asynchronous load has finished. */
    public interface LoadListener {
        void onLoad(PAGFile pagFile);
    }

    private final String path;

    PAGFile(String path) {
        this.path = path;
    }

    public String path() {
        return path;
    }
}
