/*
 * Converts line-break tags and a few HTML entities in server text to plain characters, returning
 * an empty string for null.
 */
package utils;

/**
 * Turns the bits of HTML in a discussion text into plain text.
 */
public class TextFormatUtil {

    /**
     * &lt;br&gt; becomes a line break and the common entities their characters.
     */
    public static String formatText(String text) {
        if (text == null) {
            return "";
        }
        // &amp; is replaced last so an escaped entity stays literal: "&amp;lt;" becomes "&lt;",
        // not "<"; the case-insensitive pattern catches <br>, <BR/> and <br />.
        return text.replaceAll("(?i)<br\\s*/?>", "\n")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&amp;", "&");
    }
}
