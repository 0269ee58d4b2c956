/*
 * Static string helpers for regex matching, log dumps, truncation and HTML entity swaps. Most
 * matching goes through one method that compiles the pattern, finds the first match and fills a
 * caller-supplied list with every group. Log output goes through Sys.LogIt.
 */
package valdetec.lib.str;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import valdetec.lib.sys.Sys;

public class StrUtils {
    
    /**
     * Each newline becomes a literal backslash-n, a closing quote, a space, ConcatOp, a real
     * newline, IndentCt spaces and an opening quote; e.g. "a\nb" with "+" and 2 gives a\n" + then
     * a new line holding two spaces and "b. The caller supplies the outermost quotes.
     */
    public static String Stringify(int IndentCt, String ConcatOp, String StringToEmbedInString) {
        String Indent = "";
        while (Indent.length() < IndentCt) {
            Indent += ' ';
        }
        return StringToEmbedInString.replaceAll("\n", "\\\\n\" " + ConcatOp + "\n" + Indent + "\"");
    }

    /**
     * Append the elements of the ArrayList<String> to the log.
     * Each element is appended as a single log entry.
     */
    public static void LogStringArrayList(ArrayList<String> arrayList, String hdr) {
        if (arrayList == null) {
            Sys.LogIt("RE: " + hdr + " null object");
        } else if (arrayList.isEmpty()) {
            Sys.LogIt(hdr + " is empty");
        } else {
            // Index width follows list size: under 10 gives %1d, 10 to 99 gives %2d, and 100 or
            // more gives %3d.
            final String fmt = hdr + "[%" + ((arrayList.size() <  10) ? "1"
                                           : (arrayList.size() < 100) ? "2"
                                           : "3") + "d] = ";
            for (int i = 0; i < arrayList.size(); i++) {
                Sys.LogIt(String.format(fmt, i) + arrayList.get(i));
            }
        }
    }

    public static void LogStringStringMap(TreeMap<String, String> Map, String Hdr) {
        if (Map == null) {
            Sys.LogIt("RE: " + Hdr + " null object");
        } else if (Map.isEmpty()) {
            Sys.LogIt(Hdr + " is empty");
        } else {
            int MaxKeySize = 0;
            for (String Key : Map.keySet()) {
                MaxKeySize = Math.max(MaxKeySize, Key.length());
            }

            // Formats in two passes: with Hdr "M" and longest key 5, this yields "M %-5s -> %s",
            // so every key is left-aligned in 5 columns.
            String Fmt = String.format("%s %%-%ds -> %%s", Hdr, MaxKeySize);
            for (String Key : Map.keySet()) {
                Sys.LogIt(String.format(Fmt, Key, Map.get(Key)));
            }
        }
    }

    // Fairly arbitrarily, return a one-line synopsis of a string.
    public static String Synopsis(String Str, int Length) {
        // Runs of tabs, newlines and carriage returns collapse to one "|", and null becomes
        // "<null>"; results of up to 2*Length characters come back whole.
        String Result = (Str == null) ? "<null>" : Str.replaceAll("[\\t\\n\\r]+", "|");
        if (Result.length() <= 2 * Length) {
            return Result;
        }
        // Text already holding a "(N chars)" tag gets no second count. Otherwise 100 chars with
        // Length 10 give the first 9 chars, " ... ", the last 10 and " (100 chars)", counted on
        // the original string. Length must be at least 1 or substring throws.
        if (Matches(Result, "\\(\\d+ chars\\)")) {
            return String.format("%s ... %s",
                                 Result.substring(0, Length - 1),
                                 Result.substring(Result.length() - Length));
        }
        return String.format("%s ... %s (%d chars)",
                             Result.substring(0, Length - 1),
                             Result.substring(Result.length() - Length),
                             (Str == null) ? 0 : Str.length());
    }

    /**
     * The list is cleared first, so with no match it stays empty and false is returned. On a match
     * it holds group 0, the whole match, then each capture group, null where a group took no part.
     */
    public static boolean GetFirstMatchGroup(String Str, String RegEx, ArrayList<String> MatchGroups, int Flags) {
        final Pattern pattern = Pattern.compile(RegEx, Flags);
        final Matcher matcher = pattern.matcher(Str);
        MatchGroups.clear();
        if (matcher.find()) {
            for (int i = 0; i <= matcher.groupCount(); i++) {
                MatchGroups.add(matcher.group(i));
            }
            return true;
        }
        return false;
    }

    public static boolean GetFirstMatchGroup(String Str, String RegEx, ArrayList<String> MatchGroups) {
        return GetFirstMatchGroup(Str, RegEx, MatchGroups, 0);
    }

    public static boolean GetFirstMatchGroupCI(String Str, String RegEx, ArrayList<String> MatchGroups) {
        return GetFirstMatchGroup(Str, RegEx, MatchGroups, Pattern.CASE_INSENSITIVE);
    }

    /**
     * Returns "" when nothing matches or Index is past the last group; a group that took no part
     * yields null.
     */
    public static String GetFirstMatch(String Str, String RegEx, int Index, int Flags) {
        final ArrayList<String> MatchGroups = new ArrayList<>();
        if (GetFirstMatchGroup(Str, RegEx, MatchGroups, Flags)
            && Index < MatchGroups.size()) {
            return MatchGroups.get(Index);
        }
        return "";
    }

    public static String GetFirstMatch(String Str, String RegEx, int Index) {
        return GetFirstMatch(Str, RegEx, Index, 0);
    }

    public static String GetFirstMatchCI(String Str, String RegEx, int Index) {
        return GetFirstMatch(Str, RegEx, Index, Pattern.CASE_INSENSITIVE);
    }

    /**
     * Uses find, so an unanchored pattern may match anywhere in Str.
     */
    public static boolean Matches(String Str, String RegEx, int Flags) {
        final ArrayList<String> MatchGroups = new ArrayList<>();
        return GetFirstMatchGroup(Str, RegEx, MatchGroups, Flags);
    }

    public static boolean Matches(String Str, String RegEx) {
        return Matches(Str, RegEx, 0);
    }

    public static boolean MatchesCI(String Str, String RegEx) {
        return Matches(Str, RegEx, Pattern.CASE_INSENSITIVE);
    }

    /**
     * Word is placed in the pattern unescaped, so it is read as a regex; "foo bar" has prefix
     * "foo", "food" does not.
     */
    public static boolean HasWordPrefix(String Str, String Word) {
        return Matches(Str, "^(" + Word + ")(\\W|$)");
    }

    public static boolean HasWordPrefixCI(String Str, String Word) {
        return MatchesCI(Str, "^(" + Word + ")(\\W|$)");
    }

    /**
     * Unlike the word test, digits or an underscore may follow: "ab1" has alpha prefix "ab".
     */
    public static boolean HasAlphaPrefix(String Str, String Letters) {
        return Matches(Str, "^(" + Letters + ")([^A-Za-z]|$)");
    }

    public static boolean HasAlphaPrefixCI(String Str, String Letters) {
        return MatchesCI(Str, "^(" + Letters + ")([^a-z]|$)");
    }

    public static ArrayList<String> Split(String Str, String RegEx) {
        return new ArrayList<>(Arrays.asList(Str.split(RegEx)));
    }

    public static String GetRealHTML(String Str) {
        return Str.replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("&quot;", "\"");
    }

    public static String GetEscapedHTML(String Str) {
        return Str.replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("\"", "&quot;");
    }
}
