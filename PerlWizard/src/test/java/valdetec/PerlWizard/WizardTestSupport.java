/*
 * Base class for the wizard tests. Before each test it launches the program through main, exactly
 * as a user would, and after each test it disposes the main frame. Its static helpers read private
 * fields by reflection, click buttons by field name or by label, send key releases straight to
 * listeners, and answer modal dialogs from a background thread.
 */
package valdetec.PerlWizard;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

import valdetec.lib.sys.Sys;

/** Starts the program as a user does before each test, and reaches into its panels and dialogs. */
abstract class WizardTestSupport
{
    PerlWizardAppletType P;

    @Before
    public void SetUp()
    {
        P = Start();
    }

    @After
    public void TearDown()
    {
        // dispose does not trigger EXIT_ON_CLOSE, which acts only when the user closes the window,
        // so the test VM keeps running.
        Sys.MainFrame.dispose();
    }

    static PerlWizardAppletType Start()
    {
        PerlWizardAppletType.main(new String[0]);
        // main adds the applet as the content pane's first component.
        return (PerlWizardAppletType) ((JFrame) Sys.MainFrame).getContentPane().getComponent(0);
    }

    @SuppressWarnings("unchecked")
    static <T> T Field(Object Owner, String Name) throws Exception
    {
        // getDeclaredField searches only the object's own class and not its superclasses.
        java.lang.reflect.Field F = Owner.getClass().getDeclaredField(Name);
        F.setAccessible(true);
        return (T) F.get(Owner);
    }

    static void Click(Object Option, String ButtonName) throws Exception
    {
        WizardTestSupport.<AbstractButton>Field(Option, ButtonName).doClick();
    }

    static void KeyReleased(Component Source, int KeyCode)
    {
        for (java.awt.event.KeyListener L : Source.getKeyListeners())
        {
            // The listeners are called directly on the calling thread, with no event queue, and
            // only for keyReleased.
            L.keyReleased(new KeyEvent(Source, KeyEvent.KEY_RELEASED, 0, 0, KeyCode, KeyEvent.CHAR_UNDEFINED));
        }
    }

    // Types a name into an option's Name field, as a user does
    static void SetName(OptionPanelType Option, String Name)
    {
        // The key release runs the field's key listeners, which setText alone does not reach.
        JTextField NameField = Option.GetOptionNameTextField();
        NameField.setText(Name);
        KeyReleased(NameField, KeyEvent.VK_A);
    }

    // Runs Action on the next modal dialog that shows up (call it before opening the dialog)
    static void Answer(Consumer<JDialog> Action)
    {
        // Checks every 25 ms for up to 400 tries, about ten seconds, for any showing JDialog, and
        // gives up silently after that.
        new Thread(() ->
        {
            for (int Tries = 0; Tries < 400; Tries++)
            {
                for (Window W : Window.getWindows())
                {
                    if (W instanceof JDialog && W.isShowing())
                    {
                        // JOptionPane resets its value once its dialog is shown: answer after that
                        try { Thread.sleep(300); } catch (InterruptedException e) { return; }
                        // The action runs on the event dispatch thread, where the modal dialog's
                        // event loop is still running.
                        SwingUtilities.invokeLater(() -> Action.accept((JDialog) W));
                        return;
                    }
                }
                try { Thread.sleep(25); } catch (InterruptedException e) { return; }
            }
        }).start();
    }

    /**
     * Searches depth first through every nested container and presses every button with that
     * label, not just the first. It does not look inside a button's own children.
     */
    static void PressButton(Container Where, String Text)
    {
        for (Component C : Where.getComponents())
        {
            if (C instanceof AbstractButton && Text.equals(((AbstractButton) C).getText()))
            {
                ((AbstractButton) C).doClick();
            }
            else if (C instanceof Container)
            {
                PressButton((Container) C, Text);
            }
        }
    }
}
