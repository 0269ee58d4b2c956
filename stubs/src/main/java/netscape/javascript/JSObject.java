// Stand-in for the Java plug-in's LiveConnect JSObject (netscape.javascript).
// Its host, a browser page holding the applet, no longer exists, so there is
// never a page window: getWindow() answers null, which SysClipboard handles.
// Only the members that SysClipboard calls are here.
package netscape.javascript;

import java.applet.Applet;

public abstract class JSObject {

    /**
     * Unlike this stub, the real LiveConnect getWindow returns the page window or throws
     * JSException.
     */
    public static JSObject getWindow(Applet Parent) {
        return null;
    }

    public abstract Object call(String MethodName, Object... Args);
}
