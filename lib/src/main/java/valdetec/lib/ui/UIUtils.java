/*
 * Swing helpers that load a resource, located through FileUtils, into an editor pane and append
 * colored text to the end of a text pane. Every color variant funnels into the three-argument
 * AppendPane, which moves the caret to the document end, sets the foreground for new input,
 * inserts the string, then moves the caret to the end again.
 */
package valdetec.lib.ui;

import java.awt.Color;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

import valdetec.lib.io.FileUtils;
import valdetec.lib.sys.Sys;

public class UIUtils {
  
  public static void LoadPane(JEditorPane Pane, String FileName) {
    
    URL url = FileUtils.FindURL(FileName);
    
    // With no URL the message replaces the pane's content; a failed page load is only logged.
    if (url==null) {
      Pane.setText("Can't find URL for "+FileName);
    }
    else {
      try {
        Pane.setPage(url);
      }
      catch (IOException e) {
        Sys.LogIt("RE: Can't load pane '"+Pane.getName()+"' with "+url+": "+e.toString());
      }
    }
    Pane.revalidate();
  }

  
  
  public static void AppendPane(JTextPane TextPane, String Str) {

    AppendPane(TextPane, Str, Color.BLACK);
  }
    
  public static void AppendPaneBlack(JTextPane TextPane, String Str) {

    AppendPane(TextPane, Str, Color.BLACK);
  }

  public static void AppendPaneBlue(JTextPane TextPane, String Str) {

    AppendPane(TextPane, Str, Color.BLUE);
  }

  public static void AppendPaneRed(JTextPane TextPane, String Str) {

    AppendPane(TextPane, Str, Color.RED);
  }

  public static void AppendPaneGreen(JTextPane TextPane, String Str) {

    // Dark green: (0,100,0) instead of the full-intensity Color.GREEN.
    AppendPane(TextPane, Str, GetRGB(0, 100, 0));
  }

  public static void AppendPaneMagenta(JTextPane TextPane, String Str) {

    AppendPane(TextPane, Str, Color.MAGENTA);
  }

  public static Color GetRGB(int r, int g, int b) {
    // Round trip through HSB yields an opaque color close to the given RGB values.
    float[] hsb = Color.RGBtoHSB(r, g, b, null);
    return Color.getHSBColor(hsb[0], hsb[1], hsb[2]);
  }

  
  public static void AppendPane(JTextPane TextPane, String Str, Color color) {
    
    StyleContext styleContext = StyleContext.getDefaultStyleContext();
    AttributeSet AttributeSet = styleContext.addAttribute(SimpleAttributeSet.EMPTY, StyleConstants.Foreground, color);

    // Moving the caret to the end first makes replaceSelection append rather than overwrite any
    // selection; passing false merges the foreground into the existing input attributes.
    TextPane.setCaretPosition(TextPane.getDocument().getLength());
    TextPane.setCharacterAttributes(AttributeSet, false);
    TextPane.replaceSelection( Str );
    TextPane.setCaretPosition(TextPane.getDocument().getLength());
  }
}
