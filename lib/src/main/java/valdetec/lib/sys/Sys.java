package valdetec.lib.sys;

import java.awt.Cursor;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;

import valdetec.lib.io.FileUtils;
import valdetec.lib.str.StrUtils;
import valdetec.lib.ui.UIUtils;

/**
 * This class contains "system-sized grains" - state and logging helpers shared among Java applications.
 *
 */
public class Sys {
    /**
     * Shared state set by Initialize. LogIt needs LogPane to be set, and the cursor and resource
     * helpers need MainFrame.
     */
    public static JFrame     MainFrame;
    public static String[]   Args;
    public static JTextPane  LogPane;

    public static final Cursor  WaitCursor    = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
    public static final Cursor  DefaultCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);

    public static boolean TeeToStderr = true;

    public static void Initialize(JFrame   MainFrameArg,
                                  String[] ArgsArg,
                                  JTextPane LogPaneArg) {
        MainFrame    = MainFrameArg;
        Args         = ArgsArg;
        LogPane      = LogPaneArg;
        LogIt("RI: " + (new Date()).toString());
        LogIt("RI: This pane is for status and error messages, hints, and echoes of help messages.");
        LogIt("RI: You are running Java version " + System.getProperty("java.version") +
                        " from " + System.getProperty("java.vendor"));

        // When the file cannot be read, this line carries the "RE:" error text.
        LogIt("RI: " + FileUtils.GetContentsOfFile("BuildStr.txt"));
    }

    /**
     * Append a plain-text entry to the LogPane (and echo it to stderr).
     * 
     * @param Str the constant message text to append to the LogPane
     */
    public static void LogIt(String Str) {
        System.err.println(Str);

        // A lowercase letter and colon ahead of a two-character tag, as in "m:RE:", picks the
        // colour and is stripped. Unknown letters give black. This prefix takes precedence over
        // the tag rules below.
        if (StrUtils.Matches(Str, "^[a-z]:..:")) {
            switch (Str.charAt(0)) {
                case 'b':
                    UIUtils.AppendPaneBlue(   LogPane, Str.substring(2) + "\n");
                    break;
                case 'g':
                    UIUtils.AppendPaneGreen(  LogPane, Str.substring(2) + "\n");
                    break;
                case 'm':
                    UIUtils.AppendPaneMagenta(LogPane, Str.substring(2) + "\n");
                    break;
                case 'r':
                    UIUtils.AppendPaneRed(    LogPane, Str.substring(2) + "\n");
                    break;
                default:
                    UIUtils.AppendPaneBlack(  LogPane, Str.substring(2) + "\n");
                    break;
            }
        } else if (StrUtils.Matches(Str, "^\\s*.E:")) {
            UIUtils.AppendPaneRed(    LogPane, Str + "\n");
        } else if (StrUtils.Matches(Str, "^\\s*.W:")) {
            UIUtils.AppendPaneBlue(   LogPane, Str + "\n");
        } else if (StrUtils.Matches(Str, "^\\s*V.:")) {
            UIUtils.AppendPaneMagenta(LogPane, Str + "\n");
        } else if (StrUtils.Matches(Str, "^\\s*UI:")) {
            UIUtils.AppendPaneGreen(  LogPane, Str + "\n");
        } else {
            UIUtils.AppendPaneBlack(  LogPane, Str + "\n");
        }
    }

    /**
     * Append a formatted plain-text entry to the LogPane.
     *
     * @param Format the formatting string per String.Format()
     * @param Args the arguments to fill into the format
     */
    public static void LogIt(String Format, Object... Args) {
        // Format follows String.format rules, so a stray % throws. A call with only a string
        // resolves to the plain overload, which keeps % literally.
        LogIt(String.format(Format, Args));
    }

    /**
     * Append a plain-text entry to the LogPane and also putup a message dialog
     * (an error dialog for "RE:" messages).
     * 
     * @param Str the constant message text to log to the LogPane and putup as a dialog
     */
    public static void LogAndShow(String Str) {
        // "RE:" messages are logged unchanged and shown as an error dialog; others are logged with
        // a "UI: " tag, so they show green. The dialog is modal.
        if (Str.startsWith("RE:")) {
            LogIt(Str);
            JOptionPane.showMessageDialog(LogPane, Str, "Error", JOptionPane.ERROR_MESSAGE);
        } else {
            LogIt("UI: " + Str);
            JOptionPane.showMessageDialog(LogPane, Str);
        }
    }

    public static void LogAndShow(String Format, Object... Args) {
        LogAndShow(String.format(Format, Args));
    }

    public static void ShowWaitCursor() {
        MainFrame.setCursor(WaitCursor);
    }

    public static void ShowDefaultCursor() {
        MainFrame.setCursor(DefaultCursor);
    }

    /**
     * Pass Operation and Java Exception to this function to write details to LogPane et al
     */
    public static void HandleException(String OperationDescription, Exception E) {
        Sys.LogIt("RE: Oops - something went wrong with operation '%s'  Java says it is due to:", OperationDescription);
        Sys.LogIt("RE: " + E.toString());
        E.printStackTrace();
        final StackTraceElement[] StackTraceElements = E.getStackTrace();
        for (StackTraceElement TraceElement : StackTraceElements) {
            // The full trace goes to stderr, but only frames from valdetec classes reach the pane,
            // in magenta through the "m:" prefix.
            if (TraceElement.toString().contains("valdetec")) {
                Sys.LogIt("m:RE: %s", TraceElement.toString());
            }
        }
    }
}
