package valdetec.lib.io;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

import valdetec.lib.sys.Sys;

/**
 * Class to hold functions for locating and reading files, URLs and resources
 *
 */
public class FileUtils {

    public static String GetUserDir() {
        return System.getProperty("user.dir");
    }

    public static String GetUserDirSlash() {
        return System.getProperty("user.dir") + File.separator;
    }

    public static boolean FileExists(String FileStr) {
        File file = new File(FileStr);
        return file.exists();
    }

    public static void LogIfFileExists(String FileStr) {
        if (FileExists(FileStr)) {
            Sys.LogIt("RI: File " + FileStr + " DOES     exist");
        } else {
            Sys.LogIt("RI: File " + FileStr + " does NOT exist");
        }
    }

    // Return TRUE if the given string looks like a URL
    public static boolean LooksLikeURL(String Str) {
        // Lower-cased so the scheme matches in any case; a slash must follow, so "data:image/png"
        // qualifies but "data:text/plain" does not.
        return Str.toLowerCase().matches("^(https?:|file:|data:image)/.*");
    }

    /**
     * Find a URL for a file or other resource, given a file/resource name.
     * Such names can be any of:
     *      - # filename relative to current directory (when running)
     *      - # full filename (when running)
     *      - # jar relative filename (when running as a jar)
     */
    public static URL FindURL(String FileNameOrURL) {
        // If it looks like a URL - just return it as a URL
        if (LooksLikeURL(FileNameOrURL)) {
            try {
                return new URL(FileNameOrURL);
            } catch (MalformedURLException ex) {
                Sys.LogIt("RE: Malformed URL in Sys.FindURL(): %s %s", FileNameOrURL, ex.toString());
                return null;
            }
        }

        // See if it is a regular file
        File file = new File(FileNameOrURL);
        if (file.isFile() || file.isDirectory()) {
            try {
                return file.toURI().toURL();
            } catch (MalformedURLException ex) {
                Sys.LogIt("RE: FindURL() can't find URL for regular file " + FileNameOrURL);
                return null;
            }
        }

        // See if it is a resource file, in the local file system or as part of a jar
        final URL URL = Sys.MainFrame.getClass().getResource(FileNameOrURL);
        if (URL != null) {
            return URL;
        }

        // At this point we give up
        Sys.LogIt("RE: FindURL() can't find URL for resource file " + FileNameOrURL);
        return null;
    }

    /**
     * Find a URI for a file or other resource, given a file/resource name.
     * Such names can be any of:
     *      - # filename relative to current directory (when running)
     *      - # full filename (when running)
     *      - # jar relative filename (when running as a jar)
     */
    public static URI FindURI(String FileNameOrURL) {
        try {
            // A null from FindURL, like a URISyntaxException, ends in the catch, so callers get
            // null plus a log entry.
            return FindURL(FileNameOrURL).toURI();
        } catch (Exception e) {
            Sys.LogIt("RE: Can't find URI for file/URL " + FileNameOrURL);
            return null;
        }
    }

    /**
     * Never throws: on failure it returns the logged error text itself, starting with "RE:", so
     * callers must check that prefix.
     */
    public static String GetContentsOfFile(String FileName) {
        final URI  FileUri = FindURI(FileName);
        InputStream inputStream = null;
        DataInputStream dataInputStream = null;

        try {
            // A resource inside a jar has no file path, so it is read as a stream instead.
            if (FileUri.toString().startsWith("jar:file:")) {
                inputStream = Sys.MainFrame.getClass().getResourceAsStream(FileName);
            } else {
                inputStream = new FileInputStream(FileUri.getPath());
            }

            dataInputStream = new DataInputStream(inputStream);
            final byte[] Buffer = new byte[dataInputStream.available()];
            dataInputStream.readFully(Buffer);

            return new String(Buffer);
        } catch (Exception ex) {
            final String Error = "RE: Sys.GetContentsOfFile() cannot read file " + FileName + ": " + ex.toString();
            Sys.LogIt(Error);
            return Error;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (dataInputStream != null) {
                    dataInputStream.close();
                }
            } catch (IOException ex) {
                // Ignoring this exception
            }
        }
    }
}
