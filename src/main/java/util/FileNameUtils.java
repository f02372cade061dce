/*
 * Joins two strings with no separator, so "a" and "b" give "ab".
 */
package util;

public final class FileNameUtils {
    public static String concat(String first, String second) {
        return first + second;
    }
}
