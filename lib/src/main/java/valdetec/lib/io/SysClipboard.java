package valdetec.lib.io;

import java.applet.Applet;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.security.AccessControlException;

import netscape.javascript.JSObject;

/**
 * Copies text to the clipboard.  When Java is not allowed to access the clipboard,
 * falls back to calling a CopyToClipboard JavaScript function via LiveConnect.
 *
 */
public class SysClipboard {
    
    /**
     * Copies the given string into the system's clipboard.
     * 
     * @param Parent The applet entry point object that we pass to JSObject.getWindow() - for LiveConnect
     * @param Str The String to copy to the clipboard.
     * @return A string describing the outcome.
     */
    public static String CopyTo(Applet Parent, String Str) {
        // Returned unchanged when both the clipboard and the JavaScript fallback fail, so the
        // result is never null.
        String Result = "failed in CopyTo()";

        // Only AccessControlException triggers the fallback; any other failure from the toolkit
        // propagates to the caller.
        try {
            // First, try the standard approach to accessing the clipboard
            final Toolkit Kit = Toolkit.getDefaultToolkit();
            final Clipboard Buffer = Kit.getSystemClipboard();
            final StringSelection Selection = new StringSelection(Str);
            // A null owner means nothing is notified when another program later replaces the
            // clipboard contents.
            Buffer.setContents(Selection, null);
            Result = "copied to clipboard";
        } catch (AccessControlException ex) {
            // Failing that, fall back to the LiveConnect approach
            System.out.println("Java cannot access the clipboard.  Trying the LiveConnect javascript approach");
            try {
                final JSObject Window = JSObject.getWindow(Parent);
                if (Window == null) {
                    System.out.println("LiveConnect JSObject.getWindow(Parent) returned null");
                } else {
                    System.out.println("JSObject Window: " + Window.toString());
                    // A null return from the JavaScript function throws here and is caught below,
                    // leaving the failure message.
                    Result = Window.call("CopyToClipboard", Str).toString();
                    System.out.println("CopyToClipboard result: " + Result);
                }
            } catch (Exception E) {
                System.out.println("Exception raised: " + E.toString());
            }
        }

        System.out.println("Result: " + Result);
        return Result;
    }

}
