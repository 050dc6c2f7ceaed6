/*
 * Null and zero-length text both count as empty; text of spaces does not.
 */
package srr.krr.main.util;

public final class StringUtil {
	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}
}
