/*
 * Unit tests for the shared library. They cover Sys.LogIt colours, FileUtils URL detection and
 * file reading, the StrUtils matching, prefix, synopsis, escaping, splitting and logging helpers,
 * Sys.HandleException stack filtering, UIUtils.LoadPane and JTextAreaWriter. SetUp points Sys's
 * frame and log pane at fresh objects, so every logged line lands in Pane, where the assertions
 * read it back.
 */
package valdetec.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeMap;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import valdetec.lib.io.FileUtils;
import valdetec.lib.io.JTextAreaWriter;
import valdetec.lib.str.StrUtils;
import valdetec.lib.sys.Sys;
import valdetec.lib.ui.UIUtils;

public class LibTest
{
    @Rule
    public TemporaryFolder Temp = new TemporaryFolder();
    JTextPane Pane = new JTextPane();

    @Before
    public void SetUp()
    {
        Sys.MainFrame = new JFrame() { };   // of a class in this package: resources are found beside it
        Sys.LogPane   = Pane;
    }

    @After
    public void TearDown()
    {
        Sys.MainFrame.dispose();
    }

    @Test
    public void LogItColoursByPrefix()
    {
        // Each case gives the logged text, the text expected in the pane and the expected colour.
        // A one-letter prefix such as b: or g: sets the colour and is removed, with q: giving
        // black. Otherwise the colour comes from the message's own prefix, and leading spaces are
        // allowed, as in XW.
        Object[][] Cases = {
            {"b:RI: x", "RI: x", Color.BLUE},    {"g:RI: x", "RI: x", UIUtils.GetRGB(0, 100, 0)},
            {"m:RI: x", "RI: x", Color.MAGENTA}, {"r:RI: x", "RI: x", Color.RED},
            {"q:RI: x", "RI: x", Color.BLACK},   {"RE: x", "RE: x", Color.RED},
            {"  XW: x", "  XW: x", Color.BLUE},  {"VI: x", "VI: x", Color.MAGENTA},
            {"UI: x", "UI: x", UIUtils.GetRGB(0, 100, 0)}, {"RI: x", "RI: x", Color.BLACK}};
        for (Object[] Case : Cases)
        {
            Pane.setText("");
            Sys.LogIt((String) Case[0]);
            assertEquals(Case[1] + "\n", Pane.getText());
            // Only the colour of the first character is checked.
            assertEquals((String) Case[0], Case[2],
                         StyleConstants.getForeground(((StyledDocument) Pane.getDocument()).getCharacterElement(0).getAttributes()));
        }
    }

    @Test
    public void FileUtilsFindsAndReads() throws Exception
    {
        // The scheme is matched regardless of case and must start the string.
        assertTrue(FileUtils.LooksLikeURL("http://host/x") && FileUtils.LooksLikeURL("HTTPS://host/x"));
        // A data URL counts in the base64 image form shown, but not as data:text/plain.
        assertTrue(FileUtils.LooksLikeURL("file:/tmp/x") && FileUtils.LooksLikeURL("data:image/png;base64,AA"));
        assertFalse(FileUtils.LooksLikeURL("/tmp/http://x") || FileUtils.LooksLikeURL("data:text/plain,x"));

        assertEquals("http://host/x", FileUtils.FindURL("http://host/x").toString());
        File Plain = Temp.newFile("plain.txt");
        Files.write(Plain.toPath(), "one\ntwo\n".getBytes());
        assertEquals(Plain.toURI().toURL(), FileUtils.FindURL(Plain.getPath()));
        // Found as a resource beside the frame's class, which SetUp declares in this package.
        assertNotNull(FileUtils.FindURL("LibTest.class"));
        // A missing file gives null and logs an RE line.
        assertNull(FileUtils.FindURL("no/such.txt"));
        assertTrue(Pane.getText().contains("RE: FindURL() can't find URL for resource file no/such.txt"));

        assertEquals("one\ntwo\n", FileUtils.GetContentsOfFile(Plain.getPath()));
        // A file that can't be read yields an error message as its contents instead of an
        // exception.
        assertTrue(FileUtils.GetContentsOfFile("no/such.txt").startsWith("RE: Sys.GetContentsOfFile() cannot read file no/such.txt"));
    }

    @Test
    public void StrUtilsMatchesAndShapes()
    {
        // A group index beyond the pattern, or no match at all, gives the empty string.
        assertEquals("123", StrUtils.GetFirstMatch("abc123", "([a-z]+)(\\d+)", 2));
        assertEquals("", StrUtils.GetFirstMatch("abc123", "([a-z]+)(\\d+)", 3));
        assertEquals("", StrUtils.GetFirstMatch("ABC", "(b)", 1));
        assertEquals("B", StrUtils.GetFirstMatchCI("ABC", "(b)", 1));

        // A word prefix must be followed by the end of the string or a non-word character, and
        // case matters unless the CI version is used.
        assertTrue(StrUtils.HasWordPrefix("foo bar", "foo") && StrUtils.HasWordPrefix("foo", "foo"));
        assertFalse(StrUtils.HasWordPrefix("foobar", "foo") || StrUtils.HasWordPrefix("Foo bar", "foo"));
        // An alpha prefix must be followed by something other than a letter, such as a digit or an
        // underscore.
        assertTrue(StrUtils.HasWordPrefixCI("FOO.x", "foo") && StrUtils.HasAlphaPrefix("ab1", "ab"));
        assertFalse(StrUtils.HasAlphaPrefix("abc", "ab") || StrUtils.HasAlphaPrefixCI("ABc", "ab"));
        assertTrue(StrUtils.HasAlphaPrefixCI("AB_", "ab"));

        // Tabs and line breaks become |, with \r\n counting as one break. Longer text keeps a
        // short head and tail plus the total length in characters.
        assertEquals("a|b|c", StrUtils.Synopsis("a\tb\r\nc", 5));
        assertEquals("ab ... jkl (12 chars)", StrUtils.Synopsis("abcdefghijkl", 3));
        // Shortening a synopsis again adds no second character count.
        assertEquals("ab ... rs)", StrUtils.Synopsis("ab ... jkl (12 chars)", 3));

        // The newline becomes the escape \n, and the text continues on a new line indented by 4
        // after the join string.
        assertEquals("a\\n\" .\n    \"b", StrUtils.Stringify(4, ".", "a\nb"));
        assertEquals("&lt;a href=&quot;x&quot;&gt;", StrUtils.GetEscapedHTML("<a href=\"x\">"));
        assertEquals("<a href=\"x\">", StrUtils.GetRealHTML("&lt;a href=&quot;x&quot;&gt;"));
        // Empty fields between separators are kept.
        assertEquals(Arrays.asList("a", "b", "", "c"), StrUtils.Split("a,b,,c", ","));

        StrUtils.LogStringArrayList(null, "L");
        StrUtils.LogStringArrayList(new ArrayList<String>(), "L");
        StrUtils.LogStringArrayList(new ArrayList<>(Arrays.asList("x", "y")), "L");
        TreeMap<String, String> Map = new TreeMap<>();
        StrUtils.LogStringStringMap(null, "M");
        StrUtils.LogStringStringMap(Map, "M");
        Map.put("bbb", "2");
        Map.put("a", "1");
        StrUtils.LogStringStringMap(Map, "M");
        // Null gives an RE line and an empty collection gives "is empty". Map keys are padded to
        // the longest key, so a becomes "a   " beside bbb.
        assertEquals("RE: L null object\nL is empty\nL[0] = x\nL[1] = y\n"
                     + "RE: M null object\nM is empty\nM a   -> 1\nM bbb -> 2\n", Pane.getText());
    }

    @Test
    public void HandleExceptionLogsOnlyOwnFrames()
    {
        // Logs a header line and the exception line, then only the stack frames of valdetec
        // classes, in magenta.
        Sys.HandleException("X", new Exception("boom"));   // its stack: this class, then JUnit and the JDK
        String[] Lines = Pane.getText().split("\n");
        assertTrue(Lines[0], Lines[0].startsWith("RE: Oops - something went wrong with operation 'X'"));
        assertEquals("RE: java.lang.Exception: boom", Lines[1]);
        assertTrue(Lines.length > 2);
        // The start of the third line is the lengths of the first two lines plus their two
        // newlines; the loop then adds each line's length plus one.
        int Offset = Lines[0].length() + Lines[1].length() + 2;
        for (int i = 2; i < Lines.length; Offset += Lines[i++].length() + 1)
        {
            assertTrue(Lines[i], Lines[i].startsWith("RE: valdetec."));
            assertEquals(Color.MAGENTA, StyleConstants.getForeground(
                ((StyledDocument) Pane.getDocument()).getCharacterElement(Offset).getAttributes()));
        }
    }

    @Test
    public void PaneAndTextAreaWriters()
    {
        JEditorPane Editor = new JEditorPane();
        // A missing page leaves a message in the pane instead of the page.
        UIUtils.LoadPane(Editor, "no/such.html");
        assertEquals("Can't find URL for no/such.html", Editor.getText());

        // The writer appends after the existing "> " rather than replacing it.
        JTextArea Area = new JTextArea("> ");
        PrintWriter Out = new PrintWriter(new JTextAreaWriter(Area));
        Out.println("hello");
        Out.printf("%d items%n", 3);
        Out.flush();
        assertEquals("> hello\n3 items\n", Area.getText());
    }
}
